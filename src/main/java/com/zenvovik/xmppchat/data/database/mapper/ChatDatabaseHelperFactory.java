/*
 * Supplies a new ChatDatabaseHelper on each get(), built from the provided Context and then passed
 * through the members injector.
 */
package com.zenvovik.xmppchat.data.database.mapper;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatDatabaseHelperFactory implements Factory<ChatDatabaseHelper> {
  private final MembersInjector<ChatDatabaseHelper> membersInjector;

  private final Provider<Context> contextProvider;

  public ChatDatabaseHelperFactory(MembersInjector<ChatDatabaseHelper> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatDatabaseHelper get() {
    // Nothing is cached here, so two calls return two separate helpers, both opening the same
    // "chat" file.
    return MembersInjectors.injectMembers(membersInjector, new ChatDatabaseHelper(contextProvider.get()));
  }

  public static Factory<ChatDatabaseHelper> create(
      MembersInjector<ChatDatabaseHelper> membersInjector, Provider<Context> contextProvider) {
    return new ChatDatabaseHelperFactory(membersInjector, contextProvider);
  }
}
