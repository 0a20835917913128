/*
 * A screen for picking a range of nights for a tour. It reads a destination from the arguments,
 * asks the view model for the night counts offered for that direction, and waits for
 * nightsLiveData to emit. handleNights then settles the list of available counts, narrows the
 * DateModel's night range to it, sets up the seek bar, and only afterwards builds the day grid.
 * Moving the seek bar updates the grid's range and enables or disables the host activity's
 * complete button. The callback given to newInstance receives min and max both from the initial
 * setup and from each range change.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.date.days

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import kz.dalbera.R
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.roundToBigger
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.databinding.FragmentDateSearchDaysBinding
import kz.dalbera.presentation.adapters.DaysSelectorAdapter
import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.model.RangeModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import kz.dalbera.view.listeners.onRangeChange
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DateDaysFragment :
    BaseAppFragment<FragmentDateSearchDaysBinding>(FragmentDateSearchDaysBinding::inflate) {

    companion object {
        const val DATE_DAYS_PART = 1

        /**
         * The callback is kept in a field rather than in the bundle, so only the instance built
         * here carries it.
         */
        fun newInstance(bundle: Bundle, callbackForDays: ((min: Int, max: Int) -> Unit)?) =
            DateDaysFragment().apply {
                logUnlimited("---DateDaysFragment->newInstance->")
                this.callbackForDays = callbackForDays
                arguments = bundle
            }
    }

    val globalSharedParamsStore: GlobalSharedParamsStore by inject()

    /**
     * The shared view model is scoped to the stored main activity instance, and the first access
     * throws if none is stored.
     */
    val tourInfoViewModel: TourInfoViewModel by viewModel(ownerProducer = {
        globalSharedParamsStore.mainActivityInstance ?: throw NullPointerException(
            "MainActivity has no stored instance!"
        )
    })

    private val viewModel: DateDaysViewModel by viewModel()
    private var callbackForDays: ((min: Int, max: Int) -> Unit)? = null
    private lateinit var daysAdapter: DaysSelectorAdapter
    private var availableDays: List<Int> = emptyList()

    /**
     * Lazy cast to the host type, which throws ClassCastException if the fragment is hosted by
     * another activity.
     */
    private val parentActivity: TourCreationActivity by lazy {
        requireActivity() as TourCreationActivity
    }

    /**
     * The button belongs to the host activity's layout, not to this fragment's binding, and the !!
     * throws if it is missing.
     */
    private val btnOk: AppCompatButton by lazy {
        requireActivity().findViewById<AppCompatButton>(R.id.btnComplete)!!
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-enables the host save button with the select label, undoing any disabled
        // state left by the seek bar listener.
        parentActivity.updateSaveBtnState(isEnabled = true, text = getString(R.string.select_label))
    }

    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logUnlimited("---DateDaysFragment->onViewCreated->")

        // From API 33 the typed getParcelable is used; older versions use the untyped call plus a
        // safe cast, so a value of another type yields null.
        val destinationModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("key_destination", DestinationModel::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("key_destination") as? DestinationModel
        }
        // Without a destination getNights is never called, so nothing here triggers handleNights.
        destinationModel?.apply {
            logUnlimited("---DateDaysFragment->onViewCreated->directionId=$directionId")
            viewModel.getNights(directionId, nightRange)
        }

        initObservers()
    }

    private fun initObservers() {
        // Bound to the view lifecycle so that updates stop once the view is destroyed.
        viewModel.nightsLiveData.observe(viewLifecycleOwner) { handleNights(it) }
    }

    private fun handleNights(nightsForDirection: List<Int>?) {
        logUnlimited("---DateDaysFragment->handleNights->nightsForDirection=$nightsForDirection")

        parentActivity.setCheckButtonVisibility(true)
        val defaultDays: IntArray = resources.getIntArray(R.array.default_days_count)
        val defaultDaysList: List<Int> = defaultDays.toList()
        // A -1 anywhere in the list discards it, so [5, -1, 9] falls back to the default array
        // just like null or empty.
        availableDays = if (nightsForDirection.isNullOrEmpty() || nightsForDirection.contains(-1)) {
            defaultDaysList
        } else {
            nightsForDirection
        }

        arguments?.getParcelable<DateModel>("key_date_model")?.apply {
            // The night range is narrowed to the smallest and largest available counts; 7 and 12
            // apply only when availableDays is empty.
            nightRange?.min = availableDays.minOrNull() ?: 7
            nightRange?.max = availableDays.maxOrNull() ?: 12
            viewModel.setModel(this)
            // The seek bar is set up before the days adapter exists, so its listener skips adapter
            // updates until setupDaysRv runs.
            setupSeekBar(this)
        }

        viewModel.dateModel?.selectedRange?.let {
            setupDaysRv(it)
            // The host runs this action later to send the grid's current range to the shared tour
            // view model.
            parentActivity.additionalAction = {
                logUnlimited("===DateDaysFragment->onViewCreated->parentActivity.additionalAction")
                tourInfoViewModel.updateDateAndTriggerUpdateDefaultValueState(daysAdapter.range)
            }
        }
    }

    private fun setupDaysRv(daysRange: RangeModel) {
        binding.apply {
            val layoutManager = VirtualLayoutManager(requireContext())
            daysAdapter = DaysSelectorAdapter(layoutManager, availableDays, daysRange).apply {
                onDaysCountChoose = { from, to ->
                    logUnlimited("===DateDaysFragment->setupDaysRv->onDaysCountChoose callback from = $from to = $to")
                    handelChosenCount(from, to)
                }
            }
            // At most six days per line, spread evenly over the lines needed
            val availableDaysCount = availableDays.size.toDouble()
            // With 12 days, 12 % 6 == 0 gives 6 per line. With 14 days, rounding 14/6 up to 3
            // lines and 14/3 up gives 5 per line. With 6 days, one line of 6.
            val itemsInLIne: Int = if ((availableDaysCount > 6.0) && ((availableDaysCount % 6.0) == 0.0)) {
                6
            } else {
                val lines = (availableDaysCount / 6.0).roundToBigger().toDouble()
                (availableDaysCount / lines).roundToBigger()
            }

            // A flexible line size is set only when the days need more than one line; otherwise a
            // single grid row is built by hand.
            if (availableDays.size > itemsInLIne) {
                daysAdapter.setFlexibleLineSize(itemsInLIne)
            } else {
                val helperList = ArrayList<LayoutHelper>()
                // The span equals the item count, so each day gets an equal column in one row.
                val sigleLineLayoutHelper = GridLayoutHelper(availableDaysCount.toInt())
                sigleLineLayoutHelper.setItemCount(availableDaysCount.toInt())
                helperList.add(sigleLineLayoutHelper)
                daysAdapter.setLayoutHelpers(helperList)
            }

            rvDaysSelection.layoutManager = layoutManager
            rvDaysSelection.adapter = daysAdapter
        }
    }

    private fun setupSeekBar(dateModel: DateModel) {
        binding.apply {
            dateModel.nightRange?.apply {
                tvMinDays.text = resources.getQuantityString(R.plurals.night_count_string, min, min)
                tvMaxDays.text = resources.getQuantityString(R.plurals.night_count_string, max, max)
                skbDayRange.setIntRange(min, max, 0)
            }
            // The initial thumbs sit where the night range overlaps the selected range: a night
            // range of 5..14 with a selection of 7..10 gives 7 and 10.
            var firstValue = dateModel.nightRange?.min ?: dateModel.selectedRange.min
            firstValue = firstValue.coerceAtLeast(dateModel.selectedRange.min)
            var secondValue = dateModel.nightRange?.max ?: dateModel.selectedRange.max
            secondValue = secondValue.coerceAtMost(dateModel.selectedRange.max)
            logUnlimited("===DateDaysFragment->setupSeekBar->handelChosenCount call min = $firstValue max = $secondValue")
            handelChosenCount(firstValue, secondValue)
            skbDayRange.onRangeChange { left, right, isFromUser ->
                logUnlimited("===DateDaysFragment->setupSeekBar->left = $left right = $right isFromUser = $isFromUser")
                callbackForDays?.invoke(left, right)
                // The listener can fire before setupDaysRv has assigned the adapter, so the
                // adapter is touched only once it exists.
                if (currentDaysAdapterInitialized()) {
                    val newRange = RangeModel(right, left)
                    daysAdapter.range = newRange
                    daysAdapter.notifyDataSetChanged()
                    // The button is enabled only if at least one available night count lies inside
                    // the new range; otherwise it shows the unavailable label.
                    val any = availableDays.any { newRange.isInRange(it) }
                    if (any) {
                        btnOk.run {
                            text = getString(R.string.select_label)
                            isEnabled = true
                        }
                    } else {
                        btnOk.run {
                            text = getString(R.string.selected_diapason_unavailable)
                            isEnabled = false
                        }
                    }
                }
            }
        }
    }

    /**
     * It reports the values to the caller's callback first and then moves the seek bar thumbs to
     * them.
     */
    private fun handelChosenCount(min: Int, max: Int) {
        logUnlimited("===DateDaysFragment->handelChosenCount->min = $min max = $max")
        callbackForDays?.invoke(min, max)
        binding.skbDayRange.setIntProgress(min, max)
    }

    private fun currentDaysAdapterInitialized() = this::daysAdapter.isInitialized
}
