/*
 * Builds a price grid of date columns by night-count cells and feeds it to a delegate adapter,
 * with loading items on the left and right. setTableData flattens the nested nights-to-date map
 * into columns and pads missing dates and night counts with empty entities. It then marks the
 * preselected, first-column and corner cells, reports the preselected position to the columns
 * delegate and publishes the best price column through a state flow. The loading update methods
 * then change those edge items without rebuilding the grid.
 */
package kz.dalbera.feature.tours_listing.presentation.price_calendar.table

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.adapter.delegate.DelegateAdapter
import kz.dalbera.core.adapter.delegate.DelegateManager
import kz.dalbera.data.network.model.calendar.HttpPriceTableEntity

class PriceTableAdapter(
    delegateManager: DelegateManager,
    private val dateTool: DateTool
) : DelegateAdapter(delegateManager) {

    /**
     * Stays null until the first setTableData call, then holds the column index chosen for the
     * best price.
     */
    private val _bestPriceColumn = MutableStateFlow<Int?>(null)
    val bestPriceColumn = _bestPriceColumn.asStateFlow()

    fun setTableData(
        data: Map<Int, Map<String, HttpPriceTableEntity?>>,
        nightsFrom: Int,
        nightsTo: Int,
        preselectedDate: String,
        preselectedNightCount: Int,
        isMinDateAchieved: Boolean,
        totalDateRange: Pair<String, String>,
        tableColumnsDelegate: TableColumnsDelegate
    ) {
        // Keys pair the night count with the date string; null entities are dropped here.
        var resultData = mutableMapOf<Pair<Int, String>, HttpPriceTableEntity>()

        data.forEach { (dayCount, tbMap) ->
            tbMap.forEach { (date, entity) ->
                entity?.let {
                    resultData[dayCount to date] = it
                }
            }
        }

        resultData = resultData
            .filter { (key, _) -> key.first in nightsFrom..nightsTo && key.second.isNotBlank() }
            .toMutableMap()

        val resultTableLists = mutableListOf<MutableList<HttpPriceTableEntity>>()

        resultData.forEach { (tableRaw, value) ->
            val day = tableRaw.first
            val date = tableRaw.second

            // Cells are grouped by the entity's own date, not the map key date; a copy of the
            // matching column is extended and written back at the index where an equal list is
            // found.
            resultTableLists.firstOrNull { it1 -> it1.any { it.date == value.date } }
                ?.toMutableList().let {
                    value.isTablePreselected = day == preselectedNightCount && date == preselectedDate
                    if (it == null) {
                        resultTableLists.add(mutableListOf(value))
                    } else {
                        val index = resultTableLists.indexOf(it)
                        it.add(value)
                        resultTableLists[index] = it
                    }
                }
        }
        Log.e(
            "dev-calendar",
            "resultTableLists >> $resultTableLists")

        // Every date in the total range gets a column; a missing date gets one placeholder cell
        // with nightsFrom nights.
        dateTool.getListByRangeOfStrDate(totalDateRange.first, totalDateRange.second).forEach {
            if (resultTableLists.none { resultTableList -> resultTableList.firstOrNull()?.date == it }) {
                resultTableLists.add(mutableListOf(HttpPriceTableEntity(date = it, nights = nightsFrom)))
            }
        }

        // Pads each column to one cell per night count: with nightsFrom 3, nightsTo 5 and only a
        // 4-night cell, cells for 3 and 5 are appended. Padding cells carry no date, which is why
        // the date check above and the sort below read each column's first cell.
        resultTableLists.forEach {
            if (nightsFrom <= nightsTo) {
                for (available in nightsFrom..nightsTo) {
                    if (it.none { resultTableList -> resultTableList.nights == available }) {
                        it.add(HttpPriceTableEntity(nights = available))
                    }
                }
            }
        }

        // Clearing first lets repeated calls rebuild the list; the left loading item is placed
        // only while earlier dates can still be loaded.
        setItems(listOf<HttpPriceTableEntity>())
        if (!isMinDateAchieved) {
            setItems(listOf(TableLoadingLeftDelegate.DelegateLoadingLeftItem(false)))
        }

        // Columns are ordered by date, cells inside a column by nights; the first column is flagged while sorting
        val finalTableLists =
            resultTableLists
                .sortedBy { it.first().date }
                .mapIndexed { index, innerList ->
                    innerList.sortedBy {
                        it.isTableFirstColumn = index == 0
                        it.nights
                    }
                }
        finalTableLists.last().last().tableCornerType = 1

        var bestPriceTmp: Int? = null
        var bestPriceColumnTmp = 0
        // For each column, the highest-priced cell, with a missing price counted as 0; maxBy keeps
        // the first on ties.
        val maxPriceCells = finalTableLists.map { column -> column.maxBy { it.price ?: 0 } }

        // Picks the first of those cells flagged best, or the first column's cell if none is
        // flagged.
        val bestCell = maxPriceCells.maxBy { if (it.isBest) 1 else 0 }
        bestPriceTmp = bestCell.price
        bestPriceColumnTmp = maxPriceCells.indexOfFirst { it === bestCell }

        finalTableLists.forEachIndexed { columnIndex, innerList ->
            innerList.forEachIndexed { cellIndex, it ->
                if (it.isTablePreselected) {
                    // The pair is the column index and the cell index within the sorted grid, not
                    // counting the left loading item.
                    tableColumnsDelegate.preSetCellPosition(Pair(columnIndex, cellIndex))
                }
                // Example: start price 100, a best cell priced 80 in column 2 sets 80 and column
                // 2. With no lower best cell, the starting cell's column is reported.
                if (it.isBest && (it.price ?: 0) < (bestPriceTmp ?: 0)) {
                    bestPriceTmp = it.price
                    bestPriceColumnTmp = columnIndex
                }
            }
        }

        setBestPriceColumn(bestPriceColumnTmp)

        // Each column list goes in as one adapter item, followed by the right loading item.
        addItems(finalTableLists)
        addItems(listOf(TableLoadingRightDelegate.DelegateLoadingRightItem(false)))
    }

    fun updateRightLoadingColumn(showLoading: Boolean) {
        // Replaces the existing right loading item with a new one, or appends one if none exists.
        val currentDelegate = items.filterIsInstance<TableLoadingRightDelegate.DelegateLoadingRightItem>().firstOrNull()
        val newDelegate = TableLoadingRightDelegate.DelegateLoadingRightItem(showLoading)
        currentDelegate?.let {
            replaceItem(it, newDelegate)
        } ?: addItems(listOf(newDelegate))
    }

    fun updateLeftLoadingColumn(showLoading: Boolean) {
        (items.firstOrNull() as? TableLoadingLeftDelegate.DelegateLoadingLeftItem)?.apply {
            isLoading = showLoading
            notifyItemChanged(0)
        }
    }

    private fun setBestPriceColumn(column: Int?) {
        _bestPriceColumn.value = column
    }

    fun removeLeftLoading() {
        // A full refresh follows because removal shifts every column's position.
        removeItemsIf { it is TableLoadingLeftDelegate.DelegateLoadingLeftItem }
        notifyDataSetChanged()
    }
}
