@file:JvmName("MaskWatcherKt")

package kz.dalbera.view.listeners

/**
 * E.g. "12345" with mask "__-___" and '_' gives "+12-345"; digits beyond the slots are dropped
 * from the front.
 */
fun String.toPhoneNumber(mask: String, baseSymbol: Char): String {
    val reversedMask = mask.reversed()
    var result = ""
    var index = 0
    // Fills the mask from its end with the number's characters until they run out
    for (i in reversedMask.indices) {
        val symbol = reversedMask[i]
        if (symbol == baseSymbol && index >= length) break
        result += if (symbol != baseSymbol) symbol else this[lastIndex - index++]
        if (index >= length) break
    }
    return result.plus("+").reversed()
}
