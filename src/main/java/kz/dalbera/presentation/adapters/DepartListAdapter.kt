/*
 * Renders a mixed list where items with a countryModel become country rows with a flag image and
 * all others become radio rows for depart cities. Single selection is kept through oldItemPos, the
 * index of the checked item. Checking a radio unchecks the previous item in the model and rebinds
 * its row, marks the new item, then reports its city through onDepartChoose. Models are mutated in
 * place, so selection lives in the items list, not only in the views.
 */
package kz.dalbera.presentation.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kz.dalbera.R
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.databinding.ItemCountrySmallBinding
import kz.dalbera.databinding.ItemRadioButtonBinding
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.destination.departs.DepartSelectionModel

class DepartListAdapter(
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val items: List<DepartSelectionModel>,
) : BaseAdapter(items.toMutableList()) {
    var onDepartChoose: ((DepartCityModel) -> Unit)? = null
    /**
     * Starts at the first item already checked, or -1 when none is, which is why the listener
     * checks for a non-negative value.
     */
    private var oldItemPos: Int = items.indexOfFirst { it.isChecked }

    companion object {
        private const val COUNTRY_TYPE = 0
    }

    /**
     * Depart rows use their position plus one as the view type, so RecyclerView pools and reuses their
     * holders per position. Any type other than COUNTRY_TYPE builds a radio row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].countryModel != null) COUNTRY_TYPE else position + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == COUNTRY_TYPE) {
            val binding = ItemCountrySmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CountryViewHolder(binding)
        } else {
            val binding = ItemRadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DepartViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val departSelectionModel = items[position]

        // The type is derived again from the item; the !! relies on COUNTRY_TYPE being returned
        // only when countryModel is non-null.
        if (getItemViewType(position) == COUNTRY_TYPE)
            onGetHolder<CountryViewHolder>(holder).bind(departSelectionModel.countryModel!!, position)
        else
            onGetHolder<DepartViewHolder>(holder).bind(departSelectionModel, position)
    }

    inner class CountryViewHolder(
        private val binding: ItemCountrySmallBinding,
    ) : BaseViewHolder<CountryModel, ItemCountrySmallBinding>(binding) {
        @SuppressLint("CheckResult")
        override fun bind(item: CountryModel, position: Int) {
            with(binding) {
                tvCountry.text = item.name
                // A null country code becomes an empty string rather than skipping the load.
                val url = imageUrlProviderTool.getFlagUrl78(item.countryCode.orEmpty())
                // The placeholder flag stays visible while Glide loads the image, which is cropped
                // to fill ivCountryFlag.
                Glide.with(itemView)
                    .load(url)
                    .centerCrop()
                    .placeholder(R.drawable.place_holder_flag)
                    .into(ivCountryFlag)
            }
        }
    }

    inner class DepartViewHolder(
        val binding: ItemRadioButtonBinding,
    ) : BaseViewHolder<DepartSelectionModel, ItemRadioButtonBinding>(binding) {
        override fun bind(item: DepartSelectionModel, position: Int) {
            with(binding) {
                radioButton.text = item.departCityModel?.name
                radioButton.isChecked = item.isChecked
                // Only a change to checked matters; unchecking arrives by rebinding the old row
                // after its model is cleared.
                radioButton.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        // no item may have been checked before
                        if (oldItemPos >= 0) {
                            // Clears the old model first so that the rebind triggered by
                            // notifyItemChanged draws that radio unchecked.
                            items[oldItemPos].isChecked = false
                            notifyItemChanged(oldItemPos)
                        }
                        item.isChecked = b
                        // Stores the position captured at bind time as the new checked index.
                        oldItemPos = position
                        // The !! assumes every radio row carries a depart city.
                        onDepartChoose?.invoke(item.departCityModel!!)
                    }
                }
            }
        }
    }
}
