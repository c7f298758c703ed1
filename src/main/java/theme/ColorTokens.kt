package theme

import androidx.compose.ui.graphics.Color

/**
 * Colour roles of the app's light and dark Material 3 schemes (a green palette), plus the fixed
 * colours of the dialogs game. AppTheme maps every light and dark role onto its colour scheme.
 */
object ColorTokens {
    /**
     * Values are ARGB, and the FF alpha byte makes every token opaque. Several light values
     * reappear as dark ones, so edit them in pairs.
     */
    val lightPrimary = Color(0xFF006E1C)
    val lightOnPrimary = Color(0xFFFFFFFF)
    val lightPrimaryContainer = Color(0xFF94F990)
    val lightOnPrimaryContainer = Color(0xFF002204)
    /**
     * Same value as darkPrimary, so the light inverse primary shows the dark scheme's primary.
     */
    val lightInversePrimary = Color(0xFF78DC77)
    val lightSecondary = Color(0xFF52634F)
    val lightOnSecondary = Color(0xFFFFFFFF)
    val lightSecondaryContainer = Color(0xFFD5E8CF)
    val lightOnSecondaryContainer = Color(0xFF111F0F)
    val lightTertiary = Color(0xFF38656A)
    val lightOnTertiary = Color(0xFFFFFFFF)
    val lightTertiaryContainer = Color(0xFFBCEBF0)
    val lightOnTertiaryContainer = Color(0xFF002023)
    val lightBackground = Color(0xFFFCFDF6)
    val lightOnBackground = Color(0xFF1A1C19)
    /**
     * Same as lightBackground; change both together to keep surfaces flush with the background.
     */
    val lightSurface = Color(0xFFFCFDF6)
    val lightOnSurface = Color(0xFF1A1C19)
    val lightSurfaceVariant = Color(0xFFDEE5D8)
    val lightOnSurfaceVariant = Color(0xFF424940)
    /**
     * Follows lightPrimary, so changing the primary also changes the surface tint.
     */
    val lightSurfaceTint = lightPrimary
    val lightInverseSurface = Color(0xFF2F312D)
    val lightInverseOnSurface = Color(0xFFF1F1EB)
    val lightError = Color(0xFFBA1A1A)
    val lightOnError = Color(0xFFFFFFFF)
    val lightErrorContainer = Color(0xFFFFDAD6)
    val lightOnErrorContainer = Color(0xFF410002)
    val lightOutline = Color(0xFF72796F)
    val lightOutlineVariant = Color(0xFFC2C9BD)
    val lightScrim = Color(0xFF000000)

    val darkPrimary = Color(0xFF78DC77)
    val darkOnPrimary = Color(0xFF00390A)
    val darkPrimaryContainer = Color(0xFF005313)
    val darkOnPrimaryContainer = Color(0xFF94F990)
    /**
     * Mirrors lightPrimary, as lightInversePrimary mirrors darkPrimary.
     */
    val darkInversePrimary = Color(0xFF006E1C)
    val darkSecondary = Color(0xFFBACCB3)
    val darkOnSecondary = Color(0xFF253423)
    val darkSecondaryContainer = Color(0xFF3B4B38)
    val darkOnSecondaryContainer = Color(0xFFD5E8CF)
    val darkTertiary = Color(0xFFA0CFD4)
    val darkOnTertiary = Color(0xFF00363B)
    val darkTertiaryContainer = Color(0xFF1F4D52)
    val darkOnTertiaryContainer = Color(0xFFBCEBF0)
    val darkBackground = Color(0xFF1A1C19)
    val darkOnBackground = Color(0xFFE2E3DD)
    val darkSurface = Color(0xFF1A1C19)
    val darkOnSurface = Color(0xFFE2E3DD)
    val darkSurfaceVariant = Color(0xFF424940)
    val darkOnSurfaceVariant = Color(0xFFC2C9BD)
    /**
     * Follows darkPrimary, as the tint does in the light scheme.
     */
    val darkSurfaceTint = darkPrimary
    val darkInverseSurface = Color(0xFFE2E3DD)
    val darkInverseOnSurface = Color(0xFF2F312D)
    val darkError = Color(0xFFFFB4AB)
    val darkOnError = Color(0xFF690005)
    val darkErrorContainer = Color(0xFF93000A)
    val darkOnErrorContainer = Color(0xFFFFDAD6)
    val darkOutline = Color(0xFF8C9388)
    val darkOutlineVariant = Color(0xFF424940)
    val darkScrim = Color(0xFF000000)

    /**
     * Fixed colours of the dialogs game; they do not follow light or dark mode. Answer chips are
     * drawn on [surface] with white text and a white border, bot bubbles carry black text and
     * player bubbles white text.
     */
    val surface = Color(0xFF2A353B)
    /**
     * The light bubble carries black text and the green one white, as the doc above says.
     */
    val botBubble = Color(0xFFE9ECEF)
    val userBubble = Color(0xFF2E7D32)
}
