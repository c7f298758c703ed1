/*
 * Defines fixed text styles that AppTypography maps into Material slots. Every style uses the
 * default font family. The derived styles copy baseStyle or titleStyle and change at most one
 * property.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TextStyles {
    val baseStyle = TextStyle(
        fontSize = 16.sp, fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default, lineHeight = 20.sp
    )

    val headlineStyle = TextStyle(
        fontSize = 24.sp, fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default, lineHeight = 24.sp
    )

    val titleStyle = TextStyle(
        fontSize = 18.sp, fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default, lineHeight = 24.sp
    )

    /**
     * This copy is equal to titleStyle in every property.
     */
    val titleCopyStyle = titleStyle.copy()

    val subtitleStyle = TextStyle(
        fontSize = 16.sp, fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default, lineHeight = 24.sp
    )

    /**
     * Keeps baseStyle's 16sp size and 20sp line height and changes only the weight.
     */
    val boldStyle = baseStyle.copy(fontWeight = FontWeight.Bold)

    /**
     * Inherits the 20sp line height, so 14sp text still sits on 20sp lines.
     */
    val smallStyle = baseStyle.copy(fontSize = 14.sp)

    val captionStyle = TextStyle(
        fontSize = 12.sp, fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default, lineHeight = 24.sp
    )

}
