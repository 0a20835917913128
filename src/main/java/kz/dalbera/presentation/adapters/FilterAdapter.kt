/*
 * Shows tour search filters as rows in a RecyclerView and edits one shared FilterResultModel as
 * the user toggles them. getFilterList flattens the FilterModel through wrap() and inserts section
 * header rows. getItemViewType picks a view type from the first set field of each FilterWrapper,
 * and onCreateViewHolder and onBindViewHolder route each row to its inner holder. On bind, each
 * holder reads its checked state from a set in `filter`. On click it changes that set and, through
 * onCheckFilter, passes the same `filter` object to the callback registered with setFilterAction.
 * setFilterItemsNotify rebuilds the rows, and setFilter swaps the object the holders read and
 * write.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.core.extention.setTextOrGone
import kz.dalbera.core.extention.setVisibleOrGone
import kz.dalbera.databinding.ItemFilterDefaultBinding
import kz.dalbera.databinding.ItemFilterDefaultPriceBinding
import kz.dalbera.databinding.ItemFilterGridBinding
import kz.dalbera.databinding.ItemFilterHeaderBinding
import kz.dalbera.databinding.ItemFilterHotelClassBinding
import kz.dalbera.databinding.ItemFilterImageBinding
import kz.dalbera.databinding.ItemFilterPriceBinding
import kz.dalbera.databinding.ItemFilterStarsBinding
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.filter.FilterHotelClassModel
import kz.dalbera.presentation.model.filter.FilterModel
import kz.dalbera.presentation.model.filter.FilterNightModel
import kz.dalbera.presentation.model.filter.FilterPriceModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.filter.FilterStarModel
import kz.dalbera.presentation.model.filter.FilterWrapper
import kz.dalbera.presentation.model.flight.AirlinesModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.utils.binders.TourAdditionalParamsBinder
import kz.dalbera.view.listeners.onRangeChange
import kz.dalbera.view.listeners.onSingleClick

/**
 * The adapter is built from a FilterModel that supplies the rows and a FilterResultModel that
 * holds the user's selections. The editable flags decide whether airline and meal rows get a click
 * handler at all.
 */
