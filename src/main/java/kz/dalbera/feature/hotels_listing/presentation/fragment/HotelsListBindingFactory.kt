/*
 * Inflates the hotels list binding as a function object; the flag decides whether the root joins
 * the container at once. Being stateless, one object serves every caller.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import kz.dalbera.databinding.FragmentHotelsListBinding

private object HotelsListBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHotelsListBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHotelsListBinding {
        return FragmentHotelsListBinding.inflate(inflater, container, attachToParent)
    }
}
