/*
 * Builds the body of a lazy list as a function object: invoking it with a LazyListScope adds one
 * row per mod from the selected tab. A remote boolean flag sets the tab order, so an index can
 * mean either the published-sorted or the downloads-sorted list. ModsItemsContent builds each row.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.remoteconfig.FeatureFlags as RemoteConfig
import app.data.Mod

internal class LazyTabsContent(
  private val tabs: ModsListScreenState,
  private val selectedIndex: Int,
  private val onItemClick: (Mod) -> Unit,
  private val onPageChanged: (Int) -> Unit,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) =
    scope.tabsContent(
      tabs,
      selectedIndex,
      onItemClick,
      onPageChanged
    )
}

private fun LazyListScope.tabsContent(
  tabs: ModsListScreenState,
  selectedIndex: Int,
  onItemClick: (Mod) -> Unit,
  onIndexClick: (Int) -> Unit,
) {
  val showNewFirst = RemoteConfig.getBoolean("show_new_tab_first", false)
  val firstTab = tabs.modsSortedByPublished
  val secondTab = tabs.modsSortedByDownloads
  // The remote flag decides which of the two lists comes first in the tab order
  val items = if (showNewFirst) listOf(firstTab, secondTab) else listOf(secondTab, firstTab)
  // selectedIndex must be 0 or 1. For example, with the flag false, index 0 picks
  // modsSortedByDownloads.
  val mods = items[selectedIndex]
  items(
    count = mods.size,
    key = { index -> mods[index].hashCode() },
    itemContent = ModsItemsContent(
      items = mods,
      state = tabs,
      onItemClick = onItemClick,
      onIndexClick = onIndexClick
    )
  )
}
