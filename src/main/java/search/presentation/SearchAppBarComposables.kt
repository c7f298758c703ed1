/*
 * Holds two empty composable lambdas, one plain and one in RowScope, that draw nothing.
 */
package search.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SearchAppBarComposables {

    val placeholderLambda: @Composable () -> Unit = {}

    val appBarActionsLambda: @Composable RowScope.() -> Unit = {}
}
