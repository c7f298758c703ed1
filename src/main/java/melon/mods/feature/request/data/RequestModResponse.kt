/*
 * An empty serializable class with no properties, so decoding it fills nothing.
 */
package melon.mods.feature.request.data

import kotlinx.serialization.Serializable

@Serializable
class RequestModResponse
