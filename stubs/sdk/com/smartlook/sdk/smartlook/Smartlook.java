// Stand-in for com.smartlook.sdk.smartlook.Smartlook (Smartlook session recording SDK, not
// served here). Nothing is recorded, so there is no visitor dashboard: its URL is null, as the
// SDK gives it while not recording.
package com.smartlook.sdk.smartlook;

public final class Smartlook {

    private Smartlook() {
    }

    public static String getDashboardVisitorUrl() {
        return null;
    }
}
