/*
 * Supplies ValueGroupMetadataMapper instances through the Dagger Factory interface. Each get()
 * call builds a new mapper with its no-argument constructor and then runs the injector it was
 * given over that object. No instance is cached, so every caller gets its own mapper.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ValueGroupMetadataMapper_Factory implements Factory<ValueGroupMetadataMapper> {
  private final MembersInjector<ValueGroupMetadataMapper> valueGroupMetadataMapperMembersInjector;

  public ValueGroupMetadataMapper_Factory(
      MembersInjector<ValueGroupMetadataMapper> valueGroupMetadataMapperMembersInjector) {
    this.valueGroupMetadataMapperMembersInjector = valueGroupMetadataMapperMembersInjector;
  }

  @Override
  public ValueGroupMetadataMapper get() {
    // The injector is applied after construction, so the injected fields are set only once the
    // constructor has finished.
    return MembersInjectors.injectMembers(
        valueGroupMetadataMapperMembersInjector, new ValueGroupMetadataMapper());
  }

  public static Factory<ValueGroupMetadataMapper> create(
      MembersInjector<ValueGroupMetadataMapper> valueGroupMetadataMapperMembersInjector) {
    return new ValueGroupMetadataMapper_Factory(valueGroupMetadataMapperMembersInjector);
  }
}
