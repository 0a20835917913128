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
    private var onOkClick: () -> Unit = {}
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
            // The callback runs before dismiss, while the dialog is still attached.
            binding.btnOk.onSingleClick {
                onOkClick.invoke()
                dismiss()
            }
        }
    }

    companion object {
        private const val KEY_DEPART_CITY_NAME = "KEY_DEPART_CITY_NAME"

        /**
         * Only the city name goes into arguments; the callback is held in a plain field.
         */
        fun getInstance(departCityName: String, onOkClick: () -> Unit = {}) = DepartChangesDialog().apply {
            arguments = bundleOf(KEY_DEPART_CITY_NAME to departCityName)
            this.onOkClick = onOkClick
        }
    }
}
