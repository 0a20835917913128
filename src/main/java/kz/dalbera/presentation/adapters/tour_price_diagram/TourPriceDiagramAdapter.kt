/*
 * Shows tour prices by date as progress bars, plus placeholder rows with no date that either offer
 * to load more dates, show a loading animation, or offer a retry after an error. Call
 * setMinMaxPrice before rows bind, because recountPrice and setupRow both scale bars from
 * progressRange and dif. Placeholder clicks report their position through onLoadingBegin or
 * onErrorLoadingBegin, and the caller then flips the flags with updateLoadingPart. The chosen date
 * lives in selectedDate and is reported through onDateChoose, both when a row is clicked and
 * whenever a selected row is bound.
 */
package kz.dalbera.presentation.adapters.tour_price_diagram

import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.convertToAnotherFormat
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.databinding.ItemPriceDiagramBinding
import kz.dalbera.databinding.ItemPriceDiagramErrorBinding
import kz.dalbera.databinding.ItemPriceDiagramLoadingBinding
import kz.dalbera.presentation.model.price_diagram.TourPriceDiagramWrapper
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.view.listeners.onSingleClick

class TourPriceDiagramAdapter(
    private val dateTool: DateTool
) : BaseAdapter() {

    /**
     * Compared as a raw string with each item's unformatted date, so it must use the same format
     * as the item data.
     */
    var selectedDate: String? = null
    /**
     * Both receive the adapter position of the placeholder row that was clicked.
     */
    var onLoadingBegin: ((Int) -> Unit)? = null
    var onErrorLoadingBegin: ((Int) -> Unit)? = null
    var onDateChoose: ((priceDate: TourModel?) -> Unit)? = null
    /**
     * Holds the scaled price bounds; it stays 0..0 until setMinMaxPrice is called.
     */
    private var progressRange = Range(DEFAULT_MIN, DEFAULT_MIN)
    /**
     * A fixed offset added to every bar and to the bar maximum, so even the cheapest price shows a
     * visible bar.
     */
    private var dif = 0

    /**
     * Lowers the minimum by 20% of the spread so the cheapest bar is not empty; for example, min
     * 1000 and max 2000 give a range of 800..2000 and dif = 2000 × 0.02 = 40; a non-positive min
     * or max falls back to 0 or 100.
     */
    fun setMinMaxPrice(min: Double, max: Double) {
        val minPrice = if (min > 0) (min - (max - min) * COEFFICIENT).toInt() else DEFAULT_MIN
        val maxPrice = if (max > 0) max.toInt() else DEFAULT_MAX
        progressRange = Range(minPrice, maxPrice)
        dif = (maxPrice * (DEFAULT_DIF / 100)).toInt()
    }

    /**
     * Returns 1 when position 0 holds a dateless placeholder, so callers can skip it to reach the
     * first dated row.
     */
    fun getFirstIndex(): Int = if (getLoadingPart(0) != null) 1 else 0

    /**
     * Returns the item only when it is a dateless placeholder; dated rows and non-wrapper items
     * give null.
     */
    fun getLoadingPart(pos: Int): TourPriceDiagramWrapper? {
        val item = getItem(pos) as? TourPriceDiagramWrapper
        return if (item?.date == null) item else null
    }

    fun replaceAll(list: List<TourPriceDiagramWrapper>) = replaceItems(list.toMutableList())

    /**
     * Both flags default to false, so calling it with only a position puts the row back into its
     * idle "load more" state.
     */
    fun updateLoadingPart(position: Int, isLoading: Boolean = false, isError: Boolean = false) {
        setupItem<TourPriceDiagramWrapper>(position) {
            it.isLoading = isLoading
            it.isError = isError
        }
    }

    /**
     * With range 800..2000 and dif 40, a price of 1000 gives (200 / 1200) × 2000 ≈ 333 + 40 = 373,
     * and the top price 2000 gives 2040, which matches the bar maximum set in setupRow.
     */
    private fun recountPrice(value: Double): Int {
        val low = progressRange.lower.toDouble()
        val high = progressRange.upper.toDouble()

        val recountedPrice = if (value == high) {
            value
        } else {
            ((value - low) / (high - low)) * high
        }
        return (recountedPrice + dif).toInt()
    }

    /**
     * A row with no date is a loading row only when isError is exactly false; a null flag or a
     * non-wrapper item gives the error type. Dated rows return their own position, which is never
     * negative and so always reaches the price-row branch of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when ((getItem(position) as? TourPriceDiagramWrapper)?.date) {
        null -> {
            when ((getItem(position) as? TourPriceDiagramWrapper)?.isError) {
                false -> LOADING_TYPE
                else -> LOADING_ERROR_TYPE
            }
        }

        else -> position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        LOADING_TYPE -> {
            LoadingDataViewHolder(
                ItemPriceDiagramLoadingBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        LOADING_ERROR_TYPE -> {
            LoadingErrorViewHolder(
                ItemPriceDiagramErrorBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        else -> {
            PriceDiagramViewHolder(
                ItemPriceDiagramBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (getItem(position) as? TourPriceDiagramWrapper)?.let { item ->
            when (getItemViewType(position)) {
                LOADING_ERROR_TYPE -> onGetHolder<LoadingErrorViewHolder>(holder).bind(item.isError, position)
                LOADING_TYPE -> onGetHolder<LoadingDataViewHolder>(holder).bind(item.isLoading, position)
                else -> onGetHolder<PriceDiagramViewHolder>(holder).bind(item, position)
            }
        }
    }

    /**
     * Stops the animation when a loading row leaves the screen, so it does not keep running on a
     * detached view.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is LoadingDataViewHolder) {
            holder.binding.lottieLoadingItemsPriceDiagram.cancelAnimation()
        }
    }

    inner class LoadingDataViewHolder(val binding: ItemPriceDiagramLoadingBinding) :
        BaseViewHolder<Boolean, ItemPriceDiagramLoadingBinding>(binding) {
        override fun bind(data: Boolean, position: Int) {
            with(binding) {
                // While loading, the arrows and click handling are removed, so the same request
                // cannot be started twice.
                if (data) {
                    ivLeftArrowLoadingPriceDiagram.gone()
                    ivRightArrowLoadingPriceDiagram.gone()
                    flLoadingPriceDiagram.visible()
                    lottieLoadingItemsPriceDiagram.playAnimation()
                    root.setOnClickListener(null)
                } else {
                    lottieLoadingItemsPriceDiagram.cancelAnimation()
                    flLoadingPriceDiagram.gone()
                    // Only the last row shows the left arrow and only the first row shows the
                    // right arrow; a placeholder at any other position shows neither.
                    ivLeftArrowLoadingPriceDiagram.visibility =
                        if (position == itemCount - 1) View.VISIBLE else View.GONE
                    ivRightArrowLoadingPriceDiagram.visibility =
                        if (position == 0) View.VISIBLE else View.GONE
                    root.onSingleClick {
                        onLoadingBegin?.invoke(position)
                    }
                }
            }
        }
    }

    inner class LoadingErrorViewHolder(private val binding: ItemPriceDiagramErrorBinding) :
        BaseViewHolder<Boolean, ItemPriceDiagramErrorBinding>(binding) {
        override fun bind(data: Boolean, position: Int) {
            with(binding) {
                root.onSingleClick {
                    onErrorLoadingBegin?.invoke(position)
                }
            }
        }
    }

    inner class PriceDiagramViewHolder(private val binding: ItemPriceDiagramBinding) :
        BaseViewHolder<TourPriceDiagramWrapper, ItemPriceDiagramBinding>(binding) {
        override fun bind(data: TourPriceDiagramWrapper, position: Int) {
            // A missing or very low price scales to zero or below, so it is raised to dif; a price
            // of 0 with range 800..2000 gives about −1293 and is shown as 40.
            val progress = recountPrice(data.price ?: 0.0).let {
                if (it <= 0) dif else it
            }

            // A row can be chosen only when it has a tour and a positive price.
            val enable = data.tourModel?.let {
                (data.price ?: 0.0) > 0.0
            } ?: false

            val isSelected = data.date == selectedDate
            val date = data.date?.convertToAnotherFormat(
                dateTool,
                DateTool.DatePattern.YYYY_MM_DD_DASH,
                DateTool.DatePattern.DD_DAY_OF_WEEK_2_LINES,
            )
            setupRow(enable, progress, isSelected, date, position, data.tourModel)
        }

        private fun setupRow(isEnable: Boolean, progress: Int, isSelected: Boolean, date: String?, position: Int, tour: TourModel?) {
            with(binding) {
                // Adds dif to the maximum to match the offset added in recountPrice, so the top
                // price fills the bar.
                prPriceDiagram.max = progressRange.upper + dif
                prPriceDiagram.progress = progress
                tvDatePriceDiagram.text = date

                tvDatePriceDiagram.setTextAppearance(
                    when (isSelected && isEnable) {
                        false -> R.style.MediumGreyTextAppearance
                        true -> R.style.BoldDarkTextAppearance
                    }
                )
                prPriceDiagram.isEnabled = isEnable
                tvDatePriceDiagram.isEnabled = isEnable
                tvDatePriceDiagram.isSelected = isSelected && isEnable
                prPriceDiagram.isSelected = isSelected && isEnable

                // Fires on every bind of the selected date, even for a disabled row, so the
                // listener gets the current tour again after scrolling or a data refresh.
                if (isSelected) {
                    onDateChoose?.invoke(tour)
                }

                if (isEnable) {
                    prPriceDiagram.onSingleClick {
                        // Clicking the row that is already highlighted does nothing.
                        if (!prPriceDiagram.isSelected) {
                            // Uses the position captured at bind time to read the clicked item.
                            val selectedItems = getItemList<TourPriceDiagramWrapper>()[position]
                            // refresh the previously selected row so it loses its highlight
                            selectedDate?.let {
                                // Finds the old selection by its date, since only the date is
                                // stored.
                                val itemByOldDatePosition = getItemList<TourPriceDiagramWrapper>().indexOfFirst {
                                    it.date == selectedDate
                                }
                                notifyItemChanged(itemByOldDatePosition)
                            }

                            // Highlights this view directly instead of notifying it, and then
                            // records the new date so later binds keep the highlight.
                            tvDatePriceDiagram.setTextAppearance(R.style.BoldDarkTextAppearance)
                            tvDatePriceDiagram.isSelected = true
                            prPriceDiagram.isSelected = true
                            selectedDate = selectedItems.date
                            onDateChoose?.invoke(selectedItems.tourModel)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Negative values cannot collide with the adapter positions that getItemViewType returns
         * for dated rows.
         */
        private const val LOADING_TYPE = -228
        private const val LOADING_ERROR_TYPE = -500
        private const val DEFAULT_MIN = 0
        private const val DEFAULT_MAX = 100
        private const val DEFAULT_DIF = 2.0
        private const val COEFFICIENT = 0.2
    }
}
