/*
 * Hosts the HTTP filter screen by placing a FilterFragment, built from the intent's extras, into
 * the filter container. The toolbar's navigation button sets a cancelled result, logs the close
 * with whether the screen was opened from a tour, and then goes back. The fragment works with the
 * activity through setOnResetFilter and onCheck for the reset menu item, isResetEnable to show or
 * hide that item, and isLoadingRunning to check the hotel search service. Touch dispatch is
 * intercepted so that an EditText loses focus and the keyboard closes when a tap lands outside
 * every EditText.
 */
package kz.dalbera.presentation.screens.filters.http_filters

import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kz.dalbera.R
import kz.dalbera.common.extension.hideKeyboard
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityFilterBinding
import kz.dalbera.presentation.screens.filters.FilterActivityInterface
import kz.dalbera.presentation.screens.filters.http_filters.analytic.FilterAnalyticsLogger
import kz.dalbera.service.hotel_loading.HotelSearchService
import kz.dalbera.service.hotel_loading.LoadingReceiver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterActivity : BaseAppActivityWithFragments<ActivityFilterBinding>(ActivityFilterBinding::inflate),
    FilterActivityInterface {

    /**
     * Stays null until the fragment registers a callback, so reset does nothing before then.
     */
    private var resetSimpleFilter: (() -> Unit)? = null
    private val filterAnalyticLogger by inject<FilterAnalyticsLogger>()
    private val TAG = javaClass.simpleName
    /**
     * The view model is resolved through Koin and scoped to this activity.
     */
    private val viewModel: HttpFilterViewModel by viewModel()
    private val loadingReceiver: LoadingReceiver by inject()
    private val localBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this)
    }

    override fun fragment(): BaseAppFragment<*> = FilterFragment.newInstance(intent.extras)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tbFilters.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            // The extra defaults to false when the caller did not set it.
            val isFromTour = intent.getBooleanExtra(KEY_FROM_TOUR, false)
            filterAnalyticLogger.closeFilterScreen(isFromTour)
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity closes.
            onBackPressedDispatcher.onBackPressed()
        }

        with(binding) {
            btnSimpleFilters.setSelect()
        }
    }

    // Clears focus and hides the keyboard when a touch lands outside every EditText.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the first touch of a gesture is checked, so the decision is made once per tap.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFocusedView = currentFocus
            if (currentFocusedView is EditText) {
                val touchCoordinates = Rect()

                // Gathers every focusable view under the root and keeps only the EditTexts.
                val focusableViews = binding.root.getFocusables(View.FOCUS_DOWN).mapNotNull { it as? EditText }

                val anyTouched = focusableViews.any { view ->

                    view.getGlobalVisibleRect(touchCoordinates)
                    // getGlobalVisibleRect fills the reused rect in screen coordinates, which
                    // matches rawX and rawY. Example: a tap at (50, 400) inside a field spanning
                    // (0, 350) to (500, 450) counts as touched.
                    touchCoordinates.contains(event.rawX.toInt(), event.rawY.toInt())
                }

                // A tap on a button or on empty space matches no EditText, so focus is cleared and
                // the keyboard is hidden.
                if (!anyTouched) {
                    currentFocusedView.clearFocus()
                    currentFocusedView.hideKeyboard()
                }
            }
        }

        // The event is always passed on, so handling focus never consumes the touch.
        return super.dispatchTouchEvent(event)
    }

    fun isLoadingRunning() = HotelSearchService.isRunning(this)

    fun isResetEnable(isEnable: Boolean) {
        with(binding.tbFilters.menu) {
            // Toggles only the visibility of the reset item in the toolbar menu.
            findItem(R.id.reset).isVisible = isEnable
        }
    }

    override fun setOnResetFilter(listener: () -> Unit) {
        resetSimpleFilter = listener
    }

    fun onCheck(item: MenuItem?) {
        if (item != null) {
            if (item.itemId == R.id.reset)
                resetSimpleFilter?.invoke()
        }
    }

    override fun getContainerID(): Int = R.id.flContainerFilters

    companion object {
        /**
         * Callers use this to match the result. It is separate from the hot-filter screen's 801.
         */
        const val REQUEST_CODE = 901
        /**
         * Intent extra keys read by this screen and its fragment.
         */
        const val KEY_FROM_TOUR = "KEY_FROM_TOUR"
        const val KEY_TYPE_RESEARCH = "TYPE_RESEARCH"
        const val KEY_ID_RESEARCH = "ID_RESEARCH"
        const val KEY_IS_HOTEL = "IS_HOTEL"

        const val TYPE_HOTEL = 101
        const val TYPE_TOUR = 102
    }
}
