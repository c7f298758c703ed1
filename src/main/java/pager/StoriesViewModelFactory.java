/*
 * Dagger factory for StoriesViewModel: each get() resolves the event sender and then the
 * RepositoryHolder provider and builds a fresh view model from the two.
 */
package pager;

import analytics.EventSender;
import repository.RepositoryHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a new StoriesViewModel on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoriesViewModelFactory implements Factory<StoriesViewModel> {
  public final Provider<EventSender> eventSenderProvider;
  /**
   * Typed as RepositoryHolder whatever its name; the view model receives it as its second
   * constructor argument.
   */
  public final Provider<RepositoryHolder> storiesUseCaseProvider;

  public StoriesViewModelFactory(Provider<EventSender> eventSenderProvider, Provider<RepositoryHolder> storiesUseCaseProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.storiesUseCaseProvider = storiesUseCaseProvider;
  }

  @Override
  public StoriesViewModel get() {
    return new StoriesViewModel(eventSenderProvider.get(), storiesUseCaseProvider.get());
  }
}
