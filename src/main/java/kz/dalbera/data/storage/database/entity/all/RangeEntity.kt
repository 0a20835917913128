/*
 * Plain Int min/max range; toPair returns min first, even though max is declared first.
 */
package kz.dalbera.data.storage.database.entity.all

data class RangeEntity(
    var max: Int = 0,
    var min: Int = 0
) {
    fun toPair() = Pair(min, max)
}
