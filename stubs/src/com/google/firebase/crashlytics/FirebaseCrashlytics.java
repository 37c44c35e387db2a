// Stand-in for Firebase Crashlytics (crash reporting, not served here). It reports nothing: it
// keeps the non-fatal exceptions, the user id and the custom keys it is given, in memory.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Object> keys = Collections.synchronizedMap(new LinkedHashMap<>());
    private volatile String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setCustomKey(String key, Object value) {
        keys.put(key, value);
    }

    public void setCustomKeys(CustomKeysAndValues keysAndValues) {
        keys.putAll(keysAndValues.keysAndValues);
    }
}
