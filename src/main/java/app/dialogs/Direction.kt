package app.dialogs

/**
 * Which neighbour of the current level the arrows step to.
 */
enum class Direction {
    /**
     * With only two values, a when over Direction needs no else branch.
     */
    PREVIOUS,
    NEXT,
}
