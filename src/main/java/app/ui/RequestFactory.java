/*
 * Creates a TokenRequest from a token string given by the caller and the EventSender obtained from
 * RepositoryDependencies at call time.
 */
package app.ui;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RequestFactory implements TokenRequest.Factory2 {
  /**
   * Named dependenciesProvider but holds the RepositoryDependencies object, not a Provider.
   */
  public final RepositoryDependencies dependenciesProvider;

  public RequestFactory(RepositoryDependencies serviceDependencies) {
    this.dependenciesProvider = serviceDependencies;
  }

  @Override
  public TokenRequest create(String token) {
    TokenRequest instance = new TokenRequest(token
        , dependenciesProvider.configProvider.get()
    );
    return instance;
  }
}
