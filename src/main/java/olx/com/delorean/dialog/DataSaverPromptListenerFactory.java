/*
 * Acts as a Dagger Factory for DataSaverPromptListener. Every get() call asks the provider for a
 * TrackingService and returns a new listener, with no caching; create is the static way to build
 * the factory.
 */
package olx.com.delorean.dialog;

import javax.inject.Provider;

import dagger.internal.Factory;
import olx.com.delorean.dialog.DataSaverDialog.DataSaverPromptListener;
import olx.com.delorean.domain.repository.TrackingService;

public final class DataSaverPromptListenerFactory implements Factory<DataSaverPromptListener> {

  private final Provider<TrackingService> trackingServiceProvider;

  public DataSaverPromptListenerFactory(Provider<TrackingService> trackingServiceProvider) {

    // The assert runs only when assertions are enabled; otherwise a null provider is accepted and
    // fails later on the first get().
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public DataSaverPromptListener get() {
    return createListener();
  }

  public DataSaverPromptListener createListener() {

    return new DataSaverPromptListener(trackingServiceProvider.get());
  }

  public static Factory<DataSaverPromptListener> create(
          Provider<TrackingService> trackingServiceProvider) {

    return new DataSaverPromptListenerFactory(trackingServiceProvider);
  }
}
