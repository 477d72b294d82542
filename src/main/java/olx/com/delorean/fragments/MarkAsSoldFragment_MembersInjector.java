/*
 * Fills MarkAsSoldFragment's three @Inject fields from Dagger providers: the possible-buyers use
 * case, the mark-as-sold use case and the tracking service. The providers are fixed at
 * construction, through the constructor or create. Each injectMembers call asks each provider for
 * a value once, so the providers' scopes decide whether instances are shared. The fragment's
 * fields are package-private, which lets this class in the same package assign them directly.
 */
package olx.com.delorean.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.GetPossibleBuyersUseCase;
import olx.com.delorean.domain.interactor.MarkAsSoldUseCase;
import olx.com.delorean.domain.repository.TrackingService;

public final class MarkAsSoldFragment_MembersInjector
    implements MembersInjector<MarkAsSoldFragment> {
  private final Provider<GetPossibleBuyersUseCase> getPossibleBuyersUseCaseProvider;

  private final Provider<MarkAsSoldUseCase> markAsSoldUseCaseProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public MarkAsSoldFragment_MembersInjector(
      Provider<GetPossibleBuyersUseCase> getPossibleBuyersUseCaseProvider,
      Provider<MarkAsSoldUseCase> markAsSoldUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.getPossibleBuyersUseCaseProvider = getPossibleBuyersUseCaseProvider;
    this.markAsSoldUseCaseProvider = markAsSoldUseCaseProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<MarkAsSoldFragment> create(
      Provider<GetPossibleBuyersUseCase> getPossibleBuyersUseCaseProvider,
      Provider<MarkAsSoldUseCase> markAsSoldUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new MarkAsSoldFragment_MembersInjector(
        getPossibleBuyersUseCaseProvider, markAsSoldUseCaseProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(MarkAsSoldFragment instance) {
    if (instance == null) {
      // Rejects a null fragment before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.getPossibleBuyersUseCase = getPossibleBuyersUseCaseProvider.get();
    instance.markAsSoldUseCase = markAsSoldUseCaseProvider.get();
    instance.trackingService = trackingServiceProvider.get();
  }
}
