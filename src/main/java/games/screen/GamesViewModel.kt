package games.screen

import analytics.EventSender
import javax.inject.Inject
import state.StateViewModel

/**
 * The games list: which game tiles show comes from the screen state's flags.
 */
class GamesViewModel @Inject constructor(
    val eventSender: EventSender,
) : StateViewModel<GamesScreenState>(GamesScreenState())
