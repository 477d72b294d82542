/*
 * Dagger factory that builds a UserLoggedMapper on each get call, using a Gson taken from its
 * provider at that moment, and then applies the members injector to it.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class UserLoggedMapper_Factory implements Factory<UserLoggedMapper> {
  private final MembersInjector<UserLoggedMapper> userLoggedMapperMembersInjector;

  /**
   * Read only inside get, so the Gson instance is resolved afresh for each mapper created.
   */
  private final Provider<Gson> gsonProvider;

  public UserLoggedMapper_Factory(
      MembersInjector<UserLoggedMapper> userLoggedMapperMembersInjector,
      Provider<Gson> gsonProvider) {
    this.userLoggedMapperMembersInjector = userLoggedMapperMembersInjector;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserLoggedMapper get() {    return MembersInjectors.injectMembers(userLoggedMapperMembersInjector,     new UserLoggedMapper(gsonProvider.get()));
  }

  /**
   * Static wiring entry point that takes the same arguments, in the same order, as the
   * constructor.
   */
  public static Factory<UserLoggedMapper> create(
      MembersInjector<UserLoggedMapper> userLoggedMapperMembersInjector,
      Provider<Gson> gsonProvider) {    return new UserLoggedMapper_Factory(userLoggedMapperMembersInjector, gsonProvider);
  }
}
