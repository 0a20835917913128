/*
 * Exposes a stored Fragment as a zero-argument function returning the identical instance on each
 * invocation.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer3(
	private val fragment: Fragment
) : () -> Fragment {
	override fun invoke(): Fragment = fragment
}
