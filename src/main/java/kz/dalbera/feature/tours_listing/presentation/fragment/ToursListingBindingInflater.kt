/*
 * Unbound reference to the static FragmentToursListingBinding.inflate, kept as a single object
 * because it stores no receiver.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.databinding.FragmentToursListingBinding

private object ToursListingBindingInflater :
    FunctionReferenceImpl(3, FragmentToursListingBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkz/dalbera/databinding/FragmentToursListingBinding;", 0),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * Arguments are inflater, optional parent and attach-to-parent flag, passed to inflate in that
     * order; the new binding is returned.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
        FragmentToursListingBinding.inflate(p1, p2, p3)
}
