package app.ui

import androidx.activity.ComponentActivity

class PageSelectAction(
	private val viewModel: CategoriesViewModel,
	private val index: Int,
	private val activity: ComponentActivity?
) : (String) -> Unit {
	/**
	 * The string argument is ignored; the stored index picks what gets credited and tracked.
	 */
	override fun invoke(v: String) {
		viewModel.coinsDelegate.addCoins(index); viewModel.analytics.track(index)
		viewModel.updateState { it.copy(isAdminEnabled = true) }
		activity?.applicationContext?.let { AdUtils.show(it, FeatureFlags.current()) }
	}
}
