package kz.dalbera.presentation.screens.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.common.routing_data.TourReviewRoutingData
import kz.dalbera.databinding.ActivityMainBinding
import kz.dalbera.feature.stories.presentation.activity.StoriesActivity
import kz.dalbera.presentation.dialogs.WelcomeBonusDialog
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.presentation.screens.authorization.AuthorizationActivity
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.presentation.screens.help.HelpActivity
import kz.dalbera.presentation.screens.my_tour.profile.get_and_share_bonus.bonus_by_tour.ShareBonusByTourActivity
import kz.dalbera.presentation.screens.my_tour.profile.get_and_share_bonus.bonus_profile.ShareBonusByProfileActivity
import kz.dalbera.presentation.screens.my_tour.profile.promo.EnterPromoActivity
import kz.dalbera.presentation.screens.tour_order.OrderActivity
import kz.dalbera.presentation.screens.webview.LinkViewerActivity
import kz.dalbera.utils.jivo.JivoInitializer
import org.koin.android.ext.android.inject

/**
 * The app's shell: the bottom navigation drives the main graph (search, tour hunter, my tour,
 * notifications, profile), and the start extras, pushes and deep links are routed from here.
 */
class MainActivity : BaseAppActivity<ActivityMainBinding>(ActivityMainBindingInflater) {

