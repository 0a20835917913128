/*
 * Fills a RecyclerView list of help offices, showing the shared city name, each office's address
 * and whether it is open. Each row's map button reports its office's coordinates and address
 * through openMapAction, which the host assigns. View holders keep the layout's original
 * open-status text and colour so that rows can be rebound safely.
 */
package kz.dalbera.presentation.screens.help.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.data.storage.database.entity.help.HelpOfficeEntity
import kz.dalbera.data.storage.database.entity.help.WorkingScheduleEntity
import kz.dalbera.databinding.ItemOfficeMapBinding
import kz.dalbera.view.listeners.onSingleClick

class OfficesAdapter(
    private val items: List<HelpOfficeEntity>,
    private val schedule: WorkingScheduleEntity,
    private val cityName: String
) : BaseAdapter(items.toMutableList()) {

    /**
     * While this is null, map button clicks do nothing. Coordinates are passed as they are,
     * possibly null, and a null address becomes an empty string.
     */
    var openMapAction: ((latitude: Double?, longitude: Double?, address: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = ItemOfficeMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfficeViewHolder(item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (onGetHolder(holder) as OfficeViewHolder).bind(items[position], position)
    }

    inner class OfficeViewHolder(val binding: ItemOfficeMapBinding) : BaseViewHolder<HelpOfficeEntity, ItemOfficeMapBinding>(binding) {
        /**
         * The layout's label and colours are captured once per holder, before any bind. This lets
         * a recycled row that last showed a closed office switch back to the open look.
         */
        private val defaultOpenText = binding.tvIsOfficeOpen.text
        private val defaultOpenColors = binding.tvIsOfficeOpen.textColors
        override fun bind(data: HelpOfficeEntity, position: Int) {
            // The comma is appended to the city name, so "Astana" shows as "Astana,", followed by
            // the address in its own view.
            binding.tvHelpCityOnMap.text = String.format("%s%s", cityName, ",")
            binding.tvHelpAddressOnMap.text = data.address
            // isOpen is nullable. Only an explicit false sets the closed label and grey colour;
            // true and null restore the label and colour from the layout.
            if (data.isOpen == false) {
                binding.tvIsOfficeOpen.text = binding.tvIsOfficeOpen.context.getString(R.string.help_office_closed_now)
                binding.tvIsOfficeOpen.setTextColor(ContextCompat.getColor(binding.tvIsOfficeOpen.context, R.color.black_alpha_40_color))
            } else {
                binding.tvIsOfficeOpen.text = defaultOpenText
                binding.tvIsOfficeOpen.setTextColor(defaultOpenColors)
            }
            // The click lambda captures the data from this bind, so a recycled row reports the
            // office it currently shows.
            binding.btnOpenOnMap.onSingleClick {
                openMapAction?.invoke(data.latitude, data.longitude, data.address ?: "")
            }
        }
    }
}