class FilterAdapter(
    context: Context,
    filterModel: FilterModel,
    private var filter: FilterResultModel,
    private val currency: String,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    val isAirlineEditable: Boolean = true,
    val isMealEditable: Boolean = true
) : BaseAdapter() {

    /**
     * Receives the shared filter after every change. While it is null, clicks still change the
     * sets in `filter`, but nobody is notified.
     */
    private var action: ((FilterResultModel) -> Unit)? = null
    fun getFilter() = filter
    /**
     * Only replaces the reference and does not notify. Rows already on screen keep their old
     * checked state until they are rebound, while their click handlers already write into the new
     * object, because they read `filter` when they run.
     */
    fun setFilter(filter: FilterResultModel) {
        this.filter = filter
    }
    /**
     * The width of one grid cell, shared by every grid holder in this adapter. It stays null until
     * the first grid row has been measured, and after that all grid rows reuse the cached value.
     */
    private var layoutParams: ViewGroup.LayoutParams? = null
    /**
     * The price row shows this range instead of data from its own FilterWrapper, so it has to be
     * updated together with filterItems.
     */
    private var availablePriceRange: FilterPriceModel = filterModel.priceRange
    private var filterItems: List<FilterWrapper> = getFilterList(context, filterModel)
    /**
     * True only when more than one nights option exists. For example, nights 7 and 10 give two
     * items and true, so the max-benefit label can show; a single nights option gives false and
     * hides it.
     */
    private var isMinPriceEnable: Boolean = filterItems
        .filter {
            it.nightModel != null
        }.count() > 1
    /**
     * Despite the general name, this returns only the region rows, with no headers and no other
     * groups.
     */
    fun getFilterItems(): List<FilterWrapper> = filterItems
        .filter {
            it.regionModel != null
        }

    // Inserts a section header before the first item of each filter group
    private fun getFilterList(context: Context, filterModel: FilterModel): List<FilterWrapper> {
        // The list is mutable so headers can be inserted in place. A group with no matching item
        // gets no header.
        return filterModel
            .wrap()
            .toMutableList()
            .apply {
                // Each indexOfFirst runs on the list that already contains the earlier headers, so
                // the index it finds is current. Inserting at that index pushes the group down by
                // one. Example: ratings at 3..5 get a header at 3 and become 4..6.
                indexOfFirst { it.ratingList?.isNotEmpty() ?: false }
                    .takeIf {
                        it >= 0
                    }?.let {
                        // The Boolean in the pair is the divider flag read by HeaderViewHolder.
                        // The rating, sea distance and beach headers pass false, so they have no
                        // divider.
                        add(it, FilterWrapper(context.getString(R.string.hotel_rating_string).to(false)))
                    }
                indexOfFirst { it.seaDistanceList?.isNotEmpty() ?: false }
                    .takeIf {
                        it >= 0
                    }?.let {
                        add(it, FilterWrapper(context.getString(R.string.distance_to_sea_string).to(false)))
                    }
                indexOfFirst { it.beachList?.isNotEmpty() ?: false }
                    .takeIf {
                        it >= 0
                    }?.let {
                        add(it, FilterWrapper(context.getString(R.string.hotel_beach).to(false)))
                    }
                // From here on, every header passes true and shows a divider line above its group.
                indexOfFirst { it.service != null }
                    .takeIf {
                        it >= 0
                    }?.let {
                        add(it, FilterWrapper(context.getString(R.string.infrastructure_string).to(true)))
                    }
                indexOfFirst{ it.childrenService != null }
                    .takeIf {
                        it >= 0
                    }?.let {
                        add(it, FilterWrapper(context.getString(R.string.for_children_string).to(true)))
                    }
                indexOfFirst{ it.airlinesModel != null }
                    .takeIf {
                        it >= 0
                    }?.let {
                        add(it, FilterWrapper(context.getString(R.string.airline_string).to(true)))
                    }
                indexOfFirst{ it.starModel != null }
                    .takeIf {
                        it >= 0
                    }?.let {
                        add(it, FilterWrapper(context.getString(R.string.hotel_class_string).to(true)))
                    }
                indexOfFirst{ it.mealModel != null }
                    .takeIf {
                        it >= 0
                    }?.let {
                        add(it, FilterWrapper(context.getString(R.string.meals_string).to(true)))
                    }
                // The nights header appears only if at least one night item exists, which is the
                // same condition isMinPriceEnable counts, though that needs more than one.
                indexOfFirst{ it.nightModel != null }
                    .takeIf {
                        it >= 0
                    }?.let {
                        add(it, FilterWrapper(context.getString(R.string.nights_count).to(true)))
                    }
                indexOfFirst{ it.regionModel != null }
                    .takeIf {
                        it >= 0
                    }?.let {
                        add(it, FilterWrapper(context.getString(R.string.regions_string).to(true)))
                    }
            }
    }


    /**
     * Rebuilds the list with its headers and redraws everything, since inserted headers shift all
     * positions. availablePriceRange and isMinPriceEnable are recomputed from the new model.
     */
    fun setFilterItemsNotify(context: Context, filterModel: FilterModel) {
        availablePriceRange = filterModel.priceRange
        filterItems = getFilterList(context, filterModel)
        // This uses the same count rule as the field initializer, so the max-benefit label stays
        // consistent after a reload.
        isMinPriceEnable = filterItems.filter { it.nightModel != null }.count() > 1
        notifyDataSetChanged()
    }

    fun setFilterAction(action: (FilterResultModel) -> Unit) {
        this.action = action
    }

    override fun getItemCount(): Int = filterItems.size

    /**
     * Checks run in order and the first match wins. priceRange is a Boolean flag, so it outranks
     * every model field. An item whose lists are null or empty and whose fields are all null falls
     * through to HEADER.
     */
    override fun getItemViewType(position: Int): Int = with(filterItems[position]) {
        when {
            priceRange -> PRICE
            hotelClassModel != null -> HOTEL_CLASS
            starModel != null -> STAR
            mealModel != null -> MEAL
            nightModel != null -> NIGHT
            regionModel != null -> REGION
            airlinesModel != null -> AIRLINES
            service != null -> SERVICES
            childrenService != null -> CHILD_SERVICES
            !ratingList.isNullOrEmpty() -> RATINGS
            !beachList.isNullOrEmpty() -> BEACH_TYPES
            !seaDistanceList.isNullOrEmpty() -> SEA_DISTANCE
            else -> HEADER
        }
    }

    /**
     * Several types share a layout: MEAL and NIGHT use the price row, REGION, SERVICES and
     * CHILD_SERVICES use the default row, and the three grid types use the grid row. The holder
     * class is what tells them apart. An unknown type falls back to a header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        STAR -> StarViewHolder(ItemFilterStarsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        HOTEL_CLASS -> HotelClassViewHolder(ItemFilterHotelClassBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        MEAL -> MealViewHolder(ItemFilterDefaultPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        NIGHT -> NightViewHolder(ItemFilterDefaultPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        REGION -> RegionViewHolder(ItemFilterDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        AIRLINES -> AirlineViewHolder(ItemFilterImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        RATINGS -> RatingViewHolder(ItemFilterGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        BEACH_TYPES -> BeachViewHolder(ItemFilterGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        SEA_DISTANCE -> SeaDistanceViewHolder(ItemFilterGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        SERVICES -> ServicesViewHolder(ItemFilterDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        CHILD_SERVICES -> ChildrenServicesViewHolder(ItemFilterDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        PRICE -> PriceRangeViewHolder(ItemFilterPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> HeaderViewHolder(ItemFilterHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Positions past the current list are ignored, so a stale bind after the list shrinks
        // draws nothing.
        if (pos < filterItems.size)
            when (getItemViewType(pos)) {
                // Each `!!` relies on getItemViewType having chosen this branch because that same
                // field was non-null or non-empty.
                STAR -> onGetHolder<StarViewHolder>(holder).bind(filterItems[pos].starModel!!, pos)
                HOTEL_CLASS -> onGetHolder<HotelClassViewHolder>(holder).bind(filterItems[pos].hotelClassModel!!, pos)
                MEAL -> onGetHolder<MealViewHolder>(holder).bind(filterItems[pos].mealModel!!, pos)
                NIGHT -> onGetHolder<NightViewHolder>(holder).bind(filterItems[pos].nightModel!!, pos)
                REGION -> onGetHolder<RegionViewHolder>(holder).bind(filterItems[pos].regionModel!!, pos)
                AIRLINES -> onGetHolder<AirlineViewHolder>(holder).bind(filterItems[pos].airlinesModel!!, pos)
                RATINGS -> onGetHolder<RatingViewHolder>(holder).bind(filterItems[pos].ratingList!!, pos)
                BEACH_TYPES -> onGetHolder<BeachViewHolder>(holder).bind(filterItems[pos].beachList!!, pos)
                SEA_DISTANCE -> onGetHolder<SeaDistanceViewHolder>(holder).bind(filterItems[pos].seaDistanceList!!, pos)
                SERVICES -> onGetHolder<ServicesViewHolder>(holder).bind(filterItems[pos].service!!, pos)
                CHILD_SERVICES -> onGetHolder<ChildrenServicesViewHolder>(holder).bind(filterItems[pos].childrenService!!, pos)
                // The price row binds the range taken from the latest filterModel, not data
                // from the item at this position.
                PRICE -> onGetHolder<PriceRangeViewHolder>(holder).bind(availablePriceRange, pos)
                else -> onGetHolder<HeaderViewHolder>(holder).bind(filterItems[pos].headerVisibilityPair!!, pos)
            }
    }

    /**
     * Formats with the adapter's currency. The format object is fetched again on every call.
     */
    private fun getPrice(context: Context, price: Double) = NumericTool.getPriceFormat(context, currency).format(price)

    /**
     * Wraps a click so the selection change runs first and the listener then gets the already
     * updated filter. Because the same object is passed each time, the listener sees later changes
     * too.
     */
    private fun View.onCheckFilter(unit: () -> Unit) {
        onSingleClick {
            unit()
            action?.invoke(filter)
        }
    }

    inner class StarViewHolder(private val binding: ItemFilterStarsBinding) : BaseViewHolder<FilterStarModel, ItemFilterStarsBinding>(binding) {
        override fun bind(data: FilterStarModel, position: Int) {
            // The checked state always comes from the filter set, not from the recycled view, so
            // reused holders show the right state.
            binding.cbStarFilter.isChecked = filter.starsSet.contains(data.countStars)
            binding.rtbStarFilter.setRating(data.countStars.toFloat())

            // The count line is only made invisible, not gone, when there are no hotels, so star
            // rows keep the same height.
            if (data.hotelCount > 0) {
                binding.tvStarCountFilter.visible()
                binding.tvStarCountFilter.text = binding.tvStarCountFilter.resources.getQuantityString(
                    R.plurals.filter_hotel_count_string, data.hotelCount, data.hotelCount, getPrice(itemView.context, data.minPrice)
                )
            } else binding.tvStarCountFilter.invisible()

            binding.clickZoneStarFilter.onCheckFilter {
                // The checkbox state is read before it is changed, and the set and the checkbox
                // are kept in step by hand. Adding an entry already in the set does nothing,
                // because it is a set.
                if (!binding.cbStarFilter.isChecked) {
                    filter.starsSet.add(data.countStars)
                    binding.cbStarFilter.isChecked = true
                } else {
                    filter.starsSet.removeIf { it == data.countStars }
                    binding.cbStarFilter.isChecked = false
                }
            }
        }
    }

    inner class HotelClassViewHolder(private val binding: ItemFilterHotelClassBinding) :
        BaseViewHolder<FilterHotelClassModel, ItemFilterHotelClassBinding>(binding) {
        override fun bind(data: FilterHotelClassModel, position: Int) {
            binding.cbHotelClassFilter.isChecked = filter.hotelClassSet.contains(data.hotelClass)
            binding.cbHotelClassFilter.text = data.hotelClass
            // Unlike the star row, this always shows the count text, even when hotelsCount is
            // zero.
            binding.tvCountHotelClassFilter.text = binding.tvCountHotelClassFilter.resources.getQuantityString(
                R.plurals.filter_hotel_count_string, data.hotelsCount, data.hotelsCount, getPrice(itemView.context, data.minPrice)
            )

            binding.clickZoneHotelClassFilter.onCheckFilter {
                if (!binding.cbHotelClassFilter.isChecked) {
                    filter.hotelClassSet.add(data.hotelClass)
                    binding.cbHotelClassFilter.isChecked = true
                } else {
                    filter.hotelClassSet.removeIf { it == data.hotelClass }
                    binding.cbHotelClassFilter.isChecked = false
                }
            }
        }
    }

    inner class RegionViewHolder(private val binding: ItemFilterDefaultBinding) : BaseViewHolder<RegionModel, ItemFilterDefaultBinding>(binding) {
        override fun bind(data: RegionModel, position: Int) {
            binding.cbDefaultFilter.isChecked =
                if (!data.isTemp) filter.regionsIdSet.contains(data.id) else filter.tempRegionIdSet.contains(data.id)
            binding.cbDefaultFilter.text = data.name

            binding.clickZoneDefaultFilter.onCheckFilter {
                if (!binding.cbDefaultFilter.isChecked) {
                    // Temporary regions are stored in tempRegionIdSet and others in regionsIdSet.
                    // The checked state on bind is read from the same set.
                    if (!data.isTemp)
                        filter.regionsIdSet.add(data.id)
                    else
                        filter.tempRegionIdSet.add(data.id)
                    binding.cbDefaultFilter.isChecked = true
                } else {
                    if (!data.isTemp)
                        filter.regionsIdSet.removeIf { it == data.id }
                    else
                        filter.tempRegionIdSet.removeIf { it == data.id }
                    binding.cbDefaultFilter.isChecked = false
                }
            }
        }
    }

    inner class AirlineViewHolder(private val binding: ItemFilterImageBinding) : BaseViewHolder<AirlinesModel, ItemFilterImageBinding>(binding) {
        override fun bind(data: AirlinesModel, position: Int) {
            // Airlines are matched by code, and that same code is also used to build the logo URL.
            binding.cbFilterImage.isChecked = filter.airlineCodeSet.contains(data.code)

            // With an icon, the checkbox text is cleared so only the loaded logo identifies the
            // airline. Without one, the image is hidden and the name is shown instead.
            if (data.hasIcon) {
                binding.cbFilterImage.text = ""
                binding.ivFilterImage.visible()
                Glide.with(itemView)
                    .load(imageUrlProviderTool.getAirlinesLogo(data.code))
                    .into(binding.ivFilterImage)
            } else {
                binding.ivFilterImage.gone()
                binding.cbFilterImage.text = data.name
            }

            // When airlines are not editable, this bind attaches no click handler, so the row only
            // shows the current selection.
            if (isAirlineEditable) {
                binding.clickZoneDefaultFilterImage.onCheckFilter {
                    if (!binding.cbFilterImage.isChecked) {
                        filter.airlineCodeSet.add(data.code)
                        binding.cbFilterImage.isChecked = true
                    } else {
                        filter.airlineCodeSet.removeIf { it == data.code }
                        binding.cbFilterImage.isChecked = false
                    }
                }
            }
        }
    }

    inner class MealViewHolder(private val binding: ItemFilterDefaultPriceBinding) : BaseViewHolder<MealModel, ItemFilterDefaultPriceBinding>(binding) {
        override fun bind(data: MealModel, position: Int) {
            binding.cbDefaultPriceFilter.isChecked = filter.mealsIdSet.contains(data.mealId)
            binding.cbDefaultPriceFilter.text = data.name

            // The meal row works like the airline row: if isMealEditable is false, no handler is
            // set and the checkbox only reflects mealsIdSet.
            if (isMealEditable) {
                binding.clickZoneDefaultPriceFilter.onCheckFilter {
                    if (!binding.cbDefaultPriceFilter.isChecked) {
                        filter.mealsIdSet.add(data.mealId)
                        binding.cbDefaultPriceFilter.isChecked = true
                    } else {
                        filter.mealsIdSet.removeIf { it == data.mealId }
                        binding.cbDefaultPriceFilter.isChecked = false
                    }
                }
            }
        }
    }

    inner class NightViewHolder(private val binding: ItemFilterDefaultPriceBinding) : BaseViewHolder<FilterNightModel, ItemFilterDefaultPriceBinding>(binding) {
        override fun bind(data: FilterNightModel, position: Int) {
            binding.cbDefaultPriceFilter.isChecked = filter.nightsSet.contains(data.nights)
            // The plural form is chosen by the nights count, which is also the format argument.
            // For example, 7 picks the form for 7.
            binding.cbDefaultPriceFilter.text =
                binding.cbDefaultPriceFilter.resources.getQuantityString(R.plurals.night_count_string, data.nights, data.nights)
            // A zero or negative minPrice hides the "from" price completely, with gone instead of
            // invisible.
            if (data.minPrice > 0) {
                binding.tvCountDefaultPriceFilter.visible()
                binding.tvCountDefaultPriceFilter.text = binding.tvCountDefaultPriceFilter.resources.getString(
                    R.string.from_label_one_template, getPrice(itemView.context, data.minPrice)
                )
            } else {
                binding.tvCountDefaultPriceFilter.gone()
            }
            // The label needs both conditions: this option is marked as the cheapest, and more
            // than one nights option exists.
            binding.tvMaxBenefitDefaultPriceFilter.visibility = if (data.isMinPrice && isMinPriceEnable) View.VISIBLE else View.GONE

            binding.clickZoneDefaultPriceFilter.onCheckFilter {
                if (!binding.cbDefaultPriceFilter.isChecked) {
                    filter.nightsSet.add(data.nights)
                    binding.cbDefaultPriceFilter.isChecked = true
                } else {
                    filter.nightsSet.removeIf { it == data.nights }
                    binding.cbDefaultPriceFilter.isChecked = false
                }
            }
        }
    }

    inner class RatingViewHolder(
        binding: ItemFilterGridBinding
    ) : BaseGridButtonViewHolder<Int>(binding) {

        /**
         * Ratings are stored as Int values in filter.ratingSet, and each grid button toggles one
         * value.
         */
        override fun getDataSet(): MutableSet<Int> = filter.ratingSet

        override fun setupButton(context: Context, data: Int): View {
            // A larger button layout is used instead of the base grid button, so this holder
            // overrides setupButton entirely, and getText is never used for ratings.
            val layout = View.inflate(itemView.context, R.layout.item_grid_big_button, null)
            val button: CheckBox = layout.findViewById(R.id.cbFilterItem)!!
            val dataSet = getDataSet()
            // desc is null when the rating has no matching description. It is still passed as a
            // format argument.
            val desc: String? = TourAdditionalParamsBinder.getRatingFilters(data.toDouble())?.stringId?.let {
                button.context.getString(it)
            }
            val string: Spannable = SpannableString(
                button.context.getString(
                    if (data != 10) R.string.rating_mask else R.string.rating_without_plus_mask,
                    data,
                    desc
                )
            )
            val start = 0
            val textAppearanceSpan =
                TextAppearanceSpan(button.context, R.style.GridBoldSelectableTextAppearance_16)
            // The bold span covers the digits plus one character from the start. For example, 8
            // gives 0..2 and 10 gives 0..3, which assumes the formatted text starts with the
            // number.
            val end = start + data
                .toString()
                .length + 1
            string.setSpan(textAppearanceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            button.setText(string, TextView.BufferType.SPANNABLE)
            button.isChecked = dataSet.contains(data)
            // Unlike the row holders, grid buttons never set isChecked in their handler. The set
            // follows whatever state the CheckBox reports when the handler runs.
            button.onCheckFilter {
                if (!button.isChecked) {
                    dataSet.removeIf { it == data }
                } else {
                    dataSet.add(data)
                }
            }
            return layout
        }
    }

    inner class BeachViewHolder(binding: ItemFilterGridBinding) : BaseGridButtonViewHolder<String>(binding) {

        /**
         * Beach types are stored as raw String keys, and the shown label is resolved separately.
         */
        override fun getDataSet(): MutableSet<String> = filter.beachTypeSet

        override fun getText(data: String): String {
            // A key with no known label gives an empty button text, but the button is still added
            // and can still be toggled.
            return TourAdditionalParamsBinder.getBeachType(data)?.let {
                itemView.context.getString(it)
            } ?: ""
        }
    }

    inner class SeaDistanceViewHolder(binding: ItemFilterGridBinding) : BaseGridButtonViewHolder<Int>(binding) {

        override fun getDataSet(): MutableSet<Int> = filter.seaLineSet

        override fun getText(data: Int): String {
            // The distance value is inserted into a string template, so each sea line value
            // becomes its own button.
            return itemView.context.getString(R.string.sea_line_string, data)
        }
    }

    /**
     * This base class lays out one button per value in a flow container. Subclasses provide the
     * backing set and, if they need it, the text or the whole button.
     */
    abstract inner class BaseGridButtonViewHolder<T>(
        private val binding: ItemFilterGridBinding
    ) : BaseViewHolder<List<T>, ItemFilterGridBinding>(binding) {

        abstract fun getDataSet(): MutableSet<T>

        /**
         * The default label is toString() of the value. Subclasses override it when the raw value
         * is not readable.
         */
        open fun getText(data: T): String = data.toString()

        /**
         * Each call inflates a new button, so every bind rebuilds all buttons. The click handler
         * keeps a reference to the set returned at build time.
         */
        open fun setupButton(context: Context, data: T): View {
            val layout = View.inflate(context, R.layout.item_grid_button, null)
            val button: CheckBox = layout.findViewById(R.id.cbFilterItem)!!
            val dataSet = getDataSet()
            button.text = getText(data)
            button.isChecked = dataSet.contains(data)
            button.onCheckFilter {
                if (!button.isChecked) {
                    dataSet.removeIf { it == data }
                } else {
                    dataSet.add(data)
                }
            }
            return layout
        }

        override fun bind(data: List<T>, position: Int) {
            // Recycled holders still contain the buttons from their previous data, so they are
            // removed before new ones are added.
            binding.flbFilterItem.removeAllViews()
            // The container's width is only known after layout. The first grid bind therefore
            // defers the work with post and fills the shared cache. Every later bind adds its
            // buttons at once.
            if (layoutParams ==  null) {
                binding.flbFilterItem.post {
                    // Integer division gives three cells per row. For example, a measured width of
                    // 900 px makes each cell 300 px wide with wrap-content height.
                    layoutParams = LinearLayout.LayoutParams(binding.flbFilterItem.measuredWidth / 3, LinearLayout.LayoutParams.WRAP_CONTENT)
                    data.forEach {
                        binding.flbFilterItem.addView(setupButton(itemView.context, it), layoutParams)
                    }
                }
            } else {
                data.forEach {
                    binding.flbFilterItem.addView(setupButton(itemView.context, it), layoutParams)
                }
            }
        }
    }

    inner class ServicesViewHolder(private val binding: ItemFilterDefaultBinding) : BaseViewHolder<String, ItemFilterDefaultBinding>(binding) {
        override fun bind(data: String, position: Int) {
            binding.cbDefaultFilter.isChecked = filter.servicesSet.contains(data)
            val text = TourAdditionalParamsBinder.getServices(data)?.let{
                itemView.context.getString(it)
            }
            binding.cbDefaultFilter.setTextOrGone(text)
            // A service with no known label is collapsed to a 0x0 item, so it takes no space in
            // the list. Otherwise it is given normal size again, because a recycled view may have
            // been collapsed before.
            if (text.isNullOrBlank()) {
                binding.root.gone()
                binding.root.layoutParams = RecyclerView.LayoutParams(0,0)
            }
            else {
                binding.root.visible()
                binding.root.layoutParams =  RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }

            binding.clickZoneDefaultFilter.onCheckFilter {
                if (!binding.cbDefaultFilter.isChecked) {
                    filter.servicesSet.add(data)
                    binding.cbDefaultFilter.isChecked = true
                } else {
                    filter.servicesSet.removeIf { it == data }
                    binding.cbDefaultFilter.isChecked = false
                }
            }
        }
    }

    inner class ChildrenServicesViewHolder(private val binding: ItemFilterDefaultBinding) :
        BaseViewHolder<String, ItemFilterDefaultBinding>(binding) {
        override fun bind(data: String, position: Int) {
            binding.cbDefaultFilter.isChecked = filter.childrenServicesSet.contains(data)
            val text = TourAdditionalParamsBinder.getChildrenServices(data)?.let {
                itemView.context.getString(it)
            }
            binding.cbDefaultFilter.setTextOrGone(text)

            // The children services row follows the services row: blank text collapses the item to
            // zero size, and real text restores match-parent width.
            if (text.isNullOrBlank()) {
                binding.root.gone()
                binding.root.layoutParams = RecyclerView.LayoutParams(0,0)
            }
            else {
                binding.root.visible()
                binding.root.layoutParams =  RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }

            binding.clickZoneDefaultFilter.onCheckFilter {
                if (!binding.cbDefaultFilter.isChecked) {
                    filter.childrenServicesSet.add(data)
                    binding.cbDefaultFilter.isChecked = true
                } else {
                    filter.childrenServicesSet.removeIf { it == data }
                    binding.cbDefaultFilter.isChecked = false
                }
            }
        }
    }

    inner class PriceRangeViewHolder(private val binding: ItemFilterPriceBinding) :
        BaseViewHolder<FilterPriceModel, ItemFilterPriceBinding>(binding) {

        override fun bind(data: FilterPriceModel, position: Int) {
            val minPrice = data.minPrice
            val maxPrice = data.maxPrice
            // Integer division makes the seek bar step one hundredth of the span. For example, a
            // min of 100000 and a max of 600000 give a step of 5000, and any span under 100 gives
            // 0.
            val delta = (maxPrice - minPrice) / 100
            // The saved selection is clamped into the available range. For example, a filter min
            // of 0 with an available min of 100000 starts the bar at 100000, and the same clamping
            // applies to the max.
            val progressBarMin = Integer.max(filter.minPrice, minPrice)
            val progressBarMax = Integer.min(filter.maxPrice, maxPrice)

            binding.tvMinPrice.text = getPrice(itemView.context, minPrice.toDouble())
            binding.tvMaxPrice.text = getPrice(itemView.context, maxPrice.toDouble())

            binding.priceRangeSeek.setIntRange(minPrice, maxPrice, delta)
            binding.priceRangeSeek.setIntProgress(progressBarMin, progressBarMax)
            binding.tvPriceRange.setRange(progressBarMin, progressBarMax)

            // Every range change writes both bounds into the filter and notifies the listener
            // directly, without going through onCheckFilter.
            binding.priceRangeSeek.onRangeChange { min, max, _ ->
                binding.tvPriceRange.setRange(min, max)
                filter.minPrice = min
                filter.maxPrice = max
                action?.invoke(filter)
            }
        }

        /**
         * The left bound is formatted with an empty currency and the right one with the adapter
         * currency, so the currency appears only once, after the upper price.
         */
        fun TextView.setRange(left: Int, right: Int) {
            text = NumericTool.getPriceFormat(itemView.context, "").format(left) + " - " + getPrice(itemView.context, right.toDouble())
        }
    }

    inner class HeaderViewHolder(private val binding: ItemFilterHeaderBinding) : BaseViewHolder<Pair<String, Boolean>, ItemFilterHeaderBinding>(binding) {
        override fun bind(data: Pair<String, Boolean>, position: Int) {
            binding.tvHeaderFilter.text = data.first
            // The second value of the pair comes from getFilterList: false hides the divider for
            // the first three groups.
            binding.dividerHeaderFilter.root.setVisibleOrGone(data.second)
        }
    }

    /**
     * These view type ids are only compared within this adapter. Their values matter only in that
     * they are distinct, and HEADER is also the fallback in onCreateViewHolder.
     */
    companion object {
        private const val STAR = 0
        private const val HOTEL_CLASS = 1
        private const val MEAL = 2
        private const val NIGHT = 3
        private const val HEADER = 4
        private const val REGION = 5
        private const val AIRLINES = 6
        private const val RATINGS = 7
        private const val BEACH_TYPES = 8
        private const val SEA_DISTANCE = 9
        private const val SERVICES = 10
        private const val CHILD_SERVICES = 11
        private const val PRICE = 12
    }
}
