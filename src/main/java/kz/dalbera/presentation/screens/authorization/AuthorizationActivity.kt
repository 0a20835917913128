/*
 * Runs the sign-in flow. It picks a toolbar title from intent flags and shows an
 * AuthorizationFragment fed with the launching intent's extras. When sign-in completes, it returns
 * a result to the caller. An SMS user-consent receiver lives from onCreate to onDestroy: a
 * retrieved SMS opens the consent screen, and digits from the approved message go to an
 * EnterCodeFragment nested two fragments deep. wasAuthorized, captured at creation, decides
 * whether hunter tours are saved before finishing and whether the token is cleared when the screen
 * closes without success.
 */
package kz.dalbera.presentation.screens.authorization

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.enums.getFromWhichCaseByValue
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.findNavControllerById
import kz.dalbera.core.extention.passDataForResult
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.ActivityAuthorizationBinding
import kz.dalbera.presentation.screens.authorization.enter_code.EnterCodeFragment
import kz.dalbera.presentation.screens.call_manager.CallManagerActivity
import kz.dalbera.presentation.screens.help.HelpActivity
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AuthorizationActivity : BaseAppActivityWithFragments<ActivityAuthorizationBinding>(
    ActivityAuthorizationBinding::inflate
) {
    /**
     * When the launching intent has no KEY_FROM_WHICH_CASE_VALUE extra, the view model is created
     * with FROM_UNDEFINED.
     */
    private val viewModel: AuthorizationViewModel by viewModel {
        val fromWhichCase = intent.extras
            ?.getString("KEY_FROM_WHICH_CASE_VALUE")
            ?.run(String::getFromWhichCaseByValue)
            ?: FromWhichCase.FROM_UNDEFINED
        parametersOf(fromWhichCase)
    }
    /**
     * Filled in fragment() from the IS_ORDER extra. Other classes can read it, but only this
     * activity writes it.
     */
    var isOrder = false
        private set
    private var isOrderHotelFlow = false
    /**
     * Tri-state. It is null before onCreate and holds the session state from before this screen.
     * onPause clears the token only when it is exactly false. authorizationComplete saves hunter
     * tours whenever it is not exactly true, so a null value also triggers the save.
     */
    var wasAuthorized: Boolean? = null
    private val statisticsTool: StatisticsTool by inject()

    @SuppressLint("InlinedApi")
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus =
                    extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {

                    // Get consent intent
                    val consentIntent =
                        extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            ?: return

                    // If no activity can show the consent screen, the exception is swallowed and
                    // no code is filled in automatically.
                    try {
                        startActivityForResult(
                            consentIntent,
                            REQUEST_SMS_RETRIEVE
                        )
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logUnlimited("---AuthorizationActivity->onCreate->")
        // Unlike toolbar navigation, the back press does not call setResult before finishing.
        onBackPressedDispatcher.addCallback(this) {
            logPayerScreenClosingIfNeeded()
            finish()
        }
        // Captured before any sign-in happens on this screen, so it reflects the state on arrival.
        wasAuthorized = viewModel.isAuthorized()
        startSmsBroadCastReceiver()
    }

    override fun getContainerID() = R.id.flContainerAuthorization

    /**
     * The hotel flow is checked first. If both KEY_ORDER_HOTEL_FLOW and IS_ORDER are true, the
     * title is ordering_hotel. When neither is set, no back icon is added and the title is
     * login_profile.
     */
    override fun fragment(): BaseAppFragment<*> {
        isOrder = intent.getBooleanExtra(IS_ORDER, false)
        isOrderHotelFlow = intent.getBooleanExtra("KEY_ORDER_HOTEL_FLOW", false)
        val titleResId = when {
            isOrderHotelFlow -> {
                binding.tbAuthorization.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)
                // The first menu item stays visible when the IS_ALLOW_BOOKING_BY_OPERATOR extra is
                // absent.
                binding.tbAuthorization.menu.getItem(0).isVisible = intent.getBooleanExtra("IS_ALLOW_BOOKING_BY_OPERATOR", true)
                R.string.ordering_hotel
            }
            isOrder -> {
                binding.tbAuthorization.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)
                R.string.order_tour_tittle
            }
            else -> R.string.login_profile
        }
        setupToolbar(titleResId)
        // Every intent extra is handed to the fragment, including any bundle merged in by
        // getIntent.
        return AuthorizationFragment().apply { arguments = intent.extras }
    }

    override fun onPause() {
        /***
         * Удаляем токен если пользователь закрыл экран авторизации без успешного завершения.
         */
        if (isFinishing) {
            // A configuration change pauses the activity without finishing it, so the token
            // survives. finishWithData sets wasAuthorized to true before finish(), so a successful
            // exit also keeps the token.
            if (wasAuthorized == false) {
                viewModel.clearToken()
            }
        }
        super.onPause()
    }

    /**
     * Users who were not signed in on arrival have hunter tours saved first. Finishing then waits
     * for the saveHunterTours callback.
     */
    fun authorizationComplete(bundle: Bundle) {
        if (wasAuthorized != true) {
            viewModel.saveHunterTours {
                finishWithData(bundle)
            }
        } else {
            finishWithData(bundle)
        }
    }

    fun finishWithData(bundle: Bundle) {
        wasAuthorized = true
        // IS_FROM_BONUS decides the request code: 151 when it is true, otherwise 150. The code is
        // passed to passDataForResult together with RESULT_OK and the bundle.
        val isFromBonus = intent.extras?.getBoolean(IS_FROM_BONUS, false) ?: false
        if (isFromBonus) {
            Intent().apply {
                putExtras(bundle)
                this@AuthorizationActivity.passDataForResult(Activity.RESULT_OK, REQUEST_CODE_FROM_BONUS, this)
            }
        } else {
            Intent().apply {
                putExtras(bundle)
                this@AuthorizationActivity.passDataForResult(Activity.RESULT_OK, REQUEST_CODE, this)
            }
        }
        finish()
    }

    private fun startSmsBroadCastReceiver() {
        // A null sender lets SMS from any number trigger the consent prompt.
        SmsRetriever.getClient(this)
            .startSmsUserConsent(null)
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // It is exported so Play services can deliver the broadcast. SEND_PERMISSION limits which
        // senders can reach it.
        registerReceiver(
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            RECEIVER_EXPORTED
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver is registered exactly once per
        // activity instance.
        stopSmsBroadCastReceiver()
    }

    private fun stopSmsBroadCastReceiver() {
        unregisterReceiver(smsVerificationReceiver)
    }

    override fun fragmentTag() = "authorization_navgraph_container"

    fun onCall(item: MenuItem?) {
        if (item?.itemId == R.id.call_manager) {
            CallManagerActivity.getIntent(this).apply {
                // The tour id extra is forwarded as a String under the same key.
                putExtra("KEY_TOUR_ID_INT", intent.getStringExtra("KEY_TOUR_ID_INT"))
                startActivity(this)
            }
        }
    }

    fun openOperatorHelp() {
        HelpActivity.open(this)
    }

    private fun setupToolbar(@StringRes resId: Int) {
        binding.tbAuthorization.title = getString(resId)
        binding.tbAuthorization.setNavigationOnClickListener {
            logPayerScreenClosingIfNeeded()
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun logPayerScreenClosingIfNeeded() {
        getCurrentDestinationInAuthorizationNavigation()?.run {
            // Closing is logged only while the nested navigation sits on the payer data screen.
            if (id == R.id.payerDataFragment) {
                statisticsTool.payerClickClose()
            }
        }
    }

    /**
     * Yields null when the tagged fragment or its NavController cannot be found.
     */
    private fun getCurrentDestinationInAuthorizationNavigation()
    = supportFragmentManager.findFragmentByTag(fragmentTag())?.run {
        findNavControllerById(R.id.navHostAuthorization)?.currentDestination
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK, such as a denied consent, are ignored.
        if (resultCode == RESULT_OK) {
            val fragment = supportFragmentManager.findFragmentByTag(fragmentTag())
            if (data != null && fragment is AuthorizationFragment) {
                // Считывание sms с code на EnterCodeFragment
                val fragmentByTag = fragment.childFragmentManager.fragments.first().childFragmentManager.fragments.first()
                if (requestCode == REQUEST_SMS_RETRIEVE && fragmentByTag is EnterCodeFragment) {
                    // Get SMS message contents
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // Extract one-time code from the message
                    val oneTimeCode = message?.filter { it.isDigit() } ?: ""
                    if (oneTimeCode.isNotBlank()) {
                        // Posting defers delivery to the fragment until after the current UI work.
                        binding.tbAuthorization.post {
                            fragmentByTag.onOneTimeCodeReceived(oneTimeCode)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 150
        const val REQUEST_CODE_FROM_BONUS = 151
        const val REQUEST_SMS_RETRIEVE = 911
        const val IS_ORDER = "IS_ORDER"
        const val IS_FROM_BONUS = "IS_FROM_BONUS"
        const val PAYER_EDIT = "payerOnly"

        /**
         * IS_ORDER is not set here and can only arrive through the bundle. The bundle is merged
         * last, so its keys override the extras put before it.
         */
        fun getIntent(activity: Activity, fromWhichCase: String?, fromBonus: Boolean = false, bundle: Bundle? = null, fromHotelFlow: Boolean = false): Intent {
            logUnlimited("---AuthorizationActivity->getIntent->")
            return Intent(activity, AuthorizationActivity::class.java).apply {
                putExtra(IS_FROM_BONUS, fromBonus)
                putExtra("KEY_ORDER_HOTEL_FLOW", fromHotelFlow)
                putExtra("KEY_FROM_WHICH_CASE_VALUE", fromWhichCase)
                bundle?.let { it ->
                    putExtras(it)
                }
            }
        }
    }
}
