// Stand-in for Firebase Remote Config (not served here). There is no remote side: a fetch
// succeeds with nothing new activated, and no parameter has a remote value, so the app keeps the
// defaults that its own code gives.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import java.util.Collections;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Answers false: no newly fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Task.forResult(false);
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        return Collections.emptyMap();
    }
}
