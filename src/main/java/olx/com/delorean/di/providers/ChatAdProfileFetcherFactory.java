/*
 * Exposes a ChatAdProfileFetcherImpl as the ChatAdProfileFetcher type. get() obtains the
 * implementation from its provider, passes it through DataModule.bindChatAdProfileFetcher and
 * returns the non-null result.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Preconditions;
import olx.com.delorean.data.chat.repository.ChatAdProfileFetcherImpl;
import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;

public final class ChatAdProfileFetcherFactory implements dagger.internal.Factory<ChatAdProfileFetcher> {
  private final DataModule module;

  private final javax.inject.Provider<ChatAdProfileFetcherImpl> chatAdProfileFetcherImplProvider;

  public ChatAdProfileFetcherFactory(DataModule module,
      javax.inject.Provider<ChatAdProfileFetcherImpl> chatAdProfileFetcherImplProvider) {
    assert module != null;
    this.module = module;
    assert chatAdProfileFetcherImplProvider != null;
    this.chatAdProfileFetcherImplProvider = chatAdProfileFetcherImplProvider;
  }

  @Override
  public ChatAdProfileFetcher get()  {
    // The implementation provider is queried on every call, so whether the same fetcher comes back
    // each time depends on that provider's scoping. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.bindChatAdProfileFetcher(chatAdProfileFetcherImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ChatAdProfileFetcher> create(DataModule module,
      javax.inject.Provider<ChatAdProfileFetcherImpl> chatAdProfileFetcherImplProvider) {
    return new ChatAdProfileFetcherFactory(module, chatAdProfileFetcherImplProvider);
  }
}
