package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.database.ChatDatabase;

import b.a.c_2;
import javax.a.a_2;

/**
 * Creates a fresh AccountRepository2 on every get(), asking the provider for the database each
 * time.
 */
public final class AccountRepositoryFactory implements c_2<AccountRepository2> {
  private final a_2<ChatDatabase> databaseProvider;

  public AccountRepositoryFactory(a_2<ChatDatabase> databaseProvider) {
    // This only runs with assertions enabled; otherwise a null provider fails on the first get().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountRepository2 get() {
    return new AccountRepository2(databaseProvider.get());
  }

  public static c_2<AccountRepository2> create(a_2<ChatDatabase> databaseProvider) {
    return new AccountRepositoryFactory(databaseProvider);
  }
}
