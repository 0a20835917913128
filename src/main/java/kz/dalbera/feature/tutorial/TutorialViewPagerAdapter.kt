/*
 * Feeds the pager one new TutorialPageFragment per list entry, and the page count equals the list
 * size. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page reaches onResume, so a
 * page binds its views when it becomes current.
 */
package kz.dalbera.feature.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TutorialViewPagerAdapter(
    fragmentManager: FragmentManager,
    val list: List<TutorialItem>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment =
        TutorialPageFragment.newInstance(list[position])
}
