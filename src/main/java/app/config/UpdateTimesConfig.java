/*
 * Defines the update_app_times count key, passing kind 5 through CountConfig, with its long
 * default of 3 assigned in a static block.
 */
package app.config;

public final class UpdateTimesConfig extends CountConfig {
    public static final UpdateTimesConfig UPDATE_APP_TIMES;

    static {
        UpdateTimesConfig config = new UpdateTimesConfig("update_app_times", 5);
        // CountConfig's constructor leaves defValue at 0, so it must be set here before
        // UPDATE_APP_TIMES is published, or getDefaultValue would return 0.
        config.defValue = 3L;
        UPDATE_APP_TIMES = config;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateTimesConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1788207140;
    }

    @Override
    public final String toString() {
        return "TimesShowUpdate";
    }

    public UpdateTimesConfig(Object key, int kind) {
        super(key, kind);
    }
}
