package app.ui

import app.billing.BonusType

/**
 * Sets flags to start watching an ad on the mod screen.
 */
object SetVideoFlags : (ModScreenState) -> ModScreenState {
    /**
     * The unlock menu is closed while adShown is set, and the reward is the video bonus amount.
     */
    override fun invoke(s: ModScreenState): ModScreenState = s.copy(
        adShown = true,
        adRewardInCoins = BonusType.Video.amount,
        showAdCoinsMenu = false,
    )
}
