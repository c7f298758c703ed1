/*
 * Holds composable lambdas as object values. One is the close icon used by the stories screen's
 * button. The other is a preview that renders StoriesScreenContent with an empty state inside a
 * Surface.
 */
package pager

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object StoriesScreenComposables {

    val closeIconLambda = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.close_filled),
            contentDescription = null
        )
    }

    /**
     * An empty StoriesState means zero stories, so the Pager gets a page count of 0.
     */
    val storiesPreviewLambda = @Composable {
        StoriesScreenContent(
            state = StoriesState(),
            page = 0,
            onStoryChange = {},
            onBackClick = {}
        )
    }

    val surfaceLambda = @Composable {
        Surface {
            storiesPreviewLambda()
        }
    }
}
