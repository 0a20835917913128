// Part of the Firebase Remote Config stand-in (no such class in the SDK): what the Remote Config
// server would answer. A run or a test puts the key/value pairs here before the app fetches.
package com.google.firebase.remoteconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RemoteConfigServer {

    /** Key -> value as the server would send it (a string, "true"/"false" for flags). */
    public static final Map<String, String> values = new ConcurrentHashMap<>();

    private RemoteConfigServer() {
    }
}
