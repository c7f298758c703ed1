/*
 * Implements PurchaseStorage in memory with two state flows: a flag that starts false and a
 * timestamp that starts at zero.
 */
package app.billing

import app.state.PurchaseStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class ReadyState @Inject constructor() : PurchaseStorage {

	private val ready = MutableStateFlow<Boolean>(false)
	private val timestamp = MutableStateFlow<Long>(0L)

	override fun isPromptDue() = ready.value

	override fun clearPending() {
		ready.value = true
	}

	/**
	 * Returns the mutable flow itself, so callers can both observe and write it.
	 */
	override fun observeState() = ready

	override fun getLastCheckTime() = timestamp.value

	override fun setLastCheckTime(time: Long) {
		timestamp.value = time
	}
}
