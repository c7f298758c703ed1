/*
 * Routes coil Target load events through one object: each extension wrapper forwards its drawable
 * to the explicit-target function of the same name, and those functions do nothing.
 */
package app.image

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread
import coil.target.Target

object TargetCallbacks {

    // No-op by default.
    @MainThread
    fun onStart(target: Target, drawable: Drawable?) {
    }

    // No-op by default.
    @MainThread
    fun onError(target: Target, drawable: Drawable?) {
    }

    // No-op by default.
    @MainThread
    fun onSuccess(target: Target, drawable: Drawable) {
    }

    // Wrappers that route through the functions above.

    @JvmName("onStartOf")
    fun Target.onStart(drawable: Drawable?) {
        TargetCallbacks.onStart(this, drawable)
    }

    /**
     * Renamed for the JVM because this extension and the member above would both compile to
     * onError(Target, Drawable?) inside this object.
     */
    @JvmName("onErrorOf")
    fun Target.onError(drawable: Drawable?) {
        TargetCallbacks.onError(this, drawable)
    }

    @JvmName("onSuccessOf")
    fun Target.onSuccess(drawable: Drawable) {
        TargetCallbacks.onSuccess(this, drawable)
    }
}
