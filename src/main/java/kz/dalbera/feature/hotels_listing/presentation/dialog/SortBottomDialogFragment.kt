/*
 * Shows a bottom sheet for choosing one of five sort orders and reports the choice through a
 * callback. newInstance stores the callback and puts the current sort in the arguments. When the
 * content is inflated, that sort is pre-checked if requested, and the fragment listens for clicks
 * on every button. A click checks the matching button, waits briefly, then passes the sort to the
 * callback and dismisses the sheet.
 */
package kz.dalbera.feature.hotels_listing.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.databinding.DialogSortBinding
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.presentation.model.enums.SortType
import org.koin.android.ext.android.inject

class SortBottomDialogFragment(
    private val isCancellable: Boolean,
    private val isShowSelectedItemOnStart: Boolean
) : BaseBottomDialogFragment<DialogSortBinding>(DialogSortBinding::inflate), View.OnClickListener {
    /**
     * Only newInstance sets this; when it is null, a selection just dismisses the sheet.
     */
    private var result: ((sortType: SortType) -> Unit)? = null
    private val dispatchers by inject<IDispatchersProvider>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The single flag controls both back-press cancelling and outside-tap cancelling; the safe
        // call skips both when no dialog exists yet.
        dialog?.apply {
            setCancelable(isCancellable)

            setCanceledOnTouchOutside(isCancellable)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun contentInflated(binding: DialogSortBinding) {
        // Reads the sort newInstance stored; if the argument is absent, no button starts checked.
        if (isShowSelectedItemOnStart) {
            (arguments?.getSerializable(KEY_SORT_TYPE) as SortType?)?.let { checkChosen(it) }
        }

        binding.rbChipSort.setOnClickListener(this)
        binding.rbPopSort.setOnClickListener(this)
        binding.rbPriceQualitySort.setOnClickListener(this)
        binding.rbRatingSort.setOnClickListener(this)
        binding.rbRatingReviewSort.setOnClickListener(this)
    }

    /**
     * Runs in the view lifecycle scope on the main dispatcher, so destroying the view during the
     * delay cancels actionAfterCheck and the dismissal. Only RadioButtons that are direct children
     * of root are unchecked first, which keeps exactly one of them checked.
     */
    private fun checkChosen(sortType: SortType, actionAfterCheck: () -> Unit = {}) {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            binding.root.children.forEach { if (it is RadioButton) it.isChecked = false }

            when (sortType) {
                SortType.CHIP -> binding.rbChipSort.isChecked = true
                SortType.POPULARITY -> binding.rbPopSort.isChecked = true
                SortType.RATING -> binding.rbRatingSort.isChecked = true
                SortType.PRICE_QUALITY -> binding.rbPriceQualitySort.isChecked = true
                SortType.RATING_REVIEW -> binding.rbRatingReviewSort.isChecked = true
            }

            // Give the checked state a moment to show before continuing
            delay(UI_CHECK_DELAY)

            // The default is empty, so the start-up pre-check just marks the button and stops.
            actionAfterCheck()
        }
    }

    private fun onResult(sortType: SortType) {
        // The callback runs before dismiss, while the fragment is still attached.
        result?.invoke(sortType)
        dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.rbChipSort.id -> checkChosen(SortType.CHIP) {
                onResult(SortType.CHIP)
            }
            binding.rbPriceQualitySort.id -> checkChosen(SortType.PRICE_QUALITY) {
                onResult(SortType.PRICE_QUALITY)
            }
            binding.rbPopSort.id -> checkChosen(SortType.POPULARITY) {
                onResult(SortType.POPULARITY)
            }
            binding.rbRatingReviewSort.id -> checkChosen(SortType.RATING_REVIEW) {
                onResult(SortType.RATING_REVIEW)
            }
            else -> checkChosen(SortType.RATING) {
                onResult(SortType.RATING)
            }
        }
    }

    companion object {
        private const val KEY_SORT_TYPE = "key_cort_type"
        /**
         * Milliseconds handed to delay in checkChosen.
         */
        private const val UI_CHECK_DELAY = 100L

        fun newInstance(
            isCancellable: Boolean = true,
            isShowSelectedItemOnStart: Boolean = true,
            sortType: SortType,
            unit: (sortType: SortType) -> Unit
        ): SortBottomDialogFragment = SortBottomDialogFragment(isCancellable, isShowSelectedItemOnStart).apply {
            dialog?.apply {
                setCancelable(isCancellable)
            }

            this.result = unit

            arguments = bundleOf(
                KEY_SORT_TYPE to sortType
            )
        }
    }
}
