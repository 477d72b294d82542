/*
 * Dagger factory that builds a MigrateTokenMapper on each get call. It passes in a Gson and a
 * UserSessionRepository fetched from their providers at that moment, then applies the members
 * injector to the new mapper. Holding providers rather than values defers resolving both
 * dependencies until a mapper is actually requested.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.google.gson.Gson;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.UserSessionRepository;

public final class MigrateTokenMapper_Factory implements Factory<MigrateTokenMapper> {
  /**
   * Runs after construction, over the mapper that has already been built.
   */
  private final MembersInjector<MigrateTokenMapper> migrateTokenMapperMembersInjector;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public MigrateTokenMapper_Factory(
      MembersInjector<MigrateTokenMapper> migrateTokenMapperMembersInjector,
      Provider<Gson> gsonProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.migrateTokenMapperMembersInjector = migrateTokenMapperMembersInjector;
    this.gsonProvider = gsonProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public MigrateTokenMapper get() {    return MembersInjectors.injectMembers(migrateTokenMapperMembersInjector,     new MigrateTokenMapper(gsonProvider.get(), userSessionRepositoryProvider.get()));
  }

  /**
   * Static wiring entry point that takes the same three arguments, in the same order, as the
   * constructor.
   */
  public static Factory<MigrateTokenMapper> create(
      MembersInjector<MigrateTokenMapper> migrateTokenMapperMembersInjector,
      Provider<Gson> gsonProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {    return new MigrateTokenMapper_Factory(migrateTokenMapperMembersInjector, gsonProvider, userSessionRepositoryProvider);
  }
}
