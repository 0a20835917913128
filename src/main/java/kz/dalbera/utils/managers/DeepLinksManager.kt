/*
 * Turns incoming link strings into screen launches, builds short Firebase Dynamic Links for
 * sharing, opens the store review page and logs AppsFlyer link results as analytics events. In
 * execute, each link first waits for the global search parameters to become non-null, then picks a
 * queued AppsFlyer link or the given one, and routes it through executeDeepLink. Routing runs an
 * ordered set of substring checks, so the first match wins. The two dynamic-link builders
 * configure the same parameters and differ only in what happens on success: one hands the short
 * link to a callback, the other opens a share chooser. appsFlyerBus is the only mutable state
 * shared between callers and execute.
 */
package kz.dalbera.utils.managers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleCoroutineScope
import com.appsflyer.deeplink.DeepLinkResult
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.common.extension.containsAny
import kz.dalbera.common.extension.removeAllPrefixes
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.presentation.screens.hot_hotels_list.HotHotelsListActivity
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.my_tour.profile.promo.EnterPromoActivity
import kz.dalbera.presentation.screens.tour_order.OrderActivity
import kz.dalbera.utils.tools.StatisticsTool

/**
 * Keeps the injected app-wide scope for work that must outlive a screen, such as analytics
 * logging, while link handling runs in the caller's lifecycle scope.
 */
