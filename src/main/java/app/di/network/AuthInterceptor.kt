/*
 * Adds identity headers to each outgoing OkHttp request: a bearer token read from preferences plus
 * fixed platform and version values. It then passes the rewritten request on down the chain.
 */
package app.di.network

import app.preferences.AppPreferences
import app.preferences.PreferenceKeys
import app.support.readPreferenceBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(@JvmField val mainPreference: AppPreferences) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read on every request, so a changed token applies to the next call. A
        // missing token yields an empty string, and the header is still sent as Bearer with
        // nothing after it.
        val token = mainPreference.dataStore.readPreferenceBlocking(PreferenceKeys.serverToken) ?: ""

        val request: Request = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("X-App-Platform", "Android")
            .addHeader("X-App-Version-Name", "1.4.11")
            .addHeader("X-App-Version-Code", "277")
            .build()

        return chain.proceed(request)
    }
}
