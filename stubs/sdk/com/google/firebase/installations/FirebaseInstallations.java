// Stand-in for Firebase Installations (com.google.firebase:firebase-installations). Firebase's
// servers can't be reached here: the auth token is made on the device, one per process.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {

    private static FirebaseInstallations instance;

    private String token;

    private FirebaseInstallations() {
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    /** forceRefresh makes a new token; otherwise the current one is kept. */
    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        if (token == null || forceRefresh) {
            token = UUID.randomUUID().toString();
        }
        final String current = token;
        return Tasks.forResult(new InstallationTokenResult() {
            @Override
            public String getToken() {
                return current;
            }
        });
    }
}
