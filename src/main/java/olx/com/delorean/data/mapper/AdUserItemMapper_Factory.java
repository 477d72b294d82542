/*
 * Dagger factory producing a fresh AdUserItemMapper on each get call and running the supplied
 * members injector over it before returning it.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AdUserItemMapper_Factory implements Factory<AdUserItemMapper> {
  private final MembersInjector<AdUserItemMapper> adUserItemMapperMembersInjector;

  public AdUserItemMapper_Factory(MembersInjector<AdUserItemMapper> adUserItemMapperMembersInjector) {
    this.adUserItemMapperMembersInjector = adUserItemMapperMembersInjector;
  }

  /**
   * injectMembers hands back the same instance it injected, so the caller gets the mapper
   * constructed here and no instance is cached.
   */
  @Override
  public AdUserItemMapper get() {    return MembersInjectors.injectMembers(adUserItemMapperMembersInjector,     new AdUserItemMapper());
  }

  public static Factory<AdUserItemMapper> create(MembersInjector<AdUserItemMapper> adUserItemMapperMembersInjector) {    return new AdUserItemMapper_Factory(adUserItemMapperMembersInjector);
  }
}
