/*
 * Holds a composable lambda whose body is empty, so it draws nothing.
 */
package app.ui

import androidx.compose.runtime.Composable

val EmptyComposableLambda4 = @Composable {}
