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
     * 发送自定义事件
     */
    fun logEvent(eventName: String, params: Map<String, Any>?)

    /**
     * 发送自定义事件
     */
    fun logEventWithParams(eventName: String, vararg params: Pair<String, Any>)

    /**
     * 获取虚拟货币事件
     */
    fun earnVirtualCurrency(amount: Int)

    /**
     * 花费虚拟货币事件
     * @param itemName 物品名称
     * @param amount 用户花费虚拟货币的数量
     */
    fun spendVirtualCurrency(itemName: String, amount: Int)
}
