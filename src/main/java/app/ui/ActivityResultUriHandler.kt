/*
 * Serves as an activity-result callback that writes the returned intent's data Uri into a Compose
 * state, or null when the result carries no intent or no data.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

class ActivityResultUriHandler(private val uriState: MutableState<Uri?>) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val intent: Intent? = result.data
        val uri = intent?.data
        uriState.value = uri
    }
}
