/*
 * Hosts the tour order screen and its single OrderFragment. openForResult packs the tour and its
 * parts into intent extras and starts the activity with REQUEST_CODE. fragment() then hands those
 * extras to the fragment, adding a hotel-flow flag for deeplinks. The activity owns the toolbar,
 * progress overlay, chat button and manager-call button, which callers drive through its public
 * methods and the onBackAction hook. currentFragmentTag decides which analytics events back
 * presses and chat opens log, and isClickEnable blocks repeated manager calls until the activity
 * resumes.
 */
package kz.dalbera.presentation.screens.tour_order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.toMap
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.ActivityOrderBinding
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.presentation.screens.call_manager.CallManagerActivity
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderActivity : BaseAppActivityWithFragments<ActivityOrderBinding>(
    ActivityOrderBinding::inflate
) {

    companion object {

        const val REQUEST_CODE = 200

        fun getIntent(activity: Activity) = Intent(activity, OrderActivity::class.java)

        fun openForResult(
            activity: Activity,
            tour: TourDetailsModel,
            dateAndNights: String = "",
            trackId: Int = -1,
            bundle: Bundle? = null
        ) {
            val intent = getIntent(activity).apply {
                putExtra("KEY_TOUR_ID_INT", tour.tourId)
                putExtra("key_tour_data", tour)
                putExtra("key_tour_date", dateAndNights)
                // A trackId of -1 is the default when no hunter track is given.
                putExtra("key_hunter_track_id", trackId)
                putExtra("key_tour_hash", tour.hash)
                putExtra("key_hotel_model", tour.hotel)
                putExtra("key_tour_tourists", tour.tourist)
                putExtra("key_is_hunter", false)
                // The extra bundle is merged last, so any of its keys overrides the same key set
                // above.
                bundle?.let { putExtras(it) }
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

    }

    override fun fragment(): BaseAppFragment<*> {
        val fragment = OrderFragment()

        val bundle = intent.extras
        logUnlimited("---OrderActivity->fragment->open->extras=${bundle?.toMap()}")

        // For example, a deeplink tour id "H123" yields "h" and turns the hotel flow on, while
        // "f77" turns it off. Any other first letter, or a missing or empty id, leaves the flag as
        // it was.
        if (intent.extras?.getString("KEY_FROM_WHICH_CASE_VALUE") == "deeplink") {
            // The first letter of a deeplink tour id selects the hotel order flow
            val tourId = intent.extras?.getString("KEY_TOUR_ID_INT")
                ?.firstOrNull()
                ?.toString()
                ?.lowercase()
            if (tourId == "h") {
                intent.putExtra("KEY_ORDER_HOTEL_FLOW", true)
            } else if (tourId == "f") {
                intent.putExtra("KEY_ORDER_HOTEL_FLOW", false)
            }
        }

        // The flag is written to the intent before this read because intent.extras returns a copy
        // of the extras bundle. A flag put into an earlier copy would not reach the fragment.
        fragment.arguments = intent.extras
        return fragment
    }

    /**
     * With no onBackAction set, a back press only hides the progress overlay and does not finish
     * the activity, because super is never called.
     */
    var onBackAction: (() -> Unit)? = null
    var onFlightAction: (() -> Unit)? = null

    override fun getContainerID() = R.id.flContainerTourOrder
    private val viewModel by viewModel<OrderViewModel>()

    private val statisticsTool: StatisticsTool by inject()

    fun changeTextTitle(text: String) = with(binding) {
        tbTourOrder.title = text
        tbTourOrder.navigationIcon = ContextCompat.getDrawable(this@OrderActivity, R.drawable.ic_arrow_back)
    }

    fun changeTopBarToFlightDialog(text: String) = with(binding) {
        tbTourOrder.title = text
        // The toolbar menu must have at least one item here, or getItem(0) throws.
        tbTourOrder.menu.getItem(0).isVisible = false
        tbTourOrder.navigationIcon = ContextCompat.getDrawable(this@OrderActivity, R.drawable.ic_close)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackAction?.invoke()
        stopProgress()
    }

    var isClickEnable = true

    var currentFragmentTag: String = "TourDetailsFragment"

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Only hardware back logs the hard-back event. super then routes the key on, while
                // the toolbar arrow logs its own event instead.
                if (currentFragmentTag.contains("TourDetailsFragment")) {
                    statisticsTool.eventHardBackPressedTourDetail()
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.run {
            intent.extras
            tbTourOrder.setNavigationOnClickListener {
                if (currentFragmentTag.contains("TourDetailsFragment")) {
                    statisticsTool.eventBackPressedTourDetail()
                }
                onBackPressed()
            }

            chatButton.apply {
                isVisible = isChatShowing()
                onSingleClick {
                    statisticsTool.logEventOpenChat(
                        viewModel.fromWhichCaseValue,
                        if (currentFragmentTag == "TourDetailsFragment") "tour" else "order"
                    )
                    statisticsTool.screenViewEvent("chat", "OrderActivity")
                    ChatActivity.open(this@OrderActivity, viewModel.fromWhichCaseValue)
                }
            }
        }
    }

    override fun hasUnreadMessage(hasUnread: Boolean) {
        binding.chatButton.changeButtonBadgeStatus(hasUnread)
    }

    override fun onResume() {
        super.onResume()
        // This re-enables the manager call that onCall disabled when it left for
        // CallManagerActivity.
        isClickEnable = true
    }

    fun startProgress() {
        binding.lavPageLoader.playAnimation()
        binding.flProgress.visible()
    }

    fun stopProgress() {
        binding.lavPageLoader.cancelAnimation()
        binding.flProgress.gone()
    }

    fun onCall() {
        if (isClickEnable) {
            statisticsTool.orderManagerSupport(viewModel.fromWhichCaseValue)
            // The view model's id is preferred when it is non-blank. Otherwise the id comes from
            // the parcelled tour, and it may still be null.
            val tourId = viewModel.tourId
                ?.takeIf { it.isNotBlank() }
                ?: intent.getParcelableExtra<TourDetailsModel>("key_tour_data")?.tourId

            CallManagerActivity.getIntent(this).apply {
                putExtra("KEY_FROM_WHICH_CASE_VALUE", viewModel.fromWhichCaseValue)
                putExtra("KEY_TOUR_ID_INT", tourId)
                startActivity(this)
            }
            isClickEnable = false
        }
    }

    fun setAllowOrderByManager(isAllow: Boolean) = with(binding) {
        phone.visibility = if (isAllow) View.VISIBLE else View.GONE
        // Each call replaces the click listener, and the listener is set even when the button is
        // hidden.
        phone.onSingleClick {
            onCall()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logUnlimited("---OrderActivity->onDestroy->")
    }
}
