/*
 * Lets the user pick how many adults and children (each with an age) will travel, and hands the
 * choice back to the hosting activity as its result. Starting values come from the fragment
 * arguments, and the split-room flag also comes from stored preferences. The adult count is kept
 * by a plus/minus widget whose limits come from loaded bounds. Children are kept in one list of
 * (ordinal, age) pairs; every change rebuilds the child rows in one container and calls
 * updateTravelersLabel, which also rewrites the activity result. Whether the split-room switch
 * shows depends on checkToManyHuman.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.tourists

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import java.io.Serializable
import kz.dalbera.R
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.storage.database.entity.all.BoundsEntity
import kz.dalbera.databinding.FlowLayoutViewItemBinding
import kz.dalbera.databinding.FragmentTravlersAmountSelectionBinding
import kz.dalbera.databinding.PartAddChildBlockBinding
import kz.dalbera.databinding.PartAddChildInfoBlockBinding
import kz.dalbera.databinding.PartChildInfoBlockItemBinding
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.SingleClickListener
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.widgets.PlusMinusController
import kz.dalbera.view.widgets.StolenFlowLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TouristsFragment :
    BaseAppFragment<FragmentTravlersAmountSelectionBinding>(FragmentTravlersAmountSelectionBinding::inflate),
    PlusMinusController.PlusMinusChangeListener {
    companion object {
        private const val UNDER_ONE_YEAR_AGE = 0

        private const val DEFAULT_MAX_ADULTS_AMOUNT = 3
        private const val DEFAULT_MIN_ADULTS_AMOUNT = 1

        private const val DEFAULT_MAX_CHILDREN_AMOUNT = 4

        const val REQUEST_CODE = 1010
        const val REQUEST_CODE_HOTELS = 10102

        const val TYPE = "TouristsFragment_type"

        /**
         * The optional callback runs at once, before the fragment is created, and not later in its
         * lifecycle.
         */
        fun newInstance(unit: (() -> Unit)? = null): TouristsFragment {
            unit?.invoke()
            return TouristsFragment()
        }
    }

    private val statisticsTool: StatisticsTool by inject()
    private val viewModel: TouristsViewModel by viewModel()

    private var adultsAmount: Int = 0
    /**
     * Each pair holds an ordinal and an age in years, where 0 means under one year; only the ages
     * reach the result intent.
     */
    private var childAmount: ArrayList<Pair<Int, Int>> = arrayListOf()
    private var isSplitRoom = false
    private val parentActivity: TourCreationActivity by lazy { requireActivity() as TourCreationActivity }

    /**
     * Uses the child maximum from loaded bounds, or 4 while bounds are missing, so rows and the
     * add button can change once bounds arrive.
     */
    val maxChildrenAmount: Int
        get() = viewModel.liveBounds.value?.child?.max ?: DEFAULT_MAX_CHILDREN_AMOUNT

    /**
     * Links each child row's minus button to the pair it shows, so the shared click handler knows
     * which child to remove.
     */
    private val childViewToDataBridge: HashMap<View, Pair<Int, Int>> = hashMapOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // Inside this block `it` is the fragment arguments, not the activity; every restore
            // step is skipped when there are no arguments.
            arguments.also {
                plusMinusController.setMinCounterValue(DEFAULT_MIN_ADULTS_AMOUNT)
                plusMinusController.setMaxCounterValue(DEFAULT_MAX_ADULTS_AMOUNT)

                parentActivity.setCheckButtonVisibility(false)

                btnComplete.onSingleClick { parentActivity.finish() }

                requireActivity().run {
                    if (it != null) {
                        // Split room is on if either the arguments or the stored preference say
                        // so.
                        isSplitRoom =
                            (it.getBoolean("key_is_split_room", false) || htKzAppPreferences.isSplitRoomSelected())
                        // Set before the change listener below is attached, so restoring the
                        // switch does not write preferences or the result.
                        splitRoom.isChecked = isSplitRoom

                        val adultsAmount = it.getInt("KEY_ADULTS_AMOUNT_INT")
                        // A missing or zero count leaves the widget's current value.
                        if (adultsAmount > 0)
                            plusMinusController.setCounterValue(adultsAmount)

                        // Non-Int entries are dropped, and restored children get ordinals from 0
                        // by list position; an empty or missing list shows only the add-child
                        // button.
                        val childrenAgeList =
                            it.getSerializable("KEY_CHILDREN_AMOUNT_LIST_INT") as ArrayList<*>?
                        childrenAgeList?.filterIsInstance<Int>()?.toArrayList()?.mapIndexed { index, item ->
                            Pair(
                                index,
                                item
                            )
                        }?.let { childAges ->
                            if (childAges.isNotEmpty()) {
                                this@TouristsFragment.childAmount.addAll(childAges)
                                addChildInfoViews(this@TouristsFragment.childAmount)
                            } else {
                                dynamicContentLayout.addView(createAddChildButtonBlock())
                            }
                        } ?: run { dynamicContentLayout.addView(createAddChildButtonBlock()) }
                    }
                }

                splitRoom.setOnCheckedChangeListener { _, isChecked ->
                    this@TouristsFragment.isSplitRoom = isChecked
                    htKzAppPreferences.setSplitRoomSelected(isChecked)
                    passTravelersData()
                }
            }

            // Read after the restore so the label and the first result use the restored count.
            adultsAmount = plusMinusController.getCounterValue()
            updateTravelersLabel(adultsAmount)

            plusMinusController.setMaxCounterValue(DEFAULT_MAX_ADULTS_AMOUNT)
            // The listener is attached only after restoring, so the restored value is not sent to
            // statistics as a plus or minus.
            plusMinusController.setControllerCountChangeListener(this@TouristsFragment)

            checkHumans()
            checkBounds()
        }
    }

    override fun onResume() {
        super.onResume()
        statisticsTool.screenViewEvent(
            screenName = "Search - Pax",
            screenClass = "TouristsFragment"
        )
    }

    private fun checkBounds() {
        // Observation starts before loading so the loaded value is not missed.
        observe(viewModel.liveBounds, ::onBoundsLoaded)
        viewModel.loadBounds()
    }

    private fun onBoundsLoaded(bounds: BoundsEntity?) = with(binding) {
        // Null bounds or null adult limits keep the default range of 1 to 3.
        bounds?.adults?.run {
            plusMinusController.setMinCounterValue(min)
            plusMinusController.setMaxCounterValue(max)
        }
    }

    //region PlusMinusController
    override fun onCountChange(newValue: Int) {
        // An unchanged value also counts as a minus event.
        if (newValue > adultsAmount) {
            statisticsTool.touristsAdultPlusDefault()
        } else {
            statisticsTool.touristsAdultMinusDefault()
        }
        // The field must be updated first, because checkHumans reads it through checkToManyHuman.
        adultsAmount = newValue
        checkHumans()
        updateTravelersLabel(adultsAmount)

    }

    private fun checkHumans() = with(binding) {
        // The hint and the split-room switch show or hide together: both visible only when the
        // party is too large.
        checkToManyHuman().also {
            addMoreHint.visibility = if (it) View.VISIBLE else View.GONE
            splitRoom.visibility = if (!it) View.GONE else View.VISIBLE
        }
    }

    //endregion

    //region ChildController

    /**
     * Going to child ages section (user want to add a new child)
     * */
    private fun addChildSelectingView() = with(binding) {
        // The age picker replaces all child rows; a pick or cancel rebuilds them from childAmount.
        dynamicContentLayout.removeAllViews()

        createAddChildView().also { replacingView ->

            replacingView.ageDataView.let(::generateChildAgesViews)

            dynamicContentLayout.addView(replacingView.root)
        }

    }

    /**
     * Generating child info views for child blocks
     * */
    private fun addChildInfoViews(childInfo: ArrayList<Pair<Int, Int>>) = with(binding) {

        // Every caller passes childAmount itself, so removals inside the click handler change the
        // fragment's list directly.
        childInfo.forEach {
            val childInfoTextView =
                View.inflate(context, R.layout.part_child_info_block_item, null).also { view ->

                    PartChildInfoBlockItemBinding.bind(view).also { childInfoItemBinding ->

                        val childAgeText =
                            if (it.second == UNDER_ONE_YEAR_AGE) getString(R.string.under_one_year_age_label) else String.format(
                                resources.getQuantityString(
                                    R.plurals.age_amount_string,
                                    it.second
                                ), it.second
                            )

                        childInfoItemBinding.childInfoLabel.text =
                            String.format(
                                "%s, %s",
                                getString(R.string.child_text_label),
                                childAgeText
                            )
                        childViewToDataBridge.run {
                            put(childInfoItemBinding.minusChildBtn, it)
                        }

                        childInfoItemBinding.minusChildBtn.setOnClickListener(object : SingleClickListener() {
                            override fun onSingleClick(v: View?) {
                                // The pair is found through the map; remove drops the first pair
                                // equal to it.
                                v?.let { clicked -> childViewToDataBridge[clicked] }?.let { item ->
                                    childInfo.remove(item)
                                    statisticsTool.touristsChildMinusDefault(item.second)
                                    // The minus button's parent is taken to be the child row,
                                    // which is removed from the container.
                                    dynamicContentLayout.removeView(v!!.parent as ViewGroup)
                                    // The add button comes back only when the count is below the
                                    // maximum and the last view is not already the add block, so
                                    // there are never two.
                                    if (childInfo.size < maxChildrenAmount && dynamicContentLayout.getChildAt(
                                            dynamicContentLayout.childCount - 1
                                        ).id != R.id.addChildBlock
                                    ) {
                                        dynamicContentLayout.addView(createAddChildButtonBlock())
                                    }
                                }
                                checkHumans()
                                if (!checkToManyHuman()) {
                                    // Unchecking fires the switch listener, which clears
                                    // isSplitRoom, stores it and rewrites the result.
                                    splitRoom.isChecked = false
                                }
                                updateTravelersLabel(adultsAmount)
                            }
                        })
                    }
                }

            dynamicContentLayout.addView(childInfoTextView)
        }

        // With 4 children and the default maximum of 4, no add button is added.
        if (childInfo.size < maxChildrenAmount) {
            dynamicContentLayout.addView(createAddChildButtonBlock())
        }
    }

    /**
     * Generating child ages variants (without using adapter)
     * */
    private fun generateChildAgesViews(forAgesFlowLayout: StolenFlowLayout) {
        // Items are added by hand, so every call adds a new under-one item and sixteen more.
        forAgesFlowLayout.run {
            setItemSpacing(this@TouristsFragment.resources.getDimensionPixelSize(R.dimen.normal_4dp))
            setLineSpacing(this@TouristsFragment.resources.getDimensionPixelSize(R.dimen.normal_5dp))
        }

        val layoutInflater = layoutInflater

        layoutInflater.inflate(
            R.layout.flow_layout_view_item,
            forAgesFlowLayout,
            false
        ).let { v ->
            FlowLayoutViewItemBinding.bind(v).also {
                it.itemValue.text = getString(R.string.under_one_year_age_label)
            }
            // The under-one click handler uses the constant directly instead of reading this tag.
            v.setTag(R.id.itemValue, UNDER_ONE_YEAR_AGE)
            v.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(clickedView: View?) {
                    val itemValue = UNDER_ONE_YEAR_AGE

                    processAgeSelectionClick(itemValue)
                    statisticsTool.touristsChildPlusDefault(itemValue)
                    checkHumans()
                }
            })
            forAgesFlowLayout.addView(v)
        }

        // Offers ages 1 to 16; each view's tag holds its age, and the shared handler reads it back
        // on click.
        for (i in 1..16) {
            layoutInflater.inflate(
                R.layout.flow_layout_view_item,
                forAgesFlowLayout,
                false
            ).let { v ->
                FlowLayoutViewItemBinding.bind(v).also {
                    v.setTag(R.id.itemValue, i)
                    it.itemValue.text = i.toString()
                }
                v.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(clickedView: View?) {
                        val itemValue = clickedView?.getTag(R.id.itemValue) as Int
                        processAgeSelectionClick(itemValue)
                        statisticsTool.touristsChildPlusDefault(itemValue)
                        checkHumans()
                    }
                })
                forAgesFlowLayout.addView(v)
            }
        }

    }


    private fun createAddChildView() =
        View.inflate(context, R.layout.part_add_child_info_block, null).let { view ->

            PartAddChildInfoBlockBinding.bind(view).also {
                it.cancelLabel.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        // Cancel throws away the picker and rebuilds the rows from the unchanged
                        // list.
                        binding.dynamicContentLayout.run {
                            removeAllViews()
                            addChildInfoViews(childAmount)
                        }
                    }
                })
            }
        }

    private fun createAddChildButtonBlock(): View =
        layoutInflater.inflate(
            R.layout.part_add_child_block,
            binding.dynamicContentLayout,
            false
        ).also { view ->

            PartAddChildBlockBinding.bind(view).let {

                it.addChildBtn.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        addChildSelectingView()
                    }
                })
            }
        }

    private fun processAgeSelectionClick(childAgeValue: Int) = with(binding) {
        // The ordinal is one past the current count, e.g. with two children the new pair is (3,
        // age).
        val childAge = Pair(childAmount.size + 1, childAgeValue)
        childAmount.add(childAge)
        dynamicContentLayout.run {
            // Clearing removes the age picker as well, so the view returns to the row list.
            removeAllViews()
            addChildInfoViews(childAmount)
        }

        updateTravelersLabel(adultsAmount)
    }

    //endregion

    private fun updateTravelersLabel(adultsAmount: Int) {
        // With 2 adults and 1 child this joins the adult and child quantity strings with a comma;
        // with no children only the adult string is shown.
        val label =
            if (childAmount.size > 0) String.format(
                "%s, %s",
                String.format(
                    resources.getQuantityString(
                        R.plurals.adults_count_string,
                        adultsAmount
                    ), adultsAmount
                ),
                String.format(
                    resources.getQuantityString(
                        R.plurals.child_count_string,
                        childAmount.size
                    ), childAmount.size
                )
            ) else String.format(
                resources.getQuantityString(
                    R.plurals.adults_count_string,
                    adultsAmount
                ), adultsAmount
            )
        binding.travelersAmountLabel.text = label
        // Every label refresh also refreshes the activity result, so the result always matches
        // what the user sees.
        passTravelersData()
    }

    private fun passTravelersData() {
        // A fresh result is set on each change with RESULT_OK, so any later exit returns the
        // latest choice.
        Intent().also { resultIntent ->
            resultIntent.putExtra("KEY_ADULTS_AMOUNT_INT", adultsAmount)
            resultIntent.putExtra(
                "KEY_CHILDREN_AMOUNT_LIST_INT",
                childAmount.map { it.second }.toArrayList() as Serializable?
            )
            // Split room is sent as true only while the party counts as too large.
            resultIntent.putExtra("key_is_split_room", if (checkToManyHuman()) isSplitRoom else false)

            requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        }
    }

    /**
     * With the maximum of 3: no children and at least 3 adults; at least 3 children and at least 2
     * adults; or any children and at least 4 adults. So 3 adults with 1 child is false, and 2
     * adults with 3 children is true.
     */
    private fun checkToManyHuman(): Boolean = when {
        childAmount.size == 0 && adultsAmount >= DEFAULT_MAX_ADULTS_AMOUNT -> true
        childAmount.size >= DEFAULT_MAX_ADULTS_AMOUNT && adultsAmount >= (DEFAULT_MAX_ADULTS_AMOUNT - 1) -> true
        childAmount.size > 0 && adultsAmount >= (DEFAULT_MAX_ADULTS_AMOUNT + 1) -> true
        else -> false
    }

    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        // Screenshots taken while the fragment is not resumed are ignored.
        if (!isResumed) return

        super.onScreenShotDetected(uri) {
            binding.apply {
                // Missing arguments give null, which is reported as the search screen.
                val isFromListing: Boolean? =
                    arguments.run {
                        this?.getBoolean(
                            "key_is_from_listing",
                            false
                        )
                    }

                statisticsTool.screenshotEvent(
                    screenName = if (true == isFromListing) "Tours listing - Pax" else "Search - Pax",
                )
            }
        }
    }
}
