/*
 * Hosts PassportFragment on a screen with a toolbar. The activity hands all of its intent extras
 * to the fragment as arguments and titles the toolbar from the tourist-number extra. It lets the
 * fragment append a payer name later through setPayerToolbar. The back arrow closes the screen
 * with RESULT_CANCELED.
 */
package kz.dalbera.feature.passports.presentation.passport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityPassportBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PassportActivity : BaseAppActivityWithFragments<ActivityPassportBinding>(
    ActivityPassportBinding::inflate
) {

    val viewModel: PassportViewModel by viewModel()

    companion object {
        const val PASSPORT_ID = "passport_id"
        const val PASSPORTS_LIST = "passports_list"
        const val IS_PASSPORT_EDIT_ENABLED = "is_passport_edit"
        const val IS_PASSPORT_NOT_NEW = "passport_edit"
        const val OLD_PASSPORT_MODEL = "passport_model_old"
        const val PASSPORT_MODEL = "passport_model"
        const val PASSPORT_SCAN_LIST = "passport_scan_list"
        const val PAYER_PASSPORT = "payerPassport"
        const val REQUEST_CODE = 170
        const val TOURIST_NUMBER = "tourist_number"
        const val TOUR_RETURN_DATE = "TOUR_RETURN_DATE"

        fun getIntent(activity: Activity): Intent = Intent(activity, PassportActivity::class.java)
    }

    /**
     * Passing intent.extras unchanged means any extras set under the companion keys arrive as the
     * fragment's arguments.
     */
    override fun fragment(): BaseAppFragment<*> = PassportFragment().apply {
        arguments = intent.extras
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is zero-based: a missing extra gives -1 + 1 = 0 and the plain label, while 2
        // gives a title with number 3.
        setupToolbar(intent.getIntExtra(TOURIST_NUMBER, -1) + 1)
    }

    private fun setupToolbar(number: Int) {
        val cTitleText = if (number > 0) {
            String.format(
                String.format(
                    getString(R.string.title_passport),
                    number
                ), number
            )
        } else {
            getString(R.string.passport_label_passport)
        }
        binding.tbPassport.title = cTitleText
        binding.tbPassport.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Appends " - name" to whatever title is current, so each call adds another suffix.
     */
    fun setPayerToolbar(name: String) {
        binding.tbPassport.title = String.format(
            "%s - %s",
            binding.tbPassport.title,
            name
        )
    }

    override fun getContainerID(): Int {
        return R.id.flContainerPassport
    }
}
