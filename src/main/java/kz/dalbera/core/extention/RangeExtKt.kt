/*
 * Clamps a progression's first and last into min..max, returning a plain range without the step.
 */
package kz.dalbera.core.extention

import androidx.core.math.MathUtils
import kotlin.ranges.IntProgression
import kotlin.ranges.IntRange

fun IntProgression.clamp(min: Int, max: Int) =
    IntRange(MathUtils.clamp(first, min, max), MathUtils.clamp(last, min, max))
