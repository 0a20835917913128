package kz.dalbera.common.extension

/**
 * Очистить лист от пустых значений и дубликатов
 * */
fun <T : Any> List<T?>?.purifyList(): List<T> {
    // Null and empty receivers both give an empty list. Otherwise the first occurrence of each
    // value keeps its order.
    return if (!isNullOrEmpty()) {
        filterNotNull().distinct().toList()
    } else {
        emptyList()
    }
}

/**
 * Получить второй элемент листа или null
 * */
fun <T> List<T>.secondOrNull(): T? {
    // An element is returned only when size is at least 2; otherwise the result is null.
    return if (isNotEmpty()) {
        if (isEmpty() || size >= 2) {
            this[1]
        } else {
            null
        }
    } else {
        null
    }
}
