/*
 * Lists the transfer options for a tour as radio-button rows, each with a label and a price badge.
 * The items are loaded once at construction. Selection state lives on each TourServiceTransfer's
 * isTransferSelected flag rather than in the adapter. Tapping an unselected row sets that flag,
 * reports the item through onTransferChanged and then redraws the whole list.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.core.extention.makePrice
import kz.dalbera.data.network.model.tour_services.TourServiceTransfer
import kz.dalbera.databinding.ItemRadioButtonBottomDividerBinding

class AdditionalTransferAdapter(
    context: Context,
    items: List<TourServiceTransfer>
) : SimpleAdapter<TourServiceTransfer, ItemRadioButtonBottomDividerBinding>(
    context = context,
    bindingInflater = ItemRadioButtonBottomDividerBinding::inflate
) {
    init {
        setItems(items)
        notifyDataSetChanged()
    }

    /**
     * The default handler does nothing, so a tap still marks the item selected even when no
     * handler has been assigned.
     */
    var onTransferChanged: (TourServiceTransfer) -> Unit = { }

    override fun onBindViewHolder(holder: SimpleViewHolder<ItemRadioButtonBottomDividerBinding>, position: Int) {
        val item = getItem(position) ?: return
        with(item) {
            holder.binding.apply {
                view.gone()
                // Uses the full name when there is no short description.
                radioButton.text = shortDescription ?: name
                radioButton.isChecked = isTransferSelected

                setPriceDifference(item)

                radioButton.setOnClickListener {
                    if(isTransferSelected.not()) {
                        isTransferSelected = true
                        onTransferChanged(this@with)
                        // Redraws every row so that each radio button reads its item's flag again.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun ItemRadioButtonBottomDividerBinding.setPriceDifference(data: TourServiceTransfer) = apply {
        val priceDiff = data.totalPrice

        tvAdditionalPrice.visible()
        // Only a positive total gets the yellow badge with a plus sign, such as 1500 shown as "+ "
        // followed by the formatted price; a zero or negative total shows the free label on a
        // green badge.
        if (priceDiff > 0) {
            DrawableCompat.setTint(
                tvAdditionalPrice.background,
                ContextCompat.getColor(view.context, R.color.yellow_df63_color_alpha_50)
            )
            tvAdditionalPrice.text = "+ ${priceDiff.makePrice(context, data.currency)}"
        } else {
            DrawableCompat.setTint(
                tvAdditionalPrice.background,
                ContextCompat.getColor(view.context, R.color.green_42c8_alpha_25_color)
            )
            tvAdditionalPrice.text = view.context.getString(R.string.free)
        }
    }
}
