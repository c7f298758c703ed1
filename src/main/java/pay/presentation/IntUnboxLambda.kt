package pay.presentation

// Returns the given int unchanged
internal object IntUnboxLambda : (Int) -> Int {
    /**
     * As a single object, this identity function is shared by every caller.
     */
    override fun invoke(value: Int): Int = value
}
