/*
 * Dagger factory for OptionsModelMapper: each get() pulls an OptionModelMapper from its provider,
 * passes it to the constructor, then runs members injection on the result.
 */
package olx.com.delorean.domain.mapper.filters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OptionsModelMapper_Factory implements Factory<OptionsModelMapper> {
  private final MembersInjector<OptionsModelMapper> optionsModelMapperMembersInjector;
  /**
   * Queried once per get(), so whether the same OptionModelMapper is shared across mappers depends
   * on this provider.
   */
  private final Provider<OptionModelMapper> optionModelMapperProvider;

  public OptionsModelMapper_Factory(
      MembersInjector<OptionsModelMapper> optionsModelMapperMembersInjector,
      Provider<OptionModelMapper> optionModelMapperProvider) {
    this.optionsModelMapperMembersInjector = optionsModelMapperMembersInjector;
    this.optionModelMapperProvider = optionModelMapperProvider;
  }

  @Override
  public OptionsModelMapper get() {
    // The provider is read before injection runs, so members injection always sees a fully
    // constructed object.
    return MembersInjectors.injectMembers(
        optionsModelMapperMembersInjector, new OptionsModelMapper(optionModelMapperProvider.get()));
  }

  public static Factory<OptionsModelMapper> create(
      MembersInjector<OptionsModelMapper> optionsModelMapperMembersInjector,
      Provider<OptionModelMapper> optionModelMapperProvider) {
    return new OptionsModelMapper_Factory(optionsModelMapperMembersInjector, optionModelMapperProvider);
  }
}
