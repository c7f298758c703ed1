package coil.target

import android.view.View

/**
 * A [Target] backed by a [View].
 */
interface ViewTarget<out T : View> : Target {

    /** The backing [View] for this target. */
    val view: T
}
