/*
 * Screen host that hands its base class a HelpFragment built from the launch extras and the
 * container id R.id.flContainerHelp; open() starts it with optional extras.
 */
package kz.dalbera.presentation.screens.help

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.databinding.ActivityHelpBinding

class HelpActivity : BaseAppActivityWithFragments<ActivityHelpBinding>(ActivityHelpBinding::inflate) {

    override fun fragment(): HelpFragment = HelpFragment.newInstance(intent.extras)

    override fun getContainerID(): Int = R.id.flContainerHelp

    companion object {

        /**
         * When started through open(), a null bundle is replaced by an empty one, so extras are
         * still attached to the intent.
         */
        fun open(activity: Activity, bundle: Bundle? = null) = activity.startActivity(Intent(activity, HelpActivity::class.java).apply {
            putExtras(bundle ?: bundleOf())
        })
    }
}
