/*
 * Base RecyclerView adapter that keeps a list of items and creates each row holder by running the
 * supplied binding inflater. Subclasses must still bind data into holders, since onBindViewHolder
 * is left abstract.
 */
package kz.dalbera.core.brander.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class SimpleAdapter<T, VB>(
    protected val context: Context,
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<SimpleViewHolder<VB>>() where VB : ViewBinding {

    var clickListener: AdapterClickListener? = null
    private var items: List<T> = listOf()

    /**
     * Replaces the list and redraws every row. silentSetItems skips the notify, so a caller using
     * it must notify the adapter itself.
     */
    fun setItems(items: List<T>) {
        silentSetItems(items)
        notifyDataSetChanged()
    }

    fun silentSetItems(items: List<T>) {
        this.items = items
    }

    override fun getItemCount() = items.size

    /**
     * Returns null for a position out of range, such as -1 or items.size, instead of throwing.
     */
    fun getItem(position: Int): T? {
        return if (position in items.indices) items[position]
        else null
    }

    /**
     * Passes false for attachToParent because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SimpleViewHolder(bindingInflater.invoke(LayoutInflater.from(parent.context), parent, false))

}
