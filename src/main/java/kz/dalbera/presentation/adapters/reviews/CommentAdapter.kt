/*
 * Builds the rows of a hotel reviews list: an overall rating block, per-rating counts, a header,
 * an optional tag selector, one row per review and an optional booking banner at the end.
 * getItemViewType maps each position to a row kind, and onBindViewHolder subtracts the number of
 * leading rows (3, or 4 with tags) to index into items. The tag row writes isGood and the tag
 * selection flags, and comment rows read them to pick which tag list highlights the review text.
 * selectedRatingFilter decides which comments are shown or collapsed. Tag and rating changes are
 * reported outward through the constructor callbacks.
 */
package kz.dalbera.presentation.adapters.reviews

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.databinding.ItemBookingBannerBinding
import kz.dalbera.databinding.ItemReviewCommentHeaderBinding
import kz.dalbera.databinding.ItemReviewCommentRatingBlockBinding
import kz.dalbera.databinding.ItemReviewReviewsCountsBlockBinding
import kz.dalbera.databinding.ItemReviewsCommentsBinding
import kz.dalbera.databinding.ItemTagsOnReviewBinding
import kz.dalbera.feature.tours_listing.presentation.list.adapter.HotelTagAdapter
import kz.dalbera.presentation.model.enums.Rating
import kz.dalbera.presentation.model.reviews.ReviewEntity
import kz.dalbera.presentation.model.reviews.ReviewsStatisticModel
import kz.dalbera.utils.decorators.DefaultItemDecorator
import kz.dalbera.view.listeners.SafeFlexboxLayoutManager
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.span.CustomTypefaceSpan
import unnamed.RoundedBackgroundSpan
import kotlin.math.min

/**
 * items is read directly for counting and binding, while BaseAdapter receives its own mutable copy
 * of it. isGood selects which tag list, good or bad, highlights matches in the comments. The two
 * switcher flags record which tag tab was last chosen, so a rebind can restore it.
 */
