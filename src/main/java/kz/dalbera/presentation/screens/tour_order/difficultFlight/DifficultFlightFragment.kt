/*
 * Shows the details of a round-trip flight: it reads a ChooseFlightDataModel and a tour id from
 * the fragment arguments, then fills a forward and a backward section of the layout in the same
 * way. Each section gets a "departure - arrival" title from its first and last segments, a
 * FlightAdapterV2 list of that leg's details, and a baggage panel chosen from the first segment's
 * baggage type. Gaps in the data do not stop binding; instead they are reported to Crashlytics as
 * non-fatal exceptions tagged with the tour id. The arguments have to be in place through
 * newInstance before the view is created.
 */
package kz.dalbera.presentation.screens.tour_order.difficultFlight

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.isNull
import kz.dalbera.databinding.FragmentFlightDifficultBinding
import kz.dalbera.presentation.adapters.FlightAdapterV2
import kz.dalbera.presentation.model.flight.ChooseFlightDataModel
import kz.dalbera.presentation.model.flight.FlightInfoModel

import org.koin.android.ext.android.inject

class DifficultFlightFragment : BaseAppFragment<FragmentFlightDifficultBinding>(FragmentFlightDifficultBinding::inflate) {

    companion object {
        /**
         * The bundle becomes the arguments as given; it should hold the flight model under
         * KEY_FLIGHT_MODEL and the tour id under KEY_TOUR_ID_INT. With the default null nothing is
         * bound and tourId stays null.
         */
        fun newInstance(bundle: Bundle? = null): DifficultFlightFragment =
            DifficultFlightFragment().apply {
                arguments = bundle
            }
    }

    /**
     * Used only in crash reports. Bundle.getInt gives 0 when the key is absent, so the value is
     * null only when there are no arguments at all.
     */
    private val tourId: Int? by lazy {
        arguments?.getInt("KEY_TOUR_ID_INT")
    }

