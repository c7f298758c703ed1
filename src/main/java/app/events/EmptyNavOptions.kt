package app.events

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options builder that sets nothing.
 */
val EmptyNavOptions: NavOptionsBuilder.() -> Unit = {}
