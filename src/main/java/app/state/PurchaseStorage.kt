/*
 * Declares subscription storage: an observable flag, the last check time, a prompt-due test and
 * pending clearing.
 */
package app.state

import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
interface PurchaseStorage {
    fun observeState(): MutableStateFlow<Boolean>
    fun getLastCheckTime(): Long
    fun setLastCheckTime(time: Long)
    fun isPromptDue(): Boolean
    fun clearPending()
}
