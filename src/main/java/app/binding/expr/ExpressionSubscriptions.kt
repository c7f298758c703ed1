package app.binding.expr

import com.yandex.div.core.Disposable
import com.yandex.div.internal.core.ExpressionSubscriber

/**
 * ExpressionSubscriptions — adds, disposes and closes the subscriptions of an [ExpressionSubscriber].
 */
object ExpressionSubscriptions {

    /**
     * Adds [subscription] unless it is [Disposable.NULL].
     */
    fun add(subscriber: ExpressionSubscriber, subscription: Disposable) {
        // Identity check against the shared NULL instance, so only that sentinel is skipped; it is
        // never stored and never closed.
        if (subscription === Disposable.NULL) return
        subscriber.subscriptions.add(subscription)
    }

    /**
     * Closes every subscription, then clears the list.
     */
    fun disposeAll(subscriber: ExpressionSubscriber) {
        // Closes first and clears after, so every subscription is closed exactly once and the list
        // is empty afterwards; calling again on an empty list does nothing.
        val list = subscriber.subscriptions
        list.forEach { it.close() }
        list.clear()
    }

    /**
     * Closes all subscriptions of the subscriber.
     */
    fun closeAll(subscriber: ExpressionSubscriber) {
        subscriber.closeAllSubscription()
    }
}
