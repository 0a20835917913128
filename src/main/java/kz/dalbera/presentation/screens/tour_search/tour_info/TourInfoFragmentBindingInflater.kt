/*
 * Singleton function reference to FragmentTourInfoBinding.inflate. It lets the fragment's view
 * binding be built through a three-argument function of inflater, optional parent and attach flag.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.jvm.internal.FunctionReferenceImpl

import kz.dalbera.databinding.FragmentTourInfoBinding

internal object TourInfoFragmentBindingInflater :
    FunctionReferenceImpl(3, FragmentTourInfoBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkz/dalbera/databinding/FragmentTourInfoBinding;", 0),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentTourInfoBinding {
        // With attachToParent true the inflated root is added to viewGroup; with false the parent
        // only supplies layout parameters.
        return FragmentTourInfoBinding.inflate(inflater, viewGroup, attachToParent)
    }
}
