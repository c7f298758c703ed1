/*
 * Extension helpers that wrap navigation requests as NavigationEvent values and send them through
 * an EventSink.
 */
package app.events

import androidx.navigation.NavOptionsBuilder

fun EventSink.navigateTo(route: String, builder: NavOptionsBuilder.() -> Unit) {
    send(NavigationEvent.NavigateToRoute(route, builder))
}

fun EventSink.sendResults(vararg results: Pair<String, Any>) {
    send(NavigationEvent.NavigateBackWithResults(results.toMap()))
}
