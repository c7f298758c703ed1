/*
 * Shows a full-width, centered ad banner only when ads are enabled in AppFlags.AdsConfig. The view
 * is created through the application's ad manager and is sized on each update.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.android.CASBannerView
import melon.mods.MelonModsApplication

@Composable
internal fun Banner(
    isLarge: Boolean = false
) {
    // When ads are off nothing is composed, so no ad view and no ad manager are created.
    if (AppFlags.AdsConfig.isAdsEnabled) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            AndroidView(
                factory = BannerViewFactory,
                update = {
                    val adSize = if (isLarge) {
                        AdSize.MEDIUM_RECTANGLE
                    } else {
                        // The adaptive size is derived from the view's context; isLarge picks a
                        // fixed medium rectangle instead.
                        AdSize.getAdaptiveBannerInScreen(it.context)
                    }
                    it.setSize(adSize)
                    it.setAutoloadEnabled(true)
                }
            )
        }
    }
}

private object BannerViewFactory : (Context) -> CASBannerView {
    override fun invoke(context: Context): CASBannerView {
        // Requires the application context to be a MelonModsApplication, otherwise the cast
        // throws.
        val adManager = (context.applicationContext as MelonModsApplication).createAdManager()

        return CASBannerView(context, adManager)
    }
}
