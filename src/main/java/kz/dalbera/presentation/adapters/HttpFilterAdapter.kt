/*
 * Builds the rows of a filter screen and keeps the user's choices in shared state. getFilterList
 * turns each HttpFilterHeadModel into FiltersWrapper rows: a price range row, a header, then
 * either one grid row or one row per value, and a smart tag block. Each row's typeItem picks its
 * inner view holder in onCreateViewHolder and onBindViewHolder. Every checkbox-style holder reads
 * and edits the shared filtersData map, and each click then hands the whole map to the callback
 * set by setFilterAction. The price holder keeps its seek bar and two text fields in step through
 * the shared priceRangeState flow, and the tag holder reports its picks through
 * smartFiltersSelected.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.hideKeyboard
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.core.extention.anyNumToInt
import kz.dalbera.core.extention.setTextOrGone
import kz.dalbera.core.extention.setVisibleOrGone
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.databinding.ItemFilterCombiDefaultBinding
import kz.dalbera.databinding.ItemFilterGridBinding
import kz.dalbera.databinding.ItemFilterHeaderBinding
import kz.dalbera.databinding.ItemFilterImageBinding
import kz.dalbera.databinding.ItemGridButtonBinding
import kz.dalbera.databinding.ItemSmartFilterPriceBinding
import kz.dalbera.databinding.PartSmartfiltersInputTagsBinding
import kz.dalbera.presentation.adapters.smart_filter.SmartFilterHotelTagAdapter
import kz.dalbera.presentation.adapters.smart_filter.SmartfiltersFlexBoxLimitedLinesLayoutManager
import kz.dalbera.presentation.model.filter.http.FilterPriceModel
import kz.dalbera.presentation.model.filter.http.FiltersWrapper
import kz.dalbera.presentation.model.filter.http.HttpFilterHeadModel
import kz.dalbera.presentation.model.filter.http.HttpFilterValueModel
import kz.dalbera.presentation.screens.filters.http_filters.state.PriceRangeFilterState
import kz.dalbera.utils.binders.TourAdditionalParamsBinder
import kz.dalbera.view.listeners.onRangeChange
import kz.dalbera.view.listeners.onSingleClick
import org.koin.core.component.KoinComponent

/**
 * prices, smartTags and isHaveChild are read only when getFilterList runs, which happens at
 * construction and on each setFilterItemsNotify call. Assigning prices or smartTags shows nothing
 * until that method is called. priceRangeState is passed to every price holder, and each of them
 * both reads and writes it.
 */
