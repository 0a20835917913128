/*
 * Shows a hotel's full review list and lets the user narrow it by liked or disliked tags and by
 * rating. Screen settings arrive in the fragment arguments, and the view model loads the reviews.
 * handelReviewData then builds a CommentAdapter from the tag lists and the rating statistics, and
 * hands it callbacks that run the tag search. commentTagsSearch matches each selected tag's word
 * forms against the review texts off the main thread, then swaps the adapter items in on the main
 * thread. setAdapter puts that adapter in place of the loading skeleton only once.
 */
package kz.dalbera.presentation.screens.reviews

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.observe
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.databinding.FragmentReviewBinding
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.adapters.reviews.CommentAdapter
import kz.dalbera.presentation.model.enums.Rating
import kz.dalbera.presentation.model.reviews.ReviewEntity
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReviewFragment : BaseAppFragment<FragmentReviewBinding>(FragmentReviewBinding::inflate) {

    private val viewModel: ReviewViewModel by viewModel()
    private val dateTool: DateTool by inject()
    private val statisticsTool: StatisticsTool by inject()

    /**
     * Assigned only in handelReviewData, so filterByRating, the adapter callbacks and
     * commentTagsSearch all rely on reviews having arrived first.
     */
    lateinit var commentAdapter: CommentAdapter
    private var sumCommentCount: Int = 0
    private var bookingCommentCount: Int = 0
    /**
     * Tag that arrives preselected in the arguments. It marks the matching tag and makes
     * setAdapter scroll past the top rows.
     */
    private var selectedTag: HotelTag? = null

    companion object {
        /**
         * The bundle must carry the keys read in onViewCreated and handelReviewData, because
         * requireArguments throws when the arguments are null.
         */
        fun newInstance(bundle: Bundle?): ReviewFragment {
            val fragment = ReviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statisticsTool.screenViewEvent("Hotel - Reviews scrolled", "ReviewFragment")
        with(binding) {
            this@ReviewFragment.observe(viewModel.failure, ::handleFailure)
            // Each non-null review list delivered here rebuilds commentAdapter from scratch in
            // handelReviewData.
            this@ReviewFragment.observe(viewModel.reviewListLiveData, ::handelReviewData)
            // Three placeholder rows stay on screen until setAdapter sees that no CommentAdapter
            // is attached yet and replaces them.
            rvMainReview.adapter =
                SkeletonAdapter(
                    SkeletonAdapter.SkeletonType.HOTEL_REVIEW_ITEM,
                    count = 3
                )

            // Bundle.getInt returns 0 for a missing key, so absent counts reach the adapter as
            // zero.
            sumCommentCount = requireArguments().getInt("key_sum_comment_count")
            bookingCommentCount = requireArguments().getInt("key_booking_count")
            tvToolbarTitleReviews.text =
                getString(
                    R.string.reviews_about_string,
                    requireArguments().getString("key_hotel_name")
                )
            viewModel.loadReviewData(requireArguments().getDouble("key_rating"))

            navigationBackBtn.onSingleClick { onBackPressed() }
            statisticsTool.showAllReviews(
                arguments?.getString("KEY_FROM_WHICH_CASE_VALUE"),
                arguments?.getString("KEY_HOTEL_ID_INT")
            )

            rvMainReview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The offset is measured from the list top, so the fade depends on absolute
                    // scroll position rather than on the per-event dy.
                    val scrollY = recyclerView.computeVerticalScrollOffset()
                    val toolbarHeight = resources.getDimension(R.dimen.strong_103dp)


                    // Alpha grows linearly over one toolbar height. For example, a toolbar height
                    // of 300px and scrollY 150 give 0.5, and any scrollY of 300 or more gives 1.
                    val alpha = when {
                        scrollY <= 0 -> 0f
                        scrollY >= toolbarHeight -> 1f
                        else -> scrollY / toolbarHeight
                    }

                    // Doubling makes the back icon reach full white at half the toolbar height,
                    // while the background and title only reach half opacity there.
                    // setTintBasedOnValue clamps anything above 1.
                    navigationBackBtn.setTintBasedOnValue(alpha * 2)
                    toolbarBackground.alpha = alpha
                    tvToolbarTitleReviews.alpha = alpha
                }
            })
        }
    }

    /**
     * Wraps the current drawable so the tint can be applied through DrawableCompat, then sets the
     * wrapped drawable back on the view.
     */
    fun ImageView.setTintBasedOnValue(value: Float) {
        val clampedValue = value.coerceIn(0.0f, 1.0f)
        val interpolatedColor = interpolateColor(Color.BLACK, Color.WHITE, clampedValue)
        val drawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(drawable, interpolatedColor)
        setImageDrawable(drawable)
    }

