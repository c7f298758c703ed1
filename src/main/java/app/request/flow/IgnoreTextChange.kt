/*
 * Text-change handler that accepts any string and discards it without effect.
 */
package app.request.flow

object IgnoreTextChange : (String) -> Unit {
    override fun invoke(p1: String) {}
}
