/*
 * Observes a lifecycle and switches the activity's orientation. It sets sensor-driven landscape on
 * resume and portrait on pause. All other events are ignored. If activity is null, it only logs.
 */
package melon.mods.feature.youtube.presentation

import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

internal class YoutubeScreenObserver(private val activity: ComponentActivity?) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                Timber.d("Resume")
                // Sensor landscape allows either landscape direction, depending on how the device
                // is held.
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            Lifecycle.Event.ON_PAUSE -> {
                Timber.d("Pause")
                // Portrait is requested again on every pause, so the landscape lock lasts only
                // while the owner is resumed.
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            else -> {}
        }
    }
}
