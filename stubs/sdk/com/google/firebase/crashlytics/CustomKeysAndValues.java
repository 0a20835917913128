// Stand-in for com.google.firebase.crashlytics.CustomKeysAndValues (firebase-crashlytics): a set
// of custom keys handed to FirebaseCrashlytics.setCustomKeys.
package com.google.firebase.crashlytics;

import java.util.HashMap;
import java.util.Map;

public final class CustomKeysAndValues {

    final Map<String, String> keysAndValues;

    CustomKeysAndValues(Builder builder) {
        keysAndValues = new HashMap<>(builder.keysAndValues);
    }

    /**
     * Only putString here; the real builder also puts boolean, int, long, float and double values.
     */
    public static class Builder {
        private final Map<String, String> keysAndValues = new HashMap<>();

        public Builder putString(String key, String value) {
            keysAndValues.put(key, value);
            return this;
        }

        public CustomKeysAndValues build() {
            return new CustomKeysAndValues(this);
        }
    }
}
