/*
 * State update that clears isLoading and keeps every other form field.
 */
package m1

object ResetStateUpdate : (AddModScreenState) -> AddModScreenState {
    override fun invoke(it: AddModScreenState) = it.copy(isLoading = false)
}
