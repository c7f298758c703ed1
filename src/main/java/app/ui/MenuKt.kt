/*
 * Draws a card in the primary container color with a large shape, centered in a box that fills the
 * screen. The card stacks the caller's content above a 16 dp spacer and a cancel button. The box
 * adds 24 dp of side padding, so the card never reaches the screen edges.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ironsource.sdk.mediation.R
import app.ui.toolbar.SecondaryButton

@Composable
fun Menu(
    onCancelClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = Box(
    modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 24.dp),
    contentAlignment = Alignment.Center
) {
    // The background is applied before the inner padding, so the 24 dp of padding sits inside the
    // colored shape.
    Column(
        modifier = Modifier
            .background(
                MaterialTheme.colorScheme.primaryContainer,
                MaterialTheme.shapes.large
            )
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()

        Spacer(Modifier.height(16.dp))

        // The cancel button comes last, so it always follows whatever content adds; clicking it
        // only calls onCancelClick.
        SecondaryButton(
            stringResource(R.string.cancel),
            onCancelClick
        )
    }
}
