/*
 * Adds one subclass-supplied fragment into the subclass's container view, and only on the first
 * creation of the activity. Subclasses implement getContainerID and fragment and may override
 * fragmentTag. A non-empty tag makes the fragment be added under that tag, and a
 * HotelsListFragment or HotHotelsListFragment instance first gets onShowFragment(true).
 */
package kz.dalbera.core

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kz.dalbera.feature.hotels_listing.presentation.fragment.HotelsListFragment
import kz.dalbera.presentation.screens.hot_hotels_list.HotHotelsListFragment

abstract class BaseAppActivityWithFragments<VB : ViewBinding>(
    bindingInflater: (LayoutInflater) -> VB,
) : BaseAppActivity<VB>(bindingInflater) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment(savedInstanceState)
    }

    private fun addFragment(savedInstanceState: Bundle?) {
        // After a restore the fragment manager recreates the fragments that were added before, so
        // adding again here would give duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                if (fragmentTag().isEmpty()) {
                    add(getContainerID(), fragment())
                } else {
                    with(fragment()) {
                        when (this) {
                            is HotelsListFragment -> onShowFragment(true)
                            is HotHotelsListFragment -> onShowFragment(true)
                        }
                        add(getContainerID(), this, fragmentTag())
                    }
                }
            }.commit()
        }
    }

    abstract fun getContainerID(): Int
    open fun fragmentTag() = ""
    abstract fun fragment(): BaseAppFragment<*>

}
