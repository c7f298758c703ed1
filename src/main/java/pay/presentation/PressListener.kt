package pay.presentation

/**
 * Told when a press begins, before the long-press feedback of [LongPressFeedbackJob] runs.
 */
fun interface PressListener {
    /**
     * Being a fun interface, it can be given as a Kotlin lambda.
     */
    fun onPressStart()
}