//Меняет Цвет
    private fun interpolateColor(startColor: Int, endColor: Int, fraction: Float): Int {
        // Each channel is blended linearly and the source alpha is dropped, so Color.rgb returns
        // an opaque color. Black to white at fraction 0.5 gives 127.5 per channel, truncated to
        // 127.
        val startRed = Color.red(startColor)
        val endRed = Color.red(endColor)
        val startGreen = Color.green(startColor)
        val endGreen = Color.green(endColor)
        val startBlue = Color.blue(startColor)
        val endBlue = Color.blue(endColor)

        val red = (startRed * (1 - fraction) + endRed * fraction).toInt()
        val green = (startGreen * (1 - fraction) + endGreen * fraction).toInt()
        val blue = (startBlue * (1 - fraction) + endBlue * fraction).toInt()

        return Color.rgb(red, green, blue)
    }

    override fun onResume() {
        super.onResume()
        statisticsTool.screenViewEvent("Hotel - Reviews", "ReviewFragment")
    }

    private fun filterByRating(selectedRating: List<Rating>) {
        // The filter is stored on the adapter and the whole list is rebound. The analytics event
        // gets the localized rating names joined by commas.
        commentAdapter.selectedRatingFilter = selectedRating
        commentAdapter.notifyDataSetChanged()
        statisticsTool.reviewSortEvent(selectedRating.joinToString(", ") {
            getString(
                it.stringId
            )
        })
    }

    private fun handelReviewData(list: List<ReviewEntity>?) = with(binding) {
        if (list == null) return@with
        // Missing boolean keys read as false, and missing tag lists fall back to new empty lists.
        val likeSwitchSelected = requireArguments().getBoolean("key_like_switch_selected")
        val notLikeSwitchSelected = requireArguments().getBoolean("key_not_like_switch_selected")
        val notLikeTags =
            (requireArguments().getParcelableArrayList<HotelTag>("key_bad_list") ?: arrayListOf())
        val likeTags =
            (requireArguments().getParcelableArrayList<HotelTag>("key_good_list") ?: arrayListOf())
        var selectedTagsFromSmartFilter = arrayListOf<HotelTag>()

        // For a list with more than five tags, an extra tag with id -1 and the close label is
        // appended once. The contains check stops a duplicate when the same list object is
        // processed again.
        if (likeTags.isNotEmpty()) {
            val hotelTag = HotelTag(
                -1,
                getString(R.string.close_tag),
                0,
                emptyList(),
                isSelected = false,
            )
            if (likeTags.size > 5) {
                if (!likeTags.contains(hotelTag)) {
                    likeTags.add(likeTags.size, hotelTag)
                }
            }
            // With the like switch on, the liked tags are the candidates for preselection.
            if (likeSwitchSelected) {
                selectedTagsFromSmartFilter = likeTags
            }
        }

        if (notLikeTags.isNotEmpty()) {
            val hotelTag = HotelTag(
                -1,
                getString(R.string.close_tag),
                0,
                emptyList(),
                isSelected = false,
            )
            if (notLikeTags.size > 5) {
                if (!notLikeTags.contains(hotelTag)) {
                    notLikeTags.add(notLikeTags.size, hotelTag)
                }
            }
            // With the like switch off, a non-empty disliked list becomes the candidate set
            // instead. If it is empty, the candidates stay an empty list.
            if (!likeSwitchSelected) {
                selectedTagsFromSmartFilter = notLikeTags
            }
        }

        selectedTag = requireArguments().getParcelable("KEY_SMART_FILTER_SELECTED_TAGS")
        if (selectedTag != null) {
            // Only the candidate whose id equals the argument tag's id is flagged. The flag
            // changes the shared HotelTag object that the adapter also receives.
            selectedTagsFromSmartFilter.find { it.id == selectedTag?.id }?.isSelected = true
        }

        logUnlimited("===ReviewFragment->handelReviewData->$selectedTag")


        if (likeTags.size > 1) {
            // Sorting on the negated flag puts selected tags first, because false orders before
            // true.
            likeTags.sortBy { !it.isSelected }
        }

        // Both values are read directly from the view model, not observed. If they are not loaded
        // yet, the adapter gets null rating fields and an empty statistics list.
        val hotelRating = viewModel.hotelRatingLiveData.value
        val statistic = viewModel.statisticLiveData.value
        // The select-tag callback reruns the search over the full list captured here. The clear
        // callback restores that full list.
        commentAdapter = CommentAdapter(
            isGood = likeSwitchSelected,
            dateTool = dateTool,
            bookingCount = bookingCommentCount,
            items = listOf(),
            goodTagsList = likeTags,
            badTagsList = notLikeTags,

            isLikeSwitcher = likeSwitchSelected,
            isNotLikeSwitcher = notLikeSwitchSelected,
            callbackSelectTag = { tags, state ->
                showProgress()
                commentTagsSearch(tags, list, state)
                statisticsTool.reviewEvent(state, tags.joinToString(", ") { it.name ?: "" })
            },
            callbackClearTag = {
                commentAdapter.items = list.orEmpty()
                commentAdapter.notifyDataSetChanged()
            },
            sumCommentCount = sumCommentCount,
            ratingValue = hotelRating?.first,
            rating = hotelRating?.second,
            statisticsMaxCount = statistic?.first,
            statistics = statistic?.second.orEmpty(),
            filterByRating = ::filterByRating
        )



        // Starts with the tag area collapsed each time the adapter is rebuilt.
        commentAdapter.isExpandedTagAdapter = false

        val anySelected = selectedTagsFromSmartFilter.any {
            it.isSelected
        }


        // A preselected tag means the first content shown is already filtered by the current
        // switch direction. Otherwise the full list is shown.
        if (anySelected) {
            commentTagsSearch(selectedTagsFromSmartFilter, list, likeSwitchSelected)
        } else {
            commentAdapter.items = list.orEmpty()
            setAdapter()
        }
    }

    private fun setAdapter() = with(binding) {
        // Once a CommentAdapter is attached, later calls only rely on the item updates made by the
        // caller.
        if (rvMainReview.adapter is CommentAdapter) return@with
        rvMainReview.adapter = commentAdapter
        if (selectedTag != null)
            // Position 3 is the same offset that commentTagsSearch adds to its scroll targets.
            rvMainReview.scrollToPosition(3)
    }

    private fun commentTagsSearch(
        listOfTags: List<HotelTag>,
        listReviews: List<ReviewEntity>,
        isGood: Boolean
    ): Unit = with(binding) {
        // Zero means no scroll target was found, and nothing scrolls.
        var scrollTo = 0
        // The set keeps each review once, even when several tags or word forms match it.
        val setOfFoundedItems = mutableSetOf<ReviewEntity>()
        if (listOfTags.isNotEmpty()) {
            // Regex matching over every review runs on the IO dispatcher to keep it off the main
            // thread.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    listOfTags.forEach { hotelTag ->
                        var regex: Regex?
                        if (hotelTag.isSelected) {
                            // Every word form of each selected tag is tested against every review.
                            // Unselected tags are skipped entirely.
                            hotelTag.forms?.forEach { formWord ->
                                listReviews.forEach { reviewEntity ->
                                    if (isGood) {
                                        // The pattern matches the form case-insensitively only
                                        // when no Cyrillic letter sits directly before or after
                                        // it, so a form does not match inside a longer word. The
                                        // liked text is searched when isGood is true, and the
                                        // disliked text otherwise.
                                        regex =
                                            """(?i)(?<=[^А-Яа-я]|^)$formWord(?i)(?=[^А-Яа-я]|$)""".toRegex()
                                        val matchResult = regex!!.find(reviewEntity.likeComment)
                                        if (matchResult?.range != null) {
                                            if (hotelTag.isLastSelection && scrollTo == 0) {
                                                // Targets the first review matched by the
                                                // last-selected tag, counted after the distinct
                                                // reviews found before it. With two earlier hits it
                                                // scrolls to 3 + 2 = 5.
                                                scrollTo = 3 + setOfFoundedItems.size
                                            }
                                            setOfFoundedItems.add(reviewEntity)
                                        }
                                    } else {
                                        regex =
                                            """(?i)(?<=[^А-Яа-я]|^)$formWord(?i)(?=[^А-Яа-я]|$)""".toRegex()
                                        val matchResult =
                                            regex!!.find(reviewEntity.notLikeComment)
                                        if (matchResult?.range != null) {
                                            if (hotelTag.isLastSelection && scrollTo == 0) {
                                                scrollTo = 3 + setOfFoundedItems.size
                                            }
                                            setOfFoundedItems.add(reviewEntity)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The adapter and RecyclerView are updated only on the main thread, after the
                    // whole search has finished.
                    withContext(Dispatchers.Main) {
                        rvMainReview.post {
                            val list = setOfFoundedItems.toMutableList().toList()
                            commentAdapter.items = list
                            commentAdapter.notifyDataSetChanged()
                            setAdapter()
                            if (scrollTo != 0) rvMainReview.scrollToPosition(scrollTo)
                            hideProgress()
                        }
                    }
                } catch (e: IOException) {
                    // On an IOException the adapter is still attached and the progress indicator
                    // hidden, but the items are not updated.
                    e.printStackTrace()
                    setAdapter()
                    hideProgress()
                }
            }
        } else {
            var subList: MutableList<ReviewEntity> = mutableListOf()
            // subList(0, 9) covers indices 0 to 8, so at most nine reviews are shown at once
            // before the posted block sets the full list.
            if (listReviews.size >= 10) {
                subList = listReviews.toMutableList().subList(0, 9)
            } else subList = listReviews.toMutableList()
            commentAdapter.items = subList
            commentAdapter.notifyDataSetChanged()

            rvMainReview.post {
                hideProgress()
                commentAdapter.items = listReviews.toMutableList().toList()
                setAdapter()
            }
        }
    }

    override fun showProgress() = with(binding) {
        progress.root.visible()
    }

    override fun hideProgress() = with(binding) {
        progress.root.gone()
    }


    /**
     * Screenshots are reported only while the fragment is resumed. The analytics event is passed
     * as the callback to the base handling.
     */
    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        if (isResumed) {
            with(binding) {
                super.onScreenShotDetected(uri) {
                    statisticsTool.screenshotEvent("Hotel - reviews")
                }
            }
        }
    }
}
