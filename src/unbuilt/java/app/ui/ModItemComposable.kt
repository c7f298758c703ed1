/*
 * Composable lambda that draws one category through CategoriesScreen.Item with its captured click
 * callback, passing i with its lowest bit set through updateChangedFlags.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.data.Category

class ModItemComposable(private val item: Category, private val onClick: () -> Unit, private val i: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        CategoriesScreen.Item(item, onClick, composer, updateChangedFlags(i or 1))
    }
}
