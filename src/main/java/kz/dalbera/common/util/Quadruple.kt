package kz.dalbera.common.util

import java.io.Serializable

/**
 * Represents a quadruple of four components.
 *
 * @property first First component.
 * @property second Second component.
 * @property third Third component.
 * @property forth Forth component.
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val forth: D
) : Serializable {

    /**
     * Returns string representation of the [Quadruple] including its [first], [second], [third] and [forth] values.
     */
    override fun toString(): String = "($first, $second, $third, $forth)"
}
