package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.database.ChatDatabase;

import b.a.c_2;
import javax.a.a_2;

/**
 * Creates a new AdRepository on every get(), using whatever database the provider returns.
 */
public final class AdRepositoryFactory implements c_2<AdRepository> {
  private final a_2<ChatDatabase> databaseProvider;

  public AdRepositoryFactory(a_2<ChatDatabase> databaseProvider) {
    // This is checked only with assertions enabled.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AdRepository get() {
    return new AdRepository(databaseProvider.get());
  }

  public static c_2<AdRepository> create(a_2<ChatDatabase> databaseProvider) {
    return new AdRepositoryFactory(databaseProvider);
  }
}
