/*
 * Builds Retrofit from the OkHttp client and Json instance supplied by providers, and registers
 * Json as the converter for application/json bodies. The base URL is read from a JVM system
 * property on each get call. When the property is unset, a default address is used instead.
 */
package app.di.network

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class ProvideRetrofitFactory(
  @JvmField val module: NetworkModule,
  @JvmField val okHttpClientProvider: Provider<OkHttpClient>,
  @JvmField val jsonProvider: Provider<Json>,
) : Factory<Retrofit> {
  public override fun `get`(): Retrofit {
    val client = okHttpClientProvider.get()
    val json = jsonProvider.get()
    return Preconditions.checkNotNullFromProvides(Retrofit.Builder().client(client).addConverterFactory(
        json.asConverterFactory("application/json".toMediaType())
    ).baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://mods-server.example/api/")).build())
  }

  public companion object {
    /** The setting that points the API at another server, such as the local stand-in. */
    public const val BASE_URL_PROPERTY: String = "mods.api.baseUrl"
  }
}
