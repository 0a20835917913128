/*
 * Shows a single CallManagerFragment in the base fragment container. Callers start it with the
 * Intent from getIntent, and any extras on the launching Intent become the fragment's arguments.
 */
package kz.dalbera.presentation.screens.call_manager

import android.app.Activity
import android.content.Intent
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.ActivityWithFragmentBinding

class CallManagerActivity :
    BaseAppActivityWithFragments<ActivityWithFragmentBinding>(ActivityWithFragmentBinding::inflate) {

    init {
        logUnlimited("---CallManagerActivity->created")
    }

    companion object {

        const val REQUEST_CODE = 210

        fun getIntent(activity: Activity): Intent = Intent(
            activity, CallManagerActivity::class.java
        )
    }

    override fun getContainerID(): Int = R.id.baseFragmentContainer

    /**
     * Each call builds a new fragment and copies the current Intent extras into it, so it receives
     * exactly what the caller put on the launch Intent.
     */
    override fun fragment(): BaseAppFragment<*> {
        return CallManagerFragment().apply {
            arguments = intent.extras
        }
    }
}
