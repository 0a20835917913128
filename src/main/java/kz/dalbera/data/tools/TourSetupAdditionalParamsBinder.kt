/*
 * Sorts hotel service aliases into child and general services using two fixed alias lists, and
 * returns them as (child, general) in input order. Aliases on neither list are dropped, and
 * duplicates are kept. The optional callback gets each kept alias, with true for child and false
 * for general, so ["crib", "spa", "wifi"] gives ([crib], [wifi]) with calls (crib, true) and
 * (wifi, false).
 */
package kz.dalbera.data.tools

object TourSetupAdditionalParamsBinder {

    private val childServicesAliasList = listOf(
        "childmenu",
        "childpool",
        "crib",
        "nurse"
    )

    private val servicesAliasList: List<String> = listOf(
        "aquapark", "heated_pool", "outdoor_pool",
        "indoor_pool", "a_la_carte", "invalids",
        "laundry", "pets", "wifi"
    )

    fun divideServicesByTypes(
        list: List<String>,
        map: ((String, Boolean) -> Unit)? = null,
    ): Pair<List<String>, List<String>> {
        val childServices: MutableList<String> = mutableListOf()
        val services: MutableList<String> = mutableListOf()

        list.forEach {
            if (childServicesAliasList.contains(it)) {
                childServices.add(it)
                map?.invoke(it, true)
            } else if (servicesAliasList.contains(it)) {
                services.add(it)
                map?.invoke(it, false)
            }
        }

        return childServices to services
    }
}
