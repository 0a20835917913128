/*
 * Lists help offices as rows that each show an address, building every row from the constructor
 * list through the ItemOfficeAdressBinding layout. A tap on a row is passed back as that row's
 * position through onOfficeClicked. Callers set onOfficeClicked before rows are bound, or taps on
 * those rows do nothing.
 */
package kz.dalbera.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.data.storage.database.entity.help.HelpOfficeEntity
import kz.dalbera.databinding.ItemOfficeAdressBinding
import kz.dalbera.view.listeners.onSingleClick

class HelpOfficeListAdapter(
    private val items: List<HelpOfficeEntity>
) : BaseAdapter(items.toMutableList()) {

    /**
     * Gets the row position captured when the row was bound, not the entity, so the caller maps it
     * back to its own list.
     */
    var onOfficeClicked: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemOfficeAdressBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return HelpOfficeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads from the constructor list rather than the mutable copy handed to BaseAdapter.
        val data = items[position]
        onGetHolder<HelpOfficeViewHolder>(holder).bind(data, position)
    }

    inner class HelpOfficeViewHolder(
        private val binding: ItemOfficeAdressBinding
    ) : BaseViewHolder<HelpOfficeEntity, ItemOfficeAdressBinding>(binding) {

        override fun bind(data: HelpOfficeEntity, position: Int) {
            with(binding) {
                tvOfficeAddress.text = data.address

                // The lambda is read at tap time, so a callback assigned after binding still
                // fires.
                llOfficeItem.onSingleClick {
                    onOfficeClicked?.invoke(position)
                }
            }
        }
    }

}
