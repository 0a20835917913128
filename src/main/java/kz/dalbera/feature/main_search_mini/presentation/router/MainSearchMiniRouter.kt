/*
 * Routes the mini search screen. The departure, date, nights and tourists selectors each open
 * TourCreationActivity for a result, with the current search state packed into intent extras. The
 * tour listing is reached instead by posting an event on the shared events bus. Inside the parent
 * fragment, the child container holds either the search form or the no-directions sheet. Each
 * switch between them is a back-stack replace, skipped when that exact class is already shown.
 * popParentStack walks that child stack back and, once it is down to its first entry, closes the
 * parent through the activity's fragment manager.
 */
package kz.dalbera.feature.main_search_mini.presentation.router

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.replace
import android.app.Activity
import kz.dalbera.R
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.core.util.shared_params.data.enums.SharedDataEvent
import kz.dalbera.feature.main_search_mini.presentation.fragment.MainSearchMiniFragment
import kz.dalbera.feature.main_search_mini.presentation.fragment.MainSearchMiniNoAvailableDirsFragment
import kz.dalbera.feature.main_search_mini.presentation.fragment.MainSearchMiniParentFragment
import kz.dalbera.presentation.model.DefaultModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.presentation.screens.tour_creation.fragments.date.DateSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.date.calendar.DateCalendarFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.date.days.DateDaysFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.depart.DepartSearchFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.tourists.TouristsFragment
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel

