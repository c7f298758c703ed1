/*
 * One injected singleton shares a flow of intents, and replay = 1 hands the latest intent to each
 * new collector.
 */
package app.ui

import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class IntentRelay @Inject constructor() {
    val intents = MutableSharedFlow<Intent>(replay = 1)
}
