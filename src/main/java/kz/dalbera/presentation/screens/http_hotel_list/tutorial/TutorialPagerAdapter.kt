/*
 * Gives the pager one fragment per tutorial page, with the page count taken from
 * TutorialHowToBuyModel. Each index before the last gets a content fragment, and the last index
 * gets the final fragment. Both are built from the model for that position.
 */
package kz.dalbera.presentation.screens.http_hotel_list.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.fragments.TutorialHowToBuyTourContentFragment
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.fragments.TutorialHowToBuyTourFinalFragment
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.model.TutorialHowToBuyModel

class TutorialPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = TutorialHowToBuyModel.maxTutorialsCount

    override fun createFragment(position: Int): Fragment =
        if (position < TutorialHowToBuyModel.maxTutorialsCount - 1) {
            TutorialHowToBuyTourContentFragment.newInstance(TutorialHowToBuyModel.getModelByPosition(position))
        } else {
            TutorialHowToBuyTourFinalFragment.newInstance(TutorialHowToBuyModel.getModelByPosition(position))
        }
}
