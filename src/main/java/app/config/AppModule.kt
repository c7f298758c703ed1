package app.config

/**
 * What the Application passes to the DI graph: the [AppConfig] and the switches derived from it.
 *
 * @property analyticsEnabled Whether events reach the analytics trackers; only release builds
 * report, so test and debug runs do not pollute the statistics.
 */
class AppModule(
    val appConfig: AppConfig,
    val analyticsEnabled: Boolean = AppConfig.isRelease,
)
