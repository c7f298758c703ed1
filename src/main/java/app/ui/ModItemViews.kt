package app.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow
import melon.mods.feature.youtube.presentation.OverlayIcon as LockIcon
import app.data.Mod
import app.data.ModTier

@Composable
fun FavoriteView(isFavorite: Boolean, onClick: () -> Unit) {
    // Shifts the button 4dp right and 4dp up, so it sits closer to the card's top-right corner
    // than its built-in padding would allow.
    IconButton(onClick, modifier = Modifier.offset(x = 4.dp, y = -4.dp)) {
        Icon(
            if (isFavorite) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error,
            modifier = Modifier.size(24.dp)
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ModItem(
    item: Mod,
    owned: Boolean,
    onClick: () -> Unit,
    isFavorite: Boolean = false,
    onFavoriteClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // Builds a new Coil loader on each composition of the item; with respectCacheHeaders(false),
    // cached images are reused whatever HTTP cache headers the server sends.
    val imageLoader = ImageLoader.Builder(context).respectCacheHeaders(false).build()

    val tier = item.tier
    Column(
        Modifier
            .padding(8.dp)
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
    ) {
        // Box fills the available width with a 2:1 aspect ratio, and ContentScale.Fit keeps the
        // whole image visible inside it.
        Box(Modifier.fillMaxSize().aspectRatio(2f)) {
            Image(
                painter = rememberAsyncImagePainter(
                    model = item.image.url,
                    imageLoader = imageLoader
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
            // A PREMIUM mod shows the lock only until it is owned, while a PROMOTED mod shows it
            // whether owned or not; any other or null tier shows none.
            if ((tier == ModTier.PREMIUM && !owned) || tier == ModTier.PROMOTED) {
                LockIcon(painter = painterResource(R.drawable.lock))
            }
        }
        // Info bar colour depends on the tier's position in the enum
        val infoBackgroundColor = when (tier?.ordinal) {
            // A null tier, ordinal 0, or any ordinal above 2 falls through to the primary
            // container colour.
            2 -> MaterialTheme.colorScheme.tertiaryContainer
            1 -> MaterialTheme.colorScheme.secondaryContainer
            else -> MaterialTheme.colorScheme.primaryContainer
        }
        Row(
            Modifier.fillMaxWidth().background(infoBackgroundColor),
            Arrangement.Start
        ) {
            // Zero width plus weight 1 lets this column take only the space left after the
            // optional favourite button, so a long title ellipsizes instead of pushing the button
            // out.
            Column(Modifier.width(0.dp).weight(1f)) {
                Text(
                    text = item.title,
                    modifier = Modifier.fillMaxWidth().padding(4.dp),
                    textAlign = TextAlign.Start,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                FlowRow(Modifier.fillMaxWidth().padding(bottom = 4.dp)) {
                    // Repeats the glyph once per popularity point, and a popularity of 0 gives an
                    // empty string, so the single fallback glyph is shown instead; a negative
                    // count makes repeat throw IllegalArgumentException.
                    Text("\uD83D\uDD25".repeat(item.popularity).ifEmpty { "\u2014" }, modifier = Modifier.padding(horizontal = 4.dp))
                    TextWithIcon(painterResource(R.drawable.ic_file), humanReadableSize(item.size))
                    // Re-renders the stored timestamp as day.month.two-digit-year; text that does
                    // not match the input pattern makes parse throw ParseException rather than
                    // return null.
                    TextWithIcon(painterResource(R.drawable.ic_calendar), SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                                                                            .parse(item.date)?.let(SimpleDateFormat("dd.MM.yy", Locale.US)::format).orEmpty())
                }
            }
            // The favourite heart appears only when a callback is supplied, so lists without
            // favourites get a full-width info bar.
            if (onFavoriteClick != null) FavoriteView(isFavorite, onFavoriteClick)
        }
    }
}

@Composable
fun TextWithIcon(icon: Painter, text: String, modifier: Modifier = Modifier) {
    // Padding is chained after the caller's modifier, so every instance gets the extra 4dp
    // horizontal spacing.
    Row(modifier = modifier.padding(horizontal = 4.dp)) {
        Icon(icon, contentDescription = null, modifier = Modifier.align(Alignment.CenterVertically))
        Text(text, Modifier.padding(start = 2.dp), MaterialTheme.colorScheme.onPrimaryContainer)
    }
}

/**
 * Sizes below 1000 print as whole bytes. Otherwise the unit index is floor(log base 1024 of the
 * size): 1500 gives 1.05, so index 1 and "1.5 kB". Values from 1000 to 1023 get index 0 and print
 * as, for example, "1010.0 B". An Int cannot reach 1024^4, so the highest unit used is GB.
 * String.format uses the default locale, so the decimal separator can be a comma.
 */
private fun humanReadableSize(size: Int): String {
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    val bytes = size.toDouble()
    if (bytes < 1000.0) return "$size ${units.first()}"
    val exponent = (ln(bytes) / ln(1024.0)).toInt()
    return if (exponent < units.size) String.format("%.1f %s", bytes / 1024.0.pow(exponent), units[exponent]) else ""
}
