/*
 * Immutable pair of an integer code and total length, compared by value.
 */
package kz.dalbera.data.unknown

data class PhoneCodeModel(val code: Int, val totalLength: Int)