@Suppress("DEPRECATION", "REDUNDANT_ELSE_IN_WHEN")
class DeepLinksManager(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val globalSharedParamsStore: GlobalSharedParamsStore
) {

    /**
     * Unbounded, so sending never suspends; values queue until execute takes them. Each execute
     * call that is not from a WebView removes at most one queued value, so several queued links
     * are used one per call, in order.
     */
    val appsFlyerBus: Channel<String> = Channel(Channel.UNLIMITED)

    /**
     * Executes the deep link based on the provided parameters.
     *
     * @param lifecycleCoroutineScope The coroutine scope tied to the lifecycle.
     * @param inputDeepLink The input deep link string.
     * @param context The context of the app.
     * @param isAuthorized Whether the user is authorized.
     * @param isFromWebView Whether the deep link is from WebView.
     */
    fun execute(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        inputDeepLink: String,
        context: Context,
        isAuthorized: Boolean = true,
        isFromWebView: Boolean = false
    ) {
        logUnlimited("---DeepLinksManager->execute-> inputDeepLink=$inputDeepLink isFromWebView=$isFromWebView")

        // Work is tied to the caller's lifecycle, so if that lifecycle ends before the parameters
        // arrive, the link is dropped without being handled.
        lifecycleCoroutineScope.launch(dispatchers.default) {
            logUnlimited("---DeepLinksManager->execute->waiting for DB response")
            // The emitted value is discarded; this only suspends until the store holds a non-null
            // value. If it never does, the link is never routed.
            globalSharedParamsStore.globalSelectedMainSearchParams.filterNotNull().first()
            logUnlimited("---DeepLinksManager->execute->DB responded - continue")
            // URL-style prefixes come from string resources; the short literal markers below match
            // bare ids and query keys instead.
            val promoLinkPrefix = context.getString(R.string.share_promo_link_prefix)
            val hotelLinkPrefix = context.getString(R.string.share_hotel_link)
            val tourStLinkPrefix = context.getString(R.string.share_tour_st_link)
            val tourLinkPrefix = context.getString(R.string.share_tour_link)
            val hotTourLinkPrefix = context.getString(R.string.hot_tours_deep_link)
            val bonusCodePrefix = "code="
            val bonusSumForReg = "amount="
            val bonusCurrencyForReg = "currency="
            val tourPackageLinkPrefix = "tourPackage_"
            val tourOfferLinkPrefix = "offer_"

            var hotelIdPrefix = "hotel_"
            var tourIdPrefix = "tour_"
            // A queued AppsFlyer value replaces inputDeepLink for ordinary launches, while WebView
            // links always use the given string and leave the queue untouched.
            val deepLink = if (isFromWebView.not()) {
                // tryReceive does not suspend; getOrNull is null when the channel is empty or
                // closed, and then the input link is used.
                val receivedLink = appsFlyerBus.tryReceive().getOrNull() ?: inputDeepLink
                logUnlimited("---DeepLinksManager->execute->NOT_FromWebViewreceivedLink = $receivedLink")
                receivedLink
            } else {
                logUnlimited("---DeepLinksManager->execute->fromWebViewinputDeepLink = $inputDeepLink")
                inputDeepLink
            }
            executeDeepLink(
                hotelLinkPrefix,
                hotelIdPrefix,
                context,
                tourLinkPrefix,
                tourIdPrefix,
                tourOfferLinkPrefix,
                tourStLinkPrefix,
                hotTourLinkPrefix,
                tourPackageLinkPrefix,
                promoLinkPrefix,
                bonusCodePrefix,
                bonusSumForReg,
                bonusCurrencyForReg,
                isAuthorized,
                deepLink
            )
        }
    }


    /**
     * Executes deep link actions.
     */
    private fun executeDeepLink(
        hotelLinkPrefix: String,
        hotelIdPrefix: String,
        context: Context,
        tourLinkPrefix: String,
        tourIdPrefix: String,
        tourOfferLinkPrefix: String,
        tourStLinkPrefix: String,
        hotTourLinkPrefix: String,
        tourPackageLinkPrefix: String,
        promoLinkPrefix: String,
        bonusCodePrefix: String,
        bonusSumForReg: String,
        bonusCurrencyForReg: String,
        isAuthorized: Boolean,
        deepLink: String
    ) {
        logUnlimited("---DeepLinksManager->executeDeepLink->deepLink=$deepLink")

        // Order decides the route when a link matches several branches. For example, a link
        // containing both the hotel id marker and "code=" opens the hotel, and a link containing
        // the AppsFlyer host only logs, even if it also holds a tour or promo marker.
        when {
            deepLink.contains(APPS_FLYER_HEAD_LINK) -> {
                logUnlimited("---DeepLinksManager->executeDeepLink->appsFlyerLink")
            }
            deepLink.containsAny(hotelLinkPrefix, hotelIdPrefix) -> {
                logUnlimited("---DeepLinksManager->executeDeepLink->hotelLink")
                // Whatever removeAllPrefixes leaves must parse as an Int; otherwise return leaves
                // executeDeepLink and no screen opens.
                HotelInfoActivity.openNewTask(context, deepLink.removeAllPrefixes(hotelLinkPrefix, hotelIdPrefix).toIntOrNull() ?: return, isByDeepLink = true, isOrderHotelFlow = false)
            }
            deepLink.containsAny(tourLinkPrefix, tourIdPrefix, tourOfferLinkPrefix, tourStLinkPrefix) -> {
                logUnlimited("---DeepLinksManager->executeDeepLink->tourLink")
                Intent(context, OrderActivity::class.java).apply {
                    // The stripped text is passed without parsing, so a non-numeric remainder
                    // still opens OrderActivity, unlike the hotel and package branches.
                    putExtra("KEY_TOUR_ID_INT", deepLink.removeAllPrefixes(tourIdPrefix, tourLinkPrefix, tourOfferLinkPrefix, tourStLinkPrefix))
                    putExtra("key_is_hunter", false)
                    putExtra("KEY_FROM_WHICH_CASE_VALUE", "deeplink")
                    // NEW_TASK is required when context is not an Activity; REORDER_TO_FRONT
                    // brings an existing OrderActivity forward instead of stacking a copy.
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                }.let(context::startActivity)
            }
            deepLink.contains(hotTourLinkPrefix) -> {
                logUnlimited("---DeepLinksManager->executeDeepLink->hotTourLink")
                // The slug is whatever text remains after the hot-tours prefix is removed; it is
                // not validated.
                val hotTourSlug = deepLink.removeAllPrefixes(hotTourLinkPrefix).toString()
                Intent(context, HotHotelsListActivity::class.java).apply {
                    putExtra("slug", hotTourSlug)
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                }.let(context::startActivity)
            }
            // Unlike the other branches, removePrefix strips only a leading "tourPackage_".
            // "tourPackage_42" gives 42, but "x/tourPackage_42" is left whole, fails toIntOrNull
            // and opens nothing.
            deepLink.contains(tourPackageLinkPrefix) -> {
                logUnlimited("---DeepLinksManager->executeDeepLink->tourPackageLink")
                Intent(context, MainActivity::class.java).apply {
                    val tourPackageId = deepLink.removePrefix(tourPackageLinkPrefix)
                    putExtra("key_tourOrder", true)
                    // apply is inline, so this return exits executeDeepLink and startActivity is
                    // skipped.
                    putExtra("key_tour_package_id", tourPackageId.toIntOrNull() ?: return)
                }.let(context::startActivity)
            }
            deepLink.containsAny(promoLinkPrefix, bonusCodePrefix) -> {
                logUnlimited("---DeepLinksManager->executeDeepLink->bonusLink")
                // Each value runs from its key to the next "&". For
                // "code=ABC&amount=500&currency=KZT" this gives "ABC", "500" and "KZT". A missing
                // key makes substringAfter return the whole link.
                val promoCode = deepLink.substringAfter(bonusCodePrefix).substringBefore("&")
                // The amount stays a string; it is neither parsed nor checked.
                val sumForRegControl = deepLink.substringAfter(bonusSumForReg).substringBefore("&")
                // Currency is also cut at the next "&".
                val bonusCurrency = deepLink.substringAfter(bonusCurrencyForReg).substringBefore("&")

                // Signed-in users go straight to promo entry with only the code. Others go to
                // MainActivity with code, amount and currency.
                if (isAuthorized) {
                    Intent(context, EnterPromoActivity::class.java).apply {
                        putExtra("key_bonus_model", promoCode)
                        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    }.let(context::startActivity)
                } else {
                    Intent(context, MainActivity::class.java).apply {
                        // With CLEAR_TOP and SINGLE_TOP, activities above an existing MainActivity
                        // are closed and that instance receives the extras through onNewIntent
                        // instead of being recreated.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtras(
                            bundleOf(
                                "KEY_DLINK_PROMO_CODE" to promoCode,
                                "KEY_DLINK_BONUS_AMOUNT" to sumForRegControl,
                                "KEY_DLINK_BONUS_CURR" to bonusCurrency
                            )
                        )
                    }.let(context::startActivity)
                }
            }
            else -> logUnlimited("---DeepLinksManager->executeDeepLink->UnknownLink")
        }
    }

    /**
     * Launches the market review page.
     *
     * @param context The context of the app.
     */
    fun launchMarketReview(context: Context) {
        // Tries the store app's market scheme first. If no activity handles it, a web review URL
        // from resources is used; if nothing handles that either, nothing opens.
        try {
            context.startActivity(rateIntentForUrl("market://details", context))
        } catch (e: ActivityNotFoundException) {
            val reviewUrl = context.getString(R.string.market_review_url)
            try {
                context.startActivity(rateIntentForUrl(reviewUrl, context))
            } catch (e2: ActivityNotFoundException) {
                // The second failure is printed and swallowed, so the caller never sees an
                // exception.
                e2.printStackTrace()
            }
        }

    }

    /**
     * Creates an intent for rating the app on the market.
     *
     * @param uri The URI of the market.
     * @param context The context of the app.
     * @return The created intent.
     */
    private fun rateIntentForUrl(uri: String, context: Context): Intent {
        // Both callers pass a base without a query, and "?id=<package>" is appended. A base that
        // already had a query would get a second "?".
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", uri, context.packageName)))
        // NO_HISTORY keeps the store page out of the back stack; NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as its own task.
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        intent.addFlags(flags)
        return intent

    }
    /**
     * Creates a dynamic link with callback.
     *
     * @param link The URI of the link.
     * @param title The title for sharing.
     * @param description The description for sharing.
     * @param photoUri The image URI for sharing.
     * @param utmCampaign The campaign for UTM parameters.
     * @param action The callback function to execute after creating the dynamic link.
     */
    fun createDynamicLinkWithCallback(
        link: String,
        title: String,
        description: String,
        photoUri: Uri,
        utmCampaign: String,
        action: (String) -> Unit
    ) {
        // Shortening runs asynchronously and calls action only on success. The failure listener is
        // empty, so on failure action is never invoked and the caller gets no signal. The Android
        // package is the literal "kz.dalbera", not context.packageName.
        FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(Uri.parse(link))
            .setDomainUriPrefix(DOMAIN_URI)
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder("kz.dalbera").build())
            .setIosParameters(
                DynamicLink.IosParameters.Builder(IOS_BUNDLE_ID)
                    .setAppStoreId(IOS_APP_STORE_ID).build()
            )
            .setGoogleAnalyticsParameters(
                DynamicLink.GoogleAnalyticsParameters.Builder("referral", "app", utmCampaign)
                    .build()
            )
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(title)
                    .setDescription(description)
                    .setImageUrl(photoUri).build()
            )
            .setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder()
                    .setForcedRedirectEnabled(true)
                    .build()
            )
            .buildShortDynamicLink()
            .addOnSuccessListener{ dynamicLink ->
                action(dynamicLink.shortLink.toString())
            }
            .addOnFailureListener { }
    }

    /**
     * Both dynamic-link builders share these values, and executeDeepLink uses the AppsFlyer host
     * as a substring marker.
     */
    private companion object {
        /**
         * Any link containing this text is only logged in executeDeepLink and opens no screen.
         */
        const val APPS_FLYER_HEAD_LINK = "onelink.example"
        const val DOMAIN_URI = "https://share.example"
        const val IOS_APP_STORE_ID = "YOUR_IOS_APP_STORE_ID"
        const val IOS_BUNDLE_ID = "YOUR_IOS_BUNDLE_ID"
    }

    /**
     * Creates a dynamic link and initiates sharing.
     *
     * @param link The URI of the link.
     * @param context The context of the app.
     * @param title The title for sharing.
     * @param description The description for sharing.
     * @param photoUri The image URI for sharing.
     * @param photoPath Path to an image file attached to the share, if any.
     * @param invitationText The text for sharing.
     * @param utmCampaign The campaign for UTM parameters.
     * @param isUserEmployee When set and the invitation text is not empty, the text is shared without the link.
     */
    fun createDynamicLink(
        link: String,
        context: Context,
        title: String,
        description: String,
        photoUri: Uri,
        photoPath: String? = null,
        invitationText: String? = null,
        utmCampaign: String,
        isUserEmployee: Boolean = false
    ) {
        // Same link configuration as createDynamicLinkWithCallback; here success builds and
        // launches a share chooser instead of returning the link.
        FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(Uri.parse(link))
            .setDomainUriPrefix(DOMAIN_URI)
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder("kz.dalbera").build())
            .setIosParameters(
                DynamicLink.IosParameters.Builder(IOS_BUNDLE_ID)
                    .setAppStoreId(IOS_APP_STORE_ID).build()
            )
            .setGoogleAnalyticsParameters(
                DynamicLink.GoogleAnalyticsParameters.Builder("referral", "app", utmCampaign)
                    .build()
            )
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(title)
                    .setDescription(description)
                    .setImageUrl(photoUri).build()
            )
            .setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder()
                    .setForcedRedirectEnabled(true)
                    .build()
            )
            .buildShortDynamicLink()
            .addOnSuccessListener { dynamicLink ->
                var shareText : String? = null
                // Employees with non-empty text share only that text. Otherwise any non-null text,
                // even empty, gets a newline and the short link: an employee with "" shares "\n"
                // plus the link. A null text shares the link alone.
                if (isUserEmployee && invitationText.isNullOrEmpty().not()) {
                    shareText = invitationText
                } else {
                    if (invitationText != null) {
                        shareText = invitationText + "\n" + dynamicLink.shortLink
                    } else {
                        shareText = dynamicLink.shortLink.toString()
                    }
                }
                // The type starts as text/html and is replaced below when an image is attached.
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/html"
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    if (photoPath != null) {
                        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
                        val imageFileUri = Uri.fromFile(File(photoPath))
                        // Overwrites text/html, so with a photo the share is typed as an image
                        // while EXTRA_TEXT still carries the text.
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, imageFileUri)
                    }
                }
                // Runs in the success callback, possibly after the calling screen has changed; the
                // chooser title comes from resources.
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        context.getString(R.string.share_string)
                    )
                )
            }
            .addOnFailureListener { }
    }

    /**
     * Runs on appScope so logging is not cancelled with a screen. A null result logs nothing, and
     * a result without deepLink logs only its status with the other fields null.
     */
    fun logAppsFlyerDeeplinkResult(deepLinkResult: DeepLinkResult?) {
        appScope.launch(dispatchers.default) {
            if (deepLinkResult != null) {
                statisticsTool.logEvent(
                    eventName = "deep_link_opened",
                    bundle = bundleOf(
                        "deep_link_value" to deepLinkResult.deepLink?.deepLinkValue,
                        "media_source" to deepLinkResult.deepLink?.mediaSource,
                        "campaign" to deepLinkResult.deepLink?.campaign,
                        "is_deferred" to deepLinkResult.deepLink?.isDeferred,
                        "status" to deepLinkResult.status.toString()
                    )
                )
            }
        }
    }
}
