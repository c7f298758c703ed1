/*
 * Immutable snapshot of the mod detail screen's UI. It holds install and download flags, dialog
 * visibility, the coin balance and ad reward, favorite status and recommendations. Changes are
 * made with copy, as the reducers in this package do, so each update produces a new state. Only
 * showInstallButton has no default.
 */
package app.ui

import app.billing.BonusType
import app.data.ModTier
import app.data.InstallStatus
import app.data.Mod
import app.mods.FileFilter
import app.remoteconfig.FeatureFlags

/**
 * A state built without showInstallForCoins reads the show_install_coins feature flag at that
 * moment and falls back to false. copy keeps the existing value instead of reading the flag again.
 */
data class ModScreenState(
    val showInstallButton: Boolean,
    val isGameInstalled: Boolean = false,
    val showInstallGameDialog: Boolean = false,
    val skipInstallGameDialog: Boolean = false,
    val hasSubscription: Boolean = false,
    val isLoading: Boolean = false,
    val mod: Mod = Mod.EMPTY,
    val installType: FileFilter = FileFilter.ALL,
    val isMods: Boolean = false,
    val isSaves: Boolean = false,
    val installedMods: Boolean = false,
    val installedSaves: Boolean = false,
    val downloadMods: Boolean = false,
    val downloadSaves: Boolean = false,
    val reaction: InstallStatus = InstallStatus.NONE,
    val isFavorite: Boolean = false,
    val coins: Int = 0,
    val showUninstallDialog: Boolean = false,
    val showAdCoinsMenu: Boolean = false,
    val adShown: Boolean = false,
    val showSuccessPaymentAlert: Boolean = false,
    val adRewardInCoins: Int = 0,
    val shouldSpendCoinsAfterInstall: Boolean = false,
    val showInstallForCoins: Boolean = FeatureFlags.getBoolean("show_install_coins", false),
    val showNotEnoughCoins: Boolean = false,
    val recommends: List<Mod> = listOf(),
    val showServicesOfNetwork: Boolean = false,
    val apkCount: Int = 0,
) {
    /**
     * Computed on every read from the current mod. PREMIUM and PROMOTED tiers return their own
     * BonusType amounts. Every other tier returns the Normal amount.
     */
    val categoryId: Int
        get() = when (mod.tier) {
            ModTier.PREMIUM -> BonusType.Premium.amount
            ModTier.PROMOTED -> BonusType.Promoted.amount
            else -> BonusType.Normal.amount
        }
}
