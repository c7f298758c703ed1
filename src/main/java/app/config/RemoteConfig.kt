package app.config

import app.remoteconfig.FeatureFlags as Flags
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The fallback used when Remote Config has no server value for a key. */
class RemoteConfigDefault(val value: Any)

/** How a Remote Config value is read. */
enum class RemoteConfigType {
    STRING,
    LONG,
    BOOLEAN,
}

/**
 * Remote Config reads by key; hands on to [app.remoteconfig.FeatureFlags], which adds the "mm_"
 * prefix and falls back to the default when the server has no value.
 */
object RemoteConfig {
    val FeatureFlags get() = Flags

    fun getLong(key: String, defaultValue: Long): Long = Flags.getLong(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = Flags.getBoolean(key, defaultValue)

    /**
     * The result is Any. A server value has the type of the chosen getter, and the fallback is
     * default.value as given, so the two types must match.
     */
    fun get(key: String, default: RemoteConfigDefault, type: RemoteConfigType): Any =
        Flags.getRemoteValue(
            key,
            { default.value },
            when (type) {
                RemoteConfigType.STRING -> FirebaseRemoteConfig::getString
                RemoteConfigType.LONG -> FirebaseRemoteConfig::getLong
                RemoteConfigType.BOOLEAN -> FirebaseRemoteConfig::getBoolean
            }
        )
}
