/*
 * Turns HTML markup into Compose text. Each HtmlText overload first gets a Spanned, either by
 * parsing a string with HtmlCompat in legacy mode or by taking a string resource's own styled
 * text. It converts that Spanned with toAnnotatedString inside remember and passes the result to
 * Material 3 Text. The conversion appends the plain characters first and then lays styles and
 * links over the same offsets. Spans of kinds it does not handle are dropped, so only their text
 * remains.
 */
package de.belravia.compose

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

/**
 * Text that renders [text] as HTML: bold, italic, underline, strike-through and coloured spans
 * keep their look, and links are drawn with [urlSpanStyle] and open their URL when tapped.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    urlSpanStyle: SpanStyle = SpanStyle(
        color = MaterialTheme.colorScheme.secondary,
        textDecoration = TextDecoration.Underline
    ),
) {
    // Parsing runs again only when text or urlSpanStyle changes; a recomposition with equal keys
    // reuses the AnnotatedString built before.
    val annotated = remember(text, urlSpanStyle) {
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toAnnotatedString(urlSpanStyle)
    }
    // The color argument sets the base colour, and a ForegroundColorSpan from the markup replaces
    // it only over that span's own range.
    Text(text = annotated, modifier = modifier, color = color, style = style)
}

/**
 * [HtmlText] for a string resource. The resource's own markup (kept by Resources.getText) is
 * used, so tags written in strings.xml show as well.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    urlSpanStyle: SpanStyle = SpanStyle(
        color = MaterialTheme.colorScheme.secondary,
        textDecoration = TextDecoration.Underline
    ),
) {
    val resources = LocalContext.current.resources
    val annotated = remember(textId, urlSpanStyle) {
        // getText returns the resource's tags as spans; a result that is not Spanned has no
        // styling, so its characters are parsed as HTML instead.
        val raw = resources.getText(textId)
        (raw as? Spanned ?: HtmlCompat.fromHtml(raw.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY))
            .toAnnotatedString(urlSpanStyle)
    }
    Text(text = annotated, modifier = modifier, color = color, style = style)
}

/**
 * Copies the text and the supported spans of a [Spanned] into an [AnnotatedString]; URL spans
 * become link annotations styled with [urlSpanStyle].
 */
fun Spanned.toAnnotatedString(urlSpanStyle: SpanStyle): AnnotatedString = buildAnnotatedString {
    val source = this@toAnnotatedString
    // The whole text goes in before any style is added, so every span's start and end from the
    // Spanned are valid offsets in the builder.
    append(source.toString())
    // Asking for Any returns spans of every kind in the range; the when below keeps the supported
    // ones, and any other, such as a RelativeSizeSpan, adds nothing.
    for (span in source.getSpans(0, source.length, Any::class.java)) {
        val start = source.getSpanStart(span)
        val end = source.getSpanEnd(span)
        when (span) {
            is StyleSpan -> when (span.style) {
                // A StyleSpan of Typeface.NORMAL matches none of these branches and leaves its
                // range unstyled.
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC -> addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end
                )
            }
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is StrikethroughSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
            is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
            is URLSpan -> addLink(LinkAnnotation.Url(span.url, TextLinkStyles(style = urlSpanStyle)), start, end)
        }
    }
}
