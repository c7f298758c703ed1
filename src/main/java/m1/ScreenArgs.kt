package m1

/**
 * What the success sheet reports; passed to it as an enum navigation argument.
 */
enum class ScreenArgs {
    BUG,
    ISSUE,
}
