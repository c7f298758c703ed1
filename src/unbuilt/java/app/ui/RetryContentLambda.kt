/*
 * Composable lambda that draws one ModItem from the entity, label, enabled flag and click handler
 * fixed when it was built.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.data.ModsDbEntity

private class RetryContentLambda(
		val model: ModsDbEntity,
		val text: String,
		val enabled: Boolean,
		val onClick: () -> Unit,
		val changedFlags: Int,
) : @Composable () -> Unit {

	@Composable
	override fun invoke() {
		ModItem(
			model = model,
			name = text,
			enabled = enabled,
			onClick = onClick,
		)
	}
}
