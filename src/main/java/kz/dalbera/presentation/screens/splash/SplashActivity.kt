/*
 * Runs the app launch. onCreate records app-open and session start in preferences and statistics,
 * then checks Google Play services. When services are available, checkNextScreen gathers the
 * launch intent's extras and deep link into a bundle and fetches remote config. A successful fetch
 * stores the price table type and feature flags in preferences and the A/B config, then opens the
 * main or tutorial screen with that bundle. A failed fetch shows a dialog where refresh repeats
 * checkNextScreen and close finishes the activity.
 */
package kz.dalbera.presentation.screens.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.data.tools.GooglePlayAvailability
import kz.dalbera.databinding.ActivitySplashBinding
import kz.dalbera.feature.tutorial.TutorialActivity
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.splash.analytics.SplashAnalyticsLogger
import kz.dalbera.utils.tools.ABTestingConfig
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject

class SplashActivity : BaseAppActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    private val simpleStorage by inject<HtKzAppPreferences>()
    private val firebaseHelper by inject<FirebaseRequestHelper>()
    private val statisticsTool by inject<StatisticsTool>()
    private val abTestingConfig by inject<ABTestingConfig>()
    private val splashAnalyticsLogger by inject<SplashAnalyticsLogger>()

    override fun onCreate(savedInstanceState: Bundle?) {
        logUnlimited("---SplashActivity->onCreate->")
        super.onCreate(savedInstanceState)
        simpleStorage.onAppOpened()
        simpleStorage.onSessionStart()
        statisticsTool.sessionStart()

        // The first-open statistic is sent only while the tutorial flag in preferences is still
        // unset.
        if (!isTutorialShown()) {
            statisticsTool.firstOpen()
        }

        startCheckServices()
    }

    private fun startCheckServices() {
        logUnlimited("---SplashActivity->startCheckServices->")
        // Any result other than Result.True leads to a non-cancelable dialog whose only button
        // finishes the activity, so the launch cannot go further without services.
        val availability = GooglePlayAvailability(this).isAvailableShowDialog()
        when (availability) {
            is GooglePlayAvailability.Result.True -> checkNextScreen()
            else -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.no_google_services_title)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        finish()
                    }.create().show()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logUnlimited("---SplashActivity->onNewIntent->")
    }

    private fun checkNextScreen() {
        logUnlimited("---SplashActivity->checkNextScreen->${intent.data}")
        // An intent without extras falls back to an empty bundle, and a deep link is added under
        // the "deep_link" key so the next screen gets it along with the original extras.
        val extras = intent.extras ?: Bundle()
        intent.data?.let {
            extras.putString("deep_link", it.toString())
        }

        // Navigation happens only inside this callback, so no next screen opens until the config
        // fetch has answered.
        firebaseHelper.fetchRemoteConfig(this) { remoteConfig, isSuccess ->
            if (!isSuccess) {
                showDialogCheckInternet()
                return@fetchRemoteConfig
            }

            val priceTableType = remoteConfig.getString(getString(R.string.key_android_calendar_price_graph))
            simpleStorage.setPriceTableType(priceTableType)

            val showChat = remoteConfig.getBoolean(getString(R.string.key_android_show_chat))
            abTestingConfig.setChatShowing(showChat)

            // Stories are always shown, the remote value is read but not applied
            remoteConfig.getBoolean(getString(R.string.key_android_show_stories))
            abTestingConfig.isStoriesShowing = true

            val showRecommendationStories = remoteConfig.getBoolean(getString(R.string.key_android_show_recommendation_stories))
            abTestingConfig.isShowRecommendationStories = showRecommendationStories

            // This flag is read from the helper's remoteConfig property, not from the callback's
            // remoteConfig argument.
            val newTurDetail = firebaseHelper.remoteConfig.getBoolean(getString(R.string.is_new_tour_detail_design))
            abTestingConfig.isNewTurDetail = newTurDetail

            // The flag is read again here, so a user who already saw the tutorial goes straight to
            // MainActivity. setTutorialShown writes a flag that is already set.
            if (isTutorialShown()) {
                simpleStorage.setTutorialShown()
                MainActivity.open(this, extras)
            } else {
                handleTutorialCheck()
                TutorialActivity.open(this, extras)
            }
        }
    }

    /**
     * Because the dialog cannot be cancelled, the user must pick a button. Refresh reruns
     * checkNextScreen, which fetches again and can show this dialog again if the fetch fails
     * again.
     */
    private fun showDialogCheckInternet() {
        AlertDialog.Builder(this)
            .setMessage(R.string.no_connection_text_string)
            .setCancelable(false)
            .setPositiveButton(R.string.close_string) { _, _ ->
                finish()
            }.setNegativeButton(R.string.refresh_string) { dialog, _ ->
                dialog.dismiss()
                checkNextScreen()
            }
            .create().show()
    }

    private fun handleTutorialCheck() {
        isTutorialShown()
    }

    private fun validateRestUrl(omdApiUrl: String): Boolean {
        return (
                omdApiUrl.isNotBlank() &&
                        URLUtil.isValidUrl(omdApiUrl) &&
                        omdApiUrl.replace("http://", "").isNotBlank() &&
                        omdApiUrl.replace("https://", "").isNotBlank())
    }

    /**
     * Both onCreate and the fetch callback use this preference flag to decide between first-open
     * handling and the tutorial path.
     */
    private fun isTutorialShown() = simpleStorage.isTutorialShow()

    override fun onDestroy() {
        super.onDestroy()
        logUnlimited("---SplashActivity->onDestroy->")
    }

}
