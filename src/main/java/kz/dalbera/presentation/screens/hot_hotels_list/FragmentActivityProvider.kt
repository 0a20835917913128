package kz.dalbera.presentation.screens.hot_hotels_list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Lambda that returns the activity hosting the given fragment, used as the view model store owner.
 */
class FragmentActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
