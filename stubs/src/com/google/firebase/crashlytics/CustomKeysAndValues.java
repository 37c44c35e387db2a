// Stand-in for Firebase Crashlytics' CustomKeysAndValues (crash reporting, not served here): the
// custom keys that FirebaseCrashlytics.setCustomKeys keeps, built key by key.
package com.google.firebase.crashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CustomKeysAndValues {
    /**
     * Values keep their own boxed types in this stub, whereas the Crashlytics builder stores each
     * value as its string form.
     */
    final Map<String, Object> keysAndValues;

    CustomKeysAndValues(Builder builder) {
        keysAndValues = new LinkedHashMap<>(builder.keysAndValues);
    }

    public static class Builder {
        private final Map<String, Object> keysAndValues = new LinkedHashMap<>();

        public Builder putString(String key, String value) {
            keysAndValues.put(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            keysAndValues.put(key, value);
            return this;
        }

        public Builder putDouble(String key, double value) {
            keysAndValues.put(key, value);
            return this;
        }

        public Builder putFloat(String key, float value) {
            keysAndValues.put(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            keysAndValues.put(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            keysAndValues.put(key, value);
            return this;
        }

        public CustomKeysAndValues build() {
            return new CustomKeysAndValues(this);
        }
    }
}
