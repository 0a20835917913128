package kz.dalbera.common.extension

/**
 * Проверить строку по списку возможных значений
 *
 * @param text возможные значения
 * */
fun String.containsAny(vararg text: String) = text.any { contains(it) }

/**
 * Удалить все префиксы
 *
 * @param text префиксы которые надо удалить
 * */
fun String.removeAllPrefixes(vararg text: String): String {
    var buff = this
    // Each prefix is removed once, in the order given: "abab" with "ab" gives "ab", and "ab" with
    // ("b", "a") gives "b".
    text.forEach { prefix ->
        buff = buff.removePrefix(prefix)
    }
    return buff
}
