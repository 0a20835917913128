/*
 * Mutable parcelable price range, defaulting to 10 through 100,000,000.
 */
package kz.dalbera.presentation.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FilterPriceModel(
    var minPrice: Int = 10,
    var maxPrice: Int = 100_000_000
) : Parcelable
