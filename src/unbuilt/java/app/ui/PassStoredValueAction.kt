/*
 * On invoke, reads the mod's downloadSaves value at that moment and hands it to callback.
 */
package app.ui

class PassStoredValueAction(
	private val callback: (String?) -> Unit,
	private val data: ModScreenState
) : () -> Unit {
	override fun invoke() {
		val storedValue = data.mod.downloadSaves.value
		callback(storedValue)
	}
}
