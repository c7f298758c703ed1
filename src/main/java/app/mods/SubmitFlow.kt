/*
 * Sends a mod request with the stored FCM token once per collection and emits the response.
 */
package app.mods

import app.preferences.PreferenceKeys
import app.support.readPreferenceBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import melon.mods.feature.request.data.RequestModResponse

/**
 * Submits a mod request as a Flow.
 */
class SubmitFlow(private val holder: ModsUseCase, private val key: String) {

    fun submit(): Flow<RequestModResponse> = flow {
        // The token is read again on every collection, before requestMod is called.
        val token = readPreferenceBlocking(holder.mainPreference.dataStore, PreferenceKeys.fcmToken)
        val response = holder.repository.requestMod(key, token)
        emit(response)
    }
}
