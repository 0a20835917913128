// Stand-in for com.appsflyer.AppsFlyerLib (AppsFlyer SDK). The attribution servers can't be
// reached here: events, the customer user id and the uninstall token are accepted and kept in
// memory (getLoggedEvents, getCustomerUserId, getUninstallToken: stand-in only), and each
// event's listener hears success. No OneLink is resolved by a server: a run or a test hands a
// resolved one to the deep-link listener through resolveDeepLink (stand-in only).
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    /** One logged event: its name and values. */
    public static final class LoggedEvent {
        public final String name;
        public final Map<String, Object> values;

        LoggedEvent(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }

    private static AppsFlyerLib instance;

    private final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<>());
    private volatile String customerUserId;
    private volatile String uninstallToken;
    private volatile DeepLinkListener deepLinkListener;

    private AppsFlyerLib() {
    }

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues,
                         AppsFlyerRequestListener listener) {
        events.add(new LoggedEvent(eventName, eventValues == null ? new HashMap<>() : new HashMap<>(eventValues)));
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    /** Stand-in only: a OneLink was resolved; the subscribed listener hears it. */
    public void resolveDeepLink(DeepLinkResult result) {
        DeepLinkListener listener = deepLinkListener;
        if (listener != null) {
            listener.onDeepLinking(result);
        }
    }

    /** Stand-in only: the events logged so far, oldest first. */
    public List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** Stand-in only. */
    public String getCustomerUserId() {
        return customerUserId;
    }

    /** Stand-in only. */
    public String getUninstallToken() {
        return uninstallToken;
    }
}
