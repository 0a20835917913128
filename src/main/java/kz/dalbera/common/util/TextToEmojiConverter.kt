/*
 * Builds display text from a country name and an optional region, followed by a flag emoji made by
 * turning the country code's letters into regional indicator symbols.
 */
package kz.dalbera.common.util

import kz.dalbera.core.IDispatchersProvider
import java.util.Locale

class TextToEmojiConverter(private val dispatchers: IDispatchersProvider) {

    fun getCountryNameWithEmojiFlagText(
        countryName: String?,
        countryCode: String?,
        isAddSpaceBetween: Boolean,
        regionName: String? = null,
    ): String {
        val regionText = if (regionName == null) "" else ", $regionName"
        // A null country name contributes nothing, so only the region and flag remain.
        return "${countryName ?: ""}${regionText}" +
                ("${if (isAddSpaceBetween) " " else ""}" + countryCodeToEmojiFlag(
                    countryCode
                ))
    }

    fun countryCodeToEmojiFlag(countryCode: String?): String {
        // Every character is shifted by the same offset, so 'kz' yields two regional indicators.
        // Non-letters map to unrelated code points, and a null or empty code gives an empty
        // string.
        return (countryCode ?: "")
            .uppercase(Locale.US)
            //Offset is 127397 for 'A'.
            .map { c -> Character.codePointAt(c.toString(), 0) + 127397 }
            .map { codePoint -> Character.toChars(codePoint) }
            .joinToString("") { charArray -> String(charArray) }
    }

}
