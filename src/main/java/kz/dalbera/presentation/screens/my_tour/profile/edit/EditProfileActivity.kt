/*
 * Hosts EditProfileFragment inside flContainerEditProfile and hands it the launching intent's
 * extras as its arguments. Callers build the launch intent with getIntent. The toolbar's back
 * arrow sets RESULT_CANCELED before going back.
 */
package kz.dalbera.presentation.screens.my_tour.profile.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityEditProfileBinding

class EditProfileActivity : BaseAppActivityWithFragments<ActivityEditProfileBinding>(ActivityEditProfileBinding::inflate) {

    companion object {
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, EditProfileActivity::class.java)
        }

        const val REQUEST_CODE = 160
    }

    override fun fragment(): BaseAppFragment<*> {
        return EditProfileFragment().apply {
            // If the intent carries no extras, the fragment gets null arguments.
            arguments = intent.extras
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tbEditProfile.setNavigationOnClickListener {
            // The caller treats leaving through the toolbar as a cancel.
            setResult(RESULT_CANCELED)
            onBackPressed()
        }
    }

    /**
     * This is the view that the base class places the hosted fragment in.
     */
    override fun getContainerID(): Int {
        return R.id.flContainerEditProfile
    }
}
