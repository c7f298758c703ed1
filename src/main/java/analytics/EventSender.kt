package analytics

import android.app.Application

/**
 * 分析事件发送接口：
 */
interface EventSender {

    /**
     * 初始化
     */
    fun initialize(application: Application)

    /**
     * 投送页面浏览事件
     */
    fun trackScreen(screen: AnalyticsScreen, params: Map<String, Any>?)

    /**
     * 发送页面浏览事件
     */
    fun trackScreenWithParams(screen: AnalyticsScreen, vararg params: Pair<String, Any>)

    /**
     * 发送购买事件
     * @param itemId 商品 id
     * @param transactionId 交易 id
     */
    fun trackPurchase(itemId: String, transactionId: String)

    /**
     * 发送购买事件 (same as [trackPurchase])
     */
    fun sendPurchase(itemId: String, transactionId: String) = trackPurchase(itemId, transactionId)

    /**
     * 发送自定义事件
     */
    fun logEvent(eventName: String, params: Map<String, Any>? = null)

    /**
     * 发送自定义事件
     */
    fun logEventWithParams(eventName: String, vararg params: Pair<String, Any>)

    /**
     * 发送自定义事件 (the params given as a map)
     */
    fun logEventWithParams(eventName: String, params: Map<String, Any?>) =
        logEventWithParams(eventName, *params.mapNotNull { (key, value) -> value?.let { key to it } }.toTypedArray())

    /**
     * 发送自定义事件 (same as [logEvent])
     */
    fun track(eventName: String, params: Map<String, Any>? = null) = logEvent(eventName, params)

    /**
     * 发送自定义事件 (same as [logEvent])
     */
    fun trackEvent(eventName: String, params: Map<String, Any>? = null) = logEvent(eventName, params)

    /**
     * 发送自定义事件 (same as [logEvent])
     */
    fun log(eventName: String, params: Map<String, Any>? = null) = logEvent(eventName, params)

    /**
     * 发送自定义事件 (same as [logEvent])
     */
    fun send(eventName: String, params: Map<String, Any?>? = null) =
        logEventWithParams(eventName, params ?: emptyMap())

    /**
     * 发送自定义事件 (same as [logEventWithParams])
     */
    fun sendEvent(eventName: String, vararg params: Pair<String, Any>) =
        logEventWithParams(eventName, *params)

    /**
     * 发送自定义事件 (same as [logEventWithParams])
     */
    fun sendEventWithParams(eventName: String, params: Map<String, Any?>) =
        logEventWithParams(eventName, params)

    /**
     * 发送自定义事件 (same as [logEventWithParams])
     */
    fun sendWithParams(eventName: String, params: Map<String, Any?>) =
        logEventWithParams(eventName, params)

    /**
     * 发送错误事件
     */
    fun logError(eventName: String, params: Map<String, Any?>? = null) =
        logEventWithParams(eventName, params ?: emptyMap())

    /**
     * 发送页面浏览事件
     */
    fun send(event: ScreenEvent) =
        trackScreenWithParams(event.analyticsScreen, event.paramKey to event.paramValue)

    /**
     * 获取虚拟货币事件
     */
    fun earnVirtualCurrency(amount: Int)

    /**
     * 获取奖励: the granted coins are reported as earned virtual currency
     */
    fun logBonusGranted(amount: Int) = earnVirtualCurrency(amount)

    /**
     * 获取虚拟货币事件 (same as [earnVirtualCurrency])
     */
    fun sendCoins(amount: Int) = earnVirtualCurrency(amount)

    /**
     * 获取虚拟货币事件: coins granted for a watched ad
     */
    fun logCoinsReward(amount: Int) = earnVirtualCurrency(amount)

    /**
     * 花费虚拟货币事件
     * @param itemName 物品名称
     * @param amount 用户花费虚拟货币的数量
     */
    fun spendVirtualCurrency(itemName: String, amount: Int)

    /**
     * 花费虚拟货币事件: [amount] coins spent on [eventName]
     */
    fun logEventCount(eventName: String, amount: Int) = spendVirtualCurrency(eventName, amount)
}
