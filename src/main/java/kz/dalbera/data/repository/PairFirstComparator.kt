package kz.dalbera.data.repository

/**
 * Orders pairs by their Int first element only, ignoring the second.
 */
class PairFirstComparator : Comparator<Pair<Int, Any>> {
    override fun compare(o1: Pair<Int, Any>, o2: Pair<Int, Any>): Int {
        return compareValues(o1.first, o2.first)
    }
}
