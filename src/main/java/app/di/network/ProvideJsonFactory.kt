/*
 * Supplies a new Json instance on each get call. It copies the settings of Json.Default and then
 * applies JsonConfigurator on top, so extra fields in payloads are ignored rather than raising
 * decoding errors.
 */
package app.di.network

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.serialization.json.Json

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class ProvideJsonFactory(
  @JvmField val module: NetworkModule,
) : Factory<Json> {
  public override fun `get`(): Json {
    return Preconditions.checkNotNullFromProvides(Json(from = Json.Default, builderAction = JsonConfigurator))
  }
}
