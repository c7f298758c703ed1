package com.velvovik.internal.services

import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * The network adapters by network name. An adapter is registered by its network; no adapter of
 * this build is bundled, so a network without a registered adapter is "Adapter not found".
 */
object AdapterRegistry {

    private val adapters = ConcurrentHashMap<String, MediationAdapter>()
    private val infos = ConcurrentHashMap<String, MediationInfo>()

    @JvmStatic
    fun register(adapter: MediationAdapter) {
        // One adapter per network: registering the same network again replaces the earlier
        // adapter.
        adapters[adapter.net] = adapter
    }

    @JvmStatic
    fun unregister(net: String) {
        adapters.remove(net)
    }

    @JvmStatic
    fun findAdapter(net: String): MediationAdapter? = adapters[net]

    fun getAdapter(net: String): MediationAdapter? = adapters[net]

    fun find(net: String): MediationAdapter? = adapters[net]

    /** Keeps the placement of a network that bids, for its adapter's later lookups. */
    fun store(info: MediationInfo) {
        // Keyed by placement identifier; a later store with the same identifier replaces the
        // earlier one.
        infos[info.identifier] = info
    }

    fun updateMuteAllSounds(muted: Boolean) {
        // A failing adapter is warned on its own and does not stop the others from being told.
        adapters.values.forEach {
            try {
                it.onMuteAdSoundsChanged(muted)
            } catch (e: Throwable) {
                it.warning("Mute ad sounds: $e")
            }
        }
    }

    /**
     * A live view of the map: it changes with later registrations.
     */
    fun all(): Collection<MediationAdapter> = adapters.values
}
