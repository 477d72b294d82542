/*
 * Dagger factory that creates a new SliderMetadataMapper on each get call and runs the members
 * injector over it before returning it.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SliderMetadataMapper_Factory implements Factory<SliderMetadataMapper> {
  private final MembersInjector<SliderMetadataMapper> sliderMetadataMapperMembersInjector;

  public SliderMetadataMapper_Factory(
      MembersInjector<SliderMetadataMapper> sliderMetadataMapperMembersInjector) {
    this.sliderMetadataMapperMembersInjector = sliderMetadataMapperMembersInjector;
  }

  @Override
  public SliderMetadataMapper get() {    return MembersInjectors.injectMembers(
        sliderMetadataMapperMembersInjector, new SliderMetadataMapper());
  }

  /**
   * Static wiring hook; it only wraps the injector in a new factory instance.
   */
  public static Factory<SliderMetadataMapper> create(
      MembersInjector<SliderMetadataMapper> sliderMetadataMapperMembersInjector) {    return new SliderMetadataMapper_Factory(sliderMetadataMapperMembersInjector);
  }
}
