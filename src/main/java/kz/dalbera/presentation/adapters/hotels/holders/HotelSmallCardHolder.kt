/*
 * Fills the shared map-list hotel card from a nullable TourModel; a null model sets nothing at
 * all. Otherwise bind wires both click callbacks, takes rating, stars or class text, name and
 * photo from the nested hotel model, then builds the date, nights and tourists line, the price
 * button label, the discount badge and the combined-tour marker from the tour itself. The button
 * wording depends on isOrderHotelFlow and on whether a price exists. setupRating and setupPhoto
 * are private helpers called only from bind.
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
import kz.dalbera.databinding.ItemHotelListMapBinding
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.utils.binders.TourAdditionalParamsBinder
import kz.dalbera.view.listeners.onSingleClick

class HotelSmallCardHolder(
    private val binding: ItemHotelListMapBinding,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val dateTool: DateTool,
    private val onOpenTourList: (TourModel) -> Unit,
    private val onOpenHotel: (TourModel) -> Unit,
    private val isOrderHotelFlow: Boolean,
    private val currencyTool: CurrencyTool
) : BaseViewHolder<TourModel?, ItemHotelListMapBinding>(binding) {
    /**
     * Inside data?.run the receiver is the TourModel. Inside hotelModel?.run it switches to the
     * hotel model, so name, photo and hotelClass there are hotel fields.
     */
    override fun bind(data: TourModel?, position: Int) {
        data?.run {
            binding.btnTourMap.onSingleClick {
                onOpenTourList.invoke(data)
            }
            binding.root.onSingleClick {
                onOpenHotel.invoke(data)
            }
            // With no hotel model, the rating, stars, name and photo views are not updated, so
            // they keep their earlier content.
            hotelModel?.run {
                // A missing rating becomes 0.0, which setupRating treats as no rating and hides
                // the text.
                val rating = this.rating ?: 0.0
                binding.llRatingBookingHotelList.setVisibleOrInvisible(true)
                binding.tvCommentsRatingTourMap.setVisibleOrInvisible(false)
                // isBooking is true, so only the text and visibility change and the tint branch is
                // skipped.
                binding.tvCommentsRatingBookingTour.setupRating(true, rating)

                // The let block ends in an assignment, so it yields Unit and the elvis branch runs
                // only when starsNumber is null. For example, 4 stars shows the rating bar at
                // 4.0f, while null stars shows hotelClass as text instead.
                this.starsNumber?.let { star ->
                    binding.tvTourMapStars.gone()
                    binding.rtbTourMap.visible()
                    binding.rtbTourMap.rating = star.toFloat()
                } ?: binding.tvTourMapStars.let { view ->
                    binding.rtbTourMap.gone()
                    view.visible()
                    binding.tvTourMapStars.text = this.hotelClass
                }


                binding.tvNameTourMap.text = name
                binding.setupPhoto(this.photo ?: "")
            }
            val resources = itemView.resources
            val nights = resources.getQuantityString(R.plurals.night_count_string, this.nights ?: 0, this.nights)
            // Reformats the year-month-day dash date into the day and full month pattern. The
            // result is null when dateFromString is null.
            val date = dateFromString?.convertToAnotherFormat(
                dateTool,
                DateTool.DatePattern.YYYY_MM_DD_DASH,
                DateTool.DatePattern.DD_MONTH_FULL
            )
            val adults = touristAdult ?: 0
            val adultsChild = adults to touristChild
            val adultsInfoText = resources.getString(
                R.string.adults_text_label_short, adultsChild.first
            )
            // A null or zero child count gives "", so the line then ends with a trailing space.
            // Two adults and one child give "<date>, <nights>, <adults text> <one child text>".
            val childrenInfoText = adultsChild.second?.let {
                if (it > 0) resources.getQuantityString(
                    R.plurals.child_short_count_string, it, adultsChild.second
                ) else ""
            } ?: ""
            binding.tvInfoTourMap.text = String.format("%s, %s, %s %s", date, nights, adultsInfoText, childrenInfoText)
            // Without a price the button shows the label alone. The flow flag only picks the
            // label, and toInt() drops the fraction, so 150000.75 shows as 150000.
            price?.let {
                if (isOrderHotelFlow)
                    binding.btnTourMap.text = resources.getString(
                        R.string.show_variants_from_string,
                        it.amount.toInt().makePrice(itemView.context, currencyTool.getCurrencyString())
                    )
                else
                    binding.btnTourMap.text = resources.getString(
                        R.string.show_tours_from_string,
                        it.amount.toInt().makePrice(itemView.context, currencyTool.getCurrencyString())
                    )
            } ?: run {
                binding.btnTourMap.text = resources.getString(
                    if (isOrderHotelFlow) R.string.show_variants else R.string.show_tours_string
                )
            }
            // The badge shows only for a positive discount, such as 15 put through
            // discount_mask_string; null or zero hides it.
            binding.tvDiscountTourMap.visibility = if (this.discount != null && this.discount > 0) {
                binding.tvDiscountTourMap.text = this.discount.let {
                    itemView.context.getString(R.string.discount_mask_string, it)
                }
                View.VISIBLE
            } else {
                View.GONE
            }
            // Tour type 1 marks a combined tour
            binding.tvIsCombineTourMap.visibility = if (this.tourType == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hides the view for a zero rating, otherwise shows rating.toString(). When isBooking is
     * false, it also tints the background with the color that TourAdditionalParamsBinder picks for
     * that rating.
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
     * Center-crops first, then rounds only the top corners with the normal_10dp radius and a zero
     * margin. PREFER_RGB_565 asks for 2 bytes per pixel with no alpha. The placeholder shows while
     * loading, and into() replaces any earlier request on the same ImageView.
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
