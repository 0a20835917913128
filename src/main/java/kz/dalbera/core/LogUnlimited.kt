/*
 * Declares logUnlimited, which takes a string and a maxLogSize defaulting to 4000.
 */
package kz.dalbera.core

fun logUnlimited(string: String, maxLogSize: Int = 4000) {
}
