/*
 * Keeps the items of a RecyclerView adapter in a nullable, untyped list that subclasses read
 * through generic, unchecked accessors. Methods ending in Silence change the list without
 * notifying the view. The other mutators call a Silence variant and then notifyDataSetChanged, or
 * notifyItemChanged for one item.
 */
package kz.dalbera.core.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter(
    var list: MutableList<*>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @Suppress("UNCHECKED_CAST")
    fun <VH : BaseViewHolder<*, *>> onGetHolder(holder: RecyclerView.ViewHolder) =
        holder as VH

    override fun getItemCount() = list?.size ?: 0

    val lastItemIndex get() = list?.lastIndex ?: -1
    /**
     * The given list is copied into a new list rather than stored itself, so later changes to the
     * caller's list do not reach the adapter.
     */
    open fun replaceItemsSilence(list: MutableList<*>) {
        val mutLst = this.list?.toMutableList() ?: mutableListOf<Any?>()
        mutLst.clear()
        mutLst.addAll(list)
        this.list = mutLst
    }

    open fun setItemsSilence(items: MutableList<*>?) {
        // When no list exists yet, the caller's list is stored as is, not copied. Otherwise the
        // items are appended to a copy.
        if (list == null) list = items
        else {
            val mutLst = list?.toMutableList()
            mutLst?.addAll(items ?: mutableListOf<Any>())
            list = mutLst
        }
    }

    open fun replaceItems(list: MutableList<*>) {
        replaceItemsSilence(list)
        notifyDataSetChanged()
    }

    open fun clearAllItems() {
        clearAllItemSilence()
        notifyDataSetChanged()
    }

    open fun isClean(): Boolean {
        return list?.isEmpty() ?: true
    }

    open fun clearAllItemSilence() {
        val mutLst = list?.toMutableList()
        mutLst?.clear()
        list = mutLst
    }

    // Replaces the items at the indices in range with the given list, inserted at range.first
    open fun replaceItemsInRange(list: MutableList<*>, range: IntRange) {
        val mutLst = this.list?.toMutableList()
        // With no current items there is nothing to remove, so the new list becomes the whole
        // content.
        if (mutLst.isNullOrEmpty()) {
            replaceItemsSilence(list)
            notifyDataSetChanged()
        } else {
            (range.last.coerceAtMost(mutLst.lastIndex) downTo range.first.coerceAtLeast(0)).forEach {
                mutLst.removeAt(it)
            }
            mutLst.addAll(range.first, list)
            this.list = mutLst
            notifyDataSetChanged()
        }

    }

    @Suppress("UNCHECKED_CAST")
    fun <T> setupItem(pos: Int, callback: (T) -> Unit) {
        val lst = list
        // A null list gives 0 here, but get then yields null, so nothing happens.
        if (pos >= 0 && (lst?.lastIndex ?: 0) >= pos) {
            val item = lst?.get(pos)
            if (item != null) {
                callback.invoke(item as T)
                notifyItemChanged(pos)
            }
        }
    }

    open fun setItemsWithNotifyAll(items: MutableList<*>?) {
        setItemsSilence(items)
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getItemList(): List<T> = list as? List<T> ?: emptyList()

    @Suppress("UNCHECKED_CAST")
    fun <T> getItem(pos: Int): T? {
        val lst = list
        // Out-of-range positions return null instead of throwing.
        if (pos < 0 || (lst.orEmpty().size) <= pos) return null
        return lst?.get(pos) as T
    }
}
