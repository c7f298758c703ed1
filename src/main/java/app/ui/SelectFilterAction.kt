/*
 * Click callback that always selects the MODS filter.
 */
package app.ui

import app.mods.FileFilter

internal class SelectFilterAction(
    private val onSelect: (FileFilter) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onSelect(FileFilter.MODS)
    }

}
