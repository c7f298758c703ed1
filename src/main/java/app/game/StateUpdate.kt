package app.game

/**
 * A named state reducer for the guess game, passed to the view model's updateState.
 */
interface StateUpdate<S> : (S) -> S