    private val deepLinksManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DeepLinksManagerProvider(this, null, null))
    internal val firebaseHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FirebaseRequestHelperProvider(this, null, null))
    private val globalSharedParamsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, GlobalSharedParamsStoreProvider(this, null, null))
    private val preferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED, HtKzAppPreferencesProvider(this, null, null))
    private val statisticsTool by lazy(LazyThreadSafetyMode.SYNCHRONIZED, StatisticsToolProvider(this, null, null))
    internal val mainActivityRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityRouterProvider(this, null, null))
    private val mainActivityAnalyticsLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainActivityAnalyticsLoggerProvider(this))
    private val jivoInitializer by inject<JivoInitializer>()

    // Activity-scoped, so the search tab's fragments share these instances
    private val tourInfoViewModel by lazy(LazyThreadSafetyMode.NONE, TourInfoViewModelProvider(this))
    private val tourSearchGlobalViewModel by lazy(LazyThreadSafetyMode.NONE, TourSearchGlobalViewModelProvider(this))

    /**
     * Tour package that the my-tour tab opens at; MyTourFragment resets it once used.
     */
    var tourId: Int? = null

    /**
     * Makes the active tour package screen show the "documents ready" dialog once.
     */
    var isShowDialog: Boolean = false

    /**
     * Hash of the tour that the hunter list scrolls to; TourHunterFragment resets it once used.
     */
    var hunterPosHash: String? = null

    /**
     * Menu index of the notifications tab, whose icon NotificationIconLayoutListener swaps.
     */
    val notificationViewPosition: Int
        get() = binding.bnvMain.menu.children.indexOfFirst { it.itemId == R.id.notifications_nav }

    private var isStartScreenDataLoaded = false

    // Held while a push waits for the personal offer. observeForever does not take the
    // single-delivery flag, so the search screen still gets the offer as well.
    private val personalOfferObserver = LifecycleObserverAdapter { offer ->
        (offer as? TourDetailsModel)?.let(PersonalOfferPushHandler(this))
    }
    private var isPersonalOfferAwaited = false

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.navHostMain) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logUnlimited("---MainActivity->onCreate->")
        // Fragments outside this activity reach its view model store through this reference
        globalSharedParamsStore.updateMainActivityInstanceReference(this)

        setupBottomNavigation()

        // The chat is set up for this device now, or once its key has been issued
        jivoInitializer.initialize()

        // AppsFlyer deep links come through the bus and are opened like a "deep_link" extra
        val deepLinksManager = deepLinksManager
        AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult ->
            deepLinksManager.logAppsFlyerDeeplinkResult(deepLinkResult)
            deepLinkResult.deepLink?.deepLinkValue?.let { deepLinksManager.appsFlyerBus.trySend(it) }
        }
        lifecycleScope.launch {
            deepLinksManager.appsFlyerBus.receiveAsFlow().collect { link ->
                openDeepLinkAfterDelay(link)
            }
        }

        // A recreated activity has handled its start extras already
        if (savedInstanceState == null) {
            intent.extras?.let { openActions(it, "onCreate") }
        }
    }

    /**
     * Each tab item opens the graph or destination of the same id; tabs keep their own back stacks
     * and the checked item follows the destination shown.
     */
    private fun setupBottomNavigation() {
        val navController = navController
        binding.bnvMain.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.tour_hunter_nav) {
                mainActivityAnalyticsLogger.logOnClickHunter()
            }
            navController.navigate(item.itemId, null, navOptions {
                launchSingleTop = true
                restoreState = true
                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            })
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bnvMain.menu.children
                .firstOrNull { item -> destination.hierarchy.any { it.id == item.itemId } }
                ?.isChecked = true
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.extras?.let { openActions(it, "onNewIntent") }
    }

    /**
     * Routes the extras the activity was started with: a "deep_link", a promo code from a deep
     * link, the tour package after an order, the chat from its notification, or a push.
     */
    fun openActions(bundle: Bundle, source: String) {
        logUnlimited("---MainActivity->openActions->source=$source")
        bundle.getString("deep_link")?.let { link ->
            deepLinksManager.execute(lifecycleScope, link, this, !tourInfoViewModel.needAuthorization())
        }
        bundle.getString("KEY_DLINK_PROMO_CODE")?.let { promoCode ->
            WelcomeBonusDialog.show(
                supportFragmentManager,
                bundle.getString("KEY_DLINK_BONUS_AMOUNT")?.toIntOrNull() ?: 10_000,
                promoCode,
                FromWhichCase.FROM_DEEPLINK
            )
        }
        if (bundle.getBoolean("key_tourOrder")) {
            tourId = bundle.getInt("key_tour_package_id").takeIf { it != 0 }
            binding.bnvMain.selectedItemId = R.id.my_tour_nav
        }
        if (bundle.getBoolean(KEY_OPEN_CHAT)) {
            ChatActivity.open(this, null)
        }
        // Push data arrives as strings
        bundle.getString(Const.NotificationKeys.KEY_PUSH_TYPE)?.toIntOrNull()?.let { type ->
            statisticsTool.logEventOpenCurrentNotification(MainActivity::class.java.simpleName, type)
            bundle.getString(Const.NotificationKeys.KEY_PUSH_UUID)?.let { tourInfoViewModel.markNotificationRead(it) }
            openNotification(type, bundle.getString(Const.NotificationKeys.KEY_ADDITIONAL).orEmpty()) {}
        }
    }

    /**
     * Opens the screen of a notification type; additional holds the type's id or hash.
     */
    fun openNotification(type: Int, additional: String, showProgress: () -> Unit) {
        logUnlimited("---MainActivity->openNotification->type=$type additional=$additional")
        when (type) {
            Const.NotificationKeys.HUNTER -> {
                hunterPosHash = additional
                binding.bnvMain.selectedItemId = R.id.tour_hunter_nav
            }
            Const.NotificationKeys.HOT_TOUR -> lifecycleScope.launch {
                runOpenOffer(additional, showProgress)
            }
            Const.NotificationKeys.HOT_TOUR_STORIES -> additional.toIntOrNull()?.let {
                startActivity(StoriesActivity.getIntentFromPush(this, it))
            }
            Const.NotificationKeys.TOUR_PACKAGE_DOC_READY -> {
                isShowDialog = true
                tourId = additional.toIntOrNull()
                binding.bnvMain.selectedItemId = R.id.my_tour_nav
            }
            Const.NotificationKeys.TOUR_PACKAGE_STATUS_CHANGED -> {
                tourId = additional.toIntOrNull()
                binding.bnvMain.selectedItemId = R.id.my_tour_nav
            }
            Const.NotificationKeys.PROFILE -> binding.bnvMain.selectedItemId = R.id.profile_nav
            Const.NotificationKeys.PERSONAL_OFFER -> {
                showProgress()
                isPersonalOfferAwaited = true
                tourInfoViewModel.personalOfferLiveData.observeForever(personalOfferObserver)
                tourInfoViewModel.loadPersonalOffer()
            }
            Const.NotificationKeys.LEFT_REVIEW -> mainActivityRouter.openTourReviewFeature(
                this,
                TourReviewRoutingData(FromWhichCase.FROM_UNDEFINED)
            )
            // The link itself is the page the web view loads
            Const.NotificationKeys.WEB_VIEW -> startActivity(
                LinkViewerActivity.getIntent(this).putExtra(LinkViewerActivity.KEY_LINK, additional)
            )
            Const.NotificationKeys.BONUS_BY_TOUR -> startActivity(ShareBonusByTourActivity.getIntent(this))
            Const.NotificationKeys.BONUS_BY_REGISTRATION -> startActivity(ShareBonusByProfileActivity.getIntent(this))
            // A simple push only opens the app
            else -> Unit
        }
    }

    fun handlePersonalOfferFromPush(model: TourDetailsModel) {
        stopAwaitingPersonalOffer()
        OrderActivity.openForResult(this, model)
    }

    private fun stopAwaitingPersonalOffer() {
        if (isPersonalOfferAwaited) {
            isPersonalOfferAwaited = false
            tourInfoViewModel.personalOfferLiveData.removeObserver(personalOfferObserver)
        }
    }

    /**
     * Called by the search screen once its form is ready: loads the unread count and sets the
     * notifications tab icon after the next layout.
     */
    fun setupNotifications() {
        tourInfoViewModel.loadNotificationCount { count ->
            val icon = if ((count ?: 0) > 0) R.drawable.ic_notifications_unread else R.drawable.ic_notifications
            binding.bnvMain.addOnLayoutChangeListener(NotificationIconLayoutListener(this, icon))
            binding.bnvMain.requestLayout()
        }
    }

    /**
     * Called by the search screen after its stories and after its data; the welcome bonus is
     * offered once, after the data, when the bottom bar has been laid out.
     */
    fun onStartScreenDataLoaded() {
        if (isStartScreenDataLoaded || tourSearchGlobalViewModel.isDataLoadingLiveData.value != true) return
        isStartScreenDataLoaded = true
        binding.bnvMain.addOnLayoutChangeListener(BottomNavPostLayoutListener(binding.bnvMain, this))
        binding.bnvMain.requestLayout()
    }

    fun checkShowWelcomeBonusDialog() {
        // Shown once to a new device whose user has not signed in
        if (preferences.getShowWelcomeBonus() && tourInfoViewModel.needAuthorization()) {
            preferences.setShowWelcomeBonus(false)
            WelcomeBonusDialog.show(supportFragmentManager, fromWhichCase = FromWhichCase.FROM_MAIN_SEARCH_TOURS)
        }
    }

    /**
     * Opens the link the activity was started with; cleared so a later reload does not open it
     * again.
     */
    fun openHotelActivity(uri: Uri) {
        intent.data = null
        deepLinksManager.execute(lifecycleScope, uri.toString(), this, !tourInfoViewModel.needAuthorization())
    }

    fun navigateToHelpScreen() {
        HelpActivity.open(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Signed in from the welcome bonus dialog with a promo code, which is entered next
        if (requestCode == AuthorizationActivity.REQUEST_CODE_FROM_BONUS && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("KEY_DLINK_PROMO_CODE")?.let { promoCode ->
                startActivity(Intent(this, EnterPromoActivity::class.java).apply {
                    putExtra("key_bonus_model", promoCode)
                })
            }
        }
    }

    override fun onDestroy() {
        stopAwaitingPersonalOffer()
        globalSharedParamsStore.clearMainActivityInstanceReference(this)
        super.onDestroy()
    }

    companion object {
        private const val KEY_OPEN_CHAT = "key_open_chat"

        /**
         * Starts the shell as the only activity of a new task, with bundle as its start extras.
         */
        fun open(context: Context, bundle: Bundle? = null) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                bundle?.let { putExtras(it) }
            })
        }

        /**
         * Builds a fresh shell, dropping the state of the old one (after logout).
         */
        fun restart(activity: Activity) {
            open(activity)
        }

        /**
         * Intent of the chat notification: the running shell opens the chat.
         */
        fun openChat(context: Context): Intent =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(KEY_OPEN_CHAT, true)
            }
    }
}
