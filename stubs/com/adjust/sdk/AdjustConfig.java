// Stand-in for Adjust's ad-attribution SDK, which no registry serves here (see Adjust): it keeps the
// environment for the log and drops the app token.
package com.adjust.sdk;

import android.content.Context;

public final class AdjustConfig {
    final String environment;

    /**
     * Unlike the real AdjustConfig, neither token nor environment is checked.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.environment = environment;
    }
}
