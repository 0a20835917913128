/*
 * Holds four fragment animation resource IDs, where the default zero means no animation.
 */
package kz.dalbera.coordinator.router

import androidx.annotation.AnimRes

data class FragmentTransactionAnimations(
	@AnimRes val enter: Int = 0,
	@AnimRes val exit: Int = 0,
	@AnimRes val popEnter: Int = 0,
	@AnimRes val popExit: Int = 0
)
