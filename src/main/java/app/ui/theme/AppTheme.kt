/*
 * Builds the app's Material 3 color schemes from ColorTokens and applies one of them in AppTheme.
 * The light and dark schemes are built once as top-level values. Dynamic schemes are requested
 * from the platform during composition, only when asked for and supported. AppTheme picks the
 * scheme and installs the typography. Inside MaterialTheme's content it then provides button
 * colors and a body text style; these read from the theme just installed, so they must stay inside
 * that content.
 */
package app.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import app.ui.toolbar.LocalButtonColors
import theme.AppTypography
import theme.ColorTokens

/**
 * Fixed light palette, used when dynamic color is off or unavailable. Each slot maps to the light
 * token of the same role, so a color is changed in ColorTokens, not here.
 */
val lightScheme: ColorScheme = lightColorScheme(
    primary = ColorTokens.lightPrimary,
    onPrimary = ColorTokens.lightOnPrimary,
    primaryContainer = ColorTokens.lightPrimaryContainer,
    onPrimaryContainer = ColorTokens.lightOnPrimaryContainer,
    inversePrimary = ColorTokens.lightInversePrimary,
    secondary = ColorTokens.lightSecondary,
    onSecondary = ColorTokens.lightOnSecondary,
    secondaryContainer = ColorTokens.lightSecondaryContainer,
    onSecondaryContainer = ColorTokens.lightOnSecondaryContainer,
    tertiary = ColorTokens.lightTertiary,
    onTertiary = ColorTokens.lightOnTertiary,
    tertiaryContainer = ColorTokens.lightTertiaryContainer,
    onTertiaryContainer = ColorTokens.lightOnTertiaryContainer,
    background = ColorTokens.lightBackground,
    onBackground = ColorTokens.lightOnBackground,
    surface = ColorTokens.lightSurface,
    onSurface = ColorTokens.lightOnSurface,
    surfaceVariant = ColorTokens.lightSurfaceVariant,
    onSurfaceVariant = ColorTokens.lightOnSurfaceVariant,
    surfaceTint = ColorTokens.lightSurfaceTint,
    inverseSurface = ColorTokens.lightInverseSurface,
    inverseOnSurface = ColorTokens.lightInverseOnSurface,
    error = ColorTokens.lightError,
    onError = ColorTokens.lightOnError,
    errorContainer = ColorTokens.lightErrorContainer,
    onErrorContainer = ColorTokens.lightOnErrorContainer,
    outline = ColorTokens.lightOutline,
    outlineVariant = ColorTokens.lightOutlineVariant,
    scrim = ColorTokens.lightScrim
)

/**
 * Dark counterpart with the same slot-by-slot mapping. Keep both lists in step, since any role
 * left out falls back to the Material 3 default for that mode.
 */
val darkScheme: ColorScheme = darkColorScheme(
    primary = ColorTokens.darkPrimary,
    onPrimary = ColorTokens.darkOnPrimary,
    primaryContainer = ColorTokens.darkPrimaryContainer,
    onPrimaryContainer = ColorTokens.darkOnPrimaryContainer,
    inversePrimary = ColorTokens.darkInversePrimary,
    secondary = ColorTokens.darkSecondary,
    onSecondary = ColorTokens.darkOnSecondary,
    secondaryContainer = ColorTokens.darkSecondaryContainer,
    onSecondaryContainer = ColorTokens.darkOnSecondaryContainer,
    tertiary = ColorTokens.darkTertiary,
    onTertiary = ColorTokens.darkOnTertiary,
    tertiaryContainer = ColorTokens.darkTertiaryContainer,
    onTertiaryContainer = ColorTokens.darkOnTertiaryContainer,
    background = ColorTokens.darkBackground,
    onBackground = ColorTokens.darkOnBackground,
    surface = ColorTokens.darkSurface,
    onSurface = ColorTokens.darkOnSurface,
    surfaceVariant = ColorTokens.darkSurfaceVariant,
    onSurfaceVariant = ColorTokens.darkOnSurfaceVariant,
    surfaceTint = ColorTokens.darkSurfaceTint,
    inverseSurface = ColorTokens.darkInverseSurface,
    inverseOnSurface = ColorTokens.darkInverseOnSurface,
    error = ColorTokens.darkError,
    onError = ColorTokens.darkOnError,
    errorContainer = ColorTokens.darkErrorContainer,
    onErrorContainer = ColorTokens.darkOnErrorContainer,
    outline = ColorTokens.darkOutline,
    outlineVariant = ColorTokens.darkOutlineVariant,
    scrim = ColorTokens.darkScrim
)

/**
 * AppTheme
 * Picks a light, dark or dynamic color scheme and provides the button colors
 * and the default text style to [content].
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false, // set true when you want Android 12+ dynamic theme
    content: @Composable () -> Unit
) {
    // Dynamic color wins when it is enabled and supported; otherwise darkTheme chooses between the
    // fixed schemes. Example: dynamicColor true on API 30 skips the first branch, and a dark
    // system setting then gets darkScheme.
    val colors = when {
        // Dynamic color schemes exist only from Android 12 (API 31, VERSION_CODES.S). The SDK
        // check keeps older devices from calling the dynamic builders.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // The context is read only in this branch, so it is looked up only when a dynamic
            // scheme is built.
            val context = LocalContext.current
            // The platform derives these colors from the system palette, so they can differ from
            // device to device and from the fixed schemes.
            if (darkTheme) dynamicDarkColorScheme(context)
            else dynamicLightColorScheme(context)
        }

        // Reached when dynamic color is off or the device is below API 31. darkTheme defaults to
        // the system dark-mode setting.
        darkTheme -> darkScheme
        else -> lightScheme
    }

    // Style (theme wiring): choose color scheme + bind the app typography.
    MaterialTheme(
        colorScheme = colors,
        typography = AppTypography.typography,
        content = {
            CompositionLocalProvider(
                LocalButtonColors provides ButtonDefaults.buttonColors(),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
                content = content
            )
        }
    )
}
