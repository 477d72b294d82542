/*
 * Injects an InboxFragment's A/B test service, inbox presenter and tracking helper from three
 * Dagger providers. The providers are fixed at construction. injectMembers pulls one value from
 * each, in field order, every time a fragment is injected.
 */
package olx.com.delorean.chat.inbox.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.inbox.presenter.InboxPresenter;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.service.ABTestService;

public final class InboxFragment_MembersInjector implements MembersInjector<InboxFragment> {
  private final Provider<ABTestService> abTestServiceProvider;

  private final Provider<InboxPresenter> inboxPresenterProvider;

  private final Provider<TrackingUtil> trackingUtilProvider;

  public InboxFragment_MembersInjector(
      Provider<ABTestService> abTestServiceProvider,
      Provider<InboxPresenter> inboxPresenterProvider,
      Provider<TrackingUtil> trackingUtilProvider) {
    // Each provider is checked only by an assert, so with assertions disabled a null provider
    // surfaces later as a NullPointerException in injectMembers.
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
    assert inboxPresenterProvider != null;
    this.inboxPresenterProvider = inboxPresenterProvider;
    assert trackingUtilProvider != null;
    this.trackingUtilProvider = trackingUtilProvider;
  }

  public static MembersInjector<InboxFragment> create(
      Provider<ABTestService> abTestServiceProvider,
      Provider<InboxPresenter> inboxPresenterProvider,
      Provider<TrackingUtil> trackingUtilProvider) {
    return new InboxFragment_MembersInjector(
        abTestServiceProvider, inboxPresenterProvider, trackingUtilProvider);
  }

  @Override
  public void injectMembers(InboxFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per injection, so two injected fragments receive whatever the bindings
    // hand out, whether shared or fresh.
    instance.abTestService = abTestServiceProvider.get();
    instance.presenter = inboxPresenterProvider.get();
    instance.trackingUtil = trackingUtilProvider.get();
  }
}
