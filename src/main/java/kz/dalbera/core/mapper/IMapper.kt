/*
 * Converts one input value to an output value, possibly suspending while converting.
 */
package kz.dalbera.core.mapper

interface IMapper<IN, OUT> {
    suspend fun map(input: IN): OUT
}
