/*
 * Renders the detail body for one mod as a vertical column: a sideways-scrolling strip of video
 * links and images, rating and favourite controls, the title, an optional install note, install or
 * unlock buttons, an offline download button, an optional banner, the HTML description and a
 * closing "more mods" button. ModItemContent is built from a ModScreenState snapshot plus
 * callbacks and is invoked inside a lazy list item. Every user action is passed on to one of those
 * callbacks and not handled here. Which buttons appear is worked out from the state's mods and
 * saves flags through allInstalled and allDownloaded.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.billing.PurchaseType
import app.remoteconfig.FeatureFlags
import app.data.ModTier
import app.ui.toolbar.PrimaryButton
import app.ui.toolbar.SecondaryButton
import theme.AppTypography
import theme.Dimensions
import theme.TextStyles
import de.belravia.compose.HtmlText

/**
 * Holds no state of its own. Each callback is only passed to a click handler, so nothing fires
 * while composing. A new instance with fresh state is needed to change what is drawn.
 */
class ModItemContent(
    val state: ModScreenState,
    val onOpenClick: () -> Unit,
    val onPurchase: (PurchaseType) -> Unit,
    val onDownloadClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val onLinkClick: (String) -> Unit,
    val onImageClick: (String) -> Unit,
    val onToggle: (Boolean) -> Unit,
    val onFavoriteClick: () -> Unit,
    val onInstallInfoClick: () -> Unit
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        val mod = state.mod
        Column {
            val icon = Dimensions.iconSize
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .padding(horizontal = icon)
                    .horizontalScroll(rememberScrollState())
            ) {
                // Optional links are added only when both the link and its url are non-null. Video
                // entries come first, then the main image, then up to two extra images.
                mod.firstLink?.url?.let { urlFirst ->
                    itemVideo({ onLinkClick(urlFirst) })
                }
                mod.secondLink?.url?.let { urlSecond ->
                    itemVideo({ onLinkClick(urlSecond) })
                }
                // The main image is added unconditionally, so the strip always has at least one
                // entry.
                itemImage(mod.image.url, { onImageClick(state.mod.image.url) })
                mod.copyLink?.url?.let { urlCopy ->
                    itemImage(urlCopy, { onImageClick(urlCopy) })
                }
                mod.copySecondLink?.url?.let { urlCopySecond ->
                    itemImage(urlCopySecond, { onImageClick(urlCopySecond) })
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                rateView(state, onToggle)
                // A zero-width spacer with weight 1 takes up the leftover width, pushing the
                // favourite control to the row's far end.
                Spacer(modifier = Modifier.width(0.dp).weight(1.0f))
                favoriteView(state.isFavorite, onFavoriteClick)
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = mod.title,
                modifier = Modifier.padding(horizontal = icon),
                style = TextStyles.titleStyle
            )
            // The install note and its clickable label appear only for a non-empty installInfo.
            // The same text is both formatted into the message and shown as the link.
            if (mod.installInfo.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier.padding(horizontal = icon)
                ) {
                    Text(
                        text = stringResource(R.string.not_installed, mod.installInfo)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = mod.installInfo,
                        modifier = Modifier.clickable(onClick = onInstallInfoClick),
                        color = MaterialTheme.colorScheme.primary,
                        style = TextStyles.boldStyle
                    )
                }
            }
            val isMods = state.isMods
            val installedMods = state.installedMods
            val isSaves = state.isSaves
            val installedSaves = state.installedSaves
            // Everything this mod offers (mods and/or saves) is installed
            val allInstalled = (isMods && installedMods) == isMods && (isSaves && installedSaves) == isSaves
            val downloadMods = state.downloadMods
            val downloadSaves = state.downloadSaves
            // Uses the same rule as allInstalled but with the download flags. It is checked only
            // after allInstalled has failed.
            val allDownloaded = (isMods && downloadMods) == isMods && (isSaves && downloadSaves) == isSaves
            if (state.showInstallButton) {
                Spacer(modifier = Modifier.height(16.dp))
                // Order matters: installed wins over downloaded, and downloaded wins over any
                // purchase prompt. For content that is downloaded but not installed, only a 4dp
                // gap is drawn and no button.
                if (allInstalled) {
                    installButton(R.string.open, onOpenClick)
                } else if (allDownloaded) {
                    Spacer(modifier = Modifier.height(4.dp))
                } else {
                    val tier = mod.tier
                    // Tier-based purchase buttons replace the per-type buttons completely, so
                    // promoted or premium mods never show the mods or saves buttons.
                    if (tier == ModTier.PROMOTED) {
                        installButton(
                            stringResource(R.string.promoted_unlock, state.categoryId),
                            { onPurchase(PurchaseType.PROMOTED) },
                            true
                        )
                    } else if (tier == ModTier.PREMIUM) {
                        installButton(R.string.get_premium, { onPurchase(PurchaseType.PREMIUM) })
                    } else {
                        // When a mod offers both types, an error-coloured notice is placed above
                        // the two separate buttons that follow.
                        if (isMods && isSaves) {
                            Text(
                                text = stringResource(R.string.install_after_response_text),
                                modifier = Modifier.padding(horizontal = icon).padding(bottom = 16.dp),
                                color = MaterialTheme.colorScheme.error,
                                style = AppTypography.bodySmall
                            )
                        }
                        // For each offered type, an installed one gets an open button and one not
                        // yet downloaded gets an unlock button. A type that is downloaded but not
                        // installed gets no button here.
                        if (isMods) {
                            if (installedMods) {
                                installButton(R.string.open_mods, onOpenClick)
                            } else if (!downloadMods) {
                                installButton(R.string.unlock_mods, { onPurchase(PurchaseType.MODS) })
                            }
                        }
                        if (isSaves) {
                            if (installedSaves) {
                                installButton(R.string.open_saves, onOpenClick)
                            } else if (!downloadSaves) {
                                installButton(R.string.unlock_saves, { onPurchase(PurchaseType.SAVES) })
                            }
                        }
                    }
                }
            }
            // The offline download button is shown whatever the install state is.
            PrimaryButton(
                stringResource(R.string.download_offline),
                onDownloadClick,
                Modifier.padding(horizontal = icon).padding(bottom = 16.dp)
            )

            // The banner and its spacing appear only when the user has no subscription and the
            // "mrec" flag lookup returns true.
            if (!state.hasSubscription && FeatureFlags.getBoolean("mrec", true)) {
                Spacer(modifier = Modifier.height(8.dp))
                Banner(true)
                Spacer(modifier = Modifier.height(16.dp))
            }

            HtmlText(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = icon),
                mod.description,
                color = MaterialTheme.colorScheme.onBackground,
                style = AppTypography.bodyMedium
            )
            // The "more mods" button is offered only once everything the mod provides is installed
            // or downloaded, using the same values as the install section.
            if (allInstalled || allDownloaded) {
                Spacer(modifier = Modifier.height(32.dp))
                SecondaryButton(
                    stringResource(R.string.more_mods),
                    onSecondaryClick,
                    Modifier.padding(horizontal = icon)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
