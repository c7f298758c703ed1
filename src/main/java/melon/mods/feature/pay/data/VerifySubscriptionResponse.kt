/*
 * An empty serializable class with no properties, so decoding it fills nothing.
 */
package melon.mods.feature.pay.data

import kotlinx.serialization.Serializable

@Serializable
class VerifySubscriptionResponse
