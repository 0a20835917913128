/*
 * Shows one tutorial page whose TutorialItem is read from its arguments under the PAGE key set by
 * newInstance. Views are filled in onResume, so each resume reapplies the title, text, icon and
 * picture. If the arguments hold no item, nothing is bound and the layout keeps its defaults.
 */
package kz.dalbera.feature.tutorial

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ItemTutorialPageBinding

class TutorialPageFragment :
    BaseAppFragment<ItemTutorialPageBinding>(ItemTutorialPageBinding::inflate) {

    /**
     * Read once per fragment instance; a missing Bundle or key gives null.
     */
    private val item by lazy {
        arguments?.getParcelable<TutorialItem>(PAGE)
    }

    override fun onResume() {
        super.onResume()
        item?.let { item ->
            binding.tvTitleTutorialItem.text = getString(item.title)
            binding.tvTextTutorialItem.text = getString(item.text)
            binding.ivTutorialItem.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), item.drawable)
            )
            preparePictureTutorial(item.pictureId)
        }
    }

    /**
     * The picture view is made visible before its image is set.
     */
    private fun preparePictureTutorial(@DrawableRes pictureId: Int) {
        binding.ivTutorial.visible()
        binding.ivTutorial.setImageResource(pictureId)
    }

    companion object {
        private const val PAGE = "page"

        fun newInstance(page: TutorialItem) = TutorialPageFragment()
            .apply { arguments = bundleOf(PAGE to page) }
    }
}
