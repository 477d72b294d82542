/*
 * Dagger factory that builds a UserStatusMapper on each get call, using a Gson fetched from its
 * provider at that moment, and then runs the members injector on the new mapper.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class UserStatusMapper_Factory implements Factory<UserStatusMapper> {
  private final MembersInjector<UserStatusMapper> userStatusMapperMembersInjector;

  /**
   * Consulted once per get call, so each mapper gets whatever Gson the provider currently
   * supplies.
   */
  private final Provider<Gson> gsonProvider;

  public UserStatusMapper_Factory(
      MembersInjector<UserStatusMapper> userStatusMapperMembersInjector,
      Provider<Gson> gsonProvider) {
    this.userStatusMapperMembersInjector = userStatusMapperMembersInjector;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserStatusMapper get() {    return MembersInjectors.injectMembers(userStatusMapperMembersInjector, new UserStatusMapper(gsonProvider.get()));
  }

  /**
   * Static wiring entry point whose arguments match the constructor's in kind and order.
   */
  public static Factory<UserStatusMapper> create(
      MembersInjector<UserStatusMapper> userStatusMapperMembersInjector,
      Provider<Gson> gsonProvider) {    return new UserStatusMapper_Factory(userStatusMapperMembersInjector, gsonProvider);
  }
}
