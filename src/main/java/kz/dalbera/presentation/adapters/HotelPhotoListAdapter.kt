/*
 * Shows hotel photos full size and can lay a blurred recommendation panel over one photo. The
 * adapter keeps its own photo list, which setPhotosData replaces, and onBindViewHolder loads each
 * photo through Glide. On the photo at recommendViewPosition, the panel appears only once, when
 * isRecommended is true and isRecommendationViewed is false. The panel's reviews, rating and sales
 * come from recommendHotelUiModel, so callers set the flags and that model before binding. Row
 * taps, panel taps and binds past the first photo each go to a caller-supplied callback.
 */
package kz.dalbera.presentation.adapters

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.LinkedList

import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.ui.blur.RenderScriptBlur2
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.databinding.ItemPhotoBinding
import kz.dalbera.presentation.model.hotel.RecommendHotelUiModel
import kz.dalbera.presentation.model.photo.PhotoDataModel
import kz.dalbera.view.listeners.onSingleClick

import unnamed.RoundedBackgroundSpan

class HotelPhotoListAdapter(
    val context: Fragment,
    val imageUrlProviderTool: ImageUrlProviderTool
) :
    RecyclerView.Adapter<HotelPhotoListAdapter.HotelPhotoViewHolder>() {
    /**
     * Owned by the adapter and changed only through setPhotosData; its size is the item count.
     */
    private val photoList = LinkedList<PhotoDataModel>()
    /**
     * Set to true on the first bind that shows the panel, so later binds of that position hide it.
     */
    var isRecommendationViewed = false
    var isRecommended = false
    var recommendHotelUiModel: RecommendHotelUiModel? = null
    /**
     * A no-op by default, so taps before setOnItemClickListener do nothing.
     */
    private var itemClickListener: (Int) -> Unit = {}

    // Position of the photo that shows the recommendation overlay
    val recommendViewPosition = 1

    var onRecommendClick: () -> Unit = {}
    var onScrollImage: () -> Unit = {}

    inner class HotelPhotoViewHolder(private val binding: ItemPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The position is read at tap time through adapterPosition, so it follows the holder after
         * recycling.
         */
        init {
            binding.root.onSingleClick {
                itemClickListener.invoke(adapterPosition)
            }
        }

        @SuppressLint("SetTextI18n")
        fun showBlurView() {
            // Nothing is shown when the model is null, so the panel depends on the model being set
            // before binding.
            recommendHotelUiModel?.let { recommendHotel ->
                binding.blurViewRecommendBlock.visible()

                recommendHotel.sumReviews.also { count ->
                    val reviewCount = count ?: 0
                    binding.tvRecommendReviewCount.text = reviewCount.toString()
                    binding.tvRecommendReviewText.text =
                        context.resources.getQuantityString(R.plurals.review_plurals_cap, reviewCount, reviewCount)
                }

                recommendHotel.rating.also { rating ->
                    binding.tvRecommendRatingCount.text = (rating ?: 0.0).toString()
                    binding.tvRecommendRatingText.text =
                        context.getString(R.string.rating_string)
                }

                recommendHotel.salesCount.also { soldCount ->
                    binding.tvRecommendSoldCount.text = soldCount.toString()

                    // Below 10 sales the sold-tours block and its divider are hidden and the
                    // rating block is centered, e.g. 7 sales hides them and 12 keeps them.
                    if (soldCount < 10) {
                        binding.llSoldTours.gone()
                        binding.divider2.gone()
                        binding.llRatingBlock.gravity = Gravity.CENTER
                    }
                }

                binding.tvRecommendDescription.text = SpannableString(
                    context.getString(R.string.recomnend_description)
                ).apply {
                    // Styles the text from the start of the quality-guarantee phrase to the end of
                    // the description with a rounded background.
                    setSpan(
                        RoundedBackgroundSpan(itemView.context),
                        this.indexOf(context.getString(R.string.guaratees_quality)),
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Blurs what is behind the panel inside flRoot at radius 10 and keeps updating the
                // blur as that content changes.
                binding.blurViewRecommendBlock.also { blurView ->
                    blurView.setupWith2(binding.flRoot)
                        .setBlurAlgorithm2(RenderScriptBlur2(itemView.context))
                        .setBlurRadius2(10f)
                        .setBlurAutoUpdate2(true)
                        .setHasFixedTransformationMatrix2(false)
                }

                // A tap on the panel hides it before reporting the click, so the photo is visible
                // again when the callback runs.
                binding.blurViewRecommendBlock.setOnClickListener {
                    hideBlurView()
                    onRecommendClick()
                }
            }
        }

        fun hideBlurView() {
            binding.blurViewRecommendBlock.gone()
        }

        fun bindPhotos(photoDataModel: PhotoDataModel) {
            Glide.with(context)
                .load(imageUrlProviderTool.getHotelPhotoBig(photoDataModel.url))
                .centerCrop()
                .placeholder(R.drawable.place_holder_hotel)
                .into(binding.imageItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HotelPhotoViewHolder {
        val binding =
            ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotelPhotoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return photoList.size
    }

    override fun onBindViewHolder(holder: HotelPhotoViewHolder, position: Int) {
        // Every bind except the first photo counts as a scroll.
        if (position != 0) {
            onScrollImage()
        }
        holder.bindPhotos(photoList[position])
        // For example, the first bind of position 1 with isRecommended true shows the panel and
        // sets the flag, and a later bind of position 1 hides it.
        if (position == recommendViewPosition && isRecommended && !isRecommendationViewed) {
            isRecommendationViewed = true
            holder.showBlurView()
        } else {
            // Hiding the panel on every other bind keeps a recycled holder from carrying it onto
            // another photo.
            holder.hideBlurView()
        }
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    fun setPhotosData(photos: List<PhotoDataModel>?) {
        // A null or empty list is ignored and the current photos stay; otherwise the whole list is
        // replaced and fully redrawn.
        if(!photos.isNullOrEmpty()) {
            photoList.clear()
            photoList.addAll(photos)
            notifyDataSetChanged()
        }
    }
}
