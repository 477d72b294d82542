/*
 * Produces an AdRecommendationService by passing three dependencies to
 * DataModule.createAdRecommendationService: an AdRecommendationContract, an AdUserItemMapper and
 * the DeloreanApplication. The constructor only stores the module and the providers. All work
 * happens in get(), which resolves every provider again on each call, so the class holds no state
 * beyond those references.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Preconditions;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.mapper.AdUserItemMapper;
import olx.com.delorean.data.net.AdRecommendationContract;
import olx.com.delorean.domain.repository.AdRecommendationService;

public final class AdRecommendationServiceFactory implements dagger.internal.Factory<AdRecommendationService> {
  private final DataModule module;

  private final javax.inject.Provider<AdRecommendationContract> adRecommendationContractProvider;

  private final javax.inject.Provider<AdUserItemMapper> adUserItemMapperProvider;

  private final javax.inject.Provider<DeloreanApplication> applicationProvider;

  public AdRecommendationServiceFactory(DataModule module,
      javax.inject.Provider<AdRecommendationContract> adRecommendationContractProvider,
      javax.inject.Provider<AdUserItemMapper> adUserItemMapperProvider,
      javax.inject.Provider<DeloreanApplication> applicationProvider) {
    // These null checks depend on assertions being enabled. With assertions off, a null argument
    // is accepted and shows up as a NullPointerException the first time get() dereferences it.
    assert module != null;
    this.module = module;
    assert adRecommendationContractProvider != null;
    this.adRecommendationContractProvider = adRecommendationContractProvider;
    assert adUserItemMapperProvider != null;
    this.adUserItemMapperProvider = adUserItemMapperProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdRecommendationService get()  {
    // The contract provider is resolved before the mapper and the application, following Java's
    // left-to-right argument order. A null return from the module is rejected with a
    // NullPointerException instead of being handed to the caller.
    return Preconditions.checkNotNull(
        module.createAdRecommendationService(adRecommendationContractProvider.get(),
            adUserItemMapperProvider.get(), applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AdRecommendationService> create(DataModule module,
      javax.inject.Provider<AdRecommendationContract> adRecommendationContractProvider,
      javax.inject.Provider<AdUserItemMapper> adUserItemMapperProvider,
      javax.inject.Provider<DeloreanApplication> applicationProvider) {
    return new AdRecommendationServiceFactory(module, adRecommendationContractProvider,
        adUserItemMapperProvider, applicationProvider);
  }
}
