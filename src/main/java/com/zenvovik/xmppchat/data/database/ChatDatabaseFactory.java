/*
 * Supplies ChatDatabaseCallback instances for Dagger. Each get() builds a new callback from the
 * current Context and ChatDatabaseHelper providers, then runs the members injector on it.
 */
package com.zenvovik.xmppchat.data.database;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zenvovik.xmppchat.data.database.mapper.ChatDatabaseHelper;

import javax.inject.Provider;

public final class ChatDatabaseFactory implements Factory<ChatDatabaseCallback> {
  /**
   * Applied to every new callback after construction; injectMembers returns the injected instance.
   */
  private final MembersInjector<ChatDatabaseCallback> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ChatDatabaseHelper> helperProvider;

  public ChatDatabaseFactory(MembersInjector<ChatDatabaseCallback> membersInjector,
      Provider<Context> contextProvider, Provider<ChatDatabaseHelper> helperProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public ChatDatabaseCallback get() {
    // Nothing is cached: each call pulls fresh values from both providers and returns a distinct
    // callback.
    return MembersInjectors.injectMembers(membersInjector, new ChatDatabaseCallback(contextProvider.get(), helperProvider.get()));
  }

  public static Factory<ChatDatabaseCallback> create(
      MembersInjector<ChatDatabaseCallback> membersInjector, Provider<Context> contextProvider,
      Provider<ChatDatabaseHelper> helperProvider) {
    return new ChatDatabaseFactory(membersInjector, contextProvider, helperProvider);
  }
}
