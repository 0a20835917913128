/*
 * Sorts country items ascending by position; null items and null positions sort first.
 */
package kz.dalbera.data.repository

import kz.dalbera.data.network.model.all_data.items.CountryItem

class CountryItemPositionComparator : Comparator<CountryItem?> {
    override fun compare(o1: CountryItem?, o2: CountryItem?) = compareValues(o1?.position, o2?.position)
}
