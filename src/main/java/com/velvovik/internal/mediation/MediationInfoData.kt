/*
 * Describes one mediation network entry, read from JSON by its Gson field names, and turns it into
 * identifiers and cache keys. Equality and hashCode use only net and label, so entries that differ
 * only in settings or lvl count as duplicates. The settings string is parsed into
 * MediationSettings on the first readSettings call and cached until freeMemory.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.MediationSettings
import com.cleversolutions.ads.AdSize
import com.google.gson.annotations.SerializedName

class MediationInfoData(
    @field:SerializedName("net")
    private var net: String = "",
    @field:SerializedName("label")
    private var label: String = "",
    @field:SerializedName("settings")
    private var settings: String = "",
    @field:SerializedName("lvl")
    private var lvl: Int = 0
) : MediationInfo {

    constructor(net: String, label: String, lvl: Int) : this(net, label, "", lvl)

    private var cachedSettings: MediationSettings? = null

    override fun equals(other: Any?): Boolean {
        return if (other is MediationInfoData)
            net == other.net && label == other.label
        else false
    }

    override fun freeMemory() {
        cachedSettings = null
    }

    override fun getIdentifier(): String {
        // For example, net X with label Y gives X_Y, and an empty label gives X alone.
        return if (label.isEmpty()) net else net + "_" + label
    }

    override fun getLabel(): String {
        return label
    }

    override fun getLvl(): Int {
        return lvl
    }

    override fun getNet(): String {
        return net
    }

    override fun getSettings(): String {
        return settings
    }

    override fun hashCode(): Int {
        return net.hashCode() * 31 + label.hashCode()
    }

    // Type flags: 1 banner, 2 interstitial, 4 rewarded, 8 native, 64 app open.
    override fun key(
        name: String,
        type: Int,
        size: AdSize?,
        landscapeOriented: Boolean,
        recycle: Boolean
    ): String? = when (type) {
        8 -> "native_$name"
        2 -> "inter_$name"
        4 -> "reward_$name"
        64 -> "openapp_$name"
        1 -> when {
            size == null -> null
            // The checks run in order. A 300x250 size in landscape gives the MREC key, 728x90 with
            // recycle gives the LEAD key, and 320x50 gives the plain banner key. Heights of 49 or
            // less give null.
            landscapeOriented && size.height > 249
            -> "banner_${name}MREC"
            recycle && size.height > 89
                    && size.width >= AdSize.LEADERBOARD.width
            -> "banner_${name}LEAD"
            size.height > 49 -> "banner_$name"
            else -> null
        }
        else -> if ((type and 8) == 8
            && (type and 8.inv()) == 1
        ) "banner_native_$name" else null
    }

    override fun readSettings(): MediationSettings {
        val cached = cachedSettings
        return if (cached != null) cached
        else MediationSettings(settings).also {
            cachedSettings = it
        }
    }

    override fun toString() = identifier
}
