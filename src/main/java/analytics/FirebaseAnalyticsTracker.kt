/*
 * Sends analytics calls to Firebase Analytics. Screen views, purchases and coin earn and spend
 * calls go to Firebase's standard events, and custom events go out under names prefixed with MM_.
 * The FirebaseAnalytics instance is fetched lazily on the first logged event, so initialize has
 * nothing to do. Each call writes a Timber debug line before it builds its parameter map and
 * converts it with toBundle.
 */
package analytics

import android.app.Application
import app.support.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

object FirebaseAnalyticsTracker : EventSender {

    private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }

    override fun trackScreen(screen: AnalyticsScreen, params: Map<String, Any>?) {
        Timber.d("sendScreenView($screen, $params)")
        // Caller params are added after the screen class and name, so a param that uses either of
        // those keys replaces the value taken from screen.
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            mapOf(
                FirebaseAnalytics.Param.SCREEN_CLASS to screen.category,
                FirebaseAnalytics.Param.SCREEN_NAME to screen.name
            ).plus(params ?: emptyMap()).toBundle()
        )
    }

    override fun trackScreenWithParams(
        screen: AnalyticsScreen,
        vararg params: Pair<String, Any>
    ) {
        params.toMap().let { trackScreen(screen, it.ifEmpty { null }) }
    }

    override fun trackPurchase(itemId: String, transactionId: String) {
        Timber.d("sendPurchase($itemId, $transactionId)")
        analytics.logEvent(
            FirebaseAnalytics.Event.PURCHASE,
            mapOf(
                FirebaseAnalytics.Param.ITEM_ID to itemId,
                FirebaseAnalytics.Param.TRANSACTION_ID to transactionId
            ).toBundle()
        )
    }

    override fun logEvent(eventName: String, params: Map<String, Any>?) {
        Timber.d("send($eventName, $params)")
        // Custom names get the MM_ prefix, so level_done is sent as MM_level_done, and null params
        // pass a null bundle.
        analytics.logEvent("MM_$eventName", params?.toBundle())
    }

    override fun logEventWithParams(eventName: String, vararg params: Pair<String, Any>) {
        params.toMap().let { logEvent(eventName, it.ifEmpty { null }) }
    }

    override fun earnVirtualCurrency(amount: Int) {
        Timber.d("sendEarnVirtualCurrency($amount)")
        // The amount is widened to Long for the value parameter, and the currency name is always
        // Coin.
        analytics.logEvent(
            FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY,
            mapOf("virtual_currency_name" to "Coin",
                FirebaseAnalytics.Param.VALUE to amount.toLong()
            ).toBundle()
        )
    }

    override fun spendVirtualCurrency(itemName: String, amount: Int) {
        Timber.d("sendSpendVirtualCurrency($amount)")
        analytics.logEvent(
            FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY,
            mapOf(FirebaseAnalytics.Param.ITEM_NAME to itemName,
                "virtual_currency_name" to "Coin",
                FirebaseAnalytics.Param.VALUE to amount.toLong()
            ).toBundle()
        )
    }

    override fun initialize(application: Application) {
    }
}
