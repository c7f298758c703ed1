package app.config

import app.remoteconfig.FeatureFlags

/**
 * Remote Config switches read from composables; the keys and the "mm_" prefix live in
 * [FeatureFlags].
 */
fun remoteConfigBoolean(key: String, defaultValue: Boolean): Boolean =
    FeatureFlags.getBoolean(key, defaultValue)

/**
 * Same rules as remoteConfigBoolean: the default comes back when the server has no value.
 */
fun remoteConfigLong(key: String, defaultValue: Long): Long =
    FeatureFlags.getLong(key, defaultValue)

/**
 * The ad shown before a new game starts ("new_game_launch_ad").
 */
fun newGameAdType() = FeatureFlags.getNewGameLaunchAd()
