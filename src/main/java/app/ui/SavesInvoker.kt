/*
 * Turns a callback that takes a filter into one with no arguments that always passes
 * FileFilter.SAVES.
 */
package app.ui

import app.mods.FileFilter

internal class SavesInvoker(
  private val onSaves: (FileFilter) -> Unit,
) : () -> Unit {
  override fun invoke() = onSaves(FileFilter.SAVES)
}
