/*
 * Animates the pager to the given page, suspending until the scroll finishes.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPageCoroutine(state: PagerState, page: Int) {
	state.animateScrollToPage(page)
}
