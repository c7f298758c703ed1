/*
 * Measures and places a tab indicator that follows the pager. While a page scrolls, the
 * indicator's width and left edge are interpolated between the current tab and the neighbour it is
 * scrolling towards. The indicator sits at the bottom of the laid-out height.
 */
package app.support

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

internal class TabIndicatorLayout(
    private val tabPositions: List<TabPosition>,
    private val pageToIndex: (Int) -> Int,
    private val pagerState: PagerState,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // With no tabs there is nothing to point at, so the result is an empty layout of zero
        // height.
        if (tabPositions.isEmpty()) {
            return measureScope.layout(constraints.maxWidth, 0) {}
        }

        // A mapped page beyond the last tab is clamped to the last tab.
        val pagerIndex = pagerState.currentPage
            .let(pageToIndex)
            .coerceAtMost(tabPositions.lastIndex)

        val currentTab = tabPositions[pagerIndex]
        val previousTab = tabPositions.getOrNull(pagerIndex - 1)
        val nextTab = tabPositions.getOrNull(pagerIndex + 1)

        // The indicator is interpolated towards the neighbouring tab while the pager scrolls
        val scrollFraction = pagerState.run { currentPageOffsetFraction }
        // Example: widths of 100dp and 60dp at fraction 0.25 give 100 + (60 - 100) * 0.25 = 90dp.
        // A negative fraction uses the previous tab with the sign flipped.
        val indicatorWidth = when {
            scrollFraction > 0 && nextTab != null -> with(measureScope) {
                androidx.compose.ui.unit.lerp(currentTab.width, nextTab.width, scrollFraction).roundToPx()
            }
            scrollFraction < 0 && previousTab != null -> with(measureScope) {
                androidx.compose.ui.unit.lerp(currentTab.width, previousTab.width, -scrollFraction).roundToPx()
            }
            else -> with(measureScope) { currentTab.width.roundToPx() }
        }

        // Example: a current left of 100dp and a previous left of 0dp at fraction -0.5 give an
        // offset of 50dp.
        val indicatorOffset = when {
            scrollFraction > 0 && nextTab != null -> with(measureScope) {
                androidx.compose.ui.unit.lerp(currentTab.left, nextTab.left, scrollFraction).roundToPx()
            }
            scrollFraction < 0 && previousTab != null -> with(measureScope) {
                androidx.compose.ui.unit.lerp(currentTab.left, previousTab.left, -scrollFraction).roundToPx()
            }
            else -> with(measureScope) { currentTab.left.roundToPx() }
        }

        // The width is fixed to the interpolated value. The height may be anything up to the
        // parent's maximum.
        val placeable = measurable.measure(
            Constraints(
                minWidth = indicatorWidth,
                maxWidth = indicatorWidth,
                minHeight = 0,
                maxHeight = constraints.maxHeight
            )
        )

        return measureScope.layout(
            width = constraints.maxWidth,
            height = max(placeable.height, constraints.minHeight)
        ) {
            // When the indicator is shorter than the minimum height, the y offset moves it to the
            // bottom. Otherwise the offset is zero.
            placeable.placeRelative(
                indicatorOffset,
                max(constraints.minHeight - placeable.height, 0)
            )
        }
    }
}
