/*
 * Single-letter wrappers forwarding to standard coerce, contains, reversed and step range helpers.
 */
package kotlin.ranges

import androidx.compose.ui.unit.Dp

fun Double.a(): Double = coerceAtMost(1.0)
fun Dp.b(max: Dp): Dp = coerceAtMost(max)
fun Long.c(range: LongRange): Long = coerceIn(range)
fun Float.d(range: ClosedFloatingPointRange<Float>): Float =
    coerceIn(range)
/**
 * A null bound leaves that side open, so two nulls return the value unchanged.
 */
fun Int.e(min: Int?, max: Int?): Int =
    coerceIn(min, max)
fun IntRange.f(value: Long): Boolean =
    contains(value)
fun IntRange.g(): IntProgression = reversed()
fun IntRange.h(step: Int): IntProgression = step(step)
