/*
 * Assembles an OkHttp client. The auth interceptor is always registered first, builds other than
 * release add body logging and Chucker inspection, and the connect, read and write timeouts are
 * each set to thirty seconds. Context and preferences come from their providers on each get call.
 */
package app.di.network

import android.content.Context
import app.config.AppConfig
import app.preferences.AppPreferences
import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class ProvideOkHttpClientFactory(
  @JvmField val module: NetworkModule,
  @JvmField val contextProvider: Provider<Context>,
  @JvmField val mainPreferenceProvider: Provider<AppPreferences>,
) : Factory<OkHttpClient> {
  public override fun `get`(): OkHttpClient {
    val context = contextProvider.get()
    val mainPreference = mainPreferenceProvider.get()
    val client = OkHttpClient.Builder().apply {
      // Added first, so the logging and Chucker interceptors see requests that already carry the
      // Authorization and version headers.
      addInterceptor(AuthInterceptor(mainPreference))
      // Network inspection tools only outside release builds
      if (!AppConfig.isRelease) {
        addInterceptor(HttpLoggingInterceptor().apply {
          level = HttpLoggingInterceptor.Level.BODY
          // BODY level prints every header, so this masks the bearer token in log output.
          redactHeader("Authorization")
        })
        addInterceptor(ChuckerInterceptor(context))
      }
      // A connect, read or write stall longer than thirty seconds fails the call with an
      // exception.
      connectTimeout(30, TimeUnit.SECONDS)
      readTimeout(30, TimeUnit.SECONDS)
      writeTimeout(30, TimeUnit.SECONDS)
    }.build()
    return Preconditions.checkNotNullFromProvides(client)
  }
}
