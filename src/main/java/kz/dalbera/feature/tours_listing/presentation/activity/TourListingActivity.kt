/*
 * Hosts the tours listing fragment under a toolbar with a back button and a chat button. The
 * intent extras that started the activity are handed to the fragment unchanged as its arguments.
 * The fragment or other code can then call setTitleText or setTitleWithoutPrice to change the
 * toolbar title. A source case is read once from an intent extra and is passed both to chat
 * analytics and to the chat screen. The unread-message override shows or hides the badge on the
 * chat button.
 */
package kz.dalbera.feature.tours_listing.presentation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.enums.getFromWhichCaseByValue
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityToursListingBinding
import kz.dalbera.feature.tours_listing.presentation.fragment.TourListingFragment
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject

class TourListingActivity : BaseAppActivityWithFragments<ActivityToursListingBinding>
    (ActivityToursListingBinding::inflate) {

    private val statisticsTool by inject<StatisticsTool>()

    companion object {
        // The returned intent carries no extras, so unless a caller adds
        // KEY_FROM_WHICH_CASE_VALUE, fromWhichCase resolves to FROM_UNDEFINED.
        fun getIntent(activity: Activity): Intent = Intent(
            activity, TourListingActivity::class.java
        )

        const val REQUEST_CODE = 210
    }

    /**
     * Resolved on first access only. A null intent or a missing extra falls back to
     * FROM_UNDEFINED.
     */
    private val fromWhichCase: FromWhichCase by lazy {
        intent?.getStringExtra("KEY_FROM_WHICH_CASE_VALUE")?.let { it.getFromWhichCaseByValue() }
            ?: FromWhichCase.FROM_UNDEFINED
    }

    /**
     * Forwarding the whole extras bundle lets the fragment read the same keys the activity was
     * started with. If there are no extras, the arguments stay null.
     */
    override fun fragment(): BaseAppFragment<*> = TourListingFragment().apply {
        arguments = intent.extras
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            // The button is visible only while isChatShowing() returns true at creation time.
            // Otherwise it is removed from layout entirely with GONE, not just hidden.
            btnToolbarChat.visibility = if (isChatShowing()) View.VISIBLE else View.GONE
            // The debounced click first logs the open-chat event with the source case and a fixed
            // "listing_tour" origin. It then records a chat screen view, and only after that opens
            // the chat with the same case value.
            btnToolbarChat.setDebounceClickListener {
                statisticsTool.logEventOpenChat(
                    fromWhichCase.value,
                    "listing_tour"
                )
                statisticsTool.screenViewEvent(
                    screenName = "chat",
                    screenClass = "TourListingActivity",
                )
                ChatActivity.open(activity = this@TourListingActivity, fromWhichCase.value)
            }
        }
    }

    override fun getContainerID(): Int = R.id.flContainerToursListing

    fun setTitleWithoutPrice() {
        binding.tvToolbarTitle.text = getString(R.string.tour_listing_title_empty)
    }

    fun setTitleText(title: String) {
        binding.tvToolbarTitle.text = title
    }

    /**
     * Toggles the unread badge on the toolbar chat button to match hasUnread.
     */
    override fun hasUnreadMessage(hasUnread: Boolean) {
        binding.btnToolbarChat.changeButtonBadgeStatus(hasUnread)
    }
}
