package com.velvovik.internal

import android.content.Context
import com.velvovik.internal.mediation.MediationInfoData
import com.velvovik.internal.services.AdFlagStorage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A manager's mediation config: the networks with their floors by ad type and the remote
 * settings. It is kept as json in the SDK's preferences under the manager's cache key; values
 * of -1 are not set.
 */
class AdRequestData {
    @SerializedName("appId") var appId: String? = null
    @SerializedName("configId") var configId: String? = null
    @SerializedName("configName") var configName: String? = null
    @SerializedName("region") var region: String? = null
    /**
     * -1 defaults survive a parse with the field missing, which lets merge keep the current value.
     */
    @SerializedName("consent") var consentStatus: Int = -1
    @SerializedName("waterfall") var useWaterfall: Boolean = true
    @SerializedName("endless") var endlessMode: Int = 0
    @SerializedName("bannerRefresh") var bannerRefresh: Int = -1
    @SerializedName("interInterval") var interstitialInterval: Int = -1
    @SerializedName("trialAdFree") var trialAdFreeInterval: Long = -1L
    @SerializedName("appOpenUnit") var appOpenUnitId: String? = null
    @SerializedName("networks") var networks: Array<MediationInfoData> = emptyArray()
    @SerializedName("banner") var bannerFloors: FloatArray = FloatArray(0)
    @SerializedName("inter") var interstitialFloors: FloatArray = FloatArray(0)
    @SerializedName("reward") var rewardedFloors: FloatArray = FloatArray(0)
    /** Set once a config has been applied, so the next start uses it without a request. */
    @SerializedName("applied") var applied: Boolean = false

    /** Values set in the other config replace these; unset ones (-1, null, empty) are kept. */
    fun merge(other: AdRequestData) {
        other.appId?.let { appId = it }
        other.configId?.let { configId = it }
        other.configName?.let { configName = it }
        other.region?.let { region = it }
        other.appOpenUnitId?.let { appOpenUnitId = it }
        // Zero is a real value here; only negatives count as unset.
        if (other.consentStatus > -1) consentStatus = other.consentStatus
        if (other.bannerRefresh > -1) bannerRefresh = other.bannerRefresh
        if (other.interstitialInterval > -1) interstitialInterval = other.interstitialInterval
        if (other.trialAdFreeInterval > -1L) trialAdFreeInterval = other.trialAdFreeInterval
        // Floors are taken only with a new network list, so each list stays paired with its
        // networks; empty floors in such a config still replace the old ones.
        if (other.networks.isNotEmpty()) {
            networks = other.networks
            bannerFloors = other.bannerFloors
            interstitialFloors = other.interstitialFloors
            rewardedFloors = other.rewardedFloors
        }
        // These two have no unset value, so the other config always wins, defaults included.
        useWaterfall = other.useWaterfall
        endlessMode = other.endlessMode
    }

    fun toJson(): String = Gson().toJson(this)

    companion object {
        private const val FALLBACK_SUFFIX = "_fallback"

        private fun read(json: String?): AdRequestData? {
            // A null or empty string means nothing is cached.
            if (json.isNullOrEmpty()) return null
            return try {
                Gson().fromJson(json, AdRequestData::class.java)
            } catch (e: Throwable) {
                null
            }
        }

        /** The config cached under the key, or null. */
        @JvmStatic
        fun load(context: Context, key: String): AdRequestData? =
            read(AdFlagStorage.getPreferences(context).getString(key, null))

        /** The config kept from the last successful start, used when the cache is lost. */
        @JvmStatic
        fun loadFallback(context: Context, key: String): AdRequestData? =
            read(AdFlagStorage.getPreferences(context).getString(key + FALLBACK_SUFFIX, null))

        /** The app's bundled default config (an asset named by the key), or the fallback. */
        @JvmStatic
        fun loadDefault(context: Context, key: String): AdRequestData? {
            val bundled = try {
                // The asset is "<key>.json"; a missing asset lands in the catch below.
                context.assets.open("$key.json").bufferedReader().use { it.readText() }
            } catch (e: Throwable) {
                null
            }
            // Order: the bundled asset first, then the last saved fallback.
            return read(bundled) ?: loadFallback(context, key)
        }

        @JvmStatic
        fun save(context: Context, key: String, data: AdRequestData) {
            // Written under both keys in one edit, so the fallback always equals the last saved
            // config; apply() writes asynchronously.
            val json = data.toJson()
            AdFlagStorage.getPreferences(context).edit()
                .putString(key, json)
                .putString(key + FALLBACK_SUFFIX, json)
                .apply()
        }
    }
}
