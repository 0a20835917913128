/*
 * Hosts one tour-search step screen, picking a single fragment from the FRAGMENT_TYPE intent extra
 * and handing it the whole extras Bundle as arguments. The fragment then drives this activity
 * through its public methods: setting the toolbar title, showing, enabling and relabelling the
 * complete button, and registering back-press or complete handlers. It ends itself with setResult,
 * sending RESULT_OK with a destination or hotel list, or RESULT_CANCELED on navigation or back.
 */
package kz.dalbera.presentation.screens.tour_creation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchHotel
import kz.dalbera.databinding.ActivityTourCreationBinding
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.screens.tour_creation.fragments.additionals.AdditionalSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.date.DateSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.date.calendar.RangeCalendarFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.depart.DepartSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.destination.DestinationSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.tourists.TouristsFragment
import kz.dalbera.view.listeners.onSingleClick

class TourCreationActivity : BaseAppActivityWithFragments<ActivityTourCreationBinding>(ActivityTourCreationBinding::inflate) {
    /**
     * Runs just before finish when the complete button's default handler from onCreate fires; null
     * means it only closes.
     */
    var additionalAction: (()-> Unit)? = null
    /**
     * Mirrors the last value passed to setCheckButtonVisibility, so it is false after setupToolbar
     * runs.
     */
    var isExceptButtonVisible: Boolean = false
    /**
     * One-shot handler; while non-null it takes the place of the default cancel-and-finish in
     * onBackPressed.
     */
    private var onBackAction: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logUnlimited("---TourCreationActivity->onCreate->")
        binding.btnComplete.onSingleClick {
            logUnlimited("---===TourCreationActivity->onCreate->btnComplete click()")
            additionalAction?.invoke()
            finish()
        }
    }

    companion object{
        const val FRAGMENT_TYPE = "TourCreationActivity_fragment_type"
        const val IS_MINI_SEARCH_FLAG = "IS_MINI_SEARCH_FLAG"

        /**
         * Builds the launch intent; the two extras set here later reach the chosen fragment as its
         * arguments.
         */
        fun getIntent(activity: Activity, fragmentType: String, isMiniSearch: Boolean = false): Intent{
            return Intent(activity, TourCreationActivity::class.java).apply {
                putExtras(bundleOf(
                    FRAGMENT_TYPE to fragmentType,
                    IS_MINI_SEARCH_FLAG to isMiniSearch
                ))
            }
        }
    }

    override fun getContainerID(): Int = R.id.flContainerTourCreate

    /**
     * Unknown or missing FRAGMENT_TYPE values, null included, fall to DateSearchFragment. Only the
     * RANGE_CALENDAR_PART branch calls setupToolbar at once through apply; the others pass it to
     * newInstance as a lambda.
     */
    override fun fragment(): BaseAppFragment<*> {
        val intentFlag = intent.getStringExtra(FRAGMENT_TYPE)
        val fragment: BaseAppFragment<*> =  when(intentFlag){
            "TouristsFragment_type" -> {
                TouristsFragment.newInstance{
                    setupToolbar(R.string.who_will_travel_string)
                }
            }
            "RANGE_CALENDAR_PART" -> {
                RangeCalendarFragment.newInstance().apply {
                    setupToolbar(R.string.dates_of_stay)
                }
            }
            "DestinationSearchFragment_type" -> {
                DestinationSearchFragment.newInstance(){
                    setupToolbar(R.string.where_will_fly_string)
                }
            }
            "DepartSearchFragment_type" -> {
                DepartSearchFragment.newInstance(){
                    setupToolbar(R.string.depart_city_string)
                }
            }
            "AdditionalSearchFragment_type_meals" -> {
                AdditionalSearchFragment.newInstance(){
                    setupToolbar(R.string.meals_string)
                }
            }
            "AdditionalSearchFragment_type_stars" -> {
                AdditionalSearchFragment.newInstance{
                    setupToolbar(R.string.hotel_class_string)
                }
            }
            else -> {
                DateSearchFragment.newInstance(){
                    setupToolbar(R.string.data_and_days_count_string)
                }
            }
        }
        // Replaces any arguments Bundle the newInstance call set with the activity's extras.
        fragment.arguments = intent.extras
        return fragment
    }

    /**
     * Unlike the handler from onCreate, this one neither runs additionalAction nor calls finish;
     * closing is left to onClick.
     */
    fun setOnCompleteBtnClickListener(onClick: () -> Unit){
        binding.btnComplete.onSingleClick {
            logUnlimited("===TourCreationActivity->setOnCompleteBtnClickListener->")
            onClick.invoke()
        }
    }

    /**
     * Only the R.id.check item finishes, with no setResult call; a null item or any other id does
     * nothing.
     */
    fun onCheck(item: MenuItem?) {
        when(item?.itemId) {
            R.id.check -> {
                finish()
            }
        }
    }

    /**
     * Menu item 0 is hidden whatever isVisible is, so the toolbar menu must hold at least one item
     * or getItem throws.
     */
    fun setCheckButtonVisibility(isVisible: Boolean) {
        isExceptButtonVisible = isVisible
        binding.btnComplete.isVisible = isVisible
        binding.tbTourCreate.menu.getItem(0).isVisible = false
    }

    /**
     * The enabled state always changes, but the label changes only when both texts are given:
     * (true, "Save", "Pick dates") shows "Save", while (true, "Save", null) leaves the old label.
     */
    fun setCheckButtonEnabled(
        isEnabled: Boolean,
        onEnabledText: String? = null,
        onDisabledText: String? = null
    ) {
        binding.btnComplete.isEnabled = isEnabled

        val stateText = onEnabledText ?: return
        val disabledStateText = onDisabledText ?: return

        binding.btnComplete.text = if (isEnabled) {
            stateText
        } else {
            disabledStateText
        }
    }

    /**
     * Unlike setCheckButtonEnabled, a single non-null text is applied whatever the enabled state.
     */
    fun updateSaveBtnState(isEnabled: Boolean, text: String? = null){
        binding.btnComplete.isEnabled = isEnabled
        text?.let { binding.btnComplete.text = it }
    }

    fun setToolbarTitle(text: String?){
        binding.tbTourCreate.title = text
    }

    /**
     * Each step starts with the complete button hidden; the toolbar navigation icon cancels the
     * screen.
     */
    private fun setupToolbar(titleID: Int){
        setCheckButtonVisibility(isVisible = false)
        with(binding.tbTourCreate){
            title = getString(titleID)
            setNavigationOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * The wrapper clears onBackAction after calling listener, so a second back press falls through
     * to cancel and finish unless a new action is set.
     */
    fun setOnBackPressedAction(listener: () -> Unit) {
        onBackAction = {
            listener.invoke()
            onBackAction = null
        }
    }

    /**
     * Only the key_destination extra is copied over; when data is null the result holds a null
     * under that key.
     */
    fun returnDestinationData(data: Intent?) {
        logUnlimited("---TourCreationActivity->returnDestinationData->")
        val intent = Intent()
        intent.putExtra(
            "key_destination",
            data?.getParcelableExtra<DestinationModel>("key_destination")
        )
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Returns the selection with RESULT_OK under KEY_SELECTED_SUGGESTION_HOTELS and closes.
     */
    fun returnHotelsData(selectedHotels: ArrayList<IntelligentSearchHotel>) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("KEY_SELECTED_SUGGESTION_HOTELS", selectedHotels)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        onBackAction?.let { action ->
            action.invoke()
        } ?: run {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Sets the text and shows the extra title view; hideAdditionalToolbarTitle hides it again.
     */
    fun setAdditionalToolbarTitle(text: String) {
        with(binding) {
            tvAdditionalToolbarText.text = text
            tvAdditionalToolbarText.visible()
        }
    }

    fun hideAdditionalToolbarTitle() {
        binding.tvAdditionalToolbarText.gone()
    }
}
