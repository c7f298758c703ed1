/*
 * Sends each analytics call to every tracker in its list and logs it through Timber. The list
 * holds FirebaseAnalyticsTracker only when analyticsEnabled is true. Otherwise the list is empty
 * and calls reach just the log. The vararg methods build a map and go through this class's own
 * trackScreen or logEvent.
 */
package analytics

import android.app.Application
import app.config.AppModule
import javax.inject.Inject
import timber.log.Timber

/**
 * 数据统计 tracker
 */
class CompositeAnalyticsTracker @Inject constructor(config: AppModule) :
    EventSender {
    // 数据追踪器列表
    val trackers = listOfNotNull(
        if (!config.analyticsEnabled) null else FirebaseAnalyticsTracker,
    )

    override fun trackPurchase(itemId: String, transactionId: String) {
        trackers.forEach { it.trackPurchase(itemId, transactionId) }
        Timber.d("Purchase: $itemId $transactionId")
    }

    override fun trackScreen(screen: AnalyticsScreen, params: Map<String, Any>?) {
        trackers.forEach { it.trackScreen(screen, params) }
        Timber.d("Screen view: $screen ${params?.toString() ?: ""}")
    }

    override fun trackScreenWithParams(
        screen: AnalyticsScreen,
        vararg params: Pair<String, Any>
    ) {
        // The pairs become a map in which a later duplicate key wins, and an empty map is sent as
        // null, so passing no pairs gives trackScreen(screen, null).
        params.toMap().let { trackScreen(screen, it.ifEmpty { null }) }
    }

    override fun logEvent(eventName: String, params: Map<String, Any>?) {
        trackers.forEach { it.logEvent(eventName, params) }
        Timber.d("Logged event: $eventName ${params?.toString() ?: ""}")
    }

    override fun logEventWithParams(eventName: String, vararg params: Pair<String, Any>) {
        params.toMap().let { logEvent(eventName, it.ifEmpty { null }) }
    }

    override fun earnVirtualCurrency(amount: Int) {
        trackers.forEach { it.earnVirtualCurrency(amount) }
        Timber.d("EarnVirtualCurrency: $amount")
    }

    override fun spendVirtualCurrency(itemName: String, amount: Int) {
        trackers.forEach { it.spendVirtualCurrency(itemName, amount) }
        Timber.d("SpendVirtualCurrency: $itemName, $amount")
    }

    /**
     * Trackers get no other setup call, and FirebaseAnalyticsTracker's initialize does nothing.
     */
    override fun initialize(application: Application) {
        trackers.forEach { it.initialize(application) }
    }
}
