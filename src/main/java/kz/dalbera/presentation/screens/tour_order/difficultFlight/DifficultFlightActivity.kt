/*
 * Shows one flight's details in a fragment built from this activity's intent extras, with a
 * toolbar back button and an optional chat button. open() packs the flight model, the case value
 * and the tour id into those extras. onCreate reads the case value back to tag chat statistics and
 * hands it to ChatActivity, while hasUnreadMessage updates the chat button's badge.
 */
package kz.dalbera.presentation.screens.tour_order.difficultFlight

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kz.dalbera.R
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.databinding.ActivityFlightDifficultBinding
import kz.dalbera.presentation.model.flight.ChooseFlightDataModel
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject

/**
 * Bundle key for the ChooseFlightDataModel that open() puts in the extras.
 */
const val KEY_FLIGHT_MODEL = "KEY_FLIGHT_MODEL"

class DifficultFlightActivity :
    BaseAppActivityWithFragments<ActivityFlightDifficultBinding>(ActivityFlightDifficultBinding::inflate) {

    /**
     * Hands over the whole extras bundle, so the fragment reads the flight model and tour id
     * itself.
     */
    override fun fragment(): DifficultFlightFragment = DifficultFlightFragment.newInstance(intent.extras)

    private val statisticsTool: StatisticsTool by inject()

    override fun getContainerID(): Int = R.id.flContainerFlights

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the activity is opened without a case value; it is forwarded unchanged.
        val fromWhichCaseValue = intent.getStringExtra("KEY_FROM_WHICH_CASE_VALUE")
        binding.apply {
            tbFlights.setNavigationOnClickListener {
                this@DifficultFlightActivity.onBackPressed()
            }
            chatButton.visibility = if (isChatShowing()) View.VISIBLE else View.GONE

            chatButton.setDebounceClickListener {
                statisticsTool.logEventOpenChat(fromWhichCaseValue, "flights_details")
                statisticsTool.screenViewEvent("chat", "DifficultFlightActivity")
                ChatActivity.open(this@DifficultFlightActivity, fromWhichCaseValue)
            }
        }
    }

    override fun hasUnreadMessage(hasUnread: Boolean) {
        binding.chatButton.changeButtonBadgeStatus(hasUnread)
    }

    companion object {
        fun open(
            fragment: Fragment,
            tourId: String?,
            model: ChooseFlightDataModel,
            fromWhichCase: String? = null
        ) {
            val intent = Intent(fragment.requireActivity(), DifficultFlightActivity::class.java)
            // tourId is stored as an Int: "42" becomes 42, while null or a non-numeric string such
            // as "abc" becomes null.
            intent.putExtras(
                bundleOf(
                    KEY_FLIGHT_MODEL to model,
                    "KEY_FROM_WHICH_CASE_VALUE" to fromWhichCase,
                    "KEY_TOUR_ID_INT" to tourId?.toIntOrNull()
                )
            )
            fragment.startActivity(intent)
        }
    }
}
