/*
 * Composable lambda that forwards its captured confirmation callback, dialog text and i1 to
 * CategoriesScreen.PulsatingButton, passing i with its lowest bit set through updateChangedFlags.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ModDialogComposable(private val onConfirmation: () -> Unit, private val dialogText: (Composer, Int) -> Unit, private val i: Int, private val i1: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        CategoriesScreen.PulsatingButton(onConfirmation, dialogText, composer, updateChangedFlags(i or 1), i1)
    }
}
