/*
 * Shows the profile tab to a user who is not signed in: a login button, language and currency
 * settings, help, chat with an unread badge, and a block of app version and device details. Koin
 * supplies the preferences, locale tool, analytics loggers and the ProfileViewModel. Several
 * clicks log analytics events and then open the authorization, language selection, help or chat
 * activities. On every resume the screen moves to the signed-in profile once the view model
 * reports authorization, drops view model defaults after a language change and redraws the
 * language/currency label.
 */
package kz.dalbera.presentation.screens.my_tour.profile.guest

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.extension.gone
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentGuestBinding
import kz.dalbera.feature.language_and_currency.presentation.activity.SelectLanguageActivity
import kz.dalbera.feature.language_and_currency.presentation.analytics.LanguageAndCurrencyAnalyticsLogger
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.dialogs.ChangeCurrencyDialog
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.presentation.screens.help.HelpActivity
import kz.dalbera.presentation.screens.my_tour.profile.ProfileViewModel
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick

class GuestUserFragment : BaseAppFragment<FragmentGuestBinding>(FragmentGuestBinding::inflate) {

    /**
     * Koin resolves these lazily on first access; the view model belongs to this fragment.
     */
    private val preferences: HtKzAppPreferences by inject()
    private val viewModel by viewModel<ProfileViewModel>()
    private val localeTool: LocaleTool by inject()
    private val statisticsTool: StatisticsTool by inject()
    private val languageAndCurrencyAnalyticsLogger: LanguageAndCurrencyAnalyticsLogger by inject()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The login event is logged after the authorization activity has been started.
            logInButton.onSingleClick {
                openAuthorization()

                statisticsTool.clickLoginButton()
            }

            // Only when this preference is false is the hunter hint replaced with the favorites
            // text; otherwise the layout's own text stays.
            if (!preferences.getIsHunterOrigState()) {
                tvHintHunter.text = requireContext().getString(R.string.guest_hint_4_favorite)
            }
            setupDevelopmentInfo()
        }

        observe()

        binding.changeCurrencyContainer.setOnClickListener {
            ChangeCurrencyDialog.show(childFragmentManager) {
                // The dialog may answer after the fragment's view is gone
                if (this@GuestUserFragment.view != null) changeCurrency(it)
            }
        }

        binding.llLanguage.onSingleClick {
            val currentLanguage = localeTool.appLanguage
            val currency = preferences.getCurrency()
            languageAndCurrencyAnalyticsLogger.profileClickSettings(
                language = currentLanguage,
                currency = currency
            )
            val intent = Intent(requireActivity(), SelectLanguageActivity::class.java)
            startActivity(intent)
        }
        binding.helpBtn.setOnClickListener {
            HelpActivity.open(requireActivity())
        }

        binding.chatBtn.setOnClickListener {
            statisticsTool.logEventOpenChat(FromWhichCase.FROM_UNDEFINED.value, GuestUserFragment::class.java.simpleName)
            statisticsTool.screenViewEvent(screenName = "chat", screenClass = GuestUserFragment::class.java.simpleName)
            ChatActivity.open(requireActivity(), FromWhichCase.FROM_UNDEFINED.value)
        }

        // The badge button shows only when isChatShowing is true, and its click repeats the chat
        // button's logging and launch.
        binding.chatMessage.isVisible = isChatShowing

        binding.chatMessage.onSingleClick {
            statisticsTool.logEventOpenChat(FromWhichCase.FROM_UNDEFINED.value, GuestUserFragment::class.java.simpleName)
            statisticsTool.screenViewEvent(screenName = "chat", screenClass = GuestUserFragment::class.java.simpleName)
            ChatActivity.open(requireActivity(), FromWhichCase.FROM_UNDEFINED.value)
        }

        // Here changeCurrency only hides the currency hint, so the hint is gone as soon as the
        // view is built.
        changeCurrency(viewModel.currencyCode)

    }

    /**
     * Builds "language title/currency symbol": "usd" gives the USD symbol, while "kzt" or any
     * other code falls back to the KZT symbol, so a code of "eur" shows the KZT symbol.
     */
    private fun changeLangCurrencyTitle() {
        binding.tvCurrentLanguage.text =
            "${localeTool.getLanguageTitle(requireContext())}/${
                when (viewModel.currencyCode) {
                    "kzt" -> getString(R.string.kzt_symbol)
                    "usd" -> getString(R.string.usd_symbol)
                    else -> getString(R.string.kzt_symbol)
                }
            }"

    }

    private fun observe() {
        // Sends errors from the view model's failure source to handleFailure.
        failure(viewModel.failure, ::handleFailure)
    }

    private fun setupDevelopmentInfo() {
        // trimIndent removes the shared indentation, so each of the three lines starts flush; the
        // version is fixed text and the device and OS values come from Build.
        val developmentInfoText =
            """
            Версия приложения: 2.6.21.1645
            Устройство: ${Build.MANUFACTURER} ${Build.MODEL}
            Версия ОС: Android ${Build.VERSION.RELEASE}
            """.trimIndent()

        binding.devInfo.text = developmentInfoText
    }

    /**
     * Called with the unread state; it turns the badge on the chat message button on or off.
     */
    override fun hasUnreadMessage(hasUnread: Boolean) {
        binding.chatMessage.changeButtonBadgeStatus(hasUnread)
    }

    /**
     * Passes FROM_MAIN_SEARCH_TOURS as the origin case, even though the login starts from this
     * profile screen.
     */
    private fun openAuthorization() = startActivity(
        AuthorizationActivity.getIntent(
            requireActivity(),
            FromWhichCase.FROM_MAIN_SEARCH_TOURS.value
        )
    )

    override fun onResume() {
        super.onResume()

        // Returning authorized, for example from AuthorizationActivity, navigates to the profile,
        // and the remaining steps of this call still run.
        if (viewModel.isAuthorized()) {
            findNavController().navigate(R.id.gotoProfile)
        }
        // This runs before changeLangCurrencyTitle, so the label reads the currency code after
        // dropDefaults.
        if (localeTool.isLanguageJustChanged) {
            viewModel.dropDefaults()
        }
        changeLangCurrencyTitle()
    }

    private fun changeCurrency(code: String) {
        binding.currencyHintTV.gone()
    }
}
