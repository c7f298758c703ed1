package app.billing

/**
 * What a purchase button on a mod's page unlocks.
 */
enum class PurchaseType {
    /**
     * PREMIUM and PROMOTED share their names with BonusType's Premium and Promoted tiers.
     */
    MODS,
    SAVES,
    PREMIUM,
    PROMOTED
}
