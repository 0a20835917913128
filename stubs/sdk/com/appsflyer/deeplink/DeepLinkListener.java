// Stand-in for com.appsflyer.deeplink.DeepLinkListener (AppsFlyer SDK): hears the outcome of
// resolving the OneLink the app was opened with.
package com.appsflyer.deeplink;

public interface DeepLinkListener {

    void onDeepLinking(DeepLinkResult result);
}
