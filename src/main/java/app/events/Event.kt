package app.events

/**
 * Base type of everything an [EventSink] queues for the UI: [MessageEvent]s become snackbars and
 * [NavigationEvent]s run on the nav controller (see [ObserveEvents]).
 */
interface Event
