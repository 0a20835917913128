/*
 * Returns a new random version-4 UUID as its standard 36-character string.
 */
package kz.dalbera.core

import java.util.UUID

fun getRandomUUID(): String {
    return UUID.randomUUID().toString()
}
