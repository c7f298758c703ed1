/*
 * Handles a bonus pick: credits index coins, records the earning, hides the bonus menu, shows the
 * success alert, then may show an ad.
 */
package app.ui

import androidx.activity.ComponentActivity
import app.remoteconfig.FeatureFlags

class PageSelectAction(
	private val viewModel: CategoriesViewModel,
	private val index: Int,
	private val activity: ComponentActivity?
) : (String) -> Unit {
	/**
	 * The String argument is ignored; index alone sets the amount credited and logged.
	 */
	override fun invoke(v: String) {
		viewModel.coinsDelegate.addCoins(index); viewModel.analytics.earnVirtualCurrency(index)
		viewModel.updateState { it.copy(showBonusMenu = false, showSuccessPaymentAlert = true) }
		// No ad is shown when activity is null; the force flag comes from FeatureFlags.
		activity?.applicationContext?.let { AdUtils.show(it, FeatureFlags.shouldShowForceInterstitial()) }
	}
}
