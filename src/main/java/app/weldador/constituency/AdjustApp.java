/*
 * Application subclass that starts Adjust tracking once per process, after the base onCreate and
 * before any activity is created.
 */
package app.weldador.constituency;

import app.analytics.setup.AdjustSetup;

import android.app.Application;

public final class AdjustApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AdjustSetup.setupAdjust(this);
    }

}
