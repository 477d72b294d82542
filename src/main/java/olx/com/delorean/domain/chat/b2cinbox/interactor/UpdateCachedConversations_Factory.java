/*
 * Implements Dagger's Factory for UpdateCachedConversations: each get call builds a new instance
 * with a GetConversationService taken from the provider at that moment. create wraps a provider in
 * a new factory.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCachedConversations_Factory implements Factory<UpdateCachedConversations> {
  private final Provider<GetConversationService> getConversationServiceProvider;

  public UpdateCachedConversations_Factory(Provider<GetConversationService> getConversationServiceProvider) {
    this.getConversationServiceProvider = getConversationServiceProvider;
  }

  @Override
  public UpdateCachedConversations get() {
    // The provider is asked on every get, so whether instances share one GetConversationService
    // depends on how that provider is bound.
    return new UpdateCachedConversations(getConversationServiceProvider.get());
  }

  public static Factory<UpdateCachedConversations> create(Provider<GetConversationService> getConversationServiceProvider) {
    return new UpdateCachedConversations_Factory(getConversationServiceProvider);
  }
}
