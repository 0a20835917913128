/*
 * Compares hotel tags only by their selected flag, so tags with equal flags tie.
 */
package kz.dalbera.presentation.adapters

import kz.dalbera.data.network.model.tags.HotelTag

// Orders selected tags before unselected ones
class HotelTagSelectedComparator : Comparator<HotelTag> {

    override fun compare(first: HotelTag, second: HotelTag): Int {
        // false sorts before true, so negating puts selected tags first.
        return compareValues(!first.isSelected, !second.isSelected)
    }
}