internal class MainSearchMiniRouter(
    private val dispatchers: IDispatchersProvider,
    private val globalSharedParamsStore: GlobalSharedParamsStore
) {
    /**
     * Does nothing when activity is null; the pick comes back through that activity's
     * onActivityResult under DepartSearchFragment.REQUEST_CODE.
     */
    fun openDepartSelectorFeature(
        activity: Activity?,
        hotelCountryId: Int?,
        selectedParams: DefaultModel?,
        isHotSearchV2: Boolean
    ) {
        activity?.let { act ->
            val intent =
                TourCreationActivity.getIntent(
                    activity = act,
                    fragmentType = "DepartSearchFragment_type"
                )
            // hotelCountryId may be null, and the destination extra is null when selectedParams is
            // null; both keys are still put.
            intent.putExtra("KEY_HOTEL_COUNTRY_ID", hotelCountryId)
            intent.putExtra(
                "key_destination",
                selectedParams?.destinationModel
            )
            intent.putExtra(
                "key_is_hot_search",
                isHotSearchV2
            )
            act.startActivityForResult(intent, DepartSearchFragment.REQUEST_CODE)
        }
    }

    /**
     * Opens the date screen on its calendar part. openNightsSelectorFeature uses the same fragment
     * type and request code but a different part key and no key_min_date, so both results return
     * under DateSearchFragment.REQUEST_CODE.
     */
    fun openDateSelectorFeature(
        activity: Activity?,
        tourSearchGlobalViewModel: TourSearchGlobalViewModel
    ) {
        activity?.let { act ->
            val intent =
                TourCreationActivity.getIntent(activity = act, fragmentType = "DateFragment_type")

            intent.putExtras(
                bundleOf(
                    "key_date_part" to DateCalendarFragment.DATE_CALENDAR_PART,
                    "key_date_model" to tourSearchGlobalViewModel.globalDateModel?.copy(),
                    "key_min_date" to tourSearchGlobalViewModel.globalDestination?.minStartDate,
                    "key_tour_search_params" to tourSearchGlobalViewModel.searchParamsData,
                    "key_destination" to tourSearchGlobalViewModel.globalDestination,
                    "KEY_HAS_AVAILABlE_DATES" to tourSearchGlobalViewModel.hasAvailableDatesState.value.isAnyDateAvailable
                )
            )

            // The launch waits on this callback so that KEY_CAN_CHOOSE_ANY_DATE is in the intent
            // before the activity starts; if the callback never runs no screen opens, and each run
            // starts the activity again.
            tourSearchGlobalViewModel.getCanChooseAnyDate { canChooseAnyDate ->
                intent.putExtra("KEY_CAN_CHOOSE_ANY_DATE", canChooseAnyDate)

                act.startActivityForResult(intent, DateSearchFragment.REQUEST_CODE)
            }
        }
    }

    fun openNightsSelectorFeature(
        activity: Activity?,
        tourSearchGlobalViewModel: TourSearchGlobalViewModel
    ) {
        activity?.let { act ->
            val intent =
                TourCreationActivity.getIntent(activity = act, fragmentType = "DateFragment_type")

            // Same extras as the calendar path apart from key_min_date, put one by one and pointed
            // at the days part.
            intent.putExtra("key_date_part", DateDaysFragment.DATE_DAYS_PART)
            intent.putExtra(
                "key_date_model",
                tourSearchGlobalViewModel.globalDateModel?.copy()
            )
            intent.putExtra(
                "key_tour_search_params",
                tourSearchGlobalViewModel.searchParamsData
            )
            intent.putExtra(
                "key_destination",
                tourSearchGlobalViewModel.globalDestination
            )
            intent.putExtra(
                "KEY_HAS_AVAILABlE_DATES",
                tourSearchGlobalViewModel.hasAvailableDatesState.value.isAnyDateAvailable
            )

            tourSearchGlobalViewModel.getCanChooseAnyDate { canChooseAnyDate ->
                intent.putExtra("KEY_CAN_CHOOSE_ANY_DATE", canChooseAnyDate)

                act.startActivityForResult(intent, DateSearchFragment.REQUEST_CODE)
            }
        }
    }

    /**
     * Passes the current adult count, child ages and split-room flag so the tourists screen starts
     * from the present choice; the result returns under TouristsFragment.REQUEST_CODE.
     */
    fun openTouristsSelectorFeature(activity: Activity?, globalViewModel: TourSearchGlobalViewModel) {
        activity?.let { act ->
            val intent =
                TourCreationActivity.getIntent(activity = act, fragmentType = "TouristsFragment_type")

            intent.putExtra(
                "KEY_ADULTS_AMOUNT_INT",
                globalViewModel.searchParamsData.adultsAmount
            )
            intent.putExtra(
                "KEY_CHILDREN_AMOUNT_LIST_INT",
                globalViewModel.searchParamsData.childrenAges
            )
            intent.putExtra(
                "key_is_split_room",
                globalViewModel.searchParamsData.isSplitRoom
            )

            act.startActivityForResult(intent, TouristsFragment.REQUEST_CODE)
        }
    }

    /**
     * Performs no navigation itself: it posts a MiniSearchDataEvent carrying both models on the
     * shared events bus, and whatever listens there opens the listing.
     */
    fun openToursListingFeature(defaultData: DefaultModel, searchParams: TourSearchParamsModel) {
        globalSharedParamsStore.sendEventToSharedEventsBus(
            SharedDataEvent.MiniSearchDataEvent(defaultData, searchParams)
        )
    }

    /**
     * Returns the fragment currently in the child container, or null when the container is empty.
     */
    fun getCurrentChildFragment(
        childFragmentManager: FragmentManager,
        childFragmentContainerId: Int
    ): Fragment? {
        return childFragmentManager.findFragmentById(childFragmentContainerId)
    }

    /**
     * Shows the search form when isHotelAvailable is true and the no-directions sheet otherwise.
     * The comparison is by exact class, so two calls with the same flag add only one entry, while
     * flipping the flag pushes another. For example, true then false leaves two entries, after
     * which popParentStack pops back to the form.
     */
    fun openInitialFragment(
        isHotelAvailable: Boolean,
        childFragmentManager: FragmentManager,
        childFragmentContainerId: Int
    ) {
        when (isHotelAvailable) {
            true -> {
                val mainSearchMiniFragment =
                    childFragmentManager.findFragmentById(childFragmentContainerId)
                val currentFragment =
                    getCurrentChildFragment(childFragmentManager, childFragmentContainerId)
                if (currentFragment == null || currentFragment::class.java != MainSearchMiniFragment::class.java)
                    // The replace goes on the back stack under BACK_STACK_ID, with slide
                    // animations for enter, exit and both pop directions; commitAllowingStateLoss
                    // does not throw after state is saved, but the change can be lost on restore.
                    childFragmentManager
                        .beginTransaction()
                        .setReorderingAllowed(true)
                        .setCustomAnimations(
                            R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down
                        )
                        .addToBackStack(BACK_STACK_ID)
                        .replace<MainSearchMiniFragment>(
                            containerViewId = childFragmentContainerId,
                            tag = MainSearchMiniFragment::class.java.simpleName
                        )
                        .commitAllowingStateLoss()
            }

            false -> {
                val currentFragment =
                    getCurrentChildFragment(childFragmentManager, childFragmentContainerId)
                // Same transaction as the true branch, with the no-directions fragment and its
                // tag.
                if (currentFragment == null || currentFragment::class.java != MainSearchMiniNoAvailableDirsFragment::class.java) {
                    childFragmentManager
                        .beginTransaction()
                        .setReorderingAllowed(true)
                        .setCustomAnimations(
                            R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down
                        )
                        .addToBackStack(BACK_STACK_ID)
                        .replace<MainSearchMiniNoAvailableDirsFragment>(
                            containerViewId = childFragmentContainerId,
                            tag = MainSearchMiniNoAvailableDirsFragment::class.java.simpleName
                        )
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * The context receiver supplies requireActivity(), so this can only be called from within a
     * BaseAppFragment.
     */
    context(BaseAppFragment<*>)
    fun popParentStack(
        childFragmentManager: FragmentManager,
        childFragmentContainerId: Int
    ) {
        val currentFragment = getCurrentChildFragment(childFragmentManager, childFragmentContainerId)
        // With more than one child entry, one child step is popped asynchronously. With one entry
        // or none, or when the current child is a MainSearchMiniParentFragment, the activity's
        // stack is popped immediately, which removes the parent. For example, only the initial
        // form on the stack gives a count of 1, so the whole mini search closes.
        if (childFragmentManager.backStackEntryCount > 1 && currentFragment != null && currentFragment::class.java != MainSearchMiniParentFragment::class.java) {
            childFragmentManager.popBackStack()
        } else requireActivity().supportFragmentManager.popBackStackImmediate()
    }

    /**
     * Generic form of the check in openInitialFragment: the transaction is skipped when F is
     * already the exact class in the container.
     */
    private inline fun <reified F : Fragment> openFragment(
        childFragmentManager: FragmentManager,
        childFragmentContainerId: Int
    ) {
        val currentFragment =
            getCurrentChildFragment(childFragmentManager, childFragmentContainerId)
        if (currentFragment == null || currentFragment::class.java != F::class.java)
            performTransaction<F>(childFragmentManager, childFragmentContainerId)
    }

    /**
     * Builds the same back-stack replace as openInitialFragment, tagging the fragment with F's
     * simple name so findFragmentByTag can locate it.
     */
    private inline fun <reified F : Fragment> performTransaction(
        childFragmentManager: FragmentManager,
        childFragmentContainerId: Int
    ) {
        childFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .setCustomAnimations(
                R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down
            )
            .addToBackStack(BACK_STACK_ID)
            .replace<F>(
                containerViewId = childFragmentContainerId, tag = F::class.java.simpleName
            )
            .commitAllowingStateLoss()
    }

    /**
     * One name shared by every child transaction here, so all of them sit on the same named stack
     * in childFragmentManager.
     */
    private companion object {
        const val BACK_STACK_ID: String = "MiniSearchChildStack"
    }
}
