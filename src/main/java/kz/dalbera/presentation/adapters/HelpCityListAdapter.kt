/*
 * Shows help cities as radio rows and keeps a single selection by flipping isChecked on the shared
 * CitySelectionModel objects, then reports the chosen CityModel through onCitySelected.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.data.network.model.help.CityModel
import kz.dalbera.data.network.model.help.CitySelectionModel
import kz.dalbera.databinding.ItemRadioButtonBottomDividerBinding

class HelpCityListAdapter(
    context: Context,
    private val items: List<CitySelectionModel>
) : SimpleAdapter<CitySelectionModel, ItemRadioButtonBottomDividerBinding>(context, ItemRadioButtonBottomDividerBinding::inflate) {

    var onCitySelected: ((CityModel) -> Unit)? = null

    init {
        // The same list is handed to the base adapter, so the selection search below runs over the
        // objects being displayed.
        setItems(items)
    }

    override fun onBindViewHolder(
        holder: SimpleViewHolder<ItemRadioButtonBottomDividerBinding>,
        position: Int
    ) {
        with(holder.binding) {
            val model = getItem(position)

            model?.let {
                radioButton.text = model.cityModel.name
                // Removes the previous listener before setting the state, so a recycled view's old
                // listener does not fire for the programmatic change.
                radioButton.setOnCheckedChangeListener(null)
                radioButton.isChecked = model.isChecked

                radioButton.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        // When b is true this model is still unchecked, so the item found is the
                        // previously selected one, if any.
                        items.find { it.isChecked }?.let {
                            it.isChecked = false
                            // The index in items is used as the adapter position to rebind that
                            // row unchecked.
                            notifyItemChanged(items.indexOf(it))
                        }
                        model.isChecked = true

                        onCitySelected?.invoke(model.cityModel)
                    }
                }
            }
        }
    }

}
