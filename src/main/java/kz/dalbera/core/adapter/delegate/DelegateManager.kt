/*
 * Maps integer view types to delegates and routes RecyclerView callbacks to them. Each added
 * delegate takes the next key from 0, so its view type equals its registration order. Type lookup
 * asks the delegates in key iteration order, and the first one that claims the position wins.
 * Creation and binding then look up the delegate by that type.
 */
package kz.dalbera.core.adapter.delegate

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DelegateManager {

    var onNotifyDataset: () -> Unit = {}

    private val delegates: HashMap<Int, BaseAdapterDelegate> = hashMapOf()

    fun addDelegate(
            delegate: BaseAdapterDelegate
    ): DelegateManager {
        Log.e("!!!!!!!!!", "delegate >> $delegate")
        // The key is the current count, so the first delegate gets type 0 and the second gets type
        // 1; nothing here removes keys, so keys never collide.
        delegates[delegates.size] = delegate
        // The lambda reads onNotifyDataset when it is called, so delegates added before the
        // adapter sets the callback still reach the adapter.
        delegate.notifyDataset = {
            onNotifyDataset()
        }
        return this
    }

    fun getItemViewType(position: Int, items: List<Any>): Int {
        delegates.keys.forEach {
            if (delegates[it]?.isForViewType(items, position) == true) {
                return it
            }
        }
        // When no delegate matches, onCreateViewHolder later throws, since no delegate has key -1.
        return UNDEFINED_VIEW
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = delegates[viewType] ?: throw NullPointerException("ViewHolder " +
                "${this} returned from AdapterDelegate ${delegates[viewType]}" +
                " for ViewType =$viewType is null!")
        return viewHolder.onCreateViewHolder(parent)
    }

    fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder) {
        // Uses the type already stored on the holder instead of asking the delegates again.
        delegates[holder.itemViewType]?.onBindViewHolder(items, holder, position)
                ?: throw NullPointerException("No delegate found for $holder" +
                        " for item at position = ${holder.adapterPosition}" +
                        " for viewType = ${holder.itemViewType}")
    }

    companion object {
        const val UNDEFINED_VIEW = -1
    }

}
