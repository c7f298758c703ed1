package m1

class SetNameState(private val name: String) : (AddModScreenState) -> AddModScreenState {

    override fun invoke(old: AddModScreenState): AddModScreenState {
        // Returns a copy with only author replaced; the given state is not modified.
        return old.copy(author = name)
    }

}
