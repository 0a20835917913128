package kz.dalbera.common.enums

/**
 * Returns null when no entry has this exact value.
 */
fun String.getFromWhichCaseByValue(): FromWhichCase? {
    return FromWhichCase.entries.find { it.value == this }
}

/**
 * Получить значение [FromWhichCase], которое имеет приоритет больше уровнем над другим
 * */
fun getFromWhichCaseWithHigherPriority(
    fromWhichCases: Array<FromWhichCase?> = arrayOf(),
    defaultValue: FromWhichCase
): FromWhichCase {
    // A null entry counts as priority -1. Ties keep the first entry. An empty array, or one with
    // only nulls, gives defaultValue.
    return fromWhichCases.takeIf { it.isNotEmpty() }
        ?.maxBy { it?.priority ?: -1 } ?: defaultValue
}
