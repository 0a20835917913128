// Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (firebase-dynamic-links).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * The SDK's interface also has getPreviewLink and getWarnings.
 */
public interface ShortDynamicLink {

    Uri getShortLink();
}
