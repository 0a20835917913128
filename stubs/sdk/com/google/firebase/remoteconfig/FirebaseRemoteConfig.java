// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here; its
// servers can't be reached either). A fetch always succeeds and activates the values that
// RemoteConfigServer holds (the one place a run or a test sets them); a key it lacks reads as the
// SDK's default: "" for getString, false for getBoolean.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> activeValues = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Fetches the server's values and makes them active; the task's result tells whether they changed. */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>(RemoteConfigServer.values);
        boolean changed = !fetched.equals(activeValues);
        activeValues = fetched;
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }

    /** "true" and "1" (any case) read as true, as the SDK reads them; anything else as false. */
    public boolean getBoolean(String key) {
        String value = activeValues.get(key);
        return value != null && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
    }
}
