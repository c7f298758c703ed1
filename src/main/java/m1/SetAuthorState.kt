/*
 * State update that replaces only the author, copying the rest unchanged.
 */
package m1

class SetAuthorState(private val author: String) : (AddModScreenState) -> AddModScreenState {

    override fun invoke(old: AddModScreenState): AddModScreenState {
        return old.copy(author = author)
    }
}
