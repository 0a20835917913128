/*
 * Returns the fragment's activity on each call; requireActivity throws IllegalStateException while
 * the fragment is detached.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

private class FragmentActivityProvider(private val fragment: Fragment) :
    Function0<FragmentActivity> by { fragment.requireActivity() }
