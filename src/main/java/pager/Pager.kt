package pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/** How long one story stays on screen before the pager steps on. */
private const val STORY_DURATION_MILLIS = 5000L

/**
 * A full-screen pager of [page] stories that opens at [index] and steps on by itself: each story
 * shows for [STORY_DURATION_MILLIS], [onChange] is told of every page it steps to, and stepping
 * past the last story calls [onBackClick]. A swipe restarts the timer on the page swiped to.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Pager(
    page: Int,
    index: Int,
    onChange: (Int) -> Unit,
    onBackClick: () -> Unit,
    content: @Composable (Int) -> Unit,
) {
    // Opens at 0 and is scrolled to index in the effect below, once page is nonzero.
    val pagerState = rememberPagerState(initialPage = 0) { page }
    val counter = remember { mutableIntStateOf(index) }
    // Nothing runs until the stories have loaded, since there is no page to show before.
    LaunchedEffect(pagerState, page) {
        if (page == 0) return@LaunchedEffect
        // The index is clamped to a real page: index 7 with 5 stories opens story 4, the last, and
        // a negative index opens 0.
        PagerScrollToPage(pagerState, index.coerceIn(0, page - 1))
        onChange(pagerState.currentPage)
        // collectLatest drops the pending delay when settledPage changes, which is what makes a
        // swipe restart the timer.
        snapshotFlow { pagerState.settledPage }.collectLatest { settled ->
            counter.intValue = settled
            delay(STORY_DURATION_MILLIS)
            PagerStepScroll(page, onChange, pagerState, onBackClick, counter)
        }
    }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { current ->
        content(current)
    }
}
