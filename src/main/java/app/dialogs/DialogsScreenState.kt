/*
 * Holds one snapshot of the dialogs screen: the level list, completed level ids, the selected
 * level, the running conversation and the flags that open each menu or alert. Every field is a
 * val, so updates build new instances through copy.
 */
package app.dialogs

import androidx.compose.runtime.Immutable
import app.remoteconfig.FeatureFlags
import dialogs.data.Answer
import dialogs.data.DialogsLevel as DialogLevel

/**
 * winInCoins reads the deposit_dialogs flag, falling back to 10, only when an instance is built
 * without it; copy carries the old value over.
 */
@Immutable
data class DialogsScreenState(
    val levels: List<DialogLevel> = emptyList(),
    val completed: Set<Int> = setOf(),
    val levelId: Int = 0,
    val isLevelAvailable: Boolean = false,
    val intro: String = "",
    val name: String = "",
    val answers: List<Answer> = emptyList(),
    val messages: List<String> = emptyList(),
    val avatars: List<String> = emptyList(),
    val botAvatar: String = "",
    val gamerAvatar: String = "",
    val inProgress: Boolean = false,
    val showAnswers: Boolean = false,
    val showNextLevel: Boolean = false,
    val showPrevLevel: Boolean = false,
    val showGameOverMenu: Boolean = false,
    val showWinMenu: Boolean = false,
    val showFinishMenu: Boolean = false,
    val showSuccessPaymentAlert: Boolean = false,
    val showCoinsReward: Boolean = false,
    val winInCoins: Int = FeatureFlags.getLong("deposit_dialogs", 10).toInt(),
) {
    /** The coins the success alert reports: what a win or a COINS ad grants. */
    val paymentAmount: Int get() = winInCoins
}
