/*
 * Lists flights in a fragment built from this activity's intent extras, with a toolbar back
 * button. open() puts the flight list and case value into the intent and starts the activity for a
 * result, which the caller can match by REQUEST_CODE.
 */
package kz.dalbera.presentation.screens.tour_order.flight

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.databinding.ActivityFlightListBinding
import kz.dalbera.presentation.model.flight.ChooseFlightDataModel

class FlightActivity :
    BaseAppActivityWithFragments<ActivityFlightListBinding>(ActivityFlightListBinding::inflate) {

    /**
     * The fragment receives the whole extras bundle, including key_flight_list.
     */
    override fun fragment(): FlightsFragment = FlightsFragment.newInstance(intent.extras)

    override fun getContainerID(): Int = R.id.flContainerFlights


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            tbFlights.setNavigationOnClickListener {
                this@FlightActivity.onBackPressed()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 6394

        fun open(
            fragment: Fragment,
            arrayList: ArrayList<ChooseFlightDataModel>,
            fromWhichCase: String?
        ) {
            val intent = Intent(fragment.requireActivity(),FlightActivity::class.java)
            intent.putParcelableArrayListExtra("key_flight_list",arrayList)
            intent.putExtra("KEY_FROM_WHICH_CASE_VALUE",fromWhichCase)
            // Started from the fragment rather than its activity, so the result is delivered to
            // that fragment.
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
