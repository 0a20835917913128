package kz.dalbera.common.extension

/**
 * Если не null и не 0
 * */
fun Int?.isNotNullOrZero(): Boolean {
    return this != null && this != 0
}

/**
 * Добавить процент к числу
 *
 * @param percentValue сколько надо добавить процент к числу
 *
 * @return число больше на процент
 * */
fun Int.addPercent(percentValue: Int): Int {
    // Worked example: 200.addPercent(15) = 230. The fraction is cut off, so 5.addPercent(10) gives
    // 5, not 5.5.
    return if (this == 0) {
        0
    } else {
        (toFloat() + ((toFloat() / 100) * percentValue)).toInt()
    }
}
