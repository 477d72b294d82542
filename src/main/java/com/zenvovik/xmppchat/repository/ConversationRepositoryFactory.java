/*
 * Dagger factory that constructs a new ConversationRepository2, and with it fresh DAO references,
 * from the provider's ChatDatabase on every get() call.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.database.ChatDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationRepositoryFactory implements Factory<ConversationRepository2> {
  private final Provider<ChatDatabase> databaseProvider;

  public ConversationRepositoryFactory(Provider<ChatDatabase> databaseProvider) {
    // This null check is active only when the JVM runs with assertions enabled.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConversationRepository2 get() {
    return new ConversationRepository2(databaseProvider.get());
  }

  public static Factory<ConversationRepository2> create(Provider<ChatDatabase> databaseProvider) {
    return new ConversationRepositoryFactory(databaseProvider);
  }
}
