/*
 * Exposes FragmentTourPreviewBinding.inflate as a three-argument function, so code that takes an
 * inflater function can create the binding for this screen.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.databinding.FragmentTourPreviewBinding

/**
 * Being a single object with no owner, it refers to the static inflate, so one instance serves
 * every caller.
 */
internal object TourDetailsFragmentInflater :
    FunctionReferenceImpl(
        3,
        FragmentTourPreviewBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkz/dalbera/databinding/FragmentTourPreviewBinding;",
        0
    ), (LayoutInflater, ViewGroup?, Boolean) -> Any? {
    /**
     * The arguments are passed straight through: the inflater, a nullable parent, and the flag
     * that says whether to attach to that parent.
     */
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentTourPreviewBinding = FragmentTourPreviewBinding.inflate(p0, p1, p2)
}
