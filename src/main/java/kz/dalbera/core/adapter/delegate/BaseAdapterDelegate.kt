/*
 * Contract for one row type: a delegate claims positions, creates its holders, binds items and can
 * ask for a full refresh through notifyDataset.
 */
package kz.dalbera.core.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapterDelegate {

    var notifyDataset: () -> Unit = {}

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(allItems: List<*>, viewHolder: RecyclerView.ViewHolder, position: Int)

    abstract fun isForViewType(items: List<*>, position: Int): Boolean
}
