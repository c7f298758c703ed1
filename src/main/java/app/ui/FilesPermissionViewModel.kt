/*
 * Injectable view model holding ImmutableMarker state, starting at DEFAULT, with no members of its
 * own.
 */
package app.ui

import javax.inject.Inject
import state.StateViewModel

class FilesPermissionViewModel @Inject constructor() : StateViewModel<ImmutableMarker>(
    ImmutableMarker.DEFAULT
)
