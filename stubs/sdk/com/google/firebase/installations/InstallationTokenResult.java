// Stand-in for com.google.firebase.installations.InstallationTokenResult (firebase-installations).
package com.google.firebase.installations;

/**
 * Only getToken here; the SDK's class also gives token timestamps.
 */
public abstract class InstallationTokenResult {

    public abstract String getToken();
}
