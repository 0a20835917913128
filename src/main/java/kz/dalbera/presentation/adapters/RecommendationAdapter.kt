/*
 * Lists hotel tags, each with its name and usage percentage. The percentage shows both as a label
 * in parentheses and as a progress bar; the label is hidden when the tag has no percentage.
 */
package kz.dalbera.presentation.adapters

import android.content.Context

import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.core.extention.roundToBigger
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.databinding.ItemRecommendationWithTagBinding

class RecommendationAdapter(
    context: Context,
    listData: List<HotelTag>
) : SimpleAdapter<HotelTag, ItemRecommendationWithTagBinding>(context, ItemRecommendationWithTagBinding::inflate) {
    init {
        setItems(listData)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder<ItemRecommendationWithTagBinding>, position: Int) {
        // If getItem returns null, the row is left unbound.
        getItem(position)?.let { data ->
            with(holder.binding) {
                tvTag.text = data.name
                data.usePercent?.let {
                    tvTagPercentage.text = "(${it.roundToBigger()}%)"
                    tvTagPercentage.visible()
                    // The bar takes toInt() of the raw value, not the label's roundToBigger()
                    // form. Passing false sets the value without animating.
                    progressBar.setProgress(it.toInt(), false)
                } ?: run {
                    // Resets the bar to 0, because a recycled holder may still show an earlier
                    // tag's progress.
                    tvTagPercentage.gone()
                    progressBar.setProgress(0, false)
                }
            }
        }
    }
}
