/*
 * Suspend wrapper that passes the possibly null uri straight to onOpen.
 */
package app.ui

import android.net.Uri

suspend fun openUriCoroutine(onOpen: (Uri?) -> Unit, uri: Uri?) {
	onOpen(uri)
}
