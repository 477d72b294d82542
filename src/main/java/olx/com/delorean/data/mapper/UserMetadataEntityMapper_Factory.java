/*
 * Dagger factory that returns a newly constructed UserMetadataEntityMapper on each get call, after
 * the members injector has run over it.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserMetadataEntityMapper_Factory implements Factory<UserMetadataEntityMapper> {
  private final MembersInjector<UserMetadataEntityMapper> userMetadataEntityMapperMembersInjector;

  public UserMetadataEntityMapper_Factory(
      MembersInjector<UserMetadataEntityMapper> userMetadataEntityMapperMembersInjector) {
    this.userMetadataEntityMapperMembersInjector = userMetadataEntityMapperMembersInjector;
  }

  /**
   * No instance is cached, so every call constructs a separate mapper and injects it.
   */
  @Override
  public UserMetadataEntityMapper get() {    return MembersInjectors.injectMembers(
        userMetadataEntityMapperMembersInjector, new UserMetadataEntityMapper());
  }

  /**
   * Static creation hook that only wraps the injector in a new factory.
   */
  public static Factory<UserMetadataEntityMapper> create(
      MembersInjector<UserMetadataEntityMapper> userMetadataEntityMapperMembersInjector) {    return new UserMetadataEntityMapper_Factory(userMetadataEntityMapperMembersInjector);
  }
}
