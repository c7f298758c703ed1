/*
 * Makes the status bar or the navigation bar transparent and sets whether its icons are dark.
 * Every public helper routes to SetBarIconsColor. The default helpers choose dark icons when the
 * theme background is light.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalInspectionMode
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun SetBarIconsColor(darkIcons: Boolean, barType: BarType) {
    // Returns early under inspection mode, so previews never touch the system UI controller.
    if (LocalInspectionMode.current) return
    val systemUiController = rememberSystemUiController()
    // SideEffect applies the bar change after each successful recomposition, not during
    // composition.
    SideEffect {
        when (barType) {
            BarType.STATUS_BAR ->
                systemUiController.setStatusBarColor(
                    color = Color.Transparent,
                    darkIcons = darkIcons
                )

            BarType.NAVIGATION_BAR -> {
                systemUiController.setNavigationBarColor(
                    color = Color.Transparent,
                    darkIcons = darkIcons
                )
                // Stops the system from enforcing contrast behind the navigation bar, so the bar
                // stays transparent.
                systemUiController.isNavigationBarContrastEnforced = false
            }
        }
    }
}

@Composable
fun SetDefaultNavigationBarIcons() = SetNavigationBarIcons(getDefaultIconsColor())

@Composable
fun SetDefaultStatusBarIcons() = SetStatusBarIcons(getDefaultIconsColor())

@Composable
fun SetNavigationBarIcons(darkIcons: Boolean) = SetBarIconsColor(darkIcons, BarType.NAVIGATION_BAR)

@Composable
fun SetStatusBarIcons(darkIcons: Boolean) = SetBarIconsColor(darkIcons, BarType.STATUS_BAR)

/**
 * Luminance runs from 0 to 1. A white background gives 1 > 0.5, which selects dark icons. A black
 * background gives 0, which selects light icons.
 */
@Composable
fun getDefaultIconsColor() = MaterialTheme.colorScheme.background.luminance() > .5f
