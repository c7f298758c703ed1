package app.dialogs

/**
 * What an ad in the dialogs game pays for: START opens the level, COINS grants the level's coins.
 */
enum class PaymentSource {
    /**
     * With only START and COINS, a when over it needs no else.
     */
    START,
    COINS,
}
