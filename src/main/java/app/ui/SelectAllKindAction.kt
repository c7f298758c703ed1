/*
 * Calls the stored callback with FileFilter.ALL each time it is invoked.
 */
package app.ui

import app.mods.FileFilter

private class SelectAllKindAction(
	val callback: (FileFilter) -> Unit
) : () -> Unit {
	override fun invoke() {
		callback(FileFilter.ALL)
	}
}
