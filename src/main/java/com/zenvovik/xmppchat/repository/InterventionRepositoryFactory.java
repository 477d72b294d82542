package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.database.ChatDatabase;

import b.a.c_2;
import javax.a.a_2;

/**
 * Creates a new InterventionRepository2 on every get(), from the provider's database.
 */
public final class InterventionRepositoryFactory implements c_2<InterventionRepository2> {
  private final a_2<ChatDatabase> databaseProvider;

  public InterventionRepositoryFactory(a_2<ChatDatabase> databaseProvider) {
    // This is checked only with assertions enabled; otherwise null fails later in get().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InterventionRepository2 get() {
    return new InterventionRepository2(databaseProvider.get());
  }

  public static c_2<InterventionRepository2> create(a_2<ChatDatabase> databaseProvider) {
    return new InterventionRepositoryFactory(databaseProvider);
  }
}
