/*
 * Holds one tour package as parsed from a network response and turns it into the
 * presentation-layer TourPackageModel. The convert method parses the untyped flights value and the
 * raw service maps once, then reuses both results. Each converted tour gets a flag for missing
 * flight data and the shared service list, and the package model receives the same lists. Nested
 * responses go through their own convert methods or companion converters, and type and
 * isAllowExcursions get defaults when the response omits them.
 */
package kz.dalbera.data.network.model.tour_package

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.core.brander.repository.Convertable.Companion.convert
import kz.dalbera.data.network.model.flight.isTourPackageFlights
import kz.dalbera.data.network.model.flynew.FlightNewResponse
import kz.dalbera.data.network.model.passport.PassportRemoteModel
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.presentation.model.tour_package.TourManagerModel
import kz.dalbera.presentation.model.tour_package.TourPackageModel

/**
 * The flights field is typed Any? and only becomes a typed flight list through
 * isTourPackageFlights inside convert. The flights2 field is already typed and is converted on its
 * own path.
 */
data class TourPackageResponse(
    val id: Int,
    val totalCost: Int,
    val toPay: Int,
    val amountForPayment: Int,
    val amountForFullPayment: Int,
    val paid: Int,
    val status: String,
    val isTourConfirmed: Boolean,
    val isTotalCostFinal: Boolean,
    var isReviewAvailable: Boolean,
    val isShowPriceDetail: Boolean,
    val fullPaymentLink: String?,
    val paymentLink: String?,
    val currentPaymentLink: String?,
    val text: TourPaymentResponse,
    var tours: List<PackageTourResponse>,
    val flights: Any?,
    val flights2: FlightNewResponse?,
    val passports: List<PassportRemoteModel>,
    val payer: TourPackagePayerResponse,
    val files: List<TourPackageFilesResponse>,
    val waitingFiles: List<TourPackageWaitingFilesResponse>,
    val invoices: List<TourPackageInvoiceResponse>,
    val amountForPaymentWithBonuses: Int,
    val amountForFullPaymentWithBonuses: Int,
    val isApplyBonusesAvailable: Boolean,
    val availableBonusesForPayment: TourPackageBonusesModel,
    val fullPaymentLinkWithBonuses: String?,
    val paymentLinkWithBonuses: String?,
    val welcomeMessage: String?,
    val manager: TourManagerResponse?,
    val services: List<Map<String, Any?>>? = null,
    val emergencyNumber: String?,
    val emergencyNumberInfo: String?,
    val cashback: Int? = null,
    val isAllowDiscount: Boolean,
    val createdAt: String,
    val amountForDiscount: Int,
    val type: String?,
    val isAllowExcursions: Boolean?,
    val currency: String?
) : Convertable<TourPackageModel> {
    // Builds and returns a fresh model on each call and stores nothing on this response.
    override fun convert(): TourPackageModel {
        // When isTourPackageFlights yields null, flightList stays null. The package then gets null
        // flights, and every tour is marked as lacking flight info.
        val flightList = isTourPackageFlights(flights)?.map { it.convert() }
        // A null services field leaves serviceList null. Otherwise each raw map is parsed
        // separately, so an empty list stays empty.
        val serviceList = services?.map { TourServicesModel.parseSimpleTourService(it) }

        // Defaults apply here: a null type becomes "tour" and a null isAllowExcursions becomes
        // false. The waitingFiles and invoices lists go through the Convertable list helper, while
        // files are mapped element by element.
        return TourPackageModel(
            tourPackageId = id,
            totalCost = totalCost,
            toPay = toPay,
            paid = paid,
            isTourConfirmed = isTourConfirmed,
            amountForPayment = amountForPayment,
            amountForFullPayment = amountForFullPayment,
            status = status,
            isTotalCostFinal = isTotalCostFinal,
            isReviewAvailable = isReviewAvailable,
            isShowPriceDetail = isShowPriceDetail,
            currentPaymentLink = currentPaymentLink,
            fullPaymentLink = fullPaymentLink,
            paymentLink = paymentLink,
            text = text,
            tours = tours.map { it.convert().apply {
                // isNullOrEmpty covers both a null result and a parsed list with zero flights. For
                // example, flights parsed to an empty list still sets the flag to true.
                isFlightsInfoNotExist = flightList.isNullOrEmpty()
                // The same serviceList reference is assigned to every tour and to the package
                // below, so they all share one list.
                this.services = serviceList
            } },
            flights = flightList,
            flights2 = flights2?.convertToFlightModelV2(),
            passports = passports.map { PassportModel.convertFromPassportRemoteModel(it) },
            payer = payer.convert(),
            files = files.map { it.convert() },
            waitingFiles = convert(waitingFiles),
            invoices = convert(invoices),
            amountForPaymentWithBonuses = amountForPaymentWithBonuses,
            amountForFullPaymentWithBonuses = amountForFullPaymentWithBonuses,
            isApplyBonusesAvailable = isApplyBonusesAvailable,
            availableBonusesForPayment = availableBonusesForPayment,
            fullPaymentLinkWithBonuses = fullPaymentLinkWithBonuses,
            paymentLinkWithBonuses = paymentLinkWithBonuses,
            welcomeMessage = welcomeMessage,
            manager = manager?.let { TourManagerModel.convertFromRemote(it) },
            services = serviceList,
            emergencyNumber = emergencyNumber,
            emergencyNumberInfo = emergencyNumberInfo,
            cashback = cashback,
            isAllowDiscount = isAllowDiscount,
            createdAt = createdAt,
            amountForDiscount = amountForDiscount,
            type = type ?: "tour",
            isAllowExcursions = isAllowExcursions ?: false,
            currency = currency
        )
    }
}
