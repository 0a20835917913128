/*
 * Opens a fragment inside an activity's container with one fragment transaction. openFragment
 * logs, stops early when no container id is given, builds the final params from the default and
 * optional custom ones, and passes them to performTransaction. performTransaction opens a
 * transaction on the activity's supportFragmentManager through commitReturningId. It sets
 * reordering, optional animations and a back stack entry, then adds or replaces the fragment by
 * class with the params' args.
 */
package kz.dalbera.coordinator.router

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import org.koin.core.component.KoinComponent

class FragmentsRouter(
    val dispatchers: IDispatchersProvider,
) : KoinComponent {


    fun openFragment(
        activity: FragmentActivity,
        fragment: Class<out Fragment>,
        @IdRes containerId: Int?,
        defaultTransactionParams: FragmentTransactionParams,
        customTransactionParams: FragmentTransactionParams? = null,
    ) {

        logUnlimited("---FragmentsRouter->openFragment->${fragment.simpleName}")

        // A null container id only logs an error, and nothing is committed.
        containerId ?: run{
            logUnlimited("---FragmentsRouter->openFragment->ERROR containerId is null!")
            return
        }

        val combinedTransactionParams = defaultTransactionParams.getCombinedTransactionParams(customTransactionParams)

        /* Perform fragment transaction */
        performTransaction(activity, fragment, containerId, combinedTransactionParams)
    }


    private fun performTransaction(
        activity: FragmentActivity,
        fragmentClass: Class<out Fragment>,
        @IdRes containerId: Int,
        combinedTransactionParams: FragmentTransactionParams,
    ): Int = with(activity.supportFragmentManager) {
        // Commits with commitAllowingStateLoss, so a call after the activity has saved its state
        // does not throw, though the transaction may be lost on restore.
        commitReturningId(allowStateLoss = true) {
            it.setReorderingAllowed(true)
            /* Set animations for particular fragment transaction */
            combinedTransactionParams.fragmentTransactionAnimations?.run {
                it.setCustomAnimations(enter, exit, popEnter, popExit)
            }

            if (combinedTransactionParams.isAddToBackStack) {
                it.addToBackStack(fragmentClass.simpleName)
            }

            when {
                // add is checked before replace, so the fragment is added when both are set; it is
                // also added when neither is set.
                combinedTransactionParams.add != null -> {
                    it.add(containerId, fragmentClass, combinedTransactionParams.args)
                }

                combinedTransactionParams.replace != null -> {
                    it.replace(containerId, fragmentClass, combinedTransactionParams.args)
                }

                else -> {
                    it.add(containerId, fragmentClass, combinedTransactionParams.args)
                }
            }
        }
    }

    /**
     * Runs body on a fresh transaction and returns what commit returns: the back stack entry id
     * when addToBackStack was called, otherwise a negative number.
     */
    inline fun FragmentManager.commitReturningId(
        allowStateLoss: Boolean = false,
        body: (FragmentTransaction) -> Unit
    ): Int {
        return beginTransaction().apply(body).run {
            if (allowStateLoss) commitAllowingStateLoss() else commit()
        }
    }

}
