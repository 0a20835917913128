/*
 * Lets the user pick a reason for deleting their account and then asks for the deletion. The
 * reasons come from a string-array resource and are shown through DeleteAccReasonAdapter. The
 * adapter's selection callback enables the delete button only while a reason is chosen. A click
 * sends the adapter's selected reason to ProfileViewModel.deleteAccount, and that call's
 * completion callback opens MainActivity.
 */
package kz.dalbera.presentation.screens.my_tour.profile.delete_acc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.databinding.ActivityDeleteAccountBinding
import kz.dalbera.presentation.adapters.profile.DeleteAccReasonAdapter
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.my_tour.profile.ProfileViewModel
import kz.dalbera.view.listeners.onSingleClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountActivity :
    BaseAppActivity<ActivityDeleteAccountBinding>(ActivityDeleteAccountBinding::inflate) {
    companion object {

        fun open(activity: Activity) {
            val intent = Intent(activity, DeleteAccountActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val viewModel by viewModel<ProfileViewModel>()


    /**
     * Lazy, so the resource read and binding access happen on first use in initUi, after onCreate
     * has run, rather than when the activity is constructed.
     */
    private val adapter by lazy {
        DeleteAccReasonAdapter(
            this,
            getDeleteReasons(),
        ) { reason ->
            binding.btnDeleteAcc.isEnabled = reason != null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    private fun initUi() {
        binding.rvDeleteReason.adapter = adapter
        binding.tbDeleteAcc.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.btnDeleteAcc.onSingleClick {
            // A click while no reason is selected does nothing.
            val reason = adapter.selectedReason ?: return@onSingleClick
            viewModel.deleteAccount(reason) {
                MainActivity.open(this)
            }
        }
    }

    private fun getDeleteReasons(): List<String> {
        return resources.getStringArray(R.array.delete_reasons).toList()
    }

}
