/*
 * Inflates and fills the tour-info views for active tours, archived tours and the order-fill
 * screen. createView picks one of three ViewBinding layouts by an integer type code, and
 * setupTourInfo or setupOrderFillInfo then writes data into that same binding, so callers must
 * pair them: ACTIVE and ORDER_FILL give ItemMyTourInfoBinding, and the other codes give header
 * bindings. Dates go through DateTool, nights text through NightsTextProvider or the tour model,
 * and hotel photos through ImageUrlProviderTool into Glide. Taps on the hotel zone or address call
 * back through the constructor lambdas, and only when the hotel data allows it.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Locale
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.NightsTextProvider
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.databinding.ItemMyTourHeaderBinding
import kz.dalbera.databinding.ItemMyTourHeaderCardBinding
import kz.dalbera.databinding.ItemMyTourInfoBinding
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.presentation.model.tour_package.PackageTourModel
import kz.dalbera.view.listeners.onSingleClick
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TourInfoDelegate(
    private val dateTool: DateTool,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val onHotelView: (HotelDetailsInfoModel, PackageTourModel) -> Unit,
    private val onMapAction: ((HotelDetailsInfoModel) -> Unit)? = null,
    private var onOrderFillHotelAction: ((HotelShortModel) -> Unit)? = null
) : KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so a NightsTextProvider definition must be
     * registered before any setup call formats nights.
     */
    private val nightsTextProvider: NightsTextProvider by inject()

    /**
     * Type codes accepted by createView; any other value falls back to the header layout with the
     * large photo visible.
     */
    companion object {
        const val ARCHIVE = 0
        const val ACTIVE = 1
        const val HEADER_NO_PHOTO = 2
        const val HEADER = 3
        const val ORDER_FILL = 4
    }

    /**
     * The binding type returned depends on type, and it must later reach setupTourInfo or
     * setupOrderFillInfo unchanged. isList is passed as attachToRoot: when true the parent is
     * emptied and the new view is attached to it, and when false parentView only supplies layout
     * params.
     */
    fun createView(
        type: Int,
        inflater: LayoutInflater,
        parentView: ViewGroup?,
        isList: Boolean
    ): ViewBinding {
        return when (type) {
            ACTIVE -> createViewActive(inflater, parentView, isList)
            HEADER_NO_PHOTO -> createViewHeaderNoImage(inflater, parentView, isList)
            HEADER -> createViewHeader(inflater, parentView, isList)
            ARCHIVE -> createViewArchive(inflater, parentView, isList)
            ORDER_FILL -> createViewOrderFill(inflater, parentView)
            else -> createViewHeader(inflater, parentView, isList)
        }
    }

    private fun createViewActive(
        inflater: LayoutInflater,
        parentView: ViewGroup?,
        isList: Boolean
    ): ItemMyTourInfoBinding {
        // Clearing first leaves the container holding only this one view once inflate attaches it.
        if (isList) {
            parentView?.removeAllViews()
        }
        return ItemMyTourInfoBinding.inflate(
            inflater,
            parentView,
            isList
        )
    }

    /**
     * Unlike the other creators, this one always clears the parent and attaches, whatever isList
     * would be.
     */
    private fun createViewOrderFill(
        inflater: LayoutInflater,
        parentView: ViewGroup?
    ): ItemMyTourInfoBinding {
        parentView?.removeAllViews()
        val item = ItemMyTourInfoBinding.inflate(
            inflater,
            parentView,
            true
        )
        // The margins are zeroed on the attached root; the cast relies on parentView producing
        // MarginLayoutParams for its children.
        item.root.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, 0, 0)
            }
        }
        return item
    }

    private fun createViewHeader(
        inflater: LayoutInflater,
        parentView: ViewGroup?,
        isList: Boolean
    ): ItemMyTourHeaderBinding {
        if (isList) {
            parentView?.removeAllViews()
        }
        return ItemMyTourHeaderBinding.inflate(
            inflater,
            parentView,
            isList
        )
    }

    /**
     * Uses the same layout as HEADER, but the large hotel photo is hidden right after inflation.
     */
    private fun createViewHeaderNoImage(
        inflater: LayoutInflater,
        parentView: ViewGroup?,
        isList: Boolean
    ): ItemMyTourHeaderBinding {
        if (isList) {
            parentView?.removeAllViews()
        }
        return ItemMyTourHeaderBinding.inflate(
            inflater,
            parentView,
            isList
        ).apply {
            ivHotelLargePhotoTourPackage.gone()
        }
    }

    /**
     * The card layout wraps a header binding under itemMyTourHeader, so the large photo is hidden
     * on that inner binding.
     */
    private fun createViewArchive(
        inflater: LayoutInflater,
        parentView: ViewGroup?,
        isList: Boolean
    ): ItemMyTourHeaderCardBinding {
        if (isList) {
            parentView?.removeAllViews()
        }
        return ItemMyTourHeaderCardBinding.inflate(
            inflater,
            parentView,
            isList
        ).apply {
            itemMyTourHeader.ivHotelLargePhotoTourPackage.gone()
        }
    }

    /**
     * The active path casts binding to ItemMyTourInfoBinding, so isActive = true with a header
     * binding throws a ClassCastException. The archive path dispatches on the binding's runtime
     * type and does nothing for any other type.
     */
    fun setupTourInfo(
        context: Context,
        isActive: Boolean,
        binding: ViewBinding,
        tour: PackageTourModel,
        packageType: String?,
    ) {
        val hotel = tour.hotel
        // Country comes first. For example, country "Turkey" with region "Antalya" gives "Turkey,
        // Antalya", and a blank region gives just "Turkey". A null country with a blank region
        // gives "".
        val regionAndCountry = if (tour.region.name.isNullOrBlank()) {
            tour.country.name.orEmpty()
        } else {
            "${tour.country.name}, ${tour.region.name}"
        }

        if (isActive) {
            setupTourInfoActive(
                context, binding as ItemMyTourInfoBinding, hotel, regionAndCountry, tour, packageType
            )
        } else {
            setupTourInfoArchive(context, binding, hotel, regionAndCountry, tour, packageType)
        }
    }

    /**
     * Does nothing when tour or its hotel is null. Only ItemMyTourInfoBinding is filled; the
     * header-card branch is deliberately empty.
     */
    fun setupOrderFillInfo(
        isActive: Boolean,
        context: Context,
        binding: ViewBinding,
        tour: TourDetailsModel?,
        isOrderHotel: Boolean,
    ) {
        if (tour?.hotel != null) {
            // Reads hotel again with an early return so that it is non-null for the rest of the
            // block.
            val hotel = tour.hotel ?: return
            val regionAndCountry = if (tour.region.name.isNullOrBlank()) {
                tour.country.name.orEmpty()
            } else {
                "${tour.country.name}, ${tour.region.name}"
            }
            when(binding) {
                is ItemMyTourInfoBinding -> setupTourInfoOrderFill(
                    context, binding, hotel, regionAndCountry, tour, isOrderHotel
                )
                is ItemMyTourHeaderCardBinding ->{}
            }
        }
    }

    private fun setupTourInfoArchive(
        context: Context,
        binding: ViewBinding,
        hotel: HotelDetailsInfoModel,
        regionAndCountry: String,
        tour: PackageTourModel,
        tourType: String?
    ) {
        // A card binding is unwrapped to its inner header binding, so both archive layouts share
        // one filler.
        when (binding) {
            is ItemMyTourHeaderCardBinding -> {
                setUiForItemMyTourHeaderBinding(
                    context, binding.itemMyTourHeader, hotel, regionAndCountry, tour, tourType
                )
            }
            is ItemMyTourHeaderBinding -> {
                setUiForItemMyTourHeaderBinding(
                    context, binding, hotel, regionAndCountry, tour, tourType
                )
            }
        }
    }

    private fun setUiForItemMyTourHeaderBinding(
        context: Context,
        binding: ItemMyTourHeaderBinding,
        hotel: HotelDetailsInfoModel,
        regionAndCountry: String,
        tour: PackageTourModel,
        tourType: String?
    ) {
        // A numeric class such as "4" becomes 4.0f and drives the star bar. A non-numeric value
        // makes toFloatOrNull return null, so the bar is hidden and the raw text is shown instead.
        val hotelClass = hotel.hotelClass.toFloatOrNull()
        val nightsText = nightsTextProvider.getNightsTextType2(
            context,
            tour.nights, tour.nightsOnWay
        )
        Glide.with(context).load(imageUrlProviderTool.getHotelPhotoMedium(hotel.photo))
            .apply(
                RequestOptions.circleCropTransform()
            )
            .placeholder(R.drawable.place_holder_hotel)
            .into(binding.ivHotelLargePhotoTourPackage)

        hotelClass?.let {
            binding.rbHotelRatingTourPackageLarge.rating = hotelClass
        } ?: run {
            binding.rbHotelRatingTourPackageLarge.gone()
            binding.tvHotelRatingTourPackage.visible()
            binding.tvHotelRatingTourPackage.text = hotel.hotelClass
        }

        // A click listener is attached only when the hotel has a non-zero id and a non-blank
        // alias; otherwise tapping the zone does nothing new.
        if (hotel.id.isNotNullOrZero() && !hotel.alias.isNullOrBlank()) {
            binding.flClickHotelZonePackage.onSingleClick {
                onHotelView(hotel, tour)
            }
        }

        with(binding) {
            tvHotelTitleLarge.text = hotel.name
            tvCountryAndRegionLarge.text = regionAndCountry
            tvDateTourPackageLarge.text = dateTool.dayValueFromDate(tour.checkInDate)
            tvNightsInPackageLarge.text = nightsText
            // The no-flight label shows only when tourType equals exactly "hotel"; null or any
            // other value hides it.
            tvNoFlight.visibility = if (tourType == "hotel") View.VISIBLE else View.GONE
        }
    }

    private fun setupTourInfoActive(
        context: Context,
        binding: ItemMyTourInfoBinding,
        hotel: HotelDetailsInfoModel,
        regionAndCountry: String,
        tour: PackageTourModel,
        tourType: String?
    ) = with(binding) {
        val nightsText = nightsTextProvider.getNightsTextType1(
            context,
            tour.nights, tour.nightsOnWay
        )

        val parsedCheckInDate = dateTool.parseStringDate(tour.checkInDate)
        val parsedCheckOutDate = dateTool.parseStringDate(tour.checkOutDate)
        // The template gets three arguments in order: formatted check-in date, formatted check-out
        // date, and the nights text.
        val tourDateAndNights = String.format(
            context.getString(R.string.tour_order_date_info),
            dateTool.dayShortMonthFormatDate(parsedCheckInDate),
            dateTool.dayShortMonthFormatDate(parsedCheckOutDate),
            nightsText
        )

        partHotelTitle.tvHotelTitle.text = hotel.name
        partHotelTitle.tvDestination.text = regionAndCountry

        partOrderTourParam.tvDateParam.text = tourDateAndNights
        partOrderTourParam.tvRoomParam.text = context.getString(R.string.room_mask,tour.room.name)
        partOrderTourParam.tvMealTypeParam.text = tour.meal.name

        // Only the first include whose code is exactly "transfer" is used. A missing or blank name
        // hides the row even though its text is still set.
        val transfer = tour.includes.find { it.code == "transfer" }
        val transferName = transfer?.name ?: ""
        partOrderTourParam.tvTransferParam.apply {
            text = String.format(context.getString(R.string.transfer_template_string), transferName)
            visibility = if (transferName.isNotBlank()) View.VISIBLE else View.GONE
        }

        val individualTransfer = tour.includes.find { it.code == "privateTransfer" }
        val individualTransferName = individualTransfer?.name ?: ""
        partOrderTourParam.tvPersonalTransferParam.apply {
            text = String.format(
                context.getString(R.string.individual_transfer_template_string),
                individualTransferName
            )
            visibility = if (individualTransferName.isNotBlank()) View.VISIBLE else View.GONE
        }

        // Every include whose code contains "insurance" is collected, and their names are joined
        // with ",\n". For example, "medical" and "cancellation" give "medical,\ncancellation". If
        // nothing matches, the no_insurance string is used.
        val insurance = tour.includes
            .filter { it.code.contains("insurance") }
        val insuranceName = if (insurance.isNotEmpty())
            insurance.fold(""){ result, tourIncludeModel ->
                result + if (result.isNotBlank()) ",\n${tourIncludeModel.name}"
                else tourIncludeModel.name
            }
        else context.getString(R.string.no_insurance)
        // The plain text is set first and then replaced with the capitalized form. With the
        // example above the result is "Medical,\ncancellation"; only the first character changes,
        // using the device's default locale.
        partOrderTourParam.tvTourPreviewInsurance.apply {
            text = insuranceName
            // Capitalize the first letter
            if (insuranceName.isNotEmpty()) {
                val capital = insuranceName[0]
                text = if (capital.isLowerCase()) {
                    capital.titlecase(Locale.getDefault()) + insuranceName.substring(1)
                } else {
                    capital.toString() + insuranceName.substring(1)
                }
            }
        }


        // For hotel-only tours, the transfer, private-transfer and insurance rows are hidden when
        // their text is blank, and the flight row is always hidden.
        if (tourType != null && tourType == "hotel") {
            if (individualTransferName.isBlank()) {
                partOrderTourParam.tvPersonalTransferParam.gone()
            }
            if (transferName.isBlank()) {
                partOrderTourParam.tvTransferParam.gone()
            }
            if (insuranceName.isBlank()) {
                partOrderTourParam.tvInsuranceParam.gone()
            }
            partOrderTourParam.tvFlightParam.gone()
        }

        // Same guard as the archive header: the hotel details callback needs a non-zero id and a
        // non-blank alias.
        if (hotel.id.isNotNullOrZero() && !hotel.alias.isNullOrBlank()) {
            partHotelTitle.flClickHotelZoneTitle.onSingleClick {
                onHotelView(hotel, tour)
            }
        }

        Glide.with(context).load(imageUrlProviderTool.getHotelPhotoMedium(hotel.photo))
            .apply(
                RequestOptions.circleCropTransform()
            )
            .placeholder(R.drawable.place_holder_hotel_small)
            .into(partHotelTitle.ivHotelPreview)

        // The address row and its divider appear only when coordinates exist. With no address the
        // row shows a generic map label; otherwise it joins address and destination with "/", e.g.
        // "Beach Rd 5/Turkey, Antalya". Tapping the row calls onMapAction if one was given.
        hotel.coordinates?.let {
            tvHotelAddress.visible()
            dividerHotelOnMap.root.visible()
            tvHotelAddress.text = if (hotel.address == null) {
                context.getString(R.string.hotel_info_on_map_text_label)
            } else {
                String.format(
                    "%s/%s",
                    hotel.address,
                    regionAndCountry
                )
            }
            tvHotelAddress.onSingleClick {
                onMapAction?.invoke(hotel)
            }
        } ?: run {
            tvHotelAddress.gone()
            dividerHotelOnMap.root.gone()
        }

        // Both the bar and the text are set visible or gone explicitly in each branch, so the row
        // is fully set whichever path runs.
        hotel.hotelClass.toFloatOrNull()?.let {
            partHotelTitle.rbHotelRating.visible()
            partHotelTitle.tvRatingText.gone()
            partHotelTitle.rbHotelRating.rating = it
        } ?: run {
            partHotelTitle.rbHotelRating.gone()
            partHotelTitle.tvRatingText.visible()
            partHotelTitle.tvRatingText.text = hotel.hotelClass
        }
    }

    /**
     * Fills the same layout as the active tour, but from a TourDetailsModel. It uses departDate
     * and returnDate for the dates and the model's own getNightText for the nights.
     */
    private fun setupTourInfoOrderFill(
        context: Context,
        binding: ItemMyTourInfoBinding,
        hotel: HotelShortModel,
        regionAndCountry: String,
        tour: TourDetailsModel,
        isOrderHotel: Boolean,
    ) = with(binding) {
        val nightsText = tour.getNightText(context)

        val parsedCheckInDate = dateTool.parseStringDate(tour.departDate)
        val parsedCheckOutDate = dateTool.parseStringDate(tour.returnDate)
        val tourDateAndNights = String.format(
            context.getString(R.string.tour_order_date_info),
            dateTool.dayShortMonthFormatDate(parsedCheckInDate),
            dateTool.dayShortMonthFormatDate(parsedCheckOutDate),
            nightsText
        )

        partHotelTitle.tvHotelTitle.text = hotel.name
        partHotelTitle.tvDestination.text = regionAndCountry

        partOrderTourParam.tvDateParam.text = tourDateAndNights
        partOrderTourParam.tvRoomParam.text = context.getString(R.string.room_mask, tour.room.name)
        partOrderTourParam.tvMealTypeParam.text = tour.meal.name

        // For a hotel order the transfer is forced to "", which hides the row, without looking at
        // includes.
        val transferName = if (!isOrderHotel) {
            val transfer = tour.includes?.find { it.code == "transfer" }
            transfer?.name ?: ""
        } else {""}
        partOrderTourParam.tvTransferParam.apply {
            text = String.format(context.getString(R.string.transfer_template_string), transferName)
            visibility = if (transferName.isNotBlank()) View.VISIBLE else View.GONE
        }

        // The private transfer is still read from includes even for hotel orders. A null includes
        // list yields "", which hides the row.
        val individualTransfer = tour.includes?.find { it.code == "privateTransfer" }
        val individualTransferName = individualTransfer?.name ?: ""
        partOrderTourParam.tvPersonalTransferParam.apply {
            text = String.format(
                context.getString(R.string.individual_transfer_template_string),
                individualTransferName
            )
            visibility = if (individualTransferName.isNotBlank()) View.VISIBLE else View.GONE
        }

        // includes may be null here. Null, no matches, or a hotel order all make insuranceName
        // fall back to the no_insurance string.
        val insurance = tour.includes?.filter { it.code.contains("insurance") }
        val insuranceName = if (!isOrderHotel && !insurance.isNullOrEmpty())
            insurance.fold(""){ result, tourIncludeModel ->
                result + if (result.isNotBlank()) ",\n${tourIncludeModel.name}"
                else tourIncludeModel.name
            }
        else context.getString(R.string.no_insurance)
        // The insurance label is set explicitly to the medical-insurance title in this mode.
        partOrderTourParam.tvInsuranceParam.text = context.getString(R.string.med_insurance)
        partOrderTourParam.tvTourPreviewInsurance.apply {
            text = insuranceName
            // Capitalize the first letter
            if (insuranceName.isNotEmpty()) {
                val capital = insuranceName[0]
                text = if (capital.isLowerCase()) {
                    capital.titlecase(Locale.getDefault()) + insuranceName.substring(1)
                } else {
                    capital.toString() + insuranceName.substring(1)
                }
            }
        }


        // The tap goes to onOrderFillHotelAction with the short hotel model. It is a no-op when no
        // lambda was given, and it needs the same id and alias guard.
        if (hotel.id.isNotNullOrZero() && !hotel.alias.isNullOrBlank()) {
            partHotelTitle.flClickHotelZoneTitle.onSingleClick {
                onOrderFillHotelAction?.invoke(hotel)
            }
        }

        if (isOrderHotel) {
            if (individualTransferName.isBlank()) {
                partOrderTourParam.tvPersonalTransferParam.gone()
            }
            if (transferName.isBlank()) {
                partOrderTourParam.tvTransferParam.gone()
            }
            if (insuranceName.isBlank()) {
                partOrderTourParam.tvInsuranceParam.gone()
            }
            partOrderTourParam.tvFlightParam.gone()
        }

        Glide.with(context).load(imageUrlProviderTool.getHotelPhotoMedium(hotel.photo))
            .apply(
                RequestOptions.circleCropTransform()
            )
            .placeholder(R.drawable.place_holder_hotel_small)
            .into(partHotelTitle.ivHotelPreview)

        // This mode has no map data, so the address row and its divider are always hidden.
        tvHotelAddress.gone()
        dividerHotelOnMap.root.gone()

        hotel.hotelClass.toFloatOrNull()?.let {
            partHotelTitle.rbHotelRating.visible()
            partHotelTitle.tvRatingText.gone()
            partHotelTitle.rbHotelRating.rating = it
        } ?: run {
            partHotelTitle.rbHotelRating.gone()
            partHotelTitle.tvRatingText.visible()
            partHotelTitle.tvRatingText.text = hotel.hotelClass
        }
        // For hotel orders the whole insurance container is hidden as well, on top of the per-row
        // hiding above.
        if (isOrderHotel){
            binding.partOrderTourParam.insuranceContainer.gone()
            binding.partOrderTourParam.tvFlightParam.gone()
        }
    }

}
