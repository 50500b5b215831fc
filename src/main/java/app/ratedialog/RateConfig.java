/*
 * Named configuration, with a volatile static field for a shared instance.
 */
package app.ratedialog;

public final class RateConfig {
    public static volatile RateConfig instance;
    public final String name;

    public RateConfig(String str) {
        this.name = str;
    }
}
