/*
 * Dagger members injector that sets the step-one fragment's presenter field from a provider.
 * create and the constructor only store the provider. Each injectMembers call takes a value from
 * the provider, and whether fragments share it depends on the provider's scope.
 */
package olx.com.delorean.view.posting.postingFlow;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.linkaccount.posting.PostingVerificationStepOnePresenter;

public final class PostingPhoneVerificationStepOneFragmentInjector implements MembersInjector<PostingPhoneVerificationStepOneFragment> {
  private final Provider<PostingVerificationStepOnePresenter> presenterProvider;

  public PostingPhoneVerificationStepOneFragmentInjector(Provider<PostingVerificationStepOnePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PostingPhoneVerificationStepOneFragment> create(
      Provider<PostingVerificationStepOnePresenter> presenterProvider) {
    return new PostingPhoneVerificationStepOneFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PostingPhoneVerificationStepOneFragment instance) {
    // A null target fails with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
