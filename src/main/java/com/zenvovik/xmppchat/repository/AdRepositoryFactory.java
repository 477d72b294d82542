/*
 * Dagger factory creating a fresh AdRepository per get() call from whatever ChatDatabase the
 * provider returns then; create() is the static entry point.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.database.ChatDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdRepositoryFactory implements Factory<AdRepository> {
  private final Provider<ChatDatabase> databaseProvider;

  public AdRepositoryFactory(Provider<ChatDatabase> databaseProvider) {
    // Enforced only with assertions enabled; otherwise a null provider fails later in get().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AdRepository get() {
    return new AdRepository(databaseProvider.get());
  }

  public static Factory<AdRepository> create(Provider<ChatDatabase> databaseProvider) {
    return new AdRepositoryFactory(databaseProvider);
  }
}
