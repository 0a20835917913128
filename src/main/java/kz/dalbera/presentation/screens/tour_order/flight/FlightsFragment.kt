/*
 * Shows the flight options passed in the fragment arguments and returns the picked flight's id to
 * the hosting activity. onCreate reads the source-case string used for analytics, and
 * onViewCreated reads the parcelable flight list and binds it to a FlightAdapterV2. A tap on an
 * item goes through flightChosen, which sets RESULT_OK with the flight id, finishes the activity
 * and logs the selection.
 */
package kz.dalbera.presentation.screens.tour_order.flight

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.FragmentFlightListBinding
import kz.dalbera.presentation.adapters.FlightAdapterV2
import kz.dalbera.presentation.model.flight.ChooseFlightDataModel
import kz.dalbera.utils.tools.StatisticsTool

import org.koin.android.ext.android.inject

class FlightsFragment : BaseAppFragment<FragmentFlightListBinding>(FragmentFlightListBinding::inflate) {

    /**
     * Source-case value from the arguments, sent with both the screen-view event and the
     * flight-selection event; stays null when there are no arguments or no key.
     */
    private var fromWitchCase: String? = null
    private val dateTool: DateTool by inject()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val statisticsTool: StatisticsTool by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromWitchCase = arguments?.getString("KEY_FROM_WHICH_CASE_VALUE")
    }

    override fun onResume() {
        super.onResume()
        statisticsTool.screenViewEvent("Tour - Choose flight", "FlightsFragment", fromWitchCase)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val flights = arguments?.getParcelableArrayList<ChooseFlightDataModel>("key_flight_list")

        flightsReceived(flights)
    }

    private fun flightsReceived(flights: ArrayList<ChooseFlightDataModel>?) {
        // Null when the arguments are missing or lack the list; the RecyclerView then gets no
        // adapter and stays empty.
        if (flights == null) return

        binding.rvChoseFlights.adapter =
            FlightAdapterV2(
                ArrayList(flights),
                dateTool,
                imageUrlProviderTool,
                1
            ).apply {
                onChoseFlightClick = {
                    flightChosen(it)
                }
            }
    }

    fun flightChosen(item: ChooseFlightDataModel) {

        val result = Intent()
        // The caller reads the chosen flight's id from the result intent under "key_id_f".
        result.putExtra("key_id_f", item.flight.getId())

        requireActivity().setResult(Activity.RESULT_OK, result)
        requireActivity().finish()

        // Logged after finish(). A missing airline becomes an empty string and each missing
        // travel-time part becomes 0, so travelTime (2, 30) is sent as "2-30" and a null
        // travelTime as "0-0".
        statisticsTool.selectFlight(
            airline = item.flight.forward.segments.first().airline ?: "",
            time = "${item.flight.forward.travelTime?.first ?: 0}-${item.flight.forward.travelTime?.second ?: 0}",
            fromWhere = fromWitchCase
        )

    }

    companion object {
        /**
         * A null args bundle leaves the list unread and the source case null.
         */
        fun newInstance(args: Bundle? = null): FlightsFragment = FlightsFragment().apply {
            arguments = args
        }
    }
}
