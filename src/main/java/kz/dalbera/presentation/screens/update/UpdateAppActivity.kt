/*
 * Full-screen prompt to update the app. open starts it as the only activity in a new task. Its one
 * button opens the store link from string resources in whichever app handles that URI.
 */
package kz.dalbera.presentation.screens.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.databinding.ActivityUpdateAppBinding

class UpdateAppActivity :
    BaseAppActivity<ActivityUpdateAppBinding>(ActivityUpdateAppBinding::inflate) {

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, UpdateAppActivity::class.java)
            // Clearing the task leaves no earlier screen to go back to.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnUpdate.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_market_link))))
        }
    }

}
