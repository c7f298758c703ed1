/*
 * Routes an incoming intent by the path segments of its data URI. A first segment of "m" opens a
 * mod by a numeric id taken from the second segment. A first segment of "g" picks the dialogs
 * route, the guess game or the Unity sandbox by the second segment. Any other path, or an intent
 * with no data, does nothing.
 */
package app.ui

import android.content.Context
import android.content.Intent
import app.events.EmptyNavOptions
import app.events.navigateTo
import timber.log.Timber
import unity.launcher.startUnityActivity

class DeepLinkHandler(
    private val host: MainViewModel2,
    private val context: Context
) : suspend (Intent) -> Unit {

    override suspend operator fun invoke(intent: Intent) {
        Timber.d("handleDeepLink: $intent")
        when (intent.data?.pathSegments?.getOrNull(0)) {
            "m" -> {
                // For example, /m/42 calls modRoute with 42. /m/abc or a missing second segment
                // does nothing.
                intent.data?.pathSegments?.getOrNull(1)?.toIntOrNull()?.let {
                    MainNavRoutes.modRoute(host, it, true)
                }
            }

            "g" -> {
                when (intent.data?.pathSegments?.getOrNull(1)) {
                    "dialogs" -> MainNavRoutes.registerDialogs(
                        host
                    )

                    "guess" -> host.navigateTo(
                        "game",
                        EmptyNavOptions
                    )

                    "sandbox" -> context.startUnityActivity()
                }
            }

            else -> {}
        }
    }
}