class HttpFilterAdapter(
        filterModel: List<HttpFilterHeadModel>,
        private val currency: String,
        private val imageUrlProviderTool: ImageUrlProviderTool,
        val isAirlineEditable: Boolean = true,
        val isMealEditable: Boolean = true,
        var smartTags: List<HotelTag> = emptyList(),
        var prices: FilterPriceModel? = null,
        val isHaveChild: Boolean,
        val priceRangeState: MutableStateFlow<PriceRangeFilterState>
) : BaseAdapter() {
    private companion object {
        /**
         * Passed only as the upper bound shown in the selected-tags label; no code in this adapter
         * counts or limits selections against it.
         */
        const val MAX_TAGS_SELECTED_COUNT = 3

        /**
         * Values for these keys are drawn as one grid of buttons in a single row instead of one
         * row per value, and their headers hide the divider.
         */
        val GRID_ITEMS = arrayOf("ratings", "seaLines", "beachTypes")
        /**
         * For this key, LineViewHolder shows a hotel count and minimum price, or a star rating bar
         * when the value text is blank.
         */
        val START_LAYOUT = arrayOf("stars")
        /**
         * Rows for this key get the AIRLINES type and show a logo loaded by the value.
         */
        val AIRLINES_LAYOUT = arrayOf("airlines")
        /**
         * Matched with contains and ignoreCase, so any key that includes this text, in any case,
         * is dropped with all its rows when isHaveChild is false.
         */
        val CHILD_ITEM_SERVICES = "childServices"
        val APT_ITEM = "APT"
        /**
         * The smart tag block is inserted right after the rows of the block with this key.
         */
        val RATINGS_ITEM = "ratings"
        /**
         * Maps each key to its position in the list, so mealIds maps to 0 and regionsIds maps to
         * 9.
         */
        val filtersOrder = listOf(
                "mealIds",
                "ratings",
                "seaLines",
                "beachTypes",
                "airlines",
                "stars",
                "childServices",
                "hotelServices",
                "nightsList",
                "regionsIds"
        ).withIndex().associate { it.value to it.index }

        private const val PRICE_FORMAT_REGEX_VALUE = "..."
        private const val PRICE_FORMAT_BLOCKS_AMOUNT = 5
        /**
         * With a three-character group this gives (3 + 1) * 5 - 1 = 19, which is five groups of
         * three characters joined by four single spaces. It is used as the length limit of both
         * price fields.
         */
        private val PRICE_FORMAT_MAXIMUM_LENGTH =
                (PRICE_FORMAT_REGEX_VALUE.length + 1) * PRICE_FORMAT_BLOCKS_AMOUNT - 1

        /**
         * The same numbers are stored as typeItem in the row models and returned by
         * getItemViewType, so each value must stay unique.
         */
        const val HEADER = 1
        const val GRID = 2
        const val LINE = 3
        const val AIRLINES = 4
        const val PRICE = 5
        const val SMART_TAGS = 6
    }

    /**
     * Called by SmartFiltersViewHolder with the ids of the selected tags after each tag tap. It is
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var smartFiltersSelected: (List<Int>) -> Unit

    private var layoutParams: ViewGroup.LayoutParams? = null
    /**
     * Selected values per filterKey. A key's list is created on the first check of that key.
     * Holders read it on bind to restore checked state, and the same live map, not a copy, is
     * passed to action after every click.
     */
    var filtersData: MutableMap<String, MutableList<Any>> = mutableMapOf()

    /**
     * Called from onCheckFilter after each click has changed filtersData; when null, the clicks
     * only change the map.
     */
    private var action: ((Map<String, List<Any>>) -> Unit)? = null
    /**
     * The price field that has focus now. The focus listeners set and clear it, and the IME Done
     * action uses it to hide the keyboard.
     */
    private var editTextWithFocus: EditText? = null

    /**
     * When not empty, the tag block lists these tags, with selected ones first, instead of the
     * row's own tags, and the count label counts the entries marked selected.
     */
    var selectedSmartTagsId: List<HotelTag> = emptyList()
    /**
     * Runs during construction. It works because the constructor properties it reads, prices,
     * smartTags and isHaveChild, are set before this initializer.
     */
    private var filterItems = getFilterList(filterModel)

    /**
     * Flattens the models in their given order. For example, prices set and models mealIds (two
     * values), ratings and stars (one value), with tags present, give these rows: PRICE, HEADER
     * mealIds, LINE, LINE, HEADER ratings, GRID ratings, SMART_TAGS, HEADER stars, LINE. An empty
     * model list gives no rows, not even the price row.
     */
    private fun getFilterList(filterModel: List<HttpFilterHeadModel>): List<FiltersWrapper> {
        val result = mutableListOf<FiltersWrapper>()

        filterModel.forEachIndexed { index, model ->
            if (index == 0 && prices != null) {
                with(prices!!) {
                    result.add(FiltersWrapper.FilterPriceModel(
                            typeItem = PRICE,
                            minPrice = this.min?.value ?: 0,
                            maxPrice = this.max?.value ?: 1
                    ))
                }
            }

            // The skip drops the header as well as the values, so a skipped block leaves no trace
            // in the list.
            if (!isHaveChild && model.filterKey.contains(CHILD_ITEM_SERVICES, ignoreCase = true)
            ) {
                return@forEachIndexed
            }
            // Header rows carry null data, which is why every bind that reads values uses data?.
            result.add(FiltersWrapper.HttpFilterModel(model.filterKey, HEADER, model.name, null))
            // A grid row holds the whole value list in one row.
            if (GRID_ITEMS.contains(model.filterKey)) {
                result.add(
                    FiltersWrapper.HttpFilterModel(
                        model.filterKey,
                        GRID,
                        model.name,
                        model.values
                    )
                )
            } else {
                // Each value becomes its own row whose data is a one-element list; the line and
                // airline holders read it with first().
                model.values.forEach { value ->
                    val isItAirlineModel = AIRLINES_LAYOUT.contains(model.filterKey)
                    result.add(
                        FiltersWrapper.HttpFilterModel(
                            model.filterKey,
                            if (isItAirlineModel) AIRLINES else LINE,
                            value.viewValue,
                            listOf(value)
                        )
                    )
                }
            }
            // Placing the tags here keeps them directly under the ratings grid.
            if (model.filterKey == RATINGS_ITEM && smartTags.isNotEmpty()) {
                result.add(FiltersWrapper.SmartTagsHotelModel(SMART_TAGS, smartTags))
            }
        }
        // without a ratings block the tags go to the end of the list
        if (filterModel.firstOrNull { it.filterKey == RATINGS_ITEM } == null && smartTags.isNotEmpty()) {
            result.add(FiltersWrapper.SmartTagsHotelModel(SMART_TAGS, smartTags))
        }
        return result
    }

    /**
     * Rebuilds from the current prices, smartTags and isHaveChild, then rebinds every row, because
     * notifyDataSetChanged gives no finer change information.
     */
    fun setFilterItemsNotify(filterModel: List<HttpFilterHeadModel>) {
        filterItems = getFilterList(filterModel)
        notifyDataSetChanged()
    }

    fun setFilterAction(action: (Map<String, List<Any>>) -> Unit) {
        this.action = action
    }

    override fun getItemCount(): Int = filterItems.size

    /**
     * Every wrapper variant carries its own typeItem. The when has no else branch, so adding
     * another FiltersWrapper subtype makes this fail to compile until it is handled.
     */
    override fun getItemViewType(position: Int): Int = with(filterItems[position]) {
        when(this){
            is FiltersWrapper.HttpFilterModel -> this.typeItem
            is FiltersWrapper.FilterPriceModel -> this.typeItem
            is FiltersWrapper.SmartTagsHotelModel -> this.typeItem
        }
    }

    /**
     * An unknown view type falls back to a header holder instead of throwing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> HeaderViewHolder(
                ItemFilterHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            GRID -> BaseGridButtonViewHolder(
                ItemFilterGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            LINE -> LineViewHolder(
                ItemFilterCombiDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            AIRLINES -> AirlineViewHolder(
                ItemFilterImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            // Every price holder gets the same flow, so the range state outlives any one holder.
            PRICE -> PriceRangeViewHolder(
                ItemSmartFilterPriceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                priceRangeState
            )

            SMART_TAGS -> SmartFiltersViewHolder(
                PartSmartfiltersInputTagsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> HeaderViewHolder(
                ItemFilterHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * The size check skips positions that are out of range.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (pos < filterItems.size) {
            when(val item = filterItems[pos]){
                is FiltersWrapper.HttpFilterModel -> {
                    // HEADER rows take the else branch, so only GRID, LINE and AIRLINES need their
                    // own cases.
                    when (getItemViewType(pos)) {
                        GRID -> onGetHolder<BaseGridButtonViewHolder>(holder).bind(item, pos)

                        LINE -> onGetHolder<LineViewHolder>(holder).bind(item, pos)

                        AIRLINES -> onGetHolder<AirlineViewHolder>(holder).bind(item, pos)

                        else -> onGetHolder<HeaderViewHolder>(holder).bind(item, pos)
                    }
                }
                is FiltersWrapper.FilterPriceModel -> {
                    onGetHolder<PriceRangeViewHolder>(holder).bind(item, pos)
                }
                is FiltersWrapper.SmartTagsHotelModel -> {
                    onGetHolder<SmartFiltersViewHolder>(holder).bind(item, pos)
                }
            }
        }
    }

    /**
     * unit runs first, so filtersData already holds the change when action receives it.
     */
    private fun View.onCheckFilter(unit: () -> Unit) {
        onSingleClick {
            unit()
            action?.invoke(filtersData)
        }
    }

    /**
     * Both calls do nothing when no price field has focus.
     */
    private fun clearFocusAndRemoveKeyboardFromFocusedEditText() {
        editTextWithFocus?.hideKeyboard()
        editTextWithFocus?.clearFocus()
    }

    inner class HeaderViewHolder(
        private val binding: ItemFilterHeaderBinding
    ) : BaseViewHolder<FiltersWrapper.HttpFilterModel, ItemFilterHeaderBinding>(binding) {
        override fun bind(data: FiltersWrapper.HttpFilterModel, position: Int) {
            binding.tvHeaderFilter.text = data.title
            // data.type is the filterKey, so the divider is hidden only over grid blocks.
            binding.dividerHeaderFilter.root.setVisibleOrGone(!GRID_ITEMS.contains(data.type))
        }
    }

    inner class BaseGridButtonViewHolder(
            private val binding: ItemFilterGridBinding
    ) : BaseViewHolder<FiltersWrapper.HttpFilterModel, ItemFilterGridBinding>(binding) {
        /**
         * The first removeAllViews clears buttons left on a recycled holder. The second, inside
         * post, clears buttons from an earlier posted pass of a fast rebind. The width is read
         * inside post so it runs after layout, when measuredWidth is known; for example, 900 px
         * gives three buttons of 300 px per line.
         */
        override fun bind(data: FiltersWrapper.HttpFilterModel, position: Int) {
            binding.flbFilterItem.removeAllViews()
            binding.flbFilterItem.post {
                binding.flbFilterItem.removeAllViews()
                val width = binding.flbFilterItem.measuredWidth / 3
                val params = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)

                data.data?.forEach { dataItem ->
                    binding.flbFilterItem.addView(setupButton(itemView, dataItem, data.type), params)
                }
            }
        }

        /**
         * The value text is cut down to its digits, so "8+" gives "8", and that number picks a
         * rating description. A value of 10 uses the mask without a plus. The first
         * digits-plus-one characters are bold, and the description text through to the end gets
         * the smaller style. With no matching description, the raw text is bolded over the same
         * span length.
         */
        private fun setSpannableRatingText(
                data: HttpFilterValueModel, context: Context
        ): SpannableString {
            val onlyNumbers = data.viewValue.replace("[^0-9]+".toRegex(), "")
            val ratingFilters = TourAdditionalParamsBinder.getRatingFilters(onlyNumbers.toDoubleOrNull())

            return (if (ratingFilters != null) {
                context.getString(ratingFilters.stringId)?.run {
                    val ratingMessage = if (onlyNumbers.toDoubleOrNull() != 10.0) {
                        R.string.rating_mask
                    } else {
                        R.string.rating_without_plus_mask
                    }
                    val textRating = context.getString(ratingMessage, onlyNumbers.toIntOrNull() ?: 0, this)
                    SpannableString(textRating).apply {
                        this.setSpan(
                            TextAppearanceSpan(context, R.style.GridBoldSelectableTextAppearance_16),
                            0, onlyNumbers.length + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // indexOf finds where the description text starts inside the formatted
                        // message, so the small style covers exactly that text through to the end.
                        this.setSpan(
                            TextAppearanceSpan(context, R.style.GridSmallBoldSelectableTextAppearance_10),
                            this.indexOf(this@run),
                            this.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } else null)
            ?: SpannableString(data.viewValue).apply {
                this.setSpan(
                    TextAppearanceSpan(context, R.style.GridBoldSelectableTextAppearance_16),
                    0, onlyNumbers.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        private fun getText(data: HttpFilterValueModel) = data.viewValue

        /**
         * Builds one unattached button per value, with its checked state taken from filtersData.
         * The click branch treats isChecked as the state after the tap: unchecked removes the
         * value from the key's list, and checked adds it.
         */
        private fun setupButton(view: View, data: HttpFilterValueModel, type: String): View {
            val inflater = ItemGridButtonBinding.inflate(LayoutInflater.from(view.context))
            inflater.cbFilterItem.text = getText(data)
            inflater.cbFilterItem.isChecked = filtersData[type]?.contains(data.filterValue.getValue()) == true
            inflater.cbFilterItem.onCheckFilter {
                if (!inflater.cbFilterItem.isChecked) {
                    filtersData[type]!!.remove(data.filterValue.getValue())
                } else {
                    // The list for a key is created on its first selection, and the !! relies on
                    // this.
                    if (filtersData.containsKey(type)) {
                        filtersData[type]
                    } else {
                        filtersData[type] = mutableListOf()
                        filtersData[type]
                    }!!.add(data.filterValue.getValue())
                }
            }
            // The binding was inflated with no parent, so rootView is the button layout itself.
            return inflater.root.rootView
        }
    }

    /**
     * The default width and visibilities are captured once, from the inflated layout, so a
     * recycled holder can undo the star-count layout when it shows a different key.
     */
    inner class LineViewHolder(
            private val binding: ItemFilterCombiDefaultBinding
    ) : BaseViewHolder<FiltersWrapper.HttpFilterModel, ItemFilterCombiDefaultBinding>(binding) {
        private val defaultLineFilterWidth = binding.cbLineFilter.layoutParams.width
        private val defaultStarCountVisibility = binding.tvStarCountFilter.visibility
        private val defaultRatingSpacerVisibility = binding.ratingSpacer.visibility
        /**
         * Shows one of three layouts. A text row when the value text is present, with wrap width
         * and a hotel count for stars whose count is above 0. A star rating bar row when the text
         * is blank and the key is stars. Otherwise the row is hidden.
         */
        override fun bind(data: FiltersWrapper.HttpFilterModel, position: Int) {
            data.data?.also {
                // Rows built by getFilterList hold one value here, so first() is that value.
                val filterIt = it.first()
                binding.cbLineFilter.isChecked =
                        filtersData[data.type]?.contains(filterIt.filterValue.getValue()) == true
                val viewValue = filterIt.viewValue

                binding.cbLineFilter.setTextOrGone(viewValue)

                if (viewValue.isNullOrBlank().not()) {
                    binding.cbLineStarFilter.gone()
                    binding.rtbLineStarFilter.gone()
                    binding.root.visible()

                    layoutParams = RecyclerView.LayoutParams(
                            /* width = */RecyclerView.LayoutParams.MATCH_PARENT,
                            /* height = */RecyclerView.LayoutParams.WRAP_CONTENT
                    )

                    // The count line shows the hotel count and that value's minimum price,
                    // formatted in the adapter currency.
                    if (START_LAYOUT.contains(data.type) && filterIt.count > 0) {
                        val params = binding.cbLineFilter.layoutParams as LinearLayout.LayoutParams
                        params.width = LinearLayout.LayoutParams.WRAP_CONTENT
                        binding.cbLineFilter.layoutParams = params

                        binding.tvStarCountFilter.visible()
                        binding.ratingSpacer.visible()

                        binding.tvStarCountFilter.text = itemView.resources.getQuantityString(
                            R.plurals.filter_hotel_count_string,
                            filterIt.count,
                            filterIt.count,
                            getPrice(itemView.context, filterIt.minPrice)
                        )
                    } else {
                        // Restores the values captured at construction, because this holder may
                        // last have shown a star row.
                        val params = binding.cbLineFilter.layoutParams as LinearLayout.LayoutParams
                        params.width = defaultLineFilterWidth
                        binding.cbLineFilter.layoutParams = params
                        binding.tvStarCountFilter.visibility = defaultStarCountVisibility
                        binding.ratingSpacer.visibility = defaultRatingSpacerVisibility
                    }
                } else if (START_LAYOUT.contains(data.type)) {
                    // The star checkbox mirrors the main checkbox so both show the same state.
                    binding.cbLineStarFilter.isChecked = binding.cbLineFilter.isChecked
                    binding.cbLineStarFilter.visible()
                    binding.rtbLineStarFilter.visible()
                    binding.tvStarCountFilter.visible()
                    binding.ratingSpacer.visible()
                    // The rating bar shows the number of stars given by the value itself.
                    binding.rtbLineStarFilter.rating = filterIt.filterValue.toInt().toFloat()
                    binding.root.visible()

                    layoutParams = RecyclerView.LayoutParams(
                            /* width = */RecyclerView.LayoutParams.MATCH_PARENT,
                            /* height = */RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    if (filterIt.count > 0) {
                        binding.tvStarCountFilter.visible()
                        binding.tvStarCountFilter.text = itemView.resources.getQuantityString(
                            R.plurals.filter_hotel_count_string,
                            filterIt.count,
                            filterIt.count,
                            getPrice(itemView.context, filterIt.minPrice)
                        )
                    } else {
                        // invisible keeps the space, so star rows stay aligned whether or not they
                        // have a count.
                        binding.tvStarCountFilter.invisible()
                        binding.ratingSpacer.invisible()
                    }
                } else {
                    // Blank rows outside the stars key are hidden.
                    binding.root.gone()
                    layoutParams = RecyclerView.LayoutParams(0, 0)
                }

                // For mealIds when meals are locked, this clears any listener an earlier bind left
                // on the recycled view and returns before a new one is set.
                if (!isMealEditable && data.type == "mealIds") {
                    binding.clickLineZoneDefaultFilter.setOnClickListener(null)
                    return@also
                }
                // The tap lands on the click zone, not the checkbox, so the checkbox is flipped
                // here by hand. An unchecked box adds the value and becomes checked, and a checked
                // box removes the value and becomes unchecked.
                binding.clickLineZoneDefaultFilter.onCheckFilter {
                    binding.cbLineFilter.isChecked = if (!binding.cbLineFilter.isChecked) {
                        if (filtersData.containsKey(data.type)) {
                            filtersData[data.type]
                        } else {
                            filtersData[data.type] = mutableListOf()
                            filtersData[data.type]
                        }!!.add(filterIt.filterValue.getValue())
                        true
                    } else {
                        filtersData[data.type]!!.remove(filterIt.filterValue.getValue())
                        false
                    }

                    binding.cbLineStarFilter.isChecked = binding.cbLineFilter.isChecked
                }
            }
        }

        private fun getPrice(context: Context, price: Int): String {
            return NumericTool.getPriceFormat(context, currency).format(price)
        }
    }

    /**
     * Fills a row with an airline's name and logo, and toggles the airline's value on tap like the
     * line rows do.
     */
    inner class AirlineViewHolder(
            private val binding: ItemFilterImageBinding
    ) : BaseViewHolder<FiltersWrapper.HttpFilterModel, ItemFilterImageBinding>(binding) {
        override fun bind(data: FiltersWrapper.HttpFilterModel, position: Int) {
            data.data?.also {
                val filterIt = it.first()

                binding.cbFilterImage.isChecked =
                        filtersData[data.type]?.contains(filterIt.filterValue.getValue()) == true

                binding.cbFilterImage.text = filterIt.viewValue

                // Reset to visible before each load, because a failed load on a recycled holder
                // may have hidden it.
                binding.ivFilterImage.visible()

                // The logo address comes from the upper-cased filter value. Returning false from
                // both callbacks lets Glide go on with its normal handling; the only extra step is
                // hiding the image on failure.
                Glide.with(itemView)
                        .load(imageUrlProviderTool.getAirlinesLogo(filterIt.filterValue.getValue().toString().uppercase()))
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                            ): Boolean {
                                binding.ivFilterImage.gone()
                                return false
                            }

                            override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                            ): Boolean = false
                        })
                        .into(binding.ivFilterImage)

                // When airlines are not editable, this bind attaches no click handler.
                if (isAirlineEditable) {
                    binding.clickZoneDefaultFilterImage.onCheckFilter {
                        binding.cbFilterImage.isChecked = if (!binding.cbFilterImage.isChecked) {
                            if (filtersData.containsKey(data.type)) {
                                filtersData[data.type]
                            } else {
                                filtersData[data.type] = mutableListOf()
                                filtersData[data.type]
                            }!!.add(filterIt.filterValue.getValue())
                            true
                        } else {
                            filtersData[data.type]!!.remove(filterIt.filterValue.getValue())
                            false
                        }
                    }
                }
            }
        }
    }

    /**
     * Links one price row to the shared priceRangeState. The seek bar writes the user's drags into
     * the state, and the text fields write their values into it on focus loss or on the delayed
     * forced pass. A collector started on attach pushes flagged states back into both the fields
     * and the seek bar.
     */
    inner class PriceRangeViewHolder(
            internal val binding: ItemSmartFilterPriceBinding,
            internal val priceRangeState: MutableStateFlow<PriceRangeFilterState>
    ) : BaseViewHolder<FiltersWrapper.FilterPriceModel, ItemSmartFilterPriceBinding>(binding), KoinComponent {

        /**
         * The collector started in bind, kept so a later bind can cancel it and leave at most one
         * running per holder.
         */
        internal var stateObserverJob: Job? = null
        override fun bind(data: FiltersWrapper.FilterPriceModel, position: Int) {
            // doOnAttach runs at once when the view is already attached, and otherwise on its next
            // attach. The collector runs on Dispatchers.Default, and handlePriceState switches to
            // Main for UI writes.
            binding.root.doOnAttach { view ->
                stateObserverJob?.cancel()
                stateObserverJob = view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Default) {
                    priceRangeState.collect { item -> handlePriceState(item) }
                }
            }
            logUnlimited("===PriceRangeViewHolder->bind->starting currentRight ${priceRangeState.value.currentRight}")
            // The row's min and max become the state's limits. The range the user picked stays in
            // currentLeft and currentRight.
            val minPriceDefaultValue = data.copy().minPrice
            val maxPriceDefaultValue = data.copy().maxPrice
            priceRangeState.update {
                it.copy(
                    minValue = minPriceDefaultValue,
                    maxValue = maxPriceDefaultValue
                )
            }
            // The row holds the available limits; the picked range lives in the state and is kept
            // within them.
            val left = maxOf(priceRangeState.value.currentLeft ?: data.minPrice, minPriceDefaultValue)
            // For example, a limit of 100..50000 with a stored currentRight of 90000 and no
            // currentLeft gives left 100 and right 50000.
            val right = minOf(priceRangeState.value.currentRight ?: data.maxPrice, maxPriceDefaultValue)
            with(binding) {
                with(itemView.context) {
                    tvMinPrice.text = getPrice(this, minPriceDefaultValue.toDouble())
                    tvMaxPrice.text = getPrice(this, maxPriceDefaultValue.toDouble())
                    // The bar's upper end is resizedMaxPrice from the state, not
                    // maxPriceDefaultValue, and its step is rangeInterval.
                    priceRangeSeek.setIntRange(
                            minPriceDefaultValue,
                            priceRangeState.value.resizedMaxPrice,
                            priceRangeState.value.rangeInterval,
                    )
                }
                // Fills only the text fields; the seek bar is moved by the flagged states that
                // reach the collector.
                setRange(left, right, false)
                // Only drags by the user write back, so changes made in code cannot loop. The
                // first copy argument is the right value and the second is the left, the same
                // order used in recalculatePricesForEditTexts.
                priceRangeSeek.onRangeChange { leftValue, rightValue, isFromUser ->
                    logUnlimited("===PriceRangeViewHolder->bind->left = $leftValue right = $rightValue isFromUser = $isFromUser")
                    if (isFromUser) {
                        priceRangeState.update {
                            it.copy(
                                it.convertValueFromRangeBarToRawValue(rightValue, false),
                                it.convertValueFromRangeBarToRawValue(leftValue, true)
                            )
                        }
                    }
                }

                // The watchers are fields of this holder, so removing them first stops repeated
                // binds from adding them twice.
                inputFrom.removeTextChangedListener(inputFromTextWatcher)
                inputTo.removeTextChangedListener(inputToTextWatcher)

                inputFrom.addTextChangedListener(inputFromTextWatcher)
                inputTo.addTextChangedListener(inputToTextWatcher)

                // Losing focus commits the typed value to the state; gaining focus records the
                // field for the Done handler.
                inputFrom.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        recalculatePricesForEditTexts()
                        editTextWithFocus = null
                    } else {
                        editTextWithFocus = binding.inputFrom
                    }
                }
                inputTo.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        recalculatePricesForEditTexts()
                        editTextWithFocus = null
                    } else {
                        editTextWithFocus = binding.inputTo
                    }
                }

                // For Done, the keyboard is hidden and false is returned, so the default Done
                // handling also runs. Any other action returns true, which consumes it.
                val onDoneEditorActionListener =
                        TextView.OnEditorActionListener { _, actionId, _ ->
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                clearFocusAndRemoveKeyboardFromFocusedEditText()
                                return@OnEditorActionListener false
                            }
                            return@OnEditorActionListener true
                        }

                this.inputTo.setOnEditorActionListener(onDoneEditorActionListener)
                this.inputFrom.setOnEditorActionListener(onDoneEditorActionListener)
                inputTo.filters = arrayOf(InputFilter.LengthFilter(PRICE_FORMAT_MAXIMUM_LENGTH))
                inputFrom.filters = arrayOf(InputFilter.LengthFilter(PRICE_FORMAT_MAXIMUM_LENGTH))
            }
            // After 100 ms, the forced pass pushes the field values into the state with
            // isNeedToSetInSeekBar set, so the seek bar matches the fields.
            binding.root.postDelayed({ recalculatePricesForEditTexts(isForce = true) }, 100)
        }

        /**
         * Unreadable text becomes -1 for From and Int.MAX_VALUE for To before clamping to the
         * state limits. For example, with limits 0..1000, From "300" and To "200" give actualFrom
         * 300 and actualTo max(300, 200) = 300, so To never ends below From. From "" and To "5000"
         * give 0 and 1000.
         */
        private fun recalculatePricesForEditTexts(isForce: Boolean = false) {
            val currentFrom = binding.inputFrom.getText()?.filterNot { it.isWhitespace() }.anyNumToInt() ?: -1
            val currentTo = binding.inputTo.getText()?.filterNot { it.isWhitespace() }.anyNumToInt() ?: Int.MAX_VALUE

            val fromDefaultValue = priceRangeState.value.minValue ?: 0
            val toDefaultValue = priceRangeState.value.maxValue ?: (Int.MAX_VALUE - 1)

            val actualTo = minOf(
                    a = toDefaultValue,
                    b = maxOf(a = currentFrom, b = fromDefaultValue)
            ).run {
                maxOf(
                        a = this,
                        b = minOf(a = currentTo, b = toDefaultValue)
                )
            }
            val actualFrom = minOf(
                    a = toDefaultValue,
                    b = maxOf(a = currentFrom, b = fromDefaultValue)
            )
            // Changed or forced values go into the state, and the collector then updates both the
            // fields and the bar. Unchanged values only rewrite the fields as plain digits.
            if (isForce || actualTo != priceRangeState.value.currentRight || actualFrom != priceRangeState.value.currentLeft) {
                logUnlimited("===PriceRangeViewHolder->recalculatePricesForEditTexts->actualTo = $actualTo actualFrom = $actualFrom")
                priceRangeState.update {
                    it.copy(
                            actualTo,
                            actualFrom,
                            isNeedToSetInSeekBar = true
                    )
                }
            } else {
                logUnlimited("===PriceRangeViewHolder->recalculatePricesForEditTexts->text set actualTo = $actualTo actualFrom $actualFrom")
                binding.inputTo.setText(actualTo.toString())
                binding.inputFrom.setText(actualFrom.toString())
            }
        }

        /**
         * Only states flagged isNeedToSetInSeekBar move the UI. A missing current edge falls back
         * to the limit, then to 0.
         */
        internal suspend fun handlePriceState(item: PriceRangeFilterState) {
            withContext(Dispatchers.Main) {
                if (item.isNeedToSetInSeekBar) {
                    setRange(
                            item.currentLeft ?: item.minValue ?: 0,
                            item.currentRight ?: item.maxValue ?: 0,
                            isNeedToSetInSeekBar = true,
                    )
                }
            }
        }

        /**
         * Both corrections use the original values. For example, left 500 and right 300 give 299
         * and 501. The setText calls fire the text watchers.
         */
        internal fun setRange(left: Int, right: Int, isNeedToSetInSeekBar: Boolean) {
            val correctLeft = if (left > right) right - 1 else left
            val correctRight = if (right < left) left + 1 else right

            logUnlimited("---===PriceRangeViewHolder->setRange-> correctLeft=$correctLeft correctRight=$correctRight")
            logUnlimited("---===PriceRangeViewHolder->setRange-> correctLeft=$left correctRight=$right")

            binding.inputFrom.setText(correctLeft.toString())
            binding.inputTo.setText(correctRight.toString())
            if (isNeedToSetInSeekBar) {
                logUnlimited("===PriceRangeViewHolder->setRange->if isNeedToSetInSeekBar true correctLeft = $correctLeft correctRight = $correctRight")
                // Raw prices are turned into bar positions by the state's own conversion, with
                // true marking the left edge.
                binding.priceRangeSeek.setIntProgress(
                        priceRangeState.value.convertValueFromRawValueToRangeBar(
                                correctLeft,
                                true
                        ),
                        priceRangeState.value.convertValueFromRawValueToRangeBar(
                                correctRight,
                                false
                        ),
                )
            }
        }

        /**
         * Set around the inner setText so the watchers' nested call returns at once instead of
         * regrouping again.
         */
        private var isRegroupingPriceEt = false
        private val emptyStringRegex = "\\s".toRegex()
        /**
         * The pattern is applied to the reversed digits, so groups are counted from the right:
         * "1234567" becomes "1 234 567".
         */
        private val priceFormatRegex = PRICE_FORMAT_REGEX_VALUE.toRegex()

        // splits the digits into groups from the right and keeps the cursor next to the edited digit
        internal fun recalculateStateForPriceEt(
                priceEt: EditText,
                previousTextLength: Int
        ): Int {
            // Returns the new text length, which the calling watcher stores as previousTextLength.
            // A nested call during the regroup returns the old length unchanged.
            if (isRegroupingPriceEt) return previousTextLength
            val value = priceEt.text.toString()
            val withoutWhitespaces = value.replace(emptyStringRegex, "")
            val oldSelection = priceEt.selectionStart
            val oldValueLength = value.length
            // Counts the spaces in the old text; for example, "12 3456" has 1.
            val whitespacesInOldValue = oldValueLength - withoutWhitespaces.replace(emptyStringRegex, "").length
            val toSet = withoutWhitespaces.reversed().replace(priceFormatRegex, "$0 ").reversed().trim()
            isRegroupingPriceEt = true
            priceEt.setText(toSet)
            isRegroupingPriceEt = false
            val newLength = priceEt.length()

            // shift is the number of spaces in the new text, so the cursor moves by the change in
            // spaces. For example, typing the 4 in "123" gives "1234", cursor 4, and new text "1
            // 234": shift 1, old spaces 0, so the cursor lands at 5, after the 4.
            val shift = priceEt.text.toString().length -
                    value.replace(emptyStringRegex, "").length
            val newSelection = oldSelection + shift - whitespacesInOldValue
            priceEt.setSelection(
                if (newSelection > 0) {
                    if (newSelection > priceEt.length()) {
                        priceEt.length()
                    } else {
                        // When the length did not change, the cursor is moved back one position.
                        newSelection - if (previousTextLength == newLength) 1 else 0
                    }
                } else {
                    0
                }
            )
            return newLength
        }

        private fun EditText.getPlainValue() = this.text.filterNot { it.isWhitespace() }

        /**
         * Regroups the From field only while it has focus and its value is below the To value. The
         * To value comes from the To field, or, if that field is blank, from currentRight, then
         * maxValue, then 0.
         */
        private val inputFromTextWatcher = object : TextWatcher {
            private var previousTextLength = 0
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Captured before every change so the regroup can tell whether the edit changed
                // the length.
                previousTextLength = p0?.length ?: 0
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, p2: Int, p3: Int) {
                val difText = if (p0.isNullOrBlank()) {
                    0
                } else {
                    p0.anyNumToInt()
                }

                val diffEditText =
                        if (binding.inputTo.getPlainValue().isNullOrBlank()) {
                            priceRangeState.value.currentRight ?: priceRangeState.value.maxValue ?: 0
                        } else {
                            binding.inputTo.getPlainValue().anyNumToInt()
                        }
                if (((difText ?: 0) < (diffEditText ?: 0)) && binding.inputFrom.hasFocus()) {
                    previousTextLength = recalculateStateForPriceEt(binding.inputFrom, previousTextLength)
                }
            }

            override fun afterTextChanged(p0: Editable?) = Unit
        }

        /**
         * Regroups the To field only while it has focus and its value is above From. A blank or
         * unreadable To counts as Int.MAX_VALUE, and a blank From falls back to currentLeft, then
         * minValue, then Int.MAX_VALUE.
         */
        private val inputToTextWatcher = object : TextWatcher {
            private var previousTextLength = 0
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                previousTextLength = p0?.length ?: 0
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val difText = if (p0.isNullOrBlank()) {
                    Int.MAX_VALUE
                } else {
                    p0.anyNumToInt() ?: Int.MAX_VALUE
                }
                val diffNumber = binding.inputFrom.text?.filterNot { it.isWhitespace() }
                val diffEditText = if (diffNumber.isNullOrBlank()) {
                    priceRangeState.value.currentLeft ?: priceRangeState.value.minValue ?: Int.MAX_VALUE
                } else {
                    diffNumber.anyNumToInt()
                }
                if (difText > (diffEditText ?: 0) && binding.inputTo.hasFocus()) {
                    previousTextLength = recalculateStateForPriceEt(binding.inputTo, previousTextLength)
                }
            }

            override fun afterTextChanged(p0: Editable?) = Unit
        }

        private fun getPrice(context: Context, price: Double): String {
            return NumericTool.getPriceFormat(context, currency).format(price)
        }
    }

    /**
     * Each bind makes a new tag adapter and layout manager. The list is submitted after layout, in
     * post. On each tag tap, selection is recounted from the adapter's current list and the
     * selected ids go to smartFiltersSelected.
     */
    inner class SmartFiltersViewHolder(
            private val binding: PartSmartfiltersInputTagsBinding
    ) : BaseViewHolder<FiltersWrapper.SmartTagsHotelModel, PartSmartfiltersInputTagsBinding>(binding) {
        override fun bind(data: FiltersWrapper.SmartTagsHotelModel, position: Int) {
            val rvAdapter = SmartFilterHotelTagAdapter().apply {
                onItemSelected = { _ ->
                    val selectedHotels = this.currentList.toMutableList().filter { it.isSelected }
                    setupSelectedTagsCount(selectedHotels.size)

                    smartFiltersSelected(selectedHotels.map { it.id })
                }
            }
            val lm = SmartfiltersFlexBoxLimitedLinesLayoutManager(binding.title.context)
            binding.rvTags.layoutManager = lm
            binding.rvTags.adapter = rvAdapter
            binding.rvTags.post {
                // sortedBy puts false first, so selected tags lead and the relative order is kept.
                // An empty selectedSmartTagsId falls back to the row's tags.
                val value =
                    selectedSmartTagsId.sortedBy { !it.isSelected }.ifEmpty {
                        data.data
                    }
                rvAdapter.submitList(value)
            }
            val underlineString = binding.rvTags.context.getString(R.string.show_all_tags)
            val content = SpannableString(underlineString)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            binding.showAllTags.apply {
                text = content
                // Tapping expands the tag list to the layout manager's default line count and
                // hides the link. visible() on each bind shows the link again on a recycled
                // holder.
                onSingleClick {
                    lm.setDefaultCountLines()
                    binding.rvTags.requestLayout()
                    binding.showAllTags.gone()
                }
                visible()
            }

            // The count on bind comes from selectedSmartTagsId, while later counts come from the
            // adapter's current list.
            val selectedHotels = selectedSmartTagsId.filter { it.isSelected }
            setupSelectedTagsCount(selectedHotels.size)
        }

        /**
         * Formats the label with the selected count and MAX_TAGS_SELECTED_COUNT as the two
         * arguments.
         */
        private fun setupSelectedTagsCount(selectedTagsList: Int = 0) {
            binding.tvSelectedTagCount.text = binding.tvSelectedTagCount.context
                .getString(
                    R.string.selected_tags_with_parameters,
                    selectedTagsList,
                    MAX_TAGS_SELECTED_COUNT
                )
        }
    }

}
