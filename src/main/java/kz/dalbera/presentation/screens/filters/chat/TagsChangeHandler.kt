/*
 * Forwards each new tag selection to the fragment's onItemTagChanged, as a function object.
 */
package kz.dalbera.presentation.screens.filters.chat

import kz.dalbera.data.network.model.tags.HotelTag

internal class TagsChangeHandler(private val fragment: BotaChatFragment) : (List<HotelTag>) -> Unit {

    override fun invoke(selectedTags: List<HotelTag>) {
        fragment.onItemTagChanged(selectedTags)
    }
}
