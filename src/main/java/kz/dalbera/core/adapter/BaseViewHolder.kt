/*
 * Base class for adapter view holders that wrap a ViewBinding's root view and fill it through
 * bind.
 */
package kz.dalbera.core.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T, VB : ViewBinding>(binding: VB) :
    RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(data: T, position: Int)
}
