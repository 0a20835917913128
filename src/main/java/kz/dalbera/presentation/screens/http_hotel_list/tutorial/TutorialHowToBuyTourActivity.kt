/*
 * Runs a paged tutorial whose pager ignores swipes, so pages change only through buttons, the
 * system back press and events from the view model. The back arrow sends OnPreviouslyScreenClicked
 * to the view model. The event stream collected in subscribeToObservables then calls
 * previouslyTutorialClick or nextTutorialClick, which move the pager one page, log analytics and
 * ask for toolbar changes that return through the same stream. Stepping back from the first page,
 * or forward when no next page exists, removes the back callback and finishes the activity.
 */
package kz.dalbera.presentation.screens.http_hotel_list.tutorial

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.collectLatest
import kz.dalbera.R
import kz.dalbera.common.extension.launchRepeatWhenResumed
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.databinding.ActivityTutorialHowToBuyTourBinding
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.analytics.TutorialHowToBuyTourLogger
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.model.TutorialHowToBuyModel
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.ui_event.TutorialHowToBuyTourUIEvent
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.viewmodel.TutorialHowToBuyTourViewModel
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialHowToBuyTourActivity : BaseAppActivity<ActivityTutorialHowToBuyTourBinding>(ActivityTutorialHowToBuyTourBinding::inflate) {

    private val viewModel by viewModel<TutorialHowToBuyTourViewModel>()

    private val analyticLogger by inject<TutorialHowToBuyTourLogger>()

    /**
     * Enabled from the start, so each system back press steps back one page instead of closing the
     * screen. It is created lazily so finishActivity removes the same instance that was
     * registered.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                previouslyTutorialClick()
            }
        }
    }

    override fun subscribeToObservables() {
        launchRepeatWhenResumed {
            viewModel.navigationScreenTrigger.collectLatest { event ->
                when (event) {
                    TutorialHowToBuyTourUIEvent.OnNextScreenClicked -> {
                        nextTutorialClick()
                    }

                    TutorialHowToBuyTourUIEvent.OnPreviouslyScreenClicked -> {
                        previouslyTutorialClick()
                    }

                    is TutorialHowToBuyTourUIEvent.ChangeToolbarVisibility -> {
                        setToolbarVisibleOrGone(event.isVisible)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.blue_258cff)

        binding.arrowBack.onSingleClick {
            viewModel.uiEvent(TutorialHowToBuyTourUIEvent.OnPreviouslyScreenClicked)
        }

        binding.close.onSingleClick {
            analyticLogger.logTutorialCloseScreenClick()
            finish()
        }
        setupBackPressedDispatchers()
        setupViewPager()
    }

    private fun setupViewPager() = binding.apply {
        content.adapter = TutorialPagerAdapter(supportFragmentManager, lifecycle)
        // With swipes off, the page index changes only in nextTutorialClick and
        // previouslyTutorialClick, which keeps the toolbar and analytics logic in step with the
        // shown page.
        content.isUserInputEnabled = false
        analyticLogger.logTutorialStart()
    }

    internal fun setToolbarVisibleOrGone(isVisible: Boolean = true) {
        binding.toolbar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    internal fun nextTutorialClick() {
        binding.content.adapter?.let { adapter ->
            val nextTutorialFragmentPosition = binding.content.currentItem + 1
            // Example with a count of 4: on page 2 the next position is 3, and 4 > 3, so the pager
            // moves to page 3; 3 + 1 equals the count, so the toolbar is hidden on the last page.
            // On page 3 the next position is 4, which is not below the count, so the activity
            // finishes.
            if (adapter.itemCount > nextTutorialFragmentPosition) {
                analyticLogger.logTutorialNextScreenClick(nextTutorialFragmentPosition)
                binding.content.currentItem += 1
                if ((binding.content.currentItem + 1) == TutorialHowToBuyModel.maxTutorialsCount) {
                    viewModel.uiEvent(TutorialHowToBuyTourUIEvent.ChangeToolbarVisibility(false))
                }
            } else {
                finishActivity()
            }
        }
    }

    internal fun previouslyTutorialClick() {
        if (binding.content.currentItem > FIRST_TUTORIAL_FRAGMENT) {
            // Logs the one-based number of the page being left, before the index is decremented.
            analyticLogger.logTutorialNextScreenClick(binding.content.currentItem + 1)
            binding.content.currentItem -= 1
            // This is true after every step back, so leaving the last page shows the toolbar
            // again.
            if ((binding.content.currentItem + 1) < TutorialHowToBuyModel.maxTutorialsCount) {
                viewModel.uiEvent(TutorialHowToBuyTourUIEvent.ChangeToolbarVisibility(true))
            }
        } else {
            analyticLogger.logTutorialCloseScreenClick()
            finishActivity()
        }
    }

    private fun finishActivity() {
        // The callback is removed first so it cannot intercept back presses while the activity
        // finishes.
        backPressedCallback.remove()
        finish()
    }

    private fun setupBackPressedDispatchers() {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private companion object {
        const val FIRST_TUTORIAL_FRAGMENT = 0
    }
}