class CommentAdapter(
    var isGood: Boolean = false,
    private val dateTool: DateTool,
    private val bookingCount: Int,
    var items: List<ReviewEntity>,
    private val goodTagsList: List<HotelTag> = listOf(),
    private val badTagsList: List<HotelTag> = listOf(),
    private var isLikeSwitcher: Boolean = false,
    private var isNotLikeSwitcher: Boolean = false,
    private val callbackSelectTag: (tags: List<HotelTag>, selected: Boolean) -> Unit,
    private val callbackClearTag: () -> Unit,
    private val sumCommentCount: Int,
    private val ratingValue: Double?,
    private val rating: Rating?,
    private val statisticsMaxCount: Int?,
    private val statistics: List<ReviewsStatisticModel>,
    private val filterByRating: (List<Rating>) -> Unit = {}
) : BaseAdapter(items.toMutableList()) {

    // True only when bookingCount > 0; it adds the trailing banner row to the count and to
    // getItemViewType.
    private var isNeedTooShowBanner = true
    // Remembers whether the tag list was expanded, so each newly built HotelTagAdapter starts in
    // the same state.
    var isExpandedTagAdapter = false
    // An empty list means no rating filter, so every comment row is shown.
    var selectedRatingFilter = listOf<Rating>()

    init {
        isNeedTooShowBanner = bookingCount > 0
    }

    // View types are negative so they never collide with the non-negative positions that
    // getItemViewType returns for comment rows.
    companion object {
        private const val MIN_LINES = 10
        private const val MAX_LINES = 500
        private const val HEADER = -1
        private const val BOOKING_BANNER = -2
        private const val TAG = -3
        private const val RATING_BLOCK = -4
        private const val REVIEWS_COUNTS_BLOCK = -5
    }

    // The rating, counts and header rows come first; one row is added for the tag block when
    // either tag list is non-empty, plus one for the banner when bookingCount > 0.
    override fun getItemCount(): Int {
        return if (goodTagsList.isEmpty() && badTagsList.isEmpty()) {
            items.size + 3 + if (isNeedTooShowBanner) 1 else 0
        } else {
            items.size + 4 + if (isNeedTooShowBanner) 1 else 0
        }
    }

    // Any viewType not matched here is a comment row's own position, so all of them fall through
    // to CommentViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            REVIEWS_COUNTS_BLOCK -> {
                ReviewsCountsBlockHolder(
                    ItemReviewReviewsCountsBlockBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            RATING_BLOCK -> {
                RatingBlockViewHolder(
                    ItemReviewCommentRatingBlockBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            TAG -> TagViewHolder(
                ItemTagsOnReviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            BOOKING_BANNER -> {
                BannerViewHolder(
                    ItemBookingBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            HEADER -> {
                HeaderViewHolder(
                    ItemReviewCommentHeaderBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            else -> {
                CommentViewHolder(
                    ItemReviewsCommentsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    // Each holder is cast to the class that onCreateViewHolder built for the same view type, so
    // the casts rely on the two methods staying in step.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            REVIEWS_COUNTS_BLOCK -> (holder as ReviewsCountsBlockHolder).bind(maxCount = statisticsMaxCount, statistics = statistics)
            RATING_BLOCK -> (holder as RatingBlockViewHolder).bind(sumCommentCount=sumCommentCount, ratingValue = ratingValue, rating = rating)
            TAG -> (holder as TagViewHolder).bind(goodTagsList, badTagsList)
            BOOKING_BANNER -> (holder as BannerViewHolder).bind(bookingCount)
            HEADER -> (holder as HeaderViewHolder).bind()
            else -> {
                // Comment rows start after the leading blocks. With tags present, position 4 binds
                // items[0]. Without tags, position 3 binds items[0].
                if (goodTagsList.isEmpty() && badTagsList.isEmpty())
                    (holder as CommentViewHolder).bind(items[position - 3], position - 3)
                else
                    (holder as CommentViewHolder).bind(items[position - 4], position - 4)
            }
        }
    }

    // Checks run in order, so the tag row at position 3 wins over the banner. Example with tags, a
    // banner and no reviews: itemCount is 5, position 3 is TAG and position 4 is BOOKING_BANNER.
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> RATING_BLOCK
            position == 1 -> REVIEWS_COUNTS_BLOCK
            position == 2 -> HEADER
            position == 3 && (goodTagsList.isNotEmpty() || badTagsList.isNotEmpty()) -> TAG
            // The last position is the banner only when it is enabled; otherwise it is a review.
            position == itemCount - 1 && isNeedTooShowBanner -> BOOKING_BANNER
            else -> position
        }
    }

    // Binds one review: it hides rows excluded by the rating filter, then fills in author, rating
    // badge, date and the plus/minus text with tag highlights.
    inner class CommentViewHolder(val binding: ItemReviewsCommentsBinding) :
        BaseViewHolder<ReviewEntity, ItemReviewsCommentsBinding>(binding) {
        override fun bind(data: ReviewEntity, position: Int) {
            // A filtered-out row is kept in the adapter but shrunk to zero size, so the item count
            // and the position offsets stay unchanged.
            if (selectedRatingFilter.isEmpty() || selectedRatingFilter.contains(data.ratingEnum)) {
                // Full-size params are reapplied because a recycled holder may still carry the 0x0
                // params of a hidden row.
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binding.root.visible()
            } else {
                binding.root.gone()
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    0,
                    0
                )
                // Returns early, so a hidden row keeps whatever text it last showed.
                return
            }


            // An empty author falls back to the anonymous label.
            binding.tvNameComment.text =
                if (data.author.isEmpty()) itemView.context.getString(R.string.anonim_string) else data.author
            // The badge background is tinted with the rating's color, and its text is set from the
            // rating's string. With no rating, the badge is hidden below.
            data.ratingEnum?.let { rating ->
                rating.colorId.let { color ->
                    DrawableCompat.setTint(
                        binding.tvRatingComment.background,
                        ContextCompat.getColor(
                            itemView.context,
                            color
                        )
                    )
                }
                binding.tvRatingComment.text = itemView.context.getString(rating.stringId)
            }
            binding.tvRatingComment.visibility = if (data.ratingEnum == null) View.GONE
            else View.VISIBLE
            // Converts the stored year-month-day date to the day, month-name, year display
            // pattern. A null createdAt shows an empty string.
            binding.tvDateComment.text =
                data.createdAt?.convertToAnotherFormat(
                    dateTool,
                    DateTool.DatePattern.YYYY_MM_DD_DASH,
                    DateTool.DatePattern.DD_MMM_DOT_YYYY
                ) ?: ""
            // The isGood passed here is the adapter-level flag, so switching the tag tab changes
            // which highlights appear after a rebind.
            binding.tvComment.setText(
                createComment(
                    context = itemView.context,
                    data.likeComment,
                    data.notLikeComment,
                    isGood
                ), TextView.BufferType.SPANNABLE
            )
            // Expanding only raises maxLines to MAX_LINES with an end ellipsis. Nothing here
            // collapses the text again.
            binding.moreDetailsBtn.onSingleClick {
                binding.tvComment.ellipsize = TextUtils.TruncateAt.END
                binding.tvComment.maxLines = MAX_LINES
            }
        }

        /**
         * Returns the plus and minus parts as one spannable text. The section labels are drawn
         * semi-bold, and words of selected tags get a rounded colored background in the matching
         * section.
         */
        private fun createComment(
            context: Context,
            plus: String,
            minus: String,
            isGood: Boolean
        ): SpannableString {
            val plusText = context.getString(R.string.plus_string)
            val minusText = context.getString(R.string.minus_string)
            // A blank part produces an empty template, so its label is left out entirely.
            val plusTemplate = if (!plus.isBlank()) "$plusText\n$plus" else ""
            val minusTemplate = if (!minus.isBlank()) "$minusText\n$minus" else ""
            // A blank line separates the two sections only when both exist. Example: a plus
            // template of 10 characters and a minus template of 8 give a template of 20
            // characters.
            val template =
                "$plusTemplate${if (plusTemplate.isBlank() || minusTemplate.isBlank()) "" else "\n\n"}$minusTemplate"
            val spannableContent = SpannableString(template)
            // Position of the minus part inside the combined text
            val minusOffset = template.length - minusTemplate.length

            // Only tags whose isSelected is set contribute, and only from the list that matches
            // isGood.
            for (tag in if (isGood) goodTagsList else badTagsList) {
                if (tag.isSelected) {
                    tag.forms?.forEach { pattern ->
                        if (isGood) {
                            // Each form is inserted into the pattern as-is and matched
                            // case-insensitively, only where the neighboring characters are not
                            // Cyrillic letters from А to я or are the string edges, so a form does
                            // not match inside a longer Cyrillic word.
                            val expression = Regex(
                                "(?i)" +
                                        "(?<=[^А-Яа-я]|^)" +
                                        pattern +
                                        "(?i)" +
                                        "(?=[^А-Яа-я]|$)"
                            )
                            // The plus template starts at index 0 of template, so match ranges
                            // need no shifting.
                            val matchResults = expression.findAll(plusTemplate)
                            for (matchResult in matchResults) {
                                val color = ContextCompat.getColor(context, R.color.good_tag_color)
                                val span = RoundedBackgroundSpan(
                                    context = context,
                                    backgroundColor = color,
                                    textColor = ContextCompat.getColor(
                                        context,
                                        R.color.black_color
                                    ),
                                    padding = 1,
                                    radius = 4f
                                )
                                // range.last is inclusive, so adding 1 gives the exclusive end
                                // that setSpan expects.
                                spannableContent.setSpan(
                                    span,
                                    matchResult.range.first,
                                    matchResult.range.last + 1,
                                    SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        } else {
                            val expression = Regex(
                                "(?i)" +
                                        "(?<=[^А-Яа-я]|^)" +
                                        pattern +
                                        "(?i)" +
                                        "(?=[^А-Яа-я]|$)"
                            )
                            // Matches are found in the minus template alone and then shifted by
                            // minusOffset into template coordinates.
                            val matchResults = expression.findAll(minusTemplate)

                            for (matchResult in matchResults) {
                                val color = ContextCompat.getColor(context, R.color.bad_tag_color)
                                val span = RoundedBackgroundSpan(
                                    context = context,
                                    backgroundColor = color,
                                    textColor = ContextCompat.getColor(
                                        context,
                                        R.color.black_color
                                    ),
                                    padding = 1,
                                    radius = 4f
                                )
                                // The end is capped at template.length so a shifted span never
                                // runs past the text.
                                spannableContent.setSpan(
                                    span,
                                    minusOffset + matchResult.range.first,
                                    min(
                                        minusOffset + matchResult.range.last + 1,
                                        template.length
                                    ),
                                    SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            }


            // If the font cannot be loaded, getFont returns null and the labels stay in the
            // regular face.
            val semiBold = ResourcesCompat.getFont(context, R.font.font_semi_bold)

            semiBold?.let {
                if (plusTemplate.isNotBlank()) {
                    // The plus label opens template, so indexOf finds it at 0.
                    spannableContent.setSpan(
                        CustomTypefaceSpan(it),
                        template.indexOf(plusText),
                        template.indexOf(plusText) + plusText.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (minusTemplate.isNotBlank()) {
                    // The minus label begins exactly at minusOffset.
                    spannableContent.setSpan(
                        CustomTypefaceSpan(it),
                        minusOffset,
                        minusOffset + minusText.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannableContent
        }
    }

    // Created once and reused, so statistics and maxCount from the first bind remain in effect
    // when the row is rebound.
    private var ratingAdapter: RatingAdapter? = null

    inner class ReviewsCountsBlockHolder(val binding: ItemReviewReviewsCountsBlockBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            maxCount: Int?,
            statistics: List<ReviewsStatisticModel>
        ) {
            val ctx = binding.root.context
            with(binding.rvProgressReview) {
                // Adds the spacing decoration only on the first bind, so rebinds do not stack
                // extra spacing.
                if (itemDecorationCount == 0) {
                    val space = ctx.resources.getDimension(R.dimen.normal_5dp).toInt()
                    addItemDecoration(
                        DefaultItemDecorator(
                            space
                        )
                    )
                }
                if (ratingAdapter == null) {
                    ratingAdapter = RatingAdapter(
                        maxCount,
                        ctx,
                        statistics
                    ).apply {
                        // Rating chips selected in the inner adapter are passed to filterByRating.
                        onRatingSelected = {
                            filterByRating(it)
                        }
                    }
                }
                adapter = ratingAdapter
            }
        }
    }

    inner class RatingBlockViewHolder(val binding: ItemReviewCommentRatingBlockBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sumCommentCount: Int, ratingValue: Double?, rating: Rating?) {
            val ctx = binding.root.context
            with(binding) {
                // The plural form and the inserted number both come from sumCommentCount.
                tvRatingSubTextReview.text = ctx.resources.getQuantityString(
                    R.plurals.based_on_review_count_plural,
                    sumCommentCount, sumCommentCount
                )
                // A null rating value shows an empty string.
                tvRatingReview.text = ratingValue?.toString() ?: ""
                // With a null rating, the label text and badge tint are left untouched.
                rating?.let { hotelRating ->
                    tvRatingTextReview.text = ctx.getString(hotelRating.stringId)
                    DrawableCompat.setTint(
                        tvRatingReview.background,
                        ContextCompat.getColor(ctx, hotelRating.colorId)
                    )
                }
            }
        }
    }

    inner class BannerViewHolder(private val binding: ItemBookingBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bookingCount: Int) {
            // The plural resource picks its wording from bookingCount and inserts the number.
            val bannerTemplate = itemView.context.resources.getQuantityString(
                R.plurals.more_review_on_site_mask,
                bookingCount,
                bookingCount
            )

            val spannableString = SpannableString(bannerTemplate)

            // The first occurrence of the digits of bookingCount in the formatted text receives
            // the bold appearance. Example: 12 gives a span two characters long.
            val start = bannerTemplate.indexOf(bookingCount.toString())
            val end = start + bookingCount.toString().length

            spannableString.setSpan(
                TextAppearanceSpan(itemView.context, R.style.BoldLightTextAppearance),
                start,
                end,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvBookingBanner.setText(
                spannableString,
                TextView.BufferType.SPANNABLE
            )
        }
    }


    lateinit var tagAdapter: HotelTagAdapter

    inner class TagViewHolder(val binding: ItemTagsOnReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            goodTagList: List<HotelTag>,
            badTagList: List<HotelTag>
        ) {
            // The holder is never recycled, so its listeners and the tag adapter it builds stay
            // with this single row.
            setIsRecyclable(false)
            // Each tab button appears only when its list has tags. The selector appears when
            // either list does.
            if (goodTagsList.isNotEmpty()) {
                binding.selectorTagsButton.visible()
                binding.btnLikeTags.visible()
            }
            if (badTagsList.isNotEmpty()) {
                binding.selectorTagsButton.visible()
                binding.btnNotLikeTags.visible()
            }
            // Picking a tab clears the current tag adapter, records the choice in the switcher
            // flags, reports the tab's current selection (or a clear when none is selected) and
            // builds a new adapter for that list.
            binding.selectorTagsButton.setOnSelectedListener {
                when (it.id) {
                    binding.btnLikeTags.id -> {
                        binding.btnLikeTags.setSelect()
                        binding.rvHotelTag.adapter = null
                        isNotLikeSwitcher = false
                        isLikeSwitcher = true
                        if (goodTagList.any { it.isSelected }) callbackSelectTag(
                            goodTagList,
                            true
                        )
                        else callbackClearTag()
                        initAdapter(goodTagList, itemView.context, true)
                        // This sets the adapter-level isGood that CommentViewHolder reads when
                        // highlighting.
                        isGood = true
                    }
                    binding.btnNotLikeTags.id -> {
                        binding.btnNotLikeTags.setSelect()
                        binding.rvHotelTag.adapter = null
                        isNotLikeSwitcher = true
                        isLikeSwitcher = false
                        if (badTagList.any { it.isSelected }) callbackSelectTag(
                            badTagList,
                            false
                        )
                        else callbackClearTag()
                        initAdapter(badTagList, itemView.context, false)
                        isGood = false
                    }
                }
            }
            // Restores the last chosen tab on rebind. If both flags are true, the dislike block
            // runs last, so the bad list is shown and isGood ends up false.
            if (isLikeSwitcher) {
                binding.btnLikeTags.setSelect(true)
                initAdapter(goodTagList, itemView.context, true)
                isGood = true
            }
            if (isNotLikeSwitcher) {
                binding.btnNotLikeTags.setSelect(true)
                initAdapter(badTagList, itemView.context, false)
                isGood = false
            }
        }

        /**
         * Builds a new HotelTagAdapter in a wrapping flexbox layout for the given list, carrying
         * over the saved expanded state.
         */
        private fun initAdapter(tagList: List<HotelTag>, context: Context, isGood: Boolean) {
            val flexLayoutManager =
                SafeFlexboxLayoutManager(context).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    alignItems = AlignItems.STRETCH
                }
            // The cast passes the same list instance, not a copy, so the HotelTag objects here are
            // the ones createComment checks for isSelected.
            tagAdapter = HotelTagAdapter(
                isGood = isGood,
                items = tagList as MutableList<HotelTag>,
                callbackOpenReview = {},
                callbackShowAll = {
                    tagAdapter.isExpanded = !tagAdapter.isExpanded
                    isExpandedTagAdapter = tagAdapter.isExpanded
                    tagAdapter.notifyDataSetChanged()
                },
                callbackSelectTag = {
                    isExpandedTagAdapter = tagAdapter.isExpanded
                    callbackSelectTag(it, isGood)
                }
            )
            // isExpanded is restored from isExpandedTagAdapter so that rebuilding the adapter does
            // not collapse or expand the list.
            with(tagAdapter) {
                isClickEnable = true
                isExpanded = isExpandedTagAdapter
                isSelectable = true
            }
            // Deselects every tag in the tag adapter's items and reports the clear.
            binding.tvClearTags.onSingleClick {
                tagAdapter.getItemsList().forEach { it.isSelected = false }
                callbackClearTag()
                tagAdapter.isExpanded = tagAdapter.isExpanded
                // This is the outer adapter's notifyDataSetChanged, so every row rebinds and the
                // comment highlights drop away.
                notifyDataSetChanged()
            }
            with(binding.rvHotelTag) {
                layoutManager = flexLayoutManager
                adapter = tagAdapter
                setHasFixedSize(false)
            }
            // Posts a refresh of the tag adapter to run after the current pass of the view's
            // message queue.
            binding.rvHotelTag.post {
                tagAdapter.notifyDataSetChanged()
            }
        }
    }

    // The header layout needs no data, so bind does nothing.
    inner class HeaderViewHolder(binding: ItemReviewCommentHeaderBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(){
        }
    }
}
