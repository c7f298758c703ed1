/*
 * A suspending action that refreshes the view model's filesSource using the given context.
 */
package app.ui

import android.content.Context

class InitializeCoroutine(private val viewModel: ModViewModel, private val context: Context) :
    suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.filesSource.refresh(context)
    }
}
