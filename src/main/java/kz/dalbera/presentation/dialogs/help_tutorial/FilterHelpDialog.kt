/*
 * Help overlay for the filter, sort and search controls. Each control gets a highlight drawable:
 * the filter one starts fully transparent and the other two are partly opaque. As the sheet is
 * dragged, the panel's alpha follows the slide offset and the filter highlight becomes more
 * opaque.
 */
package kz.dalbera.presentation.dialogs.help_tutorial

import androidx.core.content.ContextCompat

import kz.dalbera.R
import kz.dalbera.databinding.DialogHelpFilterBinding
import kz.dalbera.view.listeners.onSingleClick

class FilterHelpDialog :
    BaseHelpTutorialDialog<DialogHelpFilterBinding>(DialogHelpFilterBinding::inflate) {

    override fun contentInflated(binding: DialogHelpFilterBinding) {


        binding.btnHelpFilter.onSingleClick {
            dismiss()
        }

        binding.tvFilterHelp.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_left_4_radius_background)
            ?.apply {
                alpha = 0
            }

        binding.tvSortHelp.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_background)?.apply {
            alpha = convertOffsetToAlpha(0.6f)
        }
        binding.tvSearchHelp.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_right_4_radius_background)
            ?.apply {
                alpha = convertOffsetToAlpha(0.6f)
            }

        // Below an offset of 0.4 the filter highlight keeps its last alpha. At 0.8 it becomes (1 −
        // 0.8) / 0.0039 ≈ 51.
        onSlideOffsetCallback = {
            binding.llDialogHelpFilter.alpha = it

            if (it >= 0.4f) {
                binding.tvFilterHelp.foreground.alpha = convertOffsetToAlpha(1f - it)
            }
        }
    }


    /**
     * Divides by COEF and truncates toward zero, so an offset of 0.6 gives 153.
     */
    private fun convertOffsetToAlpha(offset: Float) = (offset / COEF).toInt()

    companion object {
        private const val COEF = 0.0039f
    }
}
