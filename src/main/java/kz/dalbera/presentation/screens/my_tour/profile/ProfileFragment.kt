/*
 * Drives the signed-in user's profile screen: personal details, bonus balance, a promo-code
 * carousel, a personal manager card, and entry points to orders, passports, language, help, chat
 * and logout. ProfileViewModel publishes LiveData that the observers registered in onViewCreated
 * route into profileReceived, onPromoCodeShow and doLogout, and those handlers fill the binding
 * views. onResume reloads the profile every time the screen returns, sending guests away first. A
 * skeleton covers the user and bonus blocks until a profile arrives. Results from the edit-profile
 * and order-history activities come back through onActivityResult, which either writes the profile
 * LiveData directly or restarts the main activity.
 */
package kz.dalbera.presentation.screens.my_tour.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.promo_code.PromoByRegistration
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentUserProfileBinding
import kz.dalbera.feature.language_and_currency.presentation.activity.SelectLanguageActivity
import kz.dalbera.feature.language_and_currency.presentation.analytics.LanguageAndCurrencyAnalyticsLogger
import kz.dalbera.feature.passports.presentation.passport_list.PassportListActivity
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.adapters.PromoCodeAdapter
import kz.dalbera.presentation.dialogs.ChangeCurrencyDialog
import kz.dalbera.presentation.dialogs.profile.DeleteLogOutBottomDialog
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.tour_package.TourManagerModel
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.presentation.screens.help.HelpActivity
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.my_tour.order_history.OrderHistoryActivity
import kz.dalbera.presentation.screens.my_tour.profile.delete_acc.DeleteAccountActivity
import kz.dalbera.presentation.screens.my_tour.profile.edit.EditProfileActivity
import kz.dalbera.presentation.screens.my_tour.profile.promo.EnterPromoActivity
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import kz.dalbera.presentation.screens.webview.LinkViewerActivity
import kz.dalbera.utils.binders.SocialNetworkBinder
import kz.dalbera.utils.decorators.OffsetItemDecoration
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.utils.tools.toBitmap
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.listeners.toPhoneNumber
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseAppFragment<FragmentUserProfileBinding>(FragmentUserProfileBinding::inflate) {

    companion object {
        /**
         * Request code for EnterPromoActivity; only its identity matters, because onActivityResult
         * compares incoming codes against this constant.
         */
        private const val REQUEST_INPUT_PROMO_CODE = 1996
    }

    /**
     * Fragment-scoped ViewModel resolved through Koin; userProfileModelLiveData on it doubles as
     * the cache that decides whether the skeleton is needed on reload.
     */
    private val viewModel: ProfileViewModel by viewModel<ProfileViewModel>()
    private val globalViewModel: TourSearchGlobalViewModel by activityViewModel<TourSearchGlobalViewModel>()

    private val statisticsTool: StatisticsTool by inject<StatisticsTool>()
    private val localeTool: LocaleTool by inject<LocaleTool>()
    private val storage: HtKzAppPreferences by inject()
    private val languageAndCurrencyAnalyticsLogger by inject<LanguageAndCurrencyAnalyticsLogger>()
    private val currencyTool: CurrencyTool by inject<CurrencyTool>()
    /**
     * Shows the skeleton straight away; the profile itself is requested in onResume, while the
     * promo block is requested here once per view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSkeleton()

        // Every handler registered here takes a nullable value, so each one decides what an empty
        // emission means.
        failure(viewModel.failure, ::handleFailure)
        observe(viewModel.userProfileModelLiveData, ::profileReceived)
        observe(viewModel.isLogOutActionLiveData, ::doLogout)
        observe(viewModel.promoCodeBlockLiveData, ::onPromoCodeShow)

        viewModel.getPromoCodeBlock()

        setupDevelopmentInfo()

        binding.icEditProfile.onSingleClick {
            // Does nothing until a profile has loaded, because the edit screen is handed the
            // current model rather than fetching its own.
            viewModel.userProfileModelLiveData.value?.let { profileModel ->

                EditProfileActivity.getIntent(requireActivity()).apply {
                    // The "user_profile" key must match the one read back in onActivityResult for
                    // EditProfileActivity.REQUEST_CODE.
                    putExtra("user_profile", profileModel)
                    startActivityForResult(this, EditProfileActivity.REQUEST_CODE)
                }
            }
        }
        // Same dialog as tvLogout below; it receives one callback for logout and one for account
        // deletion.
        binding.icLogOut.onSingleClick {
            DeleteLogOutBottomDialog.show(childFragmentManager, ::onLogOut, ::onDeleteAccount)
        }

        binding.llProfileOrderHistory.onSingleClick {
            // Started for a result so onActivityResult can read the "tourSearch" flag and send the
            // user back to search.
            startActivityForResult(Intent(requireActivity(), OrderHistoryActivity::class.java), OrderHistoryActivity.REQUEST_CODE)
        }

        binding.llProfilePassports.onSingleClick {
            startActivity(Intent(requireActivity(), PassportListActivity::class.java))
        }
        // Logs the current language and currency before opening the selector; the new choice
        // reaches the title through changeLangCurrencyTitle in onResume when the user returns.
        binding.llLanguage.onSingleClick {
            // аналитика
            languageAndCurrencyAnalyticsLogger.profileClickSettings(localeTool.appLanguage, storage.getCurrency())

            Intent(requireActivity(), SelectLanguageActivity::class.java).apply { startActivity(this) }
        }
        // Configures layout and snapping only; the adapter is attached later, on each promo
        // emission.
        initPromoList()
        binding.changeCurrencyContainer.setOnClickListener {
            ChangeCurrencyDialog.show(childFragmentManager) {
                // The dialog callback can run after the fragment's view is gone, and
                // changeCurrency touches binding, so the update is skipped without a view.
                if (this@ProfileFragment.view != null) {
                    changeCurrency(it)
                }
            }
        }

        binding.enterPromoButton.setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), EnterPromoActivity::class.java),
                REQUEST_INPUT_PROMO_CODE
            )
        }

        binding.bonusesHistoryClickArea.setOnClickListener {
            // Bonus history is a Navigation graph destination, unlike most entries here, which
            // start activities.
            findNavController().navigate(R.id.bonusHistory)
        }

        binding.showMoreTV.setOnClickListener {
            LinkViewerActivity.getIntent(requireActivity()).apply {
                // Passes the string "bonus_faq_link" under "key_link"; turning it into a page is
                // left to LinkViewerActivity.
                putExtra("key_link", "bonus_faq_link")
                startActivity(this)
            }
        }

        binding.helpBtn.setOnClickListener {
            HelpActivity.open(requireActivity())
        }

        // Visibility follows isChatShowing as it is when the view is created; it is not re-read
        // later.
        binding.chat.isVisible = isChatShowing

        // Logs the chat open with source "profile" plus a screen view before launching; the chat
        // view below repeats exactly this sequence.
        binding.chatBtn.onSingleClick {
            statisticsTool.logEventOpenChat(FromWhichCase.FROM_UNDEFINED.value, "profile")
            statisticsTool.screenViewEvent("chat", "ProfileFragment")
            ChatActivity.open(requireActivity(), FromWhichCase.FROM_UNDEFINED.value)
        }

        binding.chat.onSingleClick {
            statisticsTool.logEventOpenChat(FromWhichCase.FROM_UNDEFINED.value, "profile")
            statisticsTool.screenViewEvent("chat", "ProfileFragment")
            ChatActivity.open(requireActivity(), FromWhichCase.FROM_UNDEFINED.value)
        }

        binding.tvLogout.onSingleClick {
            DeleteLogOutBottomDialog.show(childFragmentManager, ::onLogOut, ::onDeleteAccount)
        }

        // Applies the ViewModel's currency code once when the view is built.
        changeCurrency(viewModel.currencyCode)
    }

    /**
     * Builds "<language title>/<currency symbol>". Any code other than "kzt" or "usd" falls back
     * to the kzt symbol, so "eur" would display as the kzt symbol.
     */
    private fun changeLangCurrencyTitle() {
       binding.tvCurrentLanguage.text = localeTool.getLanguageTitle(
           requireContext(), localeTool.appLanguage
       ) + "/" + when (viewModel.currencyCode) {
           "kzt" -> getString(R.string.kzt_symbol)
           "usd" -> getString(R.string.usd_symbol)
           else -> getString(R.string.kzt_symbol)
       }
    }

    /**
     * Adds the device manufacturer, model and Android release to the development info text.
     */
    private fun setupDevelopmentInfo() {
        binding.devInfo.text =
            "Версия приложения: 2.6.21.1645\n" +
                "Устройство: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
                "Версия ОС: Android ${Build.VERSION.RELEASE}"
    }

    /**
     * Base-class hook that toggles the unread badge on the chat button.
     */
    override fun hasUnreadMessage(hasUnread: Boolean) {
        binding.chat.changeButtonBadgeStatus(hasUnread)
    }

    private fun initPromoList() {
        binding.rvPromoBlock.apply {
            // PagerSnapHelper makes the horizontal list settle on one card at a time.
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(this)
            addItemDecoration(OffsetItemDecoration(context))
        }
    }

    fun onLogOut() {
        viewModel.logout()
    }

    fun onDeleteAccount() {
        DeleteAccountActivity.open(requireActivity())
    }

    /**
     * Builds at most two cards: the first unused status-2 promo, then the first unused status-1
     * promo. The totals, however, sum every unused entry of each status, not only the shown card.
     * Example: (status 1, unused, 500), (1, unused, 300), (2, used, 1000) gives one card,
     * amountReactivatedPromo 800, amountNotCreatedPromo 0 and availableAmountByAllPromo 2, and the
     * page indicator is hidden.
     */
    fun onPromoCodeShow(promoByRegList: List<PromoByRegistration>?) {
        val visibleList = ArrayList<PromoByRegistration>()

        if (!promoByRegList.isNullOrEmpty()) {
            val statusCreatePromo = 2
            val statusReactivatedPromo = 1
            val notCreatedPromo = promoByRegList.firstOrNull {
                it.status == statusCreatePromo && it.isUsed == false
            }
            notCreatedPromo?.let { visibleList.add(it) }
            val reactivatePromo = promoByRegList.firstOrNull {
                it.status == statusReactivatedPromo && it.isUsed == false
            }
            reactivatePromo?.let { visibleList.add(it) }

            val amountReactivatedPromo = promoByRegList.fold(0) { acc, item ->
                acc + if (item.status == statusReactivatedPromo && item.isUsed == false) {
                    item.amount
                } else {
                    0
                }
            }
            val amountNotCreatedPromo = promoByRegList.fold(0) { acc, item ->
                acc + if (item.status == statusCreatePromo && item.isUsed == false) {
                    item.amount
                } else {
                    0
                }
            }

            // Counts only unused status-1 entries; status-2 entries never add to this count.
            val availableAmountByAllPromo =
                promoByRegList.filter { it.status == statusReactivatedPromo && it.isUsed == false }.size

            // A non-empty list whose promos are all used still hides the carousel; the indicator
            // appears only when two cards are present.
            binding.rvPromoBlock.isVisible = visibleList.isNotEmpty()
            if (visibleList.size <= 1) {
                binding.pageIndicator.gone()
            } else {
                binding.pageIndicator.visible()
            }

            // A fresh adapter replaces the previous one on every emission.
            binding.rvPromoBlock.adapter = PromoCodeAdapter(
                items = visibleList,
                avBonusesForRegistration = amountReactivatedPromo,
                avBonusesForTour = amountNotCreatedPromo,
                leftRegistrationPromo = availableAmountByAllPromo,
                currencyTool = currencyTool
            ).apply {
                // The tapped card's status picks the destination: status 1 goes to profile bonus
                // sharing, any other status to tour bonus sharing. The full list is passed along,
                // and each destination method filters it.
                onPromoChoose = { promoItem ->
                    if (promoItem.status == statusReactivatedPromo) {
                        goToBonusesByProfile(promoByRegList)
                    } else {
                        goToBonusesByUserTour(promoByRegList)
                    }
                }
            }

            // Attached again on every emission, after the new adapter is in place.
            binding.pageIndicator.attachTo(binding.rvPromoBlock)
        } else {
            binding.rvPromoBlock.gone()
            binding.pageIndicator.gone()
        }
    }

    /**
     * Passes every status-1 entry under "key_bonus_model", including used ones, since the filter
     * checks status only.
     */
    private fun goToBonusesByProfile(listPromo: List<PromoByRegistration>) {
        findNavController().navigate(
            R.id.bonusShareByProfile,
            bundleOf(
                "key_bonus_model" to listPromo.filter { it.status == 1 }
            )
        )
    }

    /**
     * Passes every status-2 entry, used or not, with "from_tour_flag" set to false.
     */
    private fun goToBonusesByUserTour(listPromo: List<PromoByRegistration>) {
        findNavController().navigate(
            R.id.bonusShareByTour,
            bundleOf(
                "key_bonus_model" to listPromo.filter { it.status == 2 },
                "from_tour_flag" to false
            )
        )
    }

    /**
     * Runs on every return to the screen, so the profile reloads after edits and settings changes.
     * Defaults are dropped only when the language has just changed, and the language/currency
     * title is refreshed last.
     */
    override fun onResume() {
        super.onResume()
        loadScreenContent()
        if (localeTool.isLanguageJustChanged) {
            viewModel.dropDefaults()
        }
        statisticsTool.screenViewEvent("Profile", "ProfileFragment")
        changeLangCurrencyTitle()
    }

    /**
     * The retry action reruns loadScreenContent, which also closes this dialog for authorised
     * users.
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        showDialog(errorModel) { loadScreenContent() }
    }

    /**
     * Guests are navigated to gotoGuest and nothing is loaded. For authorised users the skeleton
     * appears only when no profile is cached, so refreshing an already shown profile does not
     * flash it. hideDialog closes any connection-error dialog right after the request is issued.
     */
    private fun loadScreenContent() {
        if (!viewModel.isAuthorized()) {
            findNavController().navigate(R.id.gotoGuest)
        } else {
            if (viewModel.userProfileModelLiveData.value == null) {
                showSkeleton()
            }
            viewModel.getUserProfile()
            hideDialog()
        }
    }

    /**
     * Hides both content blocks behind the placeholder; hideSkeleton reverses all three views.
     */
    private fun showSkeleton() {
        binding.profileSkeletonContainer.root.visible()
        binding.userInfoContainer.invisible()
        binding.bonusInfoContainer.invisible()
    }

    private fun hideSkeleton() {
        binding.profileSkeletonContainer.root.gone()
        binding.userInfoContainer.visible()
        binding.bonusInfoContainer.visible()
    }

    /**
     * Only true restarts the main activity; null and false are ignored.
     */
    fun doLogout(isLogout: Boolean?) {
        if (isLogout == true) {
            openSearch()
        }
    }

    private fun openSearch() {
        MainActivity.restart(requireActivity())
    }

    /**
     * The result code gates only the first block; the order-history check below runs for any
     * result code and relies on the "tourSearch" extra alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                EditProfileActivity.REQUEST_CODE -> {
                    data?.let {
                        // "key_open_help" takes precedence over a returned profile. The cast
                        // requires the host to be MainActivity and throws ClassCastException
                        // otherwise.
                        if (it.getBooleanExtra("key_open_help", false)) {
                            (requireActivity() as MainActivity).navigateToHelpScreen()
                        } else {
                            // Writing the LiveData fires profileReceived through the observer, so
                            // the edited profile shows without a reload. A missing extra writes
                            // null, which profileReceived ignores, and the next loadScreenContent
                            // then shows the skeleton.
                            viewModel.userProfileModelLiveData.value = it.getParcelableExtra("user_profile")
                        }
                    }
                }
                REQUEST_INPUT_PROMO_CODE -> {
                    data?.getIntExtra("amount", 0)
                }
            }
        }

        if (requestCode == OrderHistoryActivity.REQUEST_CODE) {
            if (data?.getBooleanExtra("tourSearch", false) == true) {
                openSearch()
            }
        }
    }

    /**
     * A null profile is ignored and leaves the skeleton up. The name puts secondName before
     * firstName, so secondName "A" with no firstName yields "A " with a trailing space. The bonus
     * amount is formatted for the profile's bonus currency and defaults to 0.
     */
    fun profileReceived(profileModel: ProfileModel?) {
        if (profileModel != null) {
            hideSkeleton()
            binding.nameTV.text = listOf(profileModel.secondName ?: "", profileModel.firstName ?: "").joinToString(" ")
            binding.phoneTV.text = profileModel.phone.toPhoneNumber("_____ ___-__-__", '_')
            binding.emailTV.text = profileModel.email ?: ""
            val currency = profileModel.bonuses?.currency ?: ""
            val bonuseAvailable = profileModel.bonuses?.available ?: 0
            val priceFormatter = NumericTool.getPriceFormat(requireContext(), currency)
            binding.availableBonusTV.text = priceFormatter.format(bonuseAvailable)

            setupOwnManager(profileModel.personalManager)
        }
    }

    /**
     * Hides the whole card when there is no manager. Otherwise the social-link row starts with
     * normal_20dp top padding, and that padding drops to 0 as soon as any of Telegram, WhatsApp or
     * phone is present. divider1 is shown by the Telegram branch and hidden again when WhatsApp is
     * missing; divider2 is shown by the WhatsApp branch and hidden when the phone is missing.
     */
    private fun setupOwnManager(ownManager: TourManagerModel?) {
        if (ownManager != null) {
            binding.cvOwnManager.root.visible()
            binding.cvOwnManager.ownManagerCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

            // The placeholder is made circular to match the circleCrop applied to the loaded
            // photo, so the shape does not change when the image arrives.
            val placeholderBitmap = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.placeholder_profile
            ).toBitmap()

            val placeholderRounded =
                RoundedBitmapDrawableFactory.create(requireContext().resources, placeholderBitmap)

            placeholderRounded.isCircular = true

            Glide
                .with(this)
                .load(
                    ownManager.photoLink
                )
                .placeholder(placeholderRounded)
                .circleCrop()
                .into(binding.cvOwnManager.ivOwnManager)

            // The space is added only before a present secondName: ("A", "B") gives "A B", ("A",
            // null) gives "A", and (null, "B") gives " B".
            binding.cvOwnManager.tvNameOwnManager.text =
                String.format(
                    "%s%s",
                    ownManager.firstName ?: "",
                    ownManager.secondName?.let { " $it" } ?: ""
                )
            // A null or blank welcome message falls back to the generic personal-manager string.
            binding.cvOwnManager.tvDescriptionOwnManager.text =
                ownManager.welcomeMessage?.takeIf { it.isNotBlank() } ?: getString(R.string.your_personal_manager)

            var paddingTopLLSocialLink = requireContext().resources.getDimension(R.dimen.normal_20dp).toInt()

            if (ownManager.telegram.isNullOrBlank().not()) {
                binding.cvOwnManager.tvTelegramOwnManager.visible()
                binding.cvOwnManager.divider1SocialLinkOwnManager.visible()
                binding.cvOwnManager.tvTelegramOwnManager.onSingleClick {
                    SocialNetworkBinder.openSocialNetwork(
                        requireContext(),
                        ownManager.telegram,
                        SocialNetworkBinder.SocialNetworkEnum.TELEGRAM,
                        ownManager.welcomeMessage
                    )
                }
                paddingTopLLSocialLink = 0
            } else {
                binding.cvOwnManager.tvTelegramOwnManager.gone()
            }

            if (ownManager.whatsAppPhone.isNullOrBlank().not()) {
                binding.cvOwnManager.tvWhatsAppOwnManager.visible()
                binding.cvOwnManager.divider2SocialLinkOwnManager.visible()
                binding.cvOwnManager.tvWhatsAppOwnManager.onSingleClick {
                    SocialNetworkBinder.openSocialNetwork(
                        requireContext(),
                        ownManager.whatsAppPhone,
                        SocialNetworkBinder.SocialNetworkEnum.WHATSAPP,
                        ownManager.welcomeMessage
                    )
                }
                paddingTopLLSocialLink = 0
            } else {
                binding.cvOwnManager.tvWhatsAppOwnManager.gone()
                binding.cvOwnManager.divider1SocialLinkOwnManager.gone()
            }

            if (ownManager.phone.isNullOrBlank().not()) {
                binding.cvOwnManager.tvPhoneOwnManager.visible()
                binding.cvOwnManager.tvPhoneOwnManager.onSingleClick {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:" + ownManager.phone) }
                    startActivity(intent)
                }

                paddingTopLLSocialLink = 0
            } else {
                binding.cvOwnManager.tvPhoneOwnManager.gone()
                binding.cvOwnManager.divider2SocialLinkOwnManager.gone()
            }

            binding.cvOwnManager.llSocialLinkOwnManager.setPadding(
                0, paddingTopLLSocialLink, 0, 0
            )
        } else {
            binding.cvOwnManager.root.gone()
        }
    }

    private fun changeCurrency(currencyCode: String) {
        binding.currencyHintTV.gone()
    }
}
