/*
 * Injectable holder for the Json instance FeatureFlags uses to decode remote strings.
 */
package app.remoteconfig

import javax.inject.Inject
import kotlinx.serialization.json.Json

class Codec @Inject constructor(
    val json: Json
)
