/*
 * Composable lambda that draws the given stories through Stories and passes story clicks straight
 * to onSelect.
 */
package app.ui

import androidx.compose.runtime.Composable
import story.Story

private class ItemsListContent(
		private val items: List<Story>,
		private val onSelect: (Int) -> Unit,
		private val selectedIndex: Int,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Stories(
				stories = items,
				onStoryClick = onSelect,
		)
	}
}
