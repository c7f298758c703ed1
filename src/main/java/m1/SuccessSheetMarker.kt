/*
 * A stateless marker object that Compose treats as stable.
 */
package m1

import androidx.compose.runtime.Immutable

@Immutable
object SuccessSheetMarker
