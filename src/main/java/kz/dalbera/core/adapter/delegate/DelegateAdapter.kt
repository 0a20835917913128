/*
 * Keeps the rows shown by a RecyclerView and passes view-type lookup, holder creation and binding
 * to a DelegateManager. The init block points the manager's refresh callback at
 * notifyDataSetChanged, so any registered delegate can redraw the whole list. Most mutators edit
 * items and then send a matching notification; removeItemsIf and silentSetItems send none.
 */
package kz.dalbera.core.adapter.delegate

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class DelegateAdapter(
        private val delegateManager: DelegateManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Delegates registered with the manager reach this lambda through their notifyDataset.
        delegateManager.onNotifyDataset = {
            notifyDataSetChanged()
        }
    }

    val items: MutableList<Any> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.e("kosua", "onCreateViewHolder >> $this >> $delegateManager")
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(items, position, holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(position, items)
    }

    open fun addItems(toAdd: List<Any>) {
        val position = items.size
        items.addAll(position, toAdd)
        // The insert starts at the old size: 3 rows plus 2 new ones give an insert at position 3
        // with count 2.
        notifyItemRangeInserted(position, toAdd.size)
    }

    open fun replaceItem(oldItem: Any, newItem: Any) {
        // When oldItem appears more than once, the last match is replaced; if there is no match,
        // the list and views stay unchanged.
        val index = items.lastIndexOf(oldItem)
        if (index != -1) {
            items[index] = newItem
            notifyItemChanged(index)
        }
    }

    open fun addLastItem(toAdd: Any) {
        val position = items.size
        items.add(position, toAdd)
        notifyItemInserted(position)
    }

    open fun removeItemsIf(condition: (Any) -> Boolean) {
        items.removeAll(condition)
    }

    open fun setItems(toSet: List<Any>) {
        silentSetItems(toSet)
        notifyDataSetChanged()
    }

    /**
     * setItems reuses this and then calls notifyDataSetChanged.
     */
    open fun silentSetItems(toSet: List<Any>) {
        items.clear()
        items.addAll(toSet)
    }

    open fun getItem(position: Int): Any {
        return items[position]
    }
}
