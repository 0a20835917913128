/*
 * Lists hotel parameters, showing for each one its name, its HTML value as plain text and an icon
 * chosen by the parameter code.
 */
package kz.dalbera.presentation.adapters.hotels

import android.content.Context
import android.text.Html
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.data.network.model.all_data.ParamsDataModel
import kz.dalbera.databinding.HotelParamListItemBinding
import kz.dalbera.utils.binders.HotelParamResourceBinder

class HotelDetailsParamsAdapter(
    context: Context
) : SimpleAdapter<ParamsDataModel, HotelParamListItemBinding>(context, HotelParamListItemBinding::inflate) {

    override fun onBindViewHolder(holder: SimpleViewHolder<HotelParamListItemBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            paramName.text = item?.name
            // The HTML is first turned into plain text, then every newline is doubled to add a
            // blank line between paragraphs, so "a\nb" becomes "a\n\nb".
            paramDescription.text = Html.fromHtml(item?.value, Html.FROM_HTML_MODE_COMPACT).toString().replace("\n", "\n\n")
            // The binder maps the code, which may be null, to the background drawable.
            itemLogo.setBackgroundResource(HotelParamResourceBinder.bindParamWithImage(item?.code))
        }
    }
}
