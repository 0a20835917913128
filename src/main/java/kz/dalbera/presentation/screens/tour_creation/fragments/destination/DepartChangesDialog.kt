package kz.dalbera.presentation.screens.tour_creation.fragments.destination

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import kz.dalbera.R
import kz.dalbera.databinding.DialogDepartChangesBinding
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.view.listeners.onSingleClick

class DepartChangesDialog : BaseBottomDialogFragment<DialogDepartChangesBinding>(DialogDepartChangesBinding::inflate) {
    override fun contentInflated(binding: DialogDepartChangesBinding) {
        // Without a city name argument neither the title nor the OK handler is set. The name must
        // be non-empty for the highlight to be visible.
        arguments?.getString(KEY_DEPART_CITY_NAME)?.also {cityName ->
            val template = SpannableString(getString(R.string.depart_city_changed_to) + " " + cityName)
            // Highlight the city name at the end of the title
            template.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPrimary
                    )
                ), template.length - cityName.length, template.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvDialogTitle.text = template
            // The result goes out before dismiss, while the dialog is still attached.
            binding.btnOk.onSingleClick {
                parentFragmentManager.setFragmentResult(KEY_OK, bundleOf())
                dismiss()
            }
        }
    }

    companion object {
        private const val KEY_DEPART_CITY_NAME = "KEY_DEPART_CITY_NAME"
        const val KEY_OK = "KEY_DEPART_CHANGES_OK"

        /**
         * Only the city name goes into arguments; OK reaches the fragment that shows the dialog as
         * the fragment result KEY_OK, also after a recreation.
         */
        fun getInstance(departCityName: String) = DepartChangesDialog().apply {
            arguments = bundleOf(KEY_DEPART_CITY_NAME to departCityName)
        }
    }
}
