/*
 * Sets a LandingFragment's presenter, Gson and tracking service fields from three providers. It
 * pulls a value from each provider every time injectMembers runs on a fragment.
 */
package olx.com.delorean.view.landing;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.repository.TrackingService;

public final class LandingFragment_MembersInjector implements MembersInjector<LandingFragment> {
  private final Provider<LandingPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public LandingFragment_MembersInjector(
      Provider<LandingPresenter> presenterProvider,
      Provider<Gson> gsonProvider,
      Provider<TrackingService> trackingServiceProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // and surfaces later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<LandingFragment> create(
      Provider<LandingPresenter> presenterProvider,
      Provider<Gson> gsonProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new LandingFragment_MembersInjector(
        presenterProvider, gsonProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(LandingFragment instance) {
    // Rejects a null fragment before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes, so these fields must be visible within the package. A new
    // LandingPresenter is requested for each fragment injected, unless the provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.gson = gsonProvider.get();
    instance.trackingService = trackingServiceProvider.get();
  }
}
