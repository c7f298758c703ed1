/*
 * Holds the whole game screen as one immutable value, replaced through copy on each update; the
 * price and reward default to BonusType amounts.
 */
package app.game

import androidx.compose.runtime.Immutable
import app.billing.BonusType

/**
 * Lives start at 0 until the view model reads them from preferences.
 */
@Immutable
data class GameScreenState(
    val allAvailableImages: List<String> = emptyList(),
    val images: List<String> = emptyList(),
    val selected: List<Int> = emptyList(),
    val winInCoins: Int = BonusType.WinGame.amount,
    val showSuccessPaymentAlert: Boolean = false,
    val showAdCoinsMenu: Boolean = false,
    val showGameOverMenu: Boolean = false,
    val gamePrice: Int = BonusType.Game.amount,
    val lives: Int = 0,
    val shouldUpdateLives: Boolean = false,
    val timer: Long = 0L,
    val gameEnabled: Boolean = false,
)
