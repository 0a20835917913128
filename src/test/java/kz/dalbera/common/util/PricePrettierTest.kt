package kz.dalbera.common.util

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Prices are grouped by plain spaces whatever the phone's language. */
class PricePrettierTest {

    private val phoneLocale = Locale.getDefault()

    @After
    fun tearDown() = Locale.setDefault(phoneLocale)

    @Test
    fun aGermanPhoneGetsSpacesBetweenTheThousands() {
        Locale.setDefault(Locale.GERMANY)
        assertEquals("1 234 567", PricePrettier().getPrettyPriceText(1234567))
    }
}
