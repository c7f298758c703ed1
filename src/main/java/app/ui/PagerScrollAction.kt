/*
 * Click action that launches a coroutine in the given scope calling scrollToPageCoroutine with the
 * pager and its fixed target page, returning at once.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollAction(private val scope: CoroutineScope, private val pagerState: PagerState, private val page: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { scrollToPageCoroutine(pagerState, page) }
    }
}
