/*
 * Extension helpers that join string or integer lists with commas and check whether every list in
 * a filter map is empty.
 */
package kz.dalbera.utils

fun List<String>.listToString(): String {
    var strList = ""
    forEach {
        // The separator is added only once text exists, so ["a","b"] gives "a, b".
        strList += if (strList.isNotEmpty()) ", " else ""
        strList += it
    }
    return strList
}

fun List<Int>.listIntToString(): String {
    var strList = ""
    forEach {
        strList += if (strList.isNotEmpty()) ", " else ""
        strList += "$it"
    }
    return strList
}

fun Map<String, List<Any>>.isFilterEmpty(): Boolean {
    var isEmpty = true
    forEach { key, container ->
        if (isEmpty && container.isNotEmpty()) {
            isEmpty = false
        }
    }
    return isEmpty
}
