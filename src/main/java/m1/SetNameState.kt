/*
 * State update that replaces only the form name, leaving other fields.
 */
package m1

class SetNameState(private val name: String) : (AddModScreenState) -> AddModScreenState {

    override fun invoke(old: AddModScreenState): AddModScreenState {
        return old.copy(name = name)
    }

}
