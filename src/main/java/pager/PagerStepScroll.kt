/*
 * Advances a shared counter by one page per call and scrolls to it while it is below the target.
 */
package pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

@OptIn(ExperimentalFoundationApi::class)
suspend fun PagerStepScroll (targetPage: Int, onPageChanged: ((Int)->Unit)?, pagerState : PagerState, onComplete: () -> Unit,  counter: MutableIntState){
        // The counter goes up before the checks. With the counter at 0 and a target of 3, calls
        // scroll to pages 1 and 2, then the third call runs onComplete.
        counter.intValue++

        if (counter.intValue < targetPage) {
            // The page is reported before its animation starts.
            onPageChanged?.invoke(counter.intValue)
            pagerState.animateScrollToPage(counter.intValue)
        }
        // Signal completion once the counter has reached the target page
        if (counter.intValue == targetPage) {
            onComplete()
        }

}
