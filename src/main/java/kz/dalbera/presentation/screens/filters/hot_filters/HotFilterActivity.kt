/*
 * Hosts the hot-tour filter screen by placing a fragment, built from the launching intent's
 * extras, into the filter container. The toolbar's navigation button sets a cancelled result and
 * goes back. The fragment passes a reset callback through setOnResetFilter, and onCheck runs it
 * when the reset menu item is chosen. The filter-type selector is hidden when the extras carry no
 * smart-filter tags.
 */
package kz.dalbera.presentation.screens.filters.hot_filters

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityFilterBinding
import kz.dalbera.presentation.screens.filters.FilterActivityInterface

class HotFilterActivity : BaseAppActivityWithFragments<ActivityFilterBinding>(ActivityFilterBinding::inflate),
    FilterActivityInterface {
    /**
     * Stays null until the fragment registers a callback, so pressing reset before then does
     * nothing.
     */
    private var resetSimpleFilter: (() -> Unit)? = null

    override fun fragment(): BaseAppFragment<*> = HotFilterFragment.newInstance(intent.extras)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tbFilters.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            onBackPressed()
        }

        // Missing extras and a missing tag list both give a count of zero, so the selector is
        // hidden in either case.
        val tagsSize = intent.extras?.getParcelableArrayList<Parcelable>("KEY_SMART_FILTER_TAGS")?.size ?: 0
        if (tagsSize == 0) {
            binding.selectorFilterType.gone()
        }

        with(binding) {
            btnSimpleFilters.setSelect()
        }
    }

    override fun setOnResetFilter(listener: () -> Unit) {
        resetSimpleFilter = listener
    }

    fun onCheck(item: MenuItem?) {
        if (item != null) {
            if (item.itemId == R.id.reset)
                resetSimpleFilter?.invoke()
        }
    }

    override fun getContainerID(): Int = R.id.flContainerFilters

    companion object {
        const val REQUEST_CODE = 801
    }
}
