/*
 * Reformats the upper price field as the user types by delegating to the view holder, carrying the
 * previous text length from one call to the next.
 */
package kz.dalbera.presentation.adapters

import android.text.Editable
import android.text.TextWatcher

class PriceRangeInputToWatcher(private val viewHolder: HttpFilterAdapter.PriceRangeViewHolder) : TextWatcher {
    private var previousTextLength: Int = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Detached while the text is reformatted so the change doesn't re-trigger this watcher
        viewHolder.binding.inputTo.removeTextChangedListener(this)
        // The holder returns the new length, which becomes the baseline for the next edit.
        previousTextLength =
            viewHolder.recalculateStateForPriceEt(viewHolder.binding.inputTo, previousTextLength)
        viewHolder.binding.inputTo.addTextChangedListener(this)

    }

    override fun afterTextChanged(s: Editable?) {
    }

}
