/*
 * Fills the ABTestService field of an InputChatView from the provider given at construction; each
 * injectMembers call asks that provider again through get().
 */
package olx.com.delorean.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.service.ABTestService;

public final class InputChatView_MembersInjector implements MembersInjector<InputChatView> {
  private final Provider<ABTestService> abTestServiceProvider;

  public InputChatView_MembersInjector(Provider<ABTestService> abTestServiceProvider) {
    // A Java assert only runs when assertions are enabled, so otherwise a null provider shows up
    // later, when injectMembers calls get().
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  public static MembersInjector<InputChatView> create(Provider<ABTestService> abTestServiceProvider) {
    return new InputChatView_MembersInjector(abTestServiceProvider);
  }

  @Override
  public void injectMembers(InputChatView instance) {
    // A null view is rejected with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.abTestService = abTestServiceProvider.get();
  }
}
