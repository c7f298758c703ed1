package app.events

import androidx.annotation.StringRes

/**
 * Event object with message text which should be sent to user.
 *
 * @property isError Identifies was message about an error.
 * @property text Message text.
 * @property resId String resource identifier.
 * @property args Arguments passed to [String.format].
 */
class MessageEvent(
    val isError: Boolean = false,
    val text: String? = null,
    @StringRes val resId: Int? = null,
    vararg val args: Any,
) : Event
