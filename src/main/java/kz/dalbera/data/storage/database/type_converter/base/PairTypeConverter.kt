/*
 * Writes pairs as "first-second" items joined by ", " and reads them back by splitting on both
 * separators; each subclass turns one split piece list into a pair.
 */
package kz.dalbera.data.storage.database.type_converter.base

abstract class PairTypeConverter<T1, T2>: BaseTypeConvectors<Pair<T1, T2>>() {

    override fun fromList(list: List<Pair<T1, T2>>?): String? {
        return list?.joinToString {
            String.format("%s-%s", it?.first, it?.second)
        }
    }

    override fun toList(data: String): List<Pair<T1, T2>> {
        return data
            .split(", ")
            .toList()
            .map {
                it.split("-").toPair()
            }
    }

    abstract fun List<String>.toPair(): Pair<T1, T2>
}
