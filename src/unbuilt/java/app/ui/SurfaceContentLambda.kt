/*
 * Wraps the sample mod screen content lambda in a Material 3 Surface.
 */
package app.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

val SurfaceContentLambda = @Composable {
    Surface(content = MainScreenContentLambda)
}
