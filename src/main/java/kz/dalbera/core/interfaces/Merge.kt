package kz.dalbera.core.interfaces

/**
 * Описывает слияние двух обьектов (item1 и item2) в один обьект типа T
 */
fun interface Merge<T, R> {

    /**
     * The result keeps the type of item1, while item2 may be of another type R.
     */
    fun merge(item1: T, item2: R): T
}
