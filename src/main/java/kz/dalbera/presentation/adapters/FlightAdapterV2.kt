/*
 * Shows flight rows in a RecyclerView, using one layout per list chosen by the flightType given at
 * construction. getItemViewType turns flightType into a view type; in DETAIL_TYPE mode, rows
 * alternate between flight segments and transfers. onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder passes the item to that holder's bind, which casts it to the model
 * it expects. Preview, chose and chosen rows share setFlightDetailedView. Date strings are parsed
 * by prepareDate, which picks a parser by string length, and are then formatted through DateTool.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide

import java.util.Calendar
import java.util.Date
import java.util.Locale

import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.isNull
import kz.dalbera.databinding.ItemCheckOrderFlyingBinding
import kz.dalbera.databinding.ItemFlightChoseListBinding
import kz.dalbera.databinding.ItemFlightChosenListBinding
import kz.dalbera.databinding.ItemFlightDetailBinding
import kz.dalbera.databinding.ItemFlightPreviewBinding
import kz.dalbera.databinding.ItemFlightTransferBinding
import kz.dalbera.presentation.model.flight.ChooseFlightDataModel
import kz.dalbera.presentation.model.flight.FlightInfo
import kz.dalbera.presentation.model.flight.FlightInfoModel
import kz.dalbera.presentation.model.flight.FlightInfoModel.BaggageType
import kz.dalbera.presentation.model.flight.TransferInfoModel
import kz.dalbera.view.listeners.onSingleClick

/**
 * The items list is handed to BaseAdapter as well, so both read the same instance, and setData
 * changes it in place rather than replacing it.
 */
