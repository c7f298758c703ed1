package app.ui

/**
 * Resets the update alert flag to false.
 */
internal val ResetUpdateAlert2 = { s: UpdaterState ->
    s.copy(showUpdateAlert = false)
}
