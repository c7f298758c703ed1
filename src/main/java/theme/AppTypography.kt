/*
 * Maps the shared TextStyles onto Material 3 typography slots and exposes two of those slots
 * directly for code that reads them outside a theme.
 */
package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

object AppTypography {
    val typography = Typography(
        titleLarge = TextStyles.headlineStyle, // Заголовки
        titleMedium = TextStyles.titleStyle,
        titleSmall = TextStyles.subtitleStyle,
        bodyMedium = TextStyles.baseStyle, // Основной текст
        bodySmall = TextStyles.smallStyle,
        labelMedium = TextStyles.captionStyle
    )

    /**
     * Reads through typography, so it stays equal to baseStyle.
     */
    val bodyMedium: TextStyle get() = typography.bodyMedium

    val bodySmall: TextStyle get() = typography.bodySmall
}
