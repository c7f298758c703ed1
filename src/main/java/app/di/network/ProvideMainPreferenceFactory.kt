/*
 * Creates AppPreferences from the Android Context supplied by its provider, building a new
 * AppPreferences object on every get call.
 */
package app.di.network

import android.content.Context
import app.preferences.AppPreferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class ProvideMainPreferenceFactory(
  @JvmField val module: DatabaseModule,
  contextProvider: Factory<Context>,
) : Factory<AppPreferences> {
  /**
   * The constructor takes a Factory, which is itself a Provider. This field exposes it under the
   * wider Provider type.
   */
  @JvmField
  val contextProvider: Provider<Context> = contextProvider

  public override fun `get`(): AppPreferences {
    val context = contextProvider.get()
    return Preconditions.checkNotNullFromProvides(AppPreferences(context))
  }
}
