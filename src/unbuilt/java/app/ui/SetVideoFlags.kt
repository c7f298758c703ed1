package app.ui

import app.billing.BonusType

/**
 * Sets flags to start watching an ad on the mod screen.
 */
object SetVideoFlags : (ModScreenState) -> ModScreenState {
    /**
     * The rewarded video open flag is cleared while watchVideo is set, so both are never true from
     * this step.
     */
    override fun invoke(s: ModScreenState): ModScreenState = s.copy(
        watchVideo = true,
        adRewardType = BonusType.Video.amount,
        openRewardedVideo = false,
    )
}
