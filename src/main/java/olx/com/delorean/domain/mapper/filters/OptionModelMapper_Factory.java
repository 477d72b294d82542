/*
 * Dagger factory that builds an OptionModelMapper with its no-argument constructor, then has the
 * members injector fill its injected fields before handing it back.
 */
package olx.com.delorean.domain.mapper.filters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OptionModelMapper_Factory implements Factory<OptionModelMapper> {
  private final MembersInjector<OptionModelMapper> optionModelMapperMembersInjector;

  public OptionModelMapper_Factory(MembersInjector<OptionModelMapper> optionModelMapperMembersInjector) {
    this.optionModelMapperMembersInjector = optionModelMapperMembersInjector;
  }

  @Override
  public OptionModelMapper get() {
    // Each call constructs a fresh instance, and members injection runs on it before the caller
    // sees it.
    return MembersInjectors.injectMembers(
        optionModelMapperMembersInjector, new OptionModelMapper());
  }

  public static Factory<OptionModelMapper> create(MembersInjector<OptionModelMapper> optionModelMapperMembersInjector) {
    return new OptionModelMapper_Factory(optionModelMapperMembersInjector);
  }
}
