/*
 * Callback writing each received uri, null included, into the Compose state.
 */
package m1

import android.net.Uri
import androidx.compose.runtime.MutableState

class UriStateSetter(private val state: MutableState<Uri?>) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        state.value = uri
    }
}
