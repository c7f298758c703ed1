/*
 * Handles the end of a rewarded video ad. On a null error it credits the item type's amount as
 * coins and logs the reward. On an error it posts the video error message and logs the error text.
 */
package pay.presentation

import app.R
import app.billing.StoreItem
import app.events.postErrorRes

internal class ProductResultHandler(
    private val viewModel: InAppViewModel,
    private val item: StoreItem,
) : (String?) -> Unit {
    override fun invoke(error: String?) {
        // run makes coinsDelegate, analytics and postErrorRes resolve on the view model.
        viewModel.run {
            if (error == null) {
                val textRes = item.type.amount
                // The delegate's balance flow updates the coins shown, without a reload.
                coinsDelegate.addCoins(textRes)
                analytics.logCoinsReward(textRes)
            } else {
                postErrorRes(R.string.in_app_error_video, error)
                viewModel.analytics.logEventWithParams("in_app_error_video", mapOf("error" to error))
            }
        }
    }
}
