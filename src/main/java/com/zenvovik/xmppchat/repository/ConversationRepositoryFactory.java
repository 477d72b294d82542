package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.database.ChatDatabase;

import b.a.c_2;
import javax.a.a_2;

/**
 * Creates a new ConversationRepository2 on every get(), with both daos taken from that database.
 */
public final class ConversationRepositoryFactory implements c_2<ConversationRepository2> {
  private final a_2<ChatDatabase> databaseProvider;

  public ConversationRepositoryFactory(a_2<ChatDatabase> databaseProvider) {
    // This guard is active only when assertions are enabled.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConversationRepository2 get() {
    return new ConversationRepository2(databaseProvider.get());
  }

  public static c_2<ConversationRepository2> create(a_2<ChatDatabase> databaseProvider) {
    return new ConversationRepositoryFactory(databaseProvider);
  }
}
