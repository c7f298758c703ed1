/*
 * Builds the MainApi client by handing the interface to the Retrofit instance from its provider.
 * Retrofit returns a proxy whose methods become HTTP calls made with that instance's client,
 * converter and base URL.
 */
package app.di.data

import app.data.MainApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import retrofit2.Retrofit

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class ProvideMelonApiFactory(
  @JvmField val retrofitProvider: Provider<Retrofit>,
) : Factory<MainApi> {
  public override fun `get`(): MainApi {
    val retrofit = retrofitProvider.get()
    val number = ConstantsModule.ZERO
    return Preconditions.checkNotNullFromProvides(retrofit.create(MainApi::class.java))
  }
}
