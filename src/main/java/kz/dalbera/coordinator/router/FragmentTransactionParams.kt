/*
 * Bundles fragment transaction options and merges a per-call override onto these defaults, one
 * field at a time.
 */
package kz.dalbera.coordinator.router

import android.os.Bundle

data class FragmentTransactionParams(
	val fragmentTransactionAnimations: FragmentTransactionAnimations? = null,
	val args: Bundle? = null,
	val add: Any? = null,
	val replace: Any? = null,
	val isAddToBackStack: Boolean = true
) {
	fun getCombinedTransactionParams(
		customTransactionParams: FragmentTransactionParams?
	): FragmentTransactionParams {
		// Animations come as a whole set, the override's if present, else the defaults, and a
		// missing set becomes all zeros.
		val transactionAnimations = customTransactionParams?.fragmentTransactionAnimations ?: fragmentTransactionAnimations
		// The flag is non-null, so any override's isAddToBackStack wins, even its default true.
		return FragmentTransactionParams(
			FragmentTransactionAnimations(
				transactionAnimations?.enter ?: 0,
				transactionAnimations?.exit ?: 0,
				transactionAnimations?.popEnter ?: 0,
				transactionAnimations?.popExit ?: 0
			),
			customTransactionParams?.args ?: args,
			customTransactionParams?.add ?: add,
			customTransactionParams?.replace ?: replace,
			customTransactionParams?.isAddToBackStack ?: isAddToBackStack
		)
	}

	companion object {
		const val TRANSACTION_PAYLOAD = "TRANSACTION_PAYLOAD"
	}
}
