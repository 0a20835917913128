package kz.dalbera.core.interfaces

/**
 * Интерфейс для приведения Map<String, H> к обьекту <RESULT>
 */
interface Parser<H, RESULT> {
    /**
     * Each String key's value of type H feeds into building a single RESULT.
     */
    fun parse(map: Map<String, H>): RESULT
}
