/*
 * Dagger members injector that sets the fragment's presenter field from the provider it holds. The
 * provider passed to create or to the constructor is kept for the injector's lifetime and asked
 * for a presenter again on every injectMembers call.
 */
package olx.com.delorean.view.posting.postingFlow;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.linkaccount.posting.PostingVerificationStepTwoPresenter;

public final class PostingPhoneVerificationStepTwoFragmentMembersInjector implements MembersInjector<PostingPhoneVerificationStepTwoFragment> {
  private final Provider<PostingVerificationStepTwoPresenter> presenterProvider;

  public PostingPhoneVerificationStepTwoFragmentMembersInjector(Provider<PostingVerificationStepTwoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PostingPhoneVerificationStepTwoFragment> create(
      Provider<PostingVerificationStepTwoPresenter> presenterProvider) {
    return new PostingPhoneVerificationStepTwoFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PostingPhoneVerificationStepTwoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether two injected fragments get the same presenter depends on the provider's binding
    // scope, not on this class.
    instance.presenter = presenterProvider.get();
  }
}
