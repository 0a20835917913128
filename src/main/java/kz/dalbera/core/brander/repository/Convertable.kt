/*
 * Maps a data object to another type T, one at a time or over a whole list.
 */
package kz.dalbera.core.brander.repository

interface Convertable<out T> {
    fun convert(): T

    companion object {
        fun <T> convert(entities: List<Convertable<T>>): List<T> {
            return entities.map { it.convert() }
        }
    }
}
