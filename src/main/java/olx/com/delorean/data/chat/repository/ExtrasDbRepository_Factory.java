package olx.com.delorean.data.chat.repository;

import android.content.Context;

import com.zenvovik.xmppchat.repository2.ChatDatabase2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtrasDbRepository_Factory implements Factory<ExtrasDbRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatDatabase2> xmppDAOProvider;

  public ExtrasDbRepository_Factory(Provider<Context> contextProvider,
      Provider<ChatDatabase2> xmppDAOProvider) {
    this.contextProvider = contextProvider;
    this.xmppDAOProvider = xmppDAOProvider;
  }

  @Override
  public ExtrasDbRepository get() {
    return new ExtrasDbRepository(contextProvider.get(), xmppDAOProvider.get());
  }

  public static Factory<ExtrasDbRepository> create(Provider<Context> contextProvider,
      Provider<ChatDatabase2> xmppDAOProvider) {
    return new ExtrasDbRepository_Factory(contextProvider, xmppDAOProvider);
  }
}
