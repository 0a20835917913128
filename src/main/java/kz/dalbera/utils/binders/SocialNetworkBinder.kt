/*
 * Builds intents that open chats in messaging apps or an email composer, and launches them.
 * openSocialNetwork picks a builder by network type and starts the result; if no activity can
 * handle it, the intent's package is used to send the user to that app's store page. Opening the
 * store tries the market scheme first, then the web store page.
 */
package kz.dalbera.utils.binders

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import kz.dalbera.R

object SocialNetworkBinder {

    private const val WATSAPP_PACKAGE = "com.whatsapp"
    private const val TELEGRAM_PACKAGE = "org.telegram.messenger"
    private const val VIBER_PACKAGE = "com.viber.voip"
    private const val SKYPE_PACKAGE = "com.skype.raider"

    private const val MARKET_LINK = "market://details?id"
    private const val SKYPE_MAIN = "com.skype.raider.Main"

    private const val WATSAPP_URL = "https://wa.me/"
    private const val TELEGRAM_URL = "tg://resolve?domain="
    private const val VIBER_URL = "viber://add?number="

    enum class SocialNetworkEnum {
        TELEGRAM, WHATSAPP, VIBER, SKYPE, EMAIL
    }

    fun openSocialNetwork(
        context: Context,
        value: String?,
        type: SocialNetworkEnum,
        additional: String? = null,
        tourId: Int? = null
    ) {
        val intent = when (type) {
            SocialNetworkEnum.WHATSAPP -> intentWatsApp(value, context, additional, tourId)
            SocialNetworkEnum.TELEGRAM -> intentTelegram(value)
            SocialNetworkEnum.VIBER -> intentViber(value)
            SocialNetworkEnum.SKYPE -> intentSkype(value)
            SocialNetworkEnum.EMAIL -> intentMail(value)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            // Only package-bound intents lead to the store; the mail intent carries no package, so
            // a missing mail app is only logged.
            intent.`package`?.let {
                openMarket(context, it)
            }
        }
    }

    fun intentWatsApp(
        whatsappId: String?,
        context: Context,
        message: String? = null,
        tourId: Int? = null
    ): Intent {
        // An explicit message wins; otherwise the greeting text includes the tour id when one is
        // given.
        val text = message ?: when {
            tourId == null -> context.getString(R.string.messagers_greetings_message)
            else -> context.getString(R.string.messagers_greetings_message_with_tour_id, tourId)
        }
        // The text is URL-encoded so spaces and symbols survive as the query parameter.
        val url = WATSAPP_URL + whatsappId + "?text=" + Uri.encode(text)
        return Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
            it.`package` = WATSAPP_PACKAGE
        }
    }

    fun intentTelegram(telegramId: String?) = Intent(
        Intent.ACTION_VIEW, Uri.parse(TELEGRAM_URL + telegramId)
    ).also { it.`package` = TELEGRAM_PACKAGE }


    fun intentViber(viberId: String?) = Intent(
        Intent.ACTION_VIEW, Uri.parse(VIBER_URL + viberId)
    ).also { it.`package` = VIBER_PACKAGE }

    /**
     * Opens the given value directly as a URI, aimed at a specific Skype activity component and
     * started in a new task.
     */
    fun intentSkype(skypeId: String?) =
        Intent(Intent.ACTION_VIEW, Uri.parse(skypeId)).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this.`package` = SKYPE_PACKAGE
            this.component = ComponentName(SKYPE_PACKAGE, SKYPE_MAIN)
        }

    /**
     * Returns true when the package is installed; otherwise it sends the user to the package's
     * store page as a side effect and returns false.
     */
    fun checkAppExist(activity: Activity, packageName: String): Boolean {
        try {
            activity.packageManager?.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            openMarket(activity, packageName)
        }
        return false
    }

    fun intentMail(email: String?): Intent {
        return Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
        }
    }

    fun openMarket(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_LINK + "=" + packageName))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without a store app, this falls back to the web store page; a failure there is only
            // logged.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                )
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
    }
}
