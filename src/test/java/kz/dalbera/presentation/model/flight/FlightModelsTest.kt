package kz.dalbera.presentation.model.flight

import kz.dalbera.presentation.model.flight.FlightInfoModel.BaggageType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The flight facts a tour shows: the baggage a segment includes and the id a chosen flight is sent with. */
@RunWith(RobolectricTestRunner::class)
class FlightModelsTest {

    private fun segment(id: String, luggage: String?, handLuggage: String?) = FlightInfoModel(
        id, "Air Astana", "KC", "Airbus A321", "KC 901", null, "Almaty", "ALA", null, "Antalya", "AYT",
        null, null, null, null, null, FlightBaggageModel(null, handLuggage), FlightBaggageModel(null, luggage)
    )

    /** Weights such as 20 kg or 10 kg contain a zero digit and still count as baggage. */
    @Test
    fun aZeroDigitInAWeightStillCountsAsBaggage() {
        assertEquals(BaggageType.ONLY_BAGGAGE, segment("1", luggage = "20 кг", handLuggage = "0").baggageType)
        assertEquals(BaggageType.ONLY_HAND, segment("1", luggage = "0", handLuggage = "10 кг").baggageType)
    }

    /** A one-way flight (no way back) still gets an id. */
    @Test
    fun aOneWayFlightHasAnId() {
        val oneWay = FlightModelV2(FlightInfo(0, emptyList(), listOf(segment("12", "20 кг", "7 кг")), null), FlightInfo(0, emptyList(), emptyList(), null))

        assertEquals("#12:#", oneWay.getId())
    }
}
