/*
 * Shows a list of airlines as rows with a logo, or the airline's name as text when there is no
 * logo. The constructor loads the given list once through setItems, and every row shares one click
 * callback. For items with an icon, Glide loads the logo from the URL that imageUrlProviderTool
 * builds from the airline code. It then swaps visibility between the logo and the name on success
 * or failure. Items without an icon show the name only.
 */
package kz.dalbera.feature.tours_listing.presentation.list.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.data.network.model.httpSearch.HttpAirlineResponse
import kz.dalbera.databinding.ItemAirlinesImageBinding
import kz.dalbera.view.listeners.onSingleClick

class AirlineAdapter(
    context: Context,
    list: List<HttpAirlineResponse>,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private var onClickAirlinePhoto: (() -> Unit) = {},
) : SimpleAdapter<HttpAirlineResponse, ItemAirlinesImageBinding>(
    context, ItemAirlinesImageBinding::inflate
) {

    init {
        setItems(list)
    }

    override fun onBindViewHolder(
        holder: SimpleViewHolder<ItemAirlinesImageBinding>,
        position: Int
    ) {
        // Binding is skipped when no item exists at this position.
        val item = getItem(position) ?: return

        // The callback receives no item, so every row triggers the same action.
        holder.binding.root.onSingleClick {
            onClickAirlinePhoto.invoke()
        }

        if (item.hasIcon){
            Glide.with(holder.itemView).load(
                imageUrlProviderTool.getAirlinesLogo(item.code)
            ).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed logo load shows the airline name in the logo's place.
                    holder.binding.airlineName.text = item.name
                    holder.binding.airlineName.visibility = View.VISIBLE
                    holder.binding.ivTourAirlineLogo.visibility = View.GONE

                    // Returning false leaves Glide's own failure handling for the target in
                    // effect.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Both views are set on success because a recycled holder may still show the
                    // name from an earlier failure or an item without an icon.
                    holder.binding.airlineName.visibility = View.GONE
                    holder.binding.ivTourAirlineLogo.visibility = View.VISIBLE

                    return false
                }
            }).into(holder.binding.ivTourAirlineLogo)
        } else {
            // Clearing cancels any load still pending from a previous item bound to this recycled
            // holder, so that logo cannot arrive later over this row.
            Glide.with(holder.itemView).clear(holder.binding.ivTourAirlineLogo)
            holder.binding.ivTourAirlineLogo.visibility = View.GONE
            holder.binding.airlineName.text = item.name
            holder.binding.airlineName.visible()
        }
    }
}
