/*
 * Fills the tracking service field of an AttributeValueFragment from a provider. create wraps the
 * constructor, and injectMembers reads the provider once per call, so each fragment gets whatever
 * instance the provider returns at that moment.
 */
package olx.com.delorean.view.filter;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.repository.TrackingService;

public final class AttributeValueFragmentInjector implements MembersInjector<AttributeValueFragment> {
  private final Provider<TrackingService> trackingServiceProvider;

  public AttributeValueFragmentInjector(Provider<TrackingService> trackingServiceProvider) {  
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<AttributeValueFragment> create(Provider<TrackingService> trackingServiceProvider) {  
      return new AttributeValueFragmentInjector(trackingServiceProvider);
  }

  @Override
  public void injectMembers(AttributeValueFragment instance) {  
    // A null fragment fails here with a clear message instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.trackingService = trackingServiceProvider.get();
  }
}
