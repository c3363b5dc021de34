/*
 * Defines the update_app string remote config key, exposed as IN_APP_UPDATE, whose default is the
 * literal text "off_pop_up_update".
 */
package app.config;

public final class InAppUpdateConfig extends StringConfig {
    public static final InAppUpdateConfig IN_APP_UPDATE = new InAppUpdateConfig("update_app", "off_pop_up_update");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InAppUpdateConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2044029117;
    }

    @Override
    public final String toString() {
        // Returns a fixed label, not the lookup key "update_app", so the name seen in logs differs
        // from the stored key.
        return "InAppUpdate";
    }

    public InAppUpdateConfig(String key, String defValue) {
        super(key, defValue);
    }
}