class FlightAdapterV2(
    private val items: ArrayList<FlightDataItem>,
    private val dateTool: DateTool,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val flightType: Int,
) : BaseAdapter(items) {

    /**
     * Set by the host screen and called with the row's model when the choose button is tapped;
     * while it is null, taps do nothing.
     */
    var onChoseFlightClick: ((ChooseFlightDataModel) -> Unit)? = null

    /**
     * Empties and refills the shared list, then asks for a full rebind, because no per-item change
     * information is worked out.
     */
    fun setData(list: ArrayList<FlightDataItem>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Any view type not matched here, including CHECK_TYPE (2) passed through by getItemViewType,
     * falls to the check-order layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PREVIEW_TYPE -> {
                val binding = ItemFlightPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FlightPreviewViewHolder(binding)
            }
            CHOSE_TYPE -> {
                val binding = ItemFlightChoseListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FlightChoseViewHolder(binding)
            }
            CHOSEN_TYPE -> {
                val binding = ItemFlightChosenListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FlightChosenViewHolder(binding)
            }
            DETAIL_FLIGHT_TYPE -> {
                val binding = ItemFlightDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FlightDetailViewHolder(binding)
            }
            DETAIL_TRANSFER_TYPE -> {
                val binding = ItemFlightTransferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FlightTransferDetailViewHolder(binding)
            }
            else -> {
                val binding = ItemCheckOrderFlyingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FlightCheckViewHolder(binding)
            }
        }
    }

    /**
     * Every holder made in onCreateViewHolder extends FlightViewHolder, so the cast to it holds;
     * bind then casts the item itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        onGetHolder<FlightViewHolder<*>>(holder).bind(data, position)
    }

    /**
     * Keeps the binding typed per layout so each subclass reaches its own views without casting.
     */
    abstract inner class FlightViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder<FlightDataItem, VB>(binding)

    inner class FlightCheckViewHolder(binding: ItemCheckOrderFlyingBinding) : FlightViewHolder<ItemCheckOrderFlyingBinding>(binding) {

        override fun bind(data: FlightDataItem, position: Int) {
            // A model of the wrong class for this layout fails here with ClassCastException; after
            // the cast, data is smart-cast for the rest of bind.
            data as FlightInfoModel
            // Detailing info about departure
            binding.tvFlyingDepartCityName.text = data.departureCity

            // Detailing info about arrival
            binding.tvFlyingDestinationCityName.text = data.arrivalCity

            // Detailing info about direction
            val departureAirport = data.departureAirport
            val arrivalAirport = data.arrivalAirport
            // The code line appears only when both airport codes are non-blank, for example "AAA -
            // BBB"; otherwise the view is removed from the layout.
            if (departureAirport.isNullOrBlank().not() && arrivalAirport.isNullOrBlank().not()) {
                binding.tvFlyingDepartDestCityCode.visible()
                binding.tvFlyingDepartDestCityCode.text =
                    String.format("%s - %s", data.departureAirport, data.arrivalAirport)
            } else {
                binding.tvFlyingDepartDestCityCode.gone()
            }

            // When departure is null, the block is skipped and the view keeps whatever visibility
            // a recycled row left. Trimmed length decides the format: a string as long as the
            // YYYY_MONTH_DD_HH_MM pattern gets date plus time, and any other length gets the date
            // only. A parse failure hides the view instead of crashing the bind.
            val departure = data.departure
            departure?.let {
                try {
                    binding.tvFlyingDepartDate.visible()
                    if (departure.trim().length == DateTool.DatePattern.YYYY_MONTH_DD_HH_MM.pattern.length) {
                        val pair = getFormattedDateWithDayOfWeekAndTime(departure)
                        binding.tvFlyingDepartDate.text =
                            String.format(itemView.context.getString(R.string.depart_date_text), pair.first, pair.second)
                    } else {
                        binding.tvFlyingDepartDate.text =
                            String.format(itemView.context.getString(R.string.depart_date_text_without_time), getFormattedDateWithDayOfWeek(departure))
                    }
                } catch (e: Exception) {
                    binding.tvFlyingDepartDate.gone()
                }

            }

            // Same rules as departure: null skips, pattern length picks the format, an exception
            // hides the view.
            val arrival = data.arrival
            arrival?.let {
                try {
                    binding.tvFlyingArriveDate.visible()
                    if (arrival.trim().length == DateTool.DatePattern.YYYY_MONTH_DD_HH_MM.pattern.length) {
                        val pair = getFormattedDateWithDayOfWeekAndTime(arrival)
                        binding.tvFlyingArriveDate.text =
                            String.format(itemView.context.getString(R.string.arrival_date_text), pair.first, pair.second)
                    } else {
                        binding.tvFlyingArriveDate.text =
                            String.format(itemView.context.getString(R.string.arrival_date_text_without_time), getFormattedDateWithDayOfWeek(arrival))
                    }
                } catch (e: Exception) {
                    binding.tvFlyingArriveDate.gone()
                }

            }

            // A null airline code becomes an empty string before the logo URL is built.
            Glide.with(itemView)
                .load(imageUrlProviderTool.getAirlinesLogo(data.airlineCode ?: ""))
                .into(binding.ivFlyingCompanyLogo)
        }
    }

    inner class FlightDetailViewHolder(binding: ItemFlightDetailBinding) :
            FlightViewHolder<ItemFlightDetailBinding>(binding) {

        override fun bind(data: FlightDataItem, position: Int) {
            data as FlightInfoModel
            // invisible rather than gone keeps the logo's space, so the text beside it stays
            // aligned with or without a logo.
            if (data.hasAirlineLogo == true) {
                Glide.with(itemView)
                    .load(imageUrlProviderTool.getAirlinesRoundLogo(data.airlineCode ?: ""))
                    .circleCrop()
                    .into(binding.ivFlightDetailLogo)
                binding.ivFlightDetailLogo.visible()
            } else {
                binding.ivFlightDetailLogo.invisible()
            }

            binding.airlineDetailName.text = data.airline
            binding.tvTimeDetail.text = String.format(
                itemView.context.getString(R.string.time_in_journey2),
                data.travelTime?.first,
                data.travelTime?.second
            )

            // Unlike the check row, there is no try here, so a parse error thrown from prepareDate
            // reaches the caller; a null date gives "0" for both date and time.
            val departure = getFormattedDateWithDayOfWeekAndTime(data.departure)
            binding.tvDate1.text = departure.first
            binding.tvTime1.text = departure.second
            binding.tvCity1.text = data.departureCity
            binding.tvCode1.text = data.departureAirport

            val arrival = getFormattedDateWithDayOfWeekAndTime(data.arrival)
            binding.tvDate2.text = arrival.first
            binding.tvTime2.text = arrival.second
            binding.tvCity2.text = data.arrivalCity
            binding.tvCode2.text = data.arrivalAirport
        }
    }

    inner class FlightTransferDetailViewHolder(binding: ItemFlightTransferBinding) :
            FlightViewHolder<ItemFlightTransferBinding>(binding) {

        override fun bind(data: FlightDataItem, position: Int) {
            // In DETAIL_TYPE lists these are the odd positions, between flight rows. The hour and
            // minute fill the two slots of the time_transfer format.
            data as TransferInfoModel
            binding.tvTransferName.text = String.format(
                itemView.context.getString(R.string.transf_title),
                data.city
            )
            binding.tvTimeTransfer.text = String.format(
                itemView.context.getString(R.string.time_transfer),
                data.hour,
                data.minute
            )
        }
    }

    inner class FlightChoseViewHolder(binding: ItemFlightChoseListBinding) :
            FlightViewHolder<ItemFlightChoseListBinding>(binding) {

        override fun bind(data: FlightDataItem, position: Int) {
            data as ChooseFlightDataModel
            // binding.forward and binding.backward are preview layouts reused inside this row. The
            // Boolean only picks the "to" or "back" label.
            setFlightDetailedView(itemView.context, binding.forward, data.flight.forward, true)
            setFlightDetailedView(itemView.context, binding.backward, data.flight.backward, false)

            // The lambda reads onChoseFlightClick when tapped, not when bound, so a callback set
            // after binding is still used.
            binding.btnChoseFlight.onSingleClick {
                onChoseFlightClick?.invoke(data)
            }
        }
    }

    inner class FlightChosenViewHolder(binding: ItemFlightChosenListBinding) :
            FlightViewHolder<ItemFlightChosenListBinding>(binding) {

        override fun bind(data: FlightDataItem, position: Int) {
            data as ChooseFlightDataModel
            setFlightDetailedView(itemView.context, binding.forward, data.flight.forward, true)
            setFlightDetailedView(itemView.context, binding.backward, data.flight.backward, false)
        }
    }

    inner class FlightPreviewViewHolder(binding: ItemFlightPreviewBinding) :
        FlightViewHolder<ItemFlightPreviewBinding>(binding) {

        override fun bind(data: FlightDataItem, position: Int) {
            data as FlightInfo
            // Every row but the last gets the "to" label and the last gets "back"; with two items,
            // position 0 is forward and position 1 is back.
            setFlightDetailedView(itemView.context, binding, data, position != items.size - 1)
        }
    }

    private fun setFlightDetailedView(context: Context, binding: ItemFlightPreviewBinding, data: FlightInfo, forward: Boolean) {
        // Departure details come from the first segment and arrival details from the last; an
        // empty segment list leaves every such field null.
        val firstSegment = data.segments.firstOrNull()
        val lastSegment = data.segments.lastOrNull()

        // Detailing info about departure
        binding.tvCodeCityFrom.text = firstSegment?.departureAirport
        binding.tvNameCityFrom.text = firstSegment?.departureCity

        // Detailing info about arrival
        binding.tvCodeCityTo.text = lastSegment?.arrivalAirport
        binding.tvNameCityTo.text = lastSegment?.arrivalCity

        // Detailing info about directions
        if (forward) {
            binding.tvForwardBackward.text = context.getString(R.string.flight_to_string)
        } else {
            binding.tvForwardBackward.text = context.getString(R.string.flight_back_string)
        }

        try {
            // A date-only string, as long as the YYYY_MM_DD_DASH pattern, shows just the date and
            // hides the time; any other length is parsed with time. A missing date becomes "" and
            // takes the time branch. Any exception hides both views.
            val departureDate = firstSegment?.departure.orEmpty().trim()
            binding.tvDateFrom.visible()
            if (departureDate.length == DateTool.DatePattern.YYYY_MM_DD_DASH.pattern.length) {
                binding.tvDateFrom.text = getFormattedDate(departureDate)
                binding.tvTimeFrom.gone()
            } else {
                val departure = getFormattedDateAndTime(departureDate)
                binding.tvDateFrom.text = departure.first
                binding.tvTimeFrom.text = departure.second
                binding.tvTimeFrom.visible()
            }
        } catch (e: Exception) {
            binding.tvDateFrom.gone()
            binding.tvTimeFrom.gone()
        }
        try {
            val arrivalDate = lastSegment?.arrival.orEmpty().trim()
            binding.tvDateTo.visible()
            if (arrivalDate.length == DateTool.DatePattern.YYYY_MM_DD_DASH.pattern.length) {
                binding.tvDateTo.text = getFormattedDate(arrivalDate)
                binding.tvTimeTo.gone()
            } else {
                // When the last segment's arrival is null, this gets null, and the helper returns
                // "0" for both date and time without parsing.
                val arrival = getFormattedDateAndTime(lastSegment?.arrival?.trim())
                binding.tvDateTo.text = arrival.first
                binding.tvTimeTo.text = arrival.second
                binding.tvTimeTo.visible()
            }
        } catch (e: Exception) {
            binding.tvDateTo.gone()
            binding.tvTimeTo.gone()
        }

        // Detailing info about segment
        val travelTime = data.travelTime
        // The two parts of travelTime fill the two slots of time_in_journey; with no travel time
        // the line is removed.
        if (travelTime != null) {
            binding.tvTimeInJourney.visible()
            val timeInJourneyText = context.getString(R.string.time_in_journey)
            binding.tvTimeInJourney.text = String.format(timeInJourneyText, travelTime.first, travelTime.second)
        } else {
            binding.tvTimeInJourney.gone()
        }
        val transferNumber = data.transfersNumber
        // A positive count uses the plural resource, so the word agrees with the number; null or
        // zero shows the fixed no-transfer text.
        val flightTransferText = if (transferNumber.isNotNullOrZero()) {
            context.resources.getQuantityString(R.plurals.transfer_count_plural, transferNumber, transferNumber)
        } else {
            context.getString(R.string.transfer_number_zero)
        }
        binding.tvTransferNumber.text = flightTransferText
        // The segment's number field is what tvPlaneType shows.
        binding.tvPlaneType.text = firstSegment?.number

        // Detailing info about logo
        if (firstSegment?.hasAirlineLogo == true) {
            Glide.with(context)
                .load(imageUrlProviderTool.getAirlinesRoundLogo(firstSegment.airlineCode.orEmpty()))
                .circleCrop()
                .into(binding.ivFlightLogo)
            binding.ivFlightLogo.visible()
        } else {
            binding.ivFlightLogo.gone()
        }
        binding.airlineName.text = firstSegment?.airline

        // Detailing info about baggage
        val bagageItem = binding.bagageItem
        // The baggage block is hidden, keeping its space, only when both checked and hand luggage
        // lack a measure.
        if (firstSegment?.luggage?.measure.isNull() && firstSegment?.handLuggage?.measure.isNull()) {
            bagageItem.root.visibility = View.INVISIBLE
        } else {
            bagageItem.root.visibility = View.VISIBLE
            // A recycled row may come with views that an earlier type hid; each type hides its own.
            bagageItem.ivBagage1.visible()
            bagageItem.ivBagage2.visible()
            bagageItem.tvHandBagage.visible()
            // A null baggageType, or one not listed, matches no branch and leaves the texts and
            // icons from earlier binds.
            when (firstSegment?.baggageType) {
                BaggageType.NONE -> {
                    bagageItem.ivBagage2.gone()
                    bagageItem.tvBagage.text = context.getString(R.string.baggage_text1)
                    bagageItem.tvHandBagage.text = context.getString(R.string.baggage_text2)
                    bagageItem.ivBagage1.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_baggage_unavaliable)
                    )
                }
                // Only checked baggage: the second icon is removed, and the hand-luggage text says
                // it is unavailable, or is removed when there is no hand measure.
                BaggageType.ONLY_BAGGAGE -> {
                    bagageItem.ivBagage2.gone()
                    bagageItem.tvHandBagage.text = context.getString(R.string.hand_baggage_unavaliable)
                    // tvHandBagage is the same view as bagageItem.tvHandBagage; the path through
                    // binding just reaches it from the parent binding.
                    if (firstSegment.handLuggage?.measure.isNull()) {
                        binding.bagageItem.tvHandBagage.gone()
                    }
                    bagageItem.tvBagage.text = String.format(
                        context.getString(R.string.baggage_format),
                        firstSegment.luggage?.mount,
                        firstSegment.luggage?.measure
                    )
                }
                // Only hand luggage: the first icon is removed, and tvBagage shows the hand
                // allowance as amount and measure.
                BaggageType.ONLY_HAND -> {
                    bagageItem.ivBagage1.gone()
                    bagageItem.tvHandBagage.text = context.getString(R.string.baggage_unavaliable)
                    // Here the checked-luggage measure decides whether the unavailable note stays.
                    if (firstSegment.luggage?.measure.isNull()) {
                        binding.bagageItem.tvHandBagage.gone()
                    }
                    bagageItem.tvBagage.text = String.format(
                        context.getString(R.string.baggage_hand_format),
                        firstSegment.handLuggage?.mount,
                        firstSegment.handLuggage?.measure
                    )
                }
                // Both allowances are shown, each as amount then measure, with the icons made
                // visible above.
                BaggageType.DEFAULT -> {
                    bagageItem.tvBagage.text = String.format(
                        context.getString(R.string.baggage_format),
                        firstSegment.luggage?.mount,
                        firstSegment.luggage?.measure
                    )
                    bagageItem.tvHandBagage.text = String.format(
                        context.getString(R.string.baggage_hand_format),
                        firstSegment.handLuggage?.mount,
                        firstSegment.handLuggage?.measure
                    )
                }
                else -> {}
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Detail lists alternate by parity: position 0 gives 10 (flight), 1 gives 11 (transfer), 2
        // gives 10 again. Every other mode uses flightType as the view type for all rows.
        return if (flightType == DETAIL_TYPE) {
            DETAIL_FLIGHT_TYPE + position % 2
        } else {
            flightType
        }
    }

    /**
     * Returns the DateTool short date and a zero-padded time. A null input gives "0" to "0"
     * without parsing.
     */
    private fun getFormattedDateAndTime(dateWithTime: String?): Pair<String, String> {
        return if (dateWithTime == null) {
            "0" to "0"
        } else {
            Calendar.getInstance(Locale("ru", "RU")).apply {
                time = prepareDate(dateWithTime)
            }.run {
                getDate(this) to getFormattedTime(this)
            }
        }
    }

    /**
     * Same as getFormattedDateAndTime, except the date part includes the day of the week.
     */
    private fun getFormattedDateWithDayOfWeekAndTime(dateWithTime: String?): Pair<String, String> {
        return if (dateWithTime == null) {
            "0" to "0"
        } else {
            Calendar.getInstance(Locale("ru", "RU")).apply {
                time = prepareDate(dateWithTime)
            }.run {
                getDateWithDayOfWeek(this) to getFormattedTime(this)
            }
        }
    }

    /**
     * Date only, with day of week; the input must be non-null, and a parse failure is left to the
     * caller.
     */
    private fun getFormattedDateWithDayOfWeek(date: String): String {
        return Calendar.getInstance(Locale("ru", "RU")).apply {
            time = prepareDate(date)
        }.run {
            getDateWithDayOfWeek(this)
        }
    }

    /**
     * Used for date-only strings; returns the short day-and-month form from DateTool.
     */
    private fun getFormattedDate(date: String): String {
        return Calendar.getInstance(Locale("ru", "RU")).apply {
            time = prepareDate(date)
        }.run {
            getDate(this)
        }
    }

    /**
     * Length alone picks the parser: a string as long as the YYYY_MONTH_DD_HH_MM pattern goes to
     * parseDateWithTime, anything else to parseStringDate. The input is not trimmed here, so
     * callers that test a trimmed length but pass the raw string can take a different branch.
     */
    private fun prepareDate(dateStr: String): Date {
        return if (dateStr.length == DateTool.DatePattern.YYYY_MONTH_DD_HH_MM.pattern.length) {
            dateTool.parseDateWithTime(dateStr)
        } else {
            dateTool.parseStringDate(dateStr)
        }
    }

    /**
     * Builds hours and minutes with the Calendar's 24-hour field, so 7 hours 5 minutes becomes
     * "07:05".
     */
    private fun getFormattedTime(calendar: Calendar): String {
        return String.format(
            "%s:%s",
            checkOneSymbol(calendar.get(Calendar.HOUR_OF_DAY)),
            checkOneSymbol(calendar.get(Calendar.MINUTE))
        )
    }

    private fun checkOneSymbol(number: Int): String {
        // Pads single digits: 9 becomes "09" and 12 stays "12". The string contains only digits,
        // so using it as a format returns it unchanged.
        return String.format(if (number < 10) "0$number" else "$number")
    }

    /**
     * The day-and-month text comes from DateTool; the Calendar is only the carrier for the parsed
     * Date.
     */
    private fun getDate(calendar: Calendar): String {
        return dateTool.dayShortMonthFormatDate(calendar.time)
    }

    private fun getDateWithDayOfWeek(calendar: Calendar): String {
        return dateTool.dateWithDayOfWeek(calendar.time)
    }

    /**
     * Marker type for list items; each holder casts it to its own model class.
     */
    interface FlightDataItem

    /**
     * The public constants are what callers pass as flightType. The private 10 and 11 come only
     * from getItemViewType in detail mode and do not collide with them.
     */
    companion object {
        const val PREVIEW_TYPE = 0
        const val CHOSE_TYPE = 1
        const val CHECK_TYPE = 2
        const val CHOSEN_TYPE = 3
        const val DETAIL_TYPE = 4

        private const val DETAIL_FLIGHT_TYPE = 10
        private const val DETAIL_TRANSFER_TYPE = 11
    }
}
