/*
 * Supplies a new MutableSharedFlow of Event built with default arguments, so it has no replay and
 * no extra buffer. With subscribers present, emit suspends until each one takes the value. Events
 * emitted while there are no subscribers are dropped.
 */
package app.di.network

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import app.events.Event
import kotlinx.coroutines.flow.MutableSharedFlow

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class ProvideSharedFlowFactory(
  @JvmField val module: DatabaseModule,
) : Factory<MutableSharedFlow<Event>> {
  public override fun `get`(): MutableSharedFlow<Event> =
      Preconditions.checkNotNullFromProvides(MutableSharedFlow<Event>())
}
