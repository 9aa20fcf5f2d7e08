/*
 * Starts the Adjust SDK for an application and ties its session tracking to activity lifecycle
 * events. The app token and environment are computed lazily by the two supplier functions, and
 * setupAdjust triggers both when it builds the config. After Adjust.onCreate, a lifecycle callback
 * forwards each activity pause to Adjust.onPause and each resume to Adjust.onResume. The other
 * callbacks only reject null arguments.
 */
package app.analytics.setup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

public final class AdjustSetup {
    /**
     * Each value is computed on its first getValue call, and every later read reuses it.
     */
    public static final Lazy environment = LazyKt.lazy(EnvironmentSupplier.INSTANCE);
    public static final Lazy appToken = LazyKt.lazy(TokenSupplier.INSTANCE);

    public static final void setupAdjust(Application application) {
        if (application != null) {
            // Building the config reads appToken and environment, which runs their suppliers if
            // this is the first read.
            Adjust.onCreate(new AdjustConfig(application, (String) appToken.getValue(), (String) environment.getValue()));
            // From here on the callbacks fire for every activity in the app. An activity resumed
            // before this call is not reported to Adjust.
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, "p0");
                        // checkNotNullParameter throws for a null argument, so this line is not
                        // reached.
                        throw null;
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, "p0");
                        throw null;
                    } else {
                        Adjust.onPause();
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, "p0");
                        throw null;
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, "p0");
                        throw null;
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, "p0");
                        throw null;
                    } else {
                        Adjust.onResume();
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, "p0");
                        throw null;
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, "p0");
                        throw null;
                    } else if (bundle == null) {
                        Intrinsics.checkNotNullParameter(bundle, "p1");
                        throw null;
                    }
                }
            });

            return;
        } else {
            // A null application is rejected with an exception that names the receiver parameter,
            // and nothing is registered.
            Intrinsics.checkNotNullParameter(application, "$this$setupAdjust");
            throw null;
        }
    }

}
