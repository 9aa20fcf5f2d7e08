/*
 * Shared zero-argument function whose result is the fixed environment name that AdjustSetup hands
 * to the Adjust config.
 */
package app.analytics.setup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnvironmentSupplier extends Lambda implements Function0 {
    public static final EnvironmentSupplier INSTANCE = new EnvironmentSupplier();

    @Override
    public Object invoke() {
        return "production";
    }

    public EnvironmentSupplier() {
        super(0);
    }

}
