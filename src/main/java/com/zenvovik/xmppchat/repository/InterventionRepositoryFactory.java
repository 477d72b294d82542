/*
 * Dagger factory returning a new InterventionRepository2 per get() call, built from the
 * ChatDatabase the provider supplies at that point; the static create() only wraps the
 * constructor.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.database.ChatDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InterventionRepositoryFactory implements Factory<InterventionRepository2> {
  private final Provider<ChatDatabase> databaseProvider;

  public InterventionRepositoryFactory(Provider<ChatDatabase> databaseProvider) {
    // Checked only when assertions are enabled.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InterventionRepository2 get() {
    return new InterventionRepository2(databaseProvider.get());
  }

  public static Factory<InterventionRepository2> create(Provider<ChatDatabase> databaseProvider) {
    return new InterventionRepositoryFactory(databaseProvider);
  }
}
