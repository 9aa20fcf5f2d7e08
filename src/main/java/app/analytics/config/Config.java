/*
 * Holds a retry count and a reversal flag as immutable fields, plus one shared empty marker object
 * created once when the class loads.
 */
package app.analytics.config;

public final class Config {
    public static final Placeholder DEFAULT;
    public final int retries;
    public final boolean reversed;

    static {
        DEFAULT = new Placeholder();
    }

    public Config(int retries, boolean reversed) {
        this.retries = retries;
        this.reversed = reversed;
    }

    public static final class Placeholder {
    }
}
