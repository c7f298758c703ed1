/*
 * State update that swaps in the new description and keeps other fields.
 */
package m1

class SetDescriptionState(private val description: String) : (AddModScreenState) -> AddModScreenState {

    override fun invoke(old: AddModScreenState): AddModScreenState {
        return old.copy(description = description)
    }
}
