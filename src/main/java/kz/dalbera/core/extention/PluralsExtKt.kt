/*
 * Builds localized adult and child count texts; each count both selects the plural form and fills
 * the format argument.
 */
package kz.dalbera.core.extention

import android.content.Context
import kz.dalbera.R

fun Context.getAdultsQuantitiedText(numOfAdults: Int): String {
    return resources.getQuantityString(R.plurals.adults_count_string, numOfAdults, numOfAdults)
}

fun Context.getChildrenQuantitiedText(numOfChildren: Int): String {
    return resources.getQuantityString(R.plurals.child_count_string, numOfChildren, numOfChildren)
}
