/*
 * Animates a pager to the given page and suspends until the scroll finishes.
 */
package pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
suspend fun PagerScrollToPage (pagerState : PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
