/*
 * Holds an optional fragment and an optional name, both null by default.
 */
package kz.dalbera.coordinator.router

import androidx.fragment.app.Fragment

data class CurrentFrontFragmentInfo(
	val fragment: Fragment? = null,
	val simpleName: String? = null
)
