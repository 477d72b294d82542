/*
 * Supplies ValuesMetadataMapper instances through the Dagger Factory interface. Each get() creates
 * a new mapper and passes it through the stored members injector before returning it. No instance
 * is kept between calls.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ValuesMetadataMapper_Factory implements Factory<ValuesMetadataMapper> {
  private final MembersInjector<ValuesMetadataMapper> valuesMetadataMapperMembersInjector;

  public ValuesMetadataMapper_Factory(
      MembersInjector<ValuesMetadataMapper> valuesMetadataMapperMembersInjector) {
    this.valuesMetadataMapperMembersInjector = valuesMetadataMapperMembersInjector;
  }

  @Override
  public ValuesMetadataMapper get() {
    return MembersInjectors.injectMembers(
        valuesMetadataMapperMembersInjector, new ValuesMetadataMapper());
  }

  /**
   * Static entry point that wraps the given injector in a new factory.
   */
  public static Factory<ValuesMetadataMapper> create(
      MembersInjector<ValuesMetadataMapper> valuesMetadataMapperMembersInjector) {
    return new ValuesMetadataMapper_Factory(valuesMetadataMapperMembersInjector);
  }
}
