package app.ui.toolbar

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Colours of the app's filled buttons. AppTheme provides them; outside AppTheme it holds null and
 * the buttons fall back to the Material defaults.
 */
val LocalButtonColors = staticCompositionLocalOf<ButtonColors?> { null }
