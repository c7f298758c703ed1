package app.sender

import analytics.CompositeAnalyticsTracker
import analytics.EventSender
import app.config.AppModule
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * The singleton scope makes the component cache one tracker; this factory itself builds a new one
 * on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class EventSenderFactory(
  @JvmField val configProvider: Provider<AppModule>,
) : Factory<EventSender> {
  /**
   * The tracker reads analyticsEnabled from the start-up config, once, when it is built.
   */
  public override fun `get`(): EventSender = CompositeAnalyticsTracker(configProvider.get())
}
