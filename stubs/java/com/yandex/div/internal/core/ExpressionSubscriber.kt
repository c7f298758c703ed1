// Stand-in for DivKit's ExpressionSubscriber (DivKit is not served): holds a view's expression subscriptions.
package com.yandex.div.internal.core

import com.yandex.div.core.Disposable

interface ExpressionSubscriber {
    val subscriptions: MutableList<Disposable>

    fun closeAllSubscription()
}
