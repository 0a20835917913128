/*
 * Shows hot tour offers as cards in a RecyclerView, each with a preview image, a name, an HTML
 * description, a discount badge, the days left and a current price beside a struck-through old
 * price. addToursData appends pages, drops duplicates and reports the inserted range. Binding any
 * of the last five positions asks the listener for another page. A tap on a card goes to both the
 * TourListActionListener and the onItemClicked lambda. The description's line count is measured at
 * the next pre-draw pass, so the collapse decision and its final styled text are applied after
 * onBindViewHolder returns.
 */
package kz.dalbera.presentation.adapters

import android.graphics.Paint
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.LinkedHashSet
import java.util.LinkedList
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kz.dalbera.R
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.extention.makePrice
import kz.dalbera.data.network.model.search.hot.HotTourOfferModel
import kz.dalbera.databinding.ItemHotOfferInfoBinding
import kz.dalbera.view.listeners.onSingleClick

/**
 * The fragment is the Glide lifecycle owner and the source of resources, strings and the context.
 * The currency is passed to every makePrice call.
 */
class ToursOffersListAdapter(
        val fragment: Fragment,
        val imageUrlProviderTool: ImageUrlProviderTool,
        private val currency: String
) : RecyclerView.Adapter<ToursOffersListAdapter.HotTourViewHolder>() {

    companion object {
        /**
         * With 20 items loaded, binding positions 15 to 19 calls onNextPageNeed(20). Every bind in
         * that range makes the call, so the same count can be reported more than once.
         */
        const val BEFORE_END_COUNT = 5
    }

    inner class HotTourViewHolder(val binding: ItemHotOfferInfoBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder. It reads adapterPosition at tap time, so a recycled holder
            // reports the item it currently shows.
            itemView.setOnClickListener {
                listActionListener?.onTourSelected(toursListData[adapterPosition])
                onItemClicked?.invoke(toursListData[adapterPosition])
            }
        }

        /**
         * The accessors below only forward to views of the inflated item binding.
         */
        val tourImage: ImageView
            get() = binding.tourInfoImage

        val discountLabel: FrameLayout
            get() = binding.discountItem

        val discountValue: TextView
            get() = binding.discountValue

        val tourName: TextView
            get() = binding.tourName

        val tourDescription: AppCompatTextView
            get() = binding.tourDescription

        val leftTimeValue: TextView
            get() = binding.leftTimeValue

        val oldPriceValue: TextView
            get() = binding.oldPriceValue

        val newPriceValue: TextView
            get() = binding.newPriceValue

        val newPriceLayout: LinearLayout
            get() = binding.newPriceLine

        val oldPriceLayout: LinearLayout
            get() = binding.oldPriceLine

        val moreDetailsBlock: FrameLayout
            get() = binding.moreDetailsBlock

        val moreDetailsBtn: TextView
            get() = binding.moreDetailsBtn
    }

    private var listActionListener: TourListActionListener? = null
    /**
     * Both this lambda and listActionListener.onTourSelected fire on a card tap.
     */
    var onItemClicked: ((HotTourOfferModel) -> Unit)? = null
    private val sumFormatter: DecimalFormat = NumberFormat.getIntegerInstance() as DecimalFormat
    /**
     * Access by index walks the linked list, so each lookup costs time in proportion to the
     * position.
     */
    private val toursListData: LinkedList<HotTourOfferModel> = LinkedList()

    init {
        // The symbols are read out, edited and assigned back, because DecimalFormat hands out a
        // copy. With a space as the grouping separator, 1234567 formats as "1 234 567".
        val symbols = sumFormatter.decimalFormatSymbols
        symbols.groupingSeparator = ' '
        sumFormatter.decimalFormatSymbols = symbols
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotTourViewHolder {
        return HotTourViewHolder(ItemHotOfferInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return toursListData.count()
    }

    override fun onBindViewHolder(holder: HotTourViewHolder, position: Int) {
        val offerInfo = toursListData[position]

        // The size check keeps an empty list from triggering a page request.
        if ((position >= (toursListData.size - BEFORE_END_COUNT)) && toursListData.size > 0) {
            listActionListener?.onNextPageNeed(toursListData.size)
        }

        // The image is center-cropped, then only its top corners are rounded with a 15dp radius.
        val builder = Glide.with(fragment)
                .load(imageUrlProviderTool.getHotTourPreview(offerInfo.previewImage))
                .placeholder(R.drawable.placeholder_hot_offer)
                .transform(
                        MultiTransformation(
                                CenterCrop(),
                                RoundedCornersTransformation(fragment.resources.getDimensionPixelSize(R.dimen.normal_15dp), 0, RoundedCornersTransformation.CornerType.TOP)
                        )
                )
        builder.into(holder.tourImage)
        holder.tourName.text = offerInfo.name

        /*
                Block for wrap description if more than 5 lines
         */
        val htmlDescription = Html.fromHtml(offerInfo.shortDescription, Html.FROM_HTML_MODE_COMPACT).toString()

        // A recycled holder may still carry the five-line limit, so it is lifted before measuring.
        // Otherwise a long text would report at most five lines.
        holder.tourDescription.maxLines = 100
        // The HTML is measured as plain text. The callback runs on the next pre-draw pass.
        getTextLineCount(holder.tourDescription, htmlDescription) { linesCount ->
            if (linesCount > 5) {
                // When collapsed, the 32dp bottom margin leaves room for the "more details" block
                // below the text.
                val existedParams = holder.tourDescription.layoutParams as FrameLayout.LayoutParams
                existedParams.bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen.normal_32dp)
                holder.tourDescription.layoutParams = existedParams
                holder.moreDetailsBlock.visibility = VISIBLE
                holder.tourDescription.maxLines = 5
                holder.tourDescription.ellipsize = TextUtils.TruncateAt.END
                // Expanding restores the 15dp margin, hides the block and lifts the line limit.
                holder.moreDetailsBtn.onSingleClick {
                    val descrParams = holder.tourDescription.layoutParams as FrameLayout.LayoutParams
                    descrParams.bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen.normal_15dp)
                    holder.tourDescription.layoutParams = descrParams
                    holder.moreDetailsBlock.visibility = INVISIBLE
                    holder.tourDescription.maxLines = 100
                    holder.tourDescription.ellipsize = TextUtils.TruncateAt.END
                }
            } else {
                // The click listener a recycled holder may have kept from a long description is
                // cleared here.
                val descrParams = holder.tourDescription.layoutParams as FrameLayout.LayoutParams
                descrParams.bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen.normal_15dp)
                holder.tourDescription.layoutParams = descrParams
                holder.moreDetailsBtn.setOnClickListener(null)
                holder.moreDetailsBlock.visibility = INVISIBLE
                holder.tourDescription.maxLines = 100
                holder.tourDescription.ellipsize = TextUtils.TruncateAt.END
            }

            // The styled HTML text is set only after measuring, replacing the plain string used
            // for the count.
            holder.tourDescription.text = Html.fromHtml(offerInfo.shortDescription, Html.FROM_HTML_MODE_COMPACT)
        }


        // First step - setup discount label visibility
        if (offerInfo.discountPercent > 0) {
            holder.discountLabel.visibility = VISIBLE
            // A discount of 12 shows as "-12%".
            holder.discountValue.text = "-${offerInfo.discountPercent}%"
        } else
            holder.discountLabel.visibility = INVISIBLE

        // Second step - show remaining days count
        holder.leftTimeValue.text = String.format(fragment.resources.getQuantityString(R.plurals.left_days_count_string, offerInfo.remainingDays), offerInfo.remainingDays)
        // GONE removes the days row from the layout entirely, while the discount badge only turns
        // INVISIBLE.
        holder.leftTimeValue.visibility = if (offerInfo.hideDaysToEnd) GONE else VISIBLE

        // Adding the flag with `or` keeps any existing paint flags, and applying it again on
        // rebind changes nothing.
        holder.oldPriceValue.paintFlags = holder.oldPriceValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        offerInfo.price?.withoutDiscountForTour?.let {
            holder.oldPriceValue.text = it.makePrice(fragment.requireContext(), currency)
        }
        // A missing price is formatted as 0. The template places the "from" label next to the
        // amount.
        val priceString = fragment.getString(R.string.from_label_one_template, (offerInfo.price?.forTour ?: 0).makePrice(fragment.requireContext(), currency))
        val labelString = fragment.getString(R.string.from_label)
        val spannedString = SpannableString(priceString)
        // The label's position inside the formatted string gives the range that RelativeSizeSpan
        // shrinks to 75%.
        val start = priceString.indexOf(labelString)
        val end = start + labelString.length

        spannedString.setSpan(RelativeSizeSpan(0.75f), start, end, 0)

        holder.newPriceValue.setText(spannedString, TextView.BufferType.SPANNABLE)

        // Visibility depends on minPrice, not on price.forTour. invisible() keeps the row's space
        // in the layout.
        val hidePrice = offerInfo.minPrice <= 0
        if (hidePrice) {
            holder.newPriceLayout.invisible()
        } else {
            holder.newPriceLayout.visible()
        }
        // The old price shows only when it is positive and strictly above minPrice. For example,
        // 100000 against 90000 is shown, while 90000 against 90000 is hidden.
        val hidePrevPrice = offerInfo.minPriceWithoutDiscount <= 0 || offerInfo.minPriceWithoutDiscount <= offerInfo.minPrice
        holder.oldPriceLayout.visibility = if (hidePrevPrice) GONE else VISIBLE
    }

    fun addToursData(tours: List<HotTourOfferModel>?) {
        // A null or empty page changes nothing and sends no notification.
        if (tours.isNullOrEmpty()) return
        val endOfPreviousData = toursListData.size
        toursListData.addAll(tours)
        // Drop duplicates while keeping the original order
        val setToKill = LinkedHashSet(toursListData)
        toursListData.clear()
        toursListData.addAll(setToKill)
        notifyItemRangeInserted(endOfPreviousData, toursListData.size - endOfPreviousData)
    }

    fun setToursListActionListener(listener: TourListActionListener) {
        this.listActionListener = listener
    }

    /**
     * The text is set first so the next layout pass measures it. The one-shot listener removes
     * itself, reports lineCount and returns false, which cancels that frame so the changes made in
     * the callback are drawn on the following pass.
     */
    private fun getTextLineCount(textView: AppCompatTextView, text: String, lineCount: (Int) -> Unit) {
        textView.text = text
        textView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                textView.viewTreeObserver.removeOnPreDrawListener(this)
                lineCount(textView.lineCount)
                return false
            }
        })
    }

    /**
     * onNextPageNeed receives the number of items already held, which can serve as the offset for
     * the next page.
     */
    interface TourListActionListener {
        fun onTourSelected(tourData: HotTourOfferModel)
        fun onNextPageNeed(currentAmount: Int)
    }
}
