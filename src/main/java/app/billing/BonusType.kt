package app.billing

/**
 * Coin amounts of the app: what a mod costs by tier (Normal, Premium, Promoted), what the guess game
 * costs (Game), and what each reward or coin pack grants.
 *
 * The amounts are this build's own; the first commit does not carry them.
 */
enum class BonusType(val amount: Int) {
    /** Price of a normal mod when installed for coins. */
    Normal(10),
    Premium(50),
    Promoted(100),
    /** Coins for one rewarded video. */
    Video(10),
    /** Daily bonus on the first day of a streak; each further day adds [BonusAddendum]. */
    Bonus(10),
    /**
     * Day n of a streak grants Bonus plus (n - 1) times BonusAddendum, e.g. day 3 gives 10 + 2 × 5
     * = 20.
     */
    BonusAddendum(5),
    /** Price of a guess-game round. */
    Game(10),
    WinGame(50),
    WinDialogs(50),
    Pack1(100),
    Pack2(250),
    Pack3(500),
    Pack4(1000),
    Pack5(2500),
}
