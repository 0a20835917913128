// Stand-in for com.appsflyer.deeplink.DeepLink (AppsFlyer SDK): the values a resolved OneLink
// carries.
package com.appsflyer.deeplink;

/**
 * Holds just four given values; the SDK's DeepLink also offers getStringValue and getClickEvent.
 */
public class DeepLink {

    private final String deepLinkValue;
    private final String mediaSource;
    private final String campaign;
    private final Boolean deferred;

    public DeepLink(String deepLinkValue, String mediaSource, String campaign, Boolean deferred) {
        this.deepLinkValue = deepLinkValue;
        this.mediaSource = mediaSource;
        this.campaign = campaign;
        this.deferred = deferred;
    }

    public String getDeepLinkValue() {
        return deepLinkValue;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public String getCampaign() {
        return campaign;
    }

    public Boolean isDeferred() {
        return deferred;
    }
}
