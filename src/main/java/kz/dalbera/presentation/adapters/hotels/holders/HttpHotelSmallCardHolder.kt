/*
 * Fills the same hotel card layout from a non-null HttpMapModel, so every bind rewrites the name,
 * info line, price label and photo. Stars always go to the rating bar, with no class-text
 * fallback. A null photo clears Glide and shows the placeholder, and the price is always present,
 * so the button always carries an amount. The discount and combined-tour markers are always
 * hidden. The rating and photo helpers match those of the tour-model holder.
 */
package kz.dalbera.presentation.adapters.hotels.holders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.core.extention.isNotZero
import kz.dalbera.core.extention.makePrice
import kz.dalbera.core.extention.setVisibleOrInvisible
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.model.httpSearch.HttpMapModel
import kz.dalbera.databinding.ItemHotelListMapBinding
import kz.dalbera.utils.binders.TourAdditionalParamsBinder
import kz.dalbera.view.listeners.onSingleClick

class HttpHotelSmallCardHolder(
    private val binding: ItemHotelListMapBinding,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val dateTool: DateTool,
    private val onOpenTourList: (HttpMapModel) -> Unit,
    private val onOpenHotel: (HttpMapModel) -> Unit,
    private val isOrderHotelFlow: Boolean,
    private val currencyTool: CurrencyTool
) : BaseViewHolder<HttpMapModel, ItemHotelListMapBinding>(binding) {
    override fun bind(data: HttpMapModel, position: Int) {
        binding.btnTourMap.onSingleClick {
            onOpenTourList.invoke(data)
        }
        binding.root.onSingleClick {
            onOpenHotel.invoke(data)
        }
        // A null rating becomes 0.0, and setupRating then hides the rating text.
        val rating = data.rating ?: 0.0
        binding.llRatingBookingHotelList.setVisibleOrInvisible(true)
        binding.tvCommentsRatingTourMap.setVisibleOrInvisible(false)
        // Only called with isBooking true, so the tint branch in setupRating never runs from this
        // holder.
        binding.tvCommentsRatingBookingTour.setupRating(true, rating)

        val starsNumber = data.stars
        // The bar is shown with the star count as is, e.g. 5 becomes 5.0f. tvTourMapStars is not
        // touched here.
        binding.rtbTourMap.visible()
        binding.rtbTourMap.rating = starsNumber.toFloat()


        binding.tvNameTourMap.text = data.hotel
        // A null photo starts no load; any earlier load is cleared and the placeholder is shown.
        data.photo?.let {
            binding.setupPhoto(it)
        } ?: run {
            Glide.with(itemView).clear(binding.ivPhotoTourMap)
            binding.ivPhotoTourMap.setImageResource(R.drawable.place_holder_hotel)
        }
        // The same nights value picks the plural form and fills it, e.g. 7 selects the form for 7
        // and prints 7.
        val nights = itemView.resources.getQuantityString(R.plurals.night_count_string, data.nights, data.nights)
        val date = data.date.convertToAnotherFormat(
            dateTool,
            DateTool.DatePattern.YYYY_MM_DD_DASH,
            DateTool.DatePattern.DD_MONTH_FULL
        )
        // Null children count as 0, which makes childrenInfoText empty below.
        val adultsChild = data.adults to (data.children ?: 0)
        val adultsInfoText = itemView.resources.getString(R.string.adults_text_label_short, adultsChild.first)

        val childrenInfoText =
            if (adultsChild.second > 0) itemView.resources.getQuantityString(
                R.plurals.child_short_count_string,
                adultsChild.second,
                adultsChild.second
            ) else ""
        binding.tvInfoTourMap.text = String.format("%s, %s, %s %s", date, nights, adultsInfoText, childrenInfoText)
        // The price value goes to makePrice as is, with no toInt step. Only the string resource
        // changes with isOrderHotelFlow.
        data.price.let {
            if (isOrderHotelFlow)
                binding.btnTourMap.text = itemView.resources.getString(
                    R.string.show_variants_from_string,
                    it.value.makePrice(itemView.context, currencyTool.getCurrencyString())
                )
            else
                binding.btnTourMap.text = itemView.resources.getString(
                    R.string.show_tours_from_string,
                    it.value.makePrice(itemView.context, currencyTool.getCurrencyString())
                )
        }
        // This model has no discount or tour type, so both markers are hidden on every bind and
        // none stays visible from an earlier item.
        binding.tvDiscountTourMap.visibility = View.GONE
        binding.tvIsCombineTourMap.visibility = View.GONE
    }

    /**
     * A zero rating hides the view, and any other value is shown as text. The background is tinted
     * only when isBooking is false.
     */
    private fun TextView.setupRating(isBooking: Boolean, rating: Double) {
        if (rating.isNotZero()) {
            visible()
            text = rating.toString()

            if (!isBooking) {
                val backgroundColor = TourAdditionalParamsBinder.getRating(rating).colorId
                DrawableCompat.setTint(
                    background,
                    ContextCompat.getColor(
                        itemView.context,
                        backgroundColor
                    )
                )
            }
        } else {
            gone()
        }
    }

    /**
     * Center-crops, then rounds the top corners with the normal_10dp radius. It decodes as RGB_565
     * and shows the placeholder until the big hotel photo arrives.
     */
    private fun ItemHotelListMapBinding.setupPhoto(photo: String) {
        val multipleRequest =
            MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    itemView.resources.getDimensionPixelSize(R.dimen.normal_10dp), 0,
                    RoundedCornersTransformation.CornerType.TOP
                )
            )
        Glide.with(itemView)
            .load(imageUrlProviderTool.getHotelPhotoBig(photo))
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.drawable.place_holder_hotel)
            .apply(RequestOptions.bitmapTransform(multipleRequest))
            .into(ivPhotoTourMap)
    }
}
