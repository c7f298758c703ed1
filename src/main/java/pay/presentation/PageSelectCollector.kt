/*
 * Copies each emitted page number into the state's coins field.
 */
package pay.presentation

class PageSelectCollector(
    private val viewModel: InAppViewModel
) {
    suspend fun emit(page: Int) {
        viewModel.updateState { state ->
            state.copy(coins = page)
        }
    }
}
