// Stand-in for Adjust's ad-attribution SDK, which no registry serves here: it sends nothing and only
// logs (tag "Adjust") what the app tells it. It never logs the app token.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    static final String TAG = "Adjust";

    /**
     * Unlike the real SDK, nothing is started here and no session begins.
     */
    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "onCreate environment=" + config.environment);
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }
}
