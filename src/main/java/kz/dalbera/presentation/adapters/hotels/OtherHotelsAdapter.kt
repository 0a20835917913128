/*
 * Lists items through delegates and appends the TYPE_MORE_BTN sentinel after each list passed to
 * setItems.
 */
package kz.dalbera.presentation.adapters.hotels

import kz.dalbera.core.adapter.delegate.DelegateAdapter
import kz.dalbera.core.adapter.delegate.DelegateManager

class OtherHotelsAdapter(delegateManager: DelegateManager) : DelegateAdapter(delegateManager) {

    companion object {
        const val TYPE_MORE_BTN = "TYPE_MORE_BTN"
    }

    override fun setItems(toSet: List<Any>) {
        silentSetItems(toSet)
        // Appended after the silent set so that the button ends the list.
        addLastItem(TYPE_MORE_BTN)
        notifyDataSetChanged()
    }
}
