/*
 * A single object that serves as the help screen's only state value.
 */
package help

import androidx.compose.runtime.Immutable

@Immutable
object HelpState
