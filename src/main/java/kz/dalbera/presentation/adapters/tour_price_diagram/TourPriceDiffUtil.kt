/*
 * Tells DiffUtil how two lists of price rows differ by matching rows on their date and then
 * comparing their fields and tours. Because of this, dateless placeholders all match one another.
 * A row counts as unchanged only if both versions have a tour with the same id.
 */
package kz.dalbera.presentation.adapters.tour_price_diagram

import androidx.recyclerview.widget.DiffUtil

import kz.dalbera.presentation.model.price_diagram.TourPriceDiagramWrapper
import kz.dalbera.presentation.model.tour.TourModel

class TourPriceDiffUtil(
    private val oldList: List<TourPriceDiagramWrapper>,
    private val newList: List<TourPriceDiagramWrapper>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Dateless placeholders compare equal here, so DiffUtil treats them as the same row that
        // has changed.
        return oldList[oldItemPosition].date == newList[newItemPosition].date
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Rows with no tour on either side are never equal in content, so they are always rebound,
        // even when every compared field matches.
        return equalsWrapperModel(oldItem, newItem) && equalsTourModels(oldItem.tourModel, newItem.tourModel)
    }

    private fun equalsTourModels(t: TourModel?, compare: TourModel?): Boolean {
        return t != null && compare != null && t.id == compare.id
    }

    private fun equalsWrapperModel(t: TourPriceDiagramWrapper, compare: TourPriceDiagramWrapper): Boolean {
        return t.date == compare.date &&
                t.dateLong == compare.dateLong &&
                t.nights == compare.nights &&
                t.date == compare.date &&
                t.isLoading == compare.isLoading &&
                t.isError == compare.isError &&
                t.price == compare.price
    }
}
