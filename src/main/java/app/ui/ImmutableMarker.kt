/*
 * An empty class marked @Immutable; DEFAULT holds one shared instance.
 */
package app.ui

import androidx.compose.runtime.Immutable

@Immutable
class ImmutableMarker {

	companion object {
		val DEFAULT = ImmutableMarker()
	}

}
