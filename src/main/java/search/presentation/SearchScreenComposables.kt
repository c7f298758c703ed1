/*
 * Holds reusable composable lambdas as object properties: two icons with no content description
 * and two fixed-height lazy item spacers. It also builds a search screen from an empty-query state
 * with every callback a no-op, which is then placed inside a Surface.
 */
package search.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SearchScreenComposables {

    val arrowBackIconLambda: @Composable () -> Unit = {
        Icon(Icons.Rounded.ArrowBack, null)
    }

    val clearIconLambda: @Composable () -> Unit = {
        Icon(Icons.Rounded.Clear, null)
    }

    val topSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(56.dp))
    }

    /**
     * Every handler here does nothing, so this screen shows layout only and ignores all input.
     */
    val searchScreenContentLambda: @Composable () -> Unit = {
        SearchScreenContent(
            state = SearchState(""),
            onBackClick = EmptyCallbackLambda,
            onQueryChange = IgnoreStringLambda,
            onClearClick = EmptyAction,
            onItemClick = IgnoreItemLambda,
        )
    }

    /**
     * Passes the content lambda above directly as the Surface body.
     */
    val searchScreenSurfaceLambda: @Composable () -> Unit = {
        Surface(
            content = searchScreenContentLambda
        )
    }
}
