/*
 * Draws each list item of the price table as one vertical column, using a nested adapter whose
 * first row is a date header and whose other rows are price cells. One instance builds the column
 * adapters for all columns, so the selection state it holds is shared across the whole table. A
 * price click stores the clicked date, clears the old selected and preselected flags, finds the
 * cell's column and flags the new cell. It then calls onPriceSelected and notifyDataset. Call
 * preSetCellPosition and setPreselectedDate before the columns are bound so that they take effect.
 */
package kz.dalbera.feature.tours_listing.presentation.price_calendar.table

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.adapter.delegate.BaseAdapterDelegate
import kz.dalbera.core.adapter.delegate.DelegateManager
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.data.network.model.calendar.HttpPriceTableEntity
import kz.dalbera.databinding.ItemTourPriceTableColumnBinding
import kz.dalbera.feature.tours_listing.presentation.price_calendar.table.column.TableColumnsDelegateAdapter
import kz.dalbera.feature.tours_listing.presentation.price_calendar.table.column.TableDateDelegate
import kz.dalbera.feature.tours_listing.presentation.price_calendar.table.column.TablePriceDelegate

class TableColumnsDelegate(
    private val dateTool: DateTool,
    private var onPriceSelected: (HttpPriceTableEntity) -> Unit = { },
) : BaseAdapterDelegate() {

    // Column index and item index of a cell flagged as preselected from outside; its flag is
    // cleared, and the value reset to null, on the first price click.
    private var preSelectedCellPosition: Pair<Int, Int>? = null

    // from date and its nights
    private var selectedDateStrToNights: Pair<String, Int?>? = null

    // two ints. First is column index, second is its item index inside column
    private var selectedCellPosition: Pair<Int, Int>? = null
    // Date handed to each TableDateDelegate as it is created; it is set by setPreselectedDate or
    // by a click on a cell that has a date.
    private var preselectedBaseDate: TableDateDelegateModel? = null

    // Corner codes for TableDateDelegateModel.cornerType; this class only ever assigns
    // TABLE_CORNER_TOP_RIGHT.
    companion object {
        const val TABLE_CORNER_BOTTOM_RIGHT = 1
        const val TABLE_CORNER_TOP_RIGHT = 2
    }

    override fun isForViewType(
        items: List<*>,
        position: Int,
    ): Boolean {
        // Any list counts as a column, whatever its elements are; the loading items are plain
        // objects handled by their own delegates.
        return items[position] is List<*>
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SimpleViewHolder(
            ItemTourPriceTableColumnBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            ),
        )
    }

    override fun onBindViewHolder(
        allItems: List<*>,
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (viewHolder is SimpleViewHolder<*> && viewHolder.binding is ItemTourPriceTableColumnBinding) {
            Log.e("dev-calendar", "allItems[position] >> ${allItems[position]}")
            // Elements that are not HttpPriceTableEntity are dropped, and an item that is not a
            // list leaves the holder unbound.
            val tourList = (allItems[position] as? List<*>)?.filterIsInstance<HttpPriceTableEntity>() ?: return
            Log.e("dev-calendar", "tourList >> $tourList")
            // A new adapter is built on every bind from all columns in allItems, so a click can be
            // traced back through the whole table, and its date delegate reads the current
            // preselectedBaseDate.
            val columnAdapter = createColumnAdapter(allItems.mapNotNull {
                (it as? List<*>)?.filterIsInstance<HttpPriceTableEntity>()
            })

            (viewHolder.binding as ItemTourPriceTableColumnBinding).rvTourPriceTableColumn.adapter = columnAdapter
            // The header uses the first entity that has a date; if no entity has one, the adapter
            // stays attached with no items.
            val firstDate = tourList.firstOrNull { tour -> tour.date != null }?.date
            // this is go though the side of load btn
            val isPreviousLoadBtnExist = allItems.firstOrNull() is TableLoadingLeftDelegate.DelegateLoadingLeftItem
            firstDate?.let {
                // the first column is date one
                val dateModel = TableDateDelegateModel(firstDate)

                // is column order item is near to Finished (fin) or near load(arrow) btn
                if (position == (allItems.size - 2)) {
                    dateModel.cornerType = TABLE_CORNER_TOP_RIGHT
                }
                // The first column is at position 1 when the left loader is present, otherwise at
                // 0.
                dateModel.isFirstItem = position == if (isPreviousLoadBtnExist) 1 else 0

                // The date model goes first so that the header is row 0 and the price entities
                // follow in their original order.
                val items = arrayListOf<Any>(dateModel)
                items.addAll(tourList)
                columnAdapter.setItems(items.toList())
            }
        }
    }

    private fun createColumnAdapter(
        allItems: List<List<HttpPriceTableEntity>>,
    ): TableColumnsDelegateAdapter {
        return TableColumnsDelegateAdapter(
            delegateManager = DelegateManager()
                .addDelegate(
                    TablePriceDelegate().apply {
                        // Clicked cells that have no date leave preselectedBaseDate unchanged.
                        onTablePriceClick = { tourModel, posInColumn ->

                            tourModel.date?.let {
                                preselectedBaseDate = TableDateDelegateModel(it)
                            }


                            // clean within all table notify old selected item
                            onTablePriceCellClick(tourModel, posInColumn, allItems)
                        }
                    },
                )
                .addDelegate(
                    TableDateDelegate(dateTool).apply {
                        preselectedDate = preselectedBaseDate
                    },
                ),
        )
    }

    fun preSetCellPosition(data: Pair<Int, Int>) {
        preSelectedCellPosition = data
    }

    // The order matters: the old flags are cleared before the new cell is found and flagged, so
    // only one cell is marked selected at a time.
    private fun onTablePriceCellClick(
        tourModel: HttpPriceTableEntity,
        posInColumn: Int,
        tableData: List<List<HttpPriceTableEntity>>,
    ) {

        // clean within all table notify old selected item
        selectedCellPosition?.let {
            setIsCellSelected(it, isSelected = false, allItems = tableData)
        }

        preSelectedCellPosition?.let { cleanPreselectItem(it, tableData) }

        preSelectedCellPosition = null

        // getting index of the last column that contains the tour
        var posOfSelected: Int? = null
        // Entities are matched with ==, and the loop keeps overwriting, so if several columns
        // contain an equal entity the last one wins.
        tableData.forEachIndexed { index, tourList ->
            if (tourList.find { it == tourModel } != null) {
                posOfSelected = index
            }
        }

        // set selected and notify new selected item
        posOfSelected?.let {
            val position = Pair(it, posInColumn)
            // Stored so that the next click can clear this cell's flag.
            selectedCellPosition = position
            setIsCellSelected(
                position,
                isSelected = true,
                allItems = tableData,
            )
            notifyDataset()
        }
    }

    // Both indices must be within tableData, or the list access throws IndexOutOfBoundsException.
    private fun setIsCellSelected(
        pos: Pair<Int, Int>,
        isSelected: Boolean,
        allItems: List<List<HttpPriceTableEntity>>,
    ) {
        allItems[pos.first][pos.second].let {
            it.isTableTourSelected = isSelected
            // callback about selected item
            if (isSelected) {
                // A missing date is stored as an empty string together with the entity's nights,
                // which may be null.
                selectedDateStrToNights = Pair(it.date ?: "", it.nights)
                // The callback fires only when a cell is selected, never when a flag is cleared.
                onPriceSelected(it)
            }
        }
    }

    // Only the preselected flag is reset; unlike a selection, this fires no callback.
    private fun cleanPreselectItem(
        pos: Pair<Int, Int>,
        allItems: List<List<HttpPriceTableEntity>>,
    ) {
        allItems[pos.first][pos.second].let {
            it.isTablePreselected = false
        }
    }

    // This only reaches column adapters created after the call, that is, on later binds.
    fun setPreselectedDate(preselectedDate: String) {
        preselectedBaseDate = TableDateDelegateModel(preselectedDate)
    }

    // Returns the first non-null date in the last list item, or null when there is no list or no
    // entity in it has a date.
    fun getLastColumnStringDate(allItems: List<*>): String? {
        val lastTuple =
            allItems.findLast { it is List<*> }?.let { it as? List<*> }?.map { it as? HttpPriceTableEntity }
        return lastTuple?.firstOrNull { it?.date != null }?.date
    }
}
