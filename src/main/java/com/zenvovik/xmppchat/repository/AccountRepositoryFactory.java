/*
 * Dagger factory that builds a new AccountRepository2 on each get(), pulling the ChatDatabase from
 * the provider at that moment rather than at construction.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.database.ChatDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<AccountRepository2> {
  private final Provider<ChatDatabase> databaseProvider;

  public AccountRepositoryFactory(Provider<ChatDatabase> databaseProvider) {
    // The null check only runs when the JVM has assertions enabled.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountRepository2 get() {
    return new AccountRepository2(databaseProvider.get());
  }

  public static Factory<AccountRepository2> create(Provider<ChatDatabase> databaseProvider) {
    return new AccountRepositoryFactory(databaseProvider);
  }
}