    private val dateTool: DateTool by inject()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 added a typed getParcelable; older versions use the untyped call with a safe
        // cast, so a value of another type yields null rather than a crash. A null model leaves
        // every view as the layout defines it.
        val flightModel = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("KEY_FLIGHT_MODEL", ChooseFlightDataModel::class.java)
            else it.getParcelable<Parcelable>("KEY_FLIGHT_MODEL") as? ChooseFlightDataModel
        }

        flightModel?.let {
            val forwardFirstSegment = it.flight.forward.segments.firstOrNull()
            val forwardLastSegment = it.flight.forward.segments.lastOrNull()
            // Missing segments are logged but binding goes on; string templates render null as
            // text, so a leg with no segments gets the title "null - null".
            if (forwardFirstSegment == null || forwardLastSegment == null) {
                logProblemToCrashlytics("onViewCreated", "no forward flight segments data!")
            }
            binding.forwardTitleTv.text = "${forwardFirstSegment?.departureCity} - ${forwardLastSegment?.arrivalCity}"
            binding.rvForward.adapter = FlightAdapterV2(
                it.flight.forward.getDetails(),
                dateTool,
                imageUrlProviderTool,
                4,
            )

            // Baggage comes only from the first segment. When neither luggage nor hand luggage has
            // a measure the panel is made INVISIBLE, which keeps its space in the layout, and the
            // baggage type is never examined.
            if (forwardFirstSegment?.luggage?.measure.isNull() && forwardFirstSegment?.handLuggage?.measure.isNull()) {
                binding.forwardBagage.root.visibility = View.INVISIBLE
            } else {
                // A null segment or baggage type lands in the else branch, which leaves the panel
                // as laid out and only logs.
                when (forwardFirstSegment?.baggageType) {
                    FlightInfoModel.BaggageType.DEFAULT -> {
                        binding.forwardBagage.tvBagage.text = view.context.getString(R.string.baggage_format).format(forwardFirstSegment?.luggage?.mount, forwardFirstSegment?.luggage?.measure)
                        binding.forwardBagage.tvHandBagage.text = view.context.getString(R.string.baggage_hand_format).format(forwardFirstSegment?.handLuggage?.mount, forwardFirstSegment?.handLuggage?.measure)
                    }
                    FlightInfoModel.BaggageType.ONLY_BAGGAGE -> {
                        binding.forwardBagage.ivBagage2.gone()
                        binding.forwardBagage.tvHandBagage.text = view.context.getString(R.string.hand_baggage_unavaliable)
                        // The unavailable-hand-luggage text stays only when hand luggage has a
                        // measure; the second icon is removed either way.
                        if (forwardFirstSegment?.handLuggage?.measure.isNull())
                            binding.forwardBagage.tvHandBagage.gone()
                        binding.forwardBagage.tvBagage.text = view.context.getString(R.string.baggage_format).format(forwardFirstSegment?.luggage?.mount, forwardFirstSegment?.luggage?.measure)
                    }
                    FlightInfoModel.BaggageType.ONLY_HAND -> {
                        binding.forwardBagage.ivBagage1.gone()
                        // Here tvHandBagage carries the unavailable-baggage notice and is removed
                        // when luggage has no measure, while tvBagage shows the hand luggage
                        // amount.
                        binding.forwardBagage.tvHandBagage.text = view.context.getString(R.string.baggage_unavaliable)
                        if (forwardFirstSegment?.luggage?.measure.isNull())
                            binding.forwardBagage.tvHandBagage.gone()
                        binding.forwardBagage.tvBagage.text = view.context.getString(R.string.baggage_hand_format).format(forwardFirstSegment?.handLuggage?.mount, forwardFirstSegment?.handLuggage?.measure)
                    }
                    FlightInfoModel.BaggageType.NONE -> {
                        binding.forwardBagage.ivBagage2.gone()
                        binding.forwardBagage.tvBagage.text = view.context.getString(R.string.baggage_text1)
                        binding.forwardBagage.tvHandBagage.text = view.context.getString(R.string.baggage_text2)
                        // The first icon is swapped for the unavailable drawable and both texts
                        // become fixed strings, so no amounts are shown.
                        binding.forwardBagage.ivBagage1.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baggage_unavaliable))
                    }
                    else -> {
                        logProblemToCrashlytics("onViewCreated", "no forward baggage data!")
                    }
                }
            }

            // The backward leg repeats the forward logic with the backward bindings; a change to
            // one branch needs the same change in the other.
            val backwardFirstSegment = it.flight.backward.segments.firstOrNull()
            val backwardLastSegment = it.flight.backward.segments.lastOrNull()
            if (backwardFirstSegment == null || backwardLastSegment == null) {
                logProblemToCrashlytics("onViewCreated", "no backward flight segments data!")
            }
            binding.backwardTitleTv.text = "${backwardFirstSegment?.departureCity} - ${backwardLastSegment?.arrivalCity}"
            binding.rvBackward.adapter = FlightAdapterV2(
                it.flight.backward.getDetails(),
                dateTool,
                imageUrlProviderTool,
                4,
            )
            if (backwardFirstSegment?.luggage?.measure.isNull() && backwardFirstSegment?.handLuggage?.measure.isNull()) {
                binding.backwardBagage.root.visibility = View.INVISIBLE
            } else {
                when (backwardFirstSegment?.baggageType) {
                    FlightInfoModel.BaggageType.DEFAULT -> {
                        binding.backwardBagage.tvBagage.text = view.context.getString(R.string.baggage_format).format(backwardFirstSegment?.luggage?.mount, backwardFirstSegment?.luggage?.measure)
                        binding.backwardBagage.tvHandBagage.text = view.context.getString(R.string.baggage_hand_format).format(backwardFirstSegment?.handLuggage?.mount, backwardFirstSegment?.handLuggage?.measure)
                    }
                    FlightInfoModel.BaggageType.ONLY_BAGGAGE -> {
                        binding.backwardBagage.ivBagage2.gone()
                        binding.backwardBagage.tvHandBagage.text = view.context.getString(R.string.hand_baggage_unavaliable)
                        if (backwardFirstSegment?.handLuggage?.measure.isNull())
                            binding.backwardBagage.tvHandBagage.gone()
                        binding.backwardBagage.tvBagage.text = view.context.getString(R.string.baggage_format).format(backwardFirstSegment?.luggage?.mount, backwardFirstSegment?.luggage?.measure)
                    }
                    FlightInfoModel.BaggageType.ONLY_HAND -> {
                        binding.backwardBagage.ivBagage1.gone()
                        binding.backwardBagage.tvHandBagage.text = view.context.getString(R.string.baggage_unavaliable)
                        if (backwardFirstSegment?.luggage?.measure.isNull())
                            binding.backwardBagage.tvHandBagage.gone()
                        binding.backwardBagage.tvBagage.text = view.context.getString(R.string.baggage_hand_format).format(backwardFirstSegment?.handLuggage?.mount, backwardFirstSegment?.handLuggage?.measure)
                    }
                    FlightInfoModel.BaggageType.NONE -> {
                        binding.backwardBagage.ivBagage2.gone()
                        binding.backwardBagage.tvBagage.text = view.context.getString(R.string.baggage_text1)
                        binding.backwardBagage.tvHandBagage.text = view.context.getString(R.string.baggage_text2)
                        binding.backwardBagage.ivBagage1.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baggage_unavaliable))
                    }
                    else -> {
                        logProblemToCrashlytics("onViewCreated", "no backward baggage data!")
                    }
                }
            }
        }

    }

    /**
     * Records a non-fatal exception instead of throwing, so the screen stays open. For example, a
     * tour id of 12 and a missing forward leg produce the message "ERROR:
     * DifficultFlightFragment->onViewCreated(no forward flight segments data!)(tourId=12)".
     */
    private fun logProblemToCrashlytics(methodName: String, description: String) {
        FirebaseCrashlytics.getInstance().recordException(RuntimeException("ERROR: DifficultFlightFragment->${methodName}($description)(tourId=$tourId)"))
    }

}
