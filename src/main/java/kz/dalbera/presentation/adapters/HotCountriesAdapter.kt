/*
 * Shows hot-tour countries as cards, each with a name, a minimum price with currency, a
 * rounded-corner photo and an optional visa label. onBindViewHolder takes the model at the
 * position and hands it to HotCountryViewHolder.bind, which fills the card through
 * ItemHotCountryBinding. The number format, corner transformation, currency sign and visa list are
 * shared by every card. A tap on a card passes that card's model to onCountryClick.
 */
package kz.dalbera.presentation.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat
import java.text.NumberFormat

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.data.network.model.search.hot.HotTourCountryModel
import kz.dalbera.databinding.ItemHotCountryBinding
import kz.dalbera.presentation.model.VisaTypeModel
import kz.dalbera.view.listeners.onSingleClick

class HotCountriesAdapter(
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val items: ArrayList<HotTourCountryModel>,
    private val currencySign: String,
    private val visaList: List<VisaTypeModel>?,
    cornerRadius: Int
) :
    BaseAdapter(items) {

    /**
     * Center-crops first, then rounds all four corners by the given radius with no margin, so the
     * rounding applies to the cropped bitmap.
     */
    val cornerRounder: MultiTransformation<Bitmap> =
        MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL)
        )

    var onCountryClick: ((HotTourCountryModel) -> Unit)? = null

    /**
     * Groups digits in threes with the default locale's separator and drops fractions, e.g.
     * 1234567 becomes "1,234,567" in an English locale.
     */
    val numberFormat: NumberFormat = DecimalFormat("#,###")

    inner class HotCountryViewHolder(val binding: ItemHotCountryBinding) :
        BaseViewHolder<HotTourCountryModel, ItemHotCountryBinding>(binding) {

        override fun bind(data: HotTourCountryModel, position: Int) {
            with(binding) {
                tvHotTourName.text = data.country.name
                // The hotTourMinPrice resource is filled with two values in order: the grouped
                // price, then the currency string resolved from currencySign.
                tvHotTourPrice.text =
                    itemView.resources.getString(R.string.hotTourMinPrice)
                        .format(
                            numberFormat.format(data.minPrice),
                            NumericTool.CurrencyTool.getCurrencyString(
                                itemView.context,
                                currencySign
                            )
                        )
                // The preview URL is built from the country photo, and the placeholder shows until
                // the load finishes; the transformation is applied as bitmap options on this
                // request.
                Glide.with(itemView)
                    .load(imageUrlProviderTool.getHotTourPreview(data.country.photo ?: ""))
                    .placeholder(R.drawable.placeholder_country)
                    .apply(RequestOptions.bitmapTransform(cornerRounder))
                    .into(binding.ivPhotoGallery)

                // The label is shown only when the country has a visa type; the name comes from
                // the first visa model with a matching id.
                val typeId = data.country.visaType
                if(typeId != null) {
                    with(tvHotTourVisa) {
                        visible()
                        // With no list or no matching id, the label stays visible but empty.
                        text = visaList?.find { it.id == typeId }?.name ?: ""
                    }
                } else {
                    // Hiding the label on the other branch keeps a recycled card from showing the
                    // visa text of an earlier country.
                    binding.tvHotTourVisa.gone()
                }
                // Uses the model captured for this bind, so a recycled view reports its current
                // country.
                itemView.onSingleClick {
                    onCountryClick?.invoke(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemHotCountryBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return HotCountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hotCountriesModel = items[position]
        val hotCountryViewHolder = onGetHolder<HotCountryViewHolder>(holder)
        hotCountryViewHolder.bind(hotCountriesModel, position)
    }
}
