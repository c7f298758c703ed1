/*
 * Adapts an activity result launcher into a no-argument action that launches it with the stored
 * input.
 */
package m1

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

class LaunchFilePicker(private val launcher: ManagedActivityResultLauncher<String, Uri?>, private val input: String) : () -> Unit {

    override fun invoke() {
        launcher.launch(input)
    }
}
