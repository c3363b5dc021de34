// Stand-in for Firebase Remote Config's internal ConfigContainer (firebase-config is not served): one set of string values as JSON.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;
import org.json.JSONObject;

public class ConfigContainer {
    private final JSONObject configsJson;

    private ConfigContainer(JSONObject configsJson) {
        this.configsJson = configsJson;
    }

    public JSONObject getConfigs() {
        return configsJson;
    }

    private final JSONObject personalizationMetadata = new JSONObject();

    /** The personalization choice of each parameter; none here. */
    public JSONObject getPersonalizationMetadata() {
        return personalizationMetadata;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private JSONObject builderConfigsJson = new JSONObject();

        public Builder replaceConfigsWith(Map<String, String> configsMap) {
            builderConfigsJson = new JSONObject(configsMap);
            return this;
        }

        public ConfigContainer build() {
            return new ConfigContainer(builderConfigsJson);
        }
    }
}
