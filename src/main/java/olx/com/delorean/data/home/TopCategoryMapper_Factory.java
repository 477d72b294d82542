/*
 * Builds a new TopCategoryMapper on every get, passes it through the stored members injector and
 * returns it; create wraps an injector in such a factory.
 */
package olx.com.delorean.data.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TopCategoryMapper_Factory implements Factory<TopCategoryMapper> {
  /**
   * Kept for the factory's lifetime and applied to each new mapper.
   */
  private final MembersInjector<TopCategoryMapper> topCategoryMapperMembersInjector;

  public TopCategoryMapper_Factory(MembersInjector<TopCategoryMapper> topCategoryMapperMembersInjector) {
    this.topCategoryMapperMembersInjector = topCategoryMapperMembersInjector;
  }

  @Override
  public TopCategoryMapper get() {
    return MembersInjectors.injectMembers(topCategoryMapperMembersInjector, new TopCategoryMapper());
  }

  public static Factory<TopCategoryMapper> create(MembersInjector<TopCategoryMapper> topCategoryMapperMembersInjector) {
    return new TopCategoryMapper_Factory(topCategoryMapperMembersInjector);
  }
}
