/*
 * Renders message i of the state as a message item, flagging even indexes true and odd false.
 */
package app.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MessageItemContent(
  val state: DialogsScreenState,
  val changedFlags: Int
) {
  @Composable
  operator fun invoke(
    items: LazyItemScope,
    i: Int
  ) {
    MessageItem(state, state.messages[i], i % 2 == 0)
  }
}
