/*
 * Fills a ReportDialog's two use case fields from providers, calling get on each provider once per
 * injection; the constructor and create only store the providers.
 */
package olx.com.delorean.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.ReportAdUseCase;
import olx.com.delorean.domain.interactor.ReportUserUseCase;

public final class ReportDialogMembersInjector implements MembersInjector<ReportDialog> {
  private final Provider<ReportUserUseCase> userUseCaseProvider;

  private final Provider<ReportAdUseCase> adUseCaseProvider;

  public ReportDialogMembersInjector(
      Provider<ReportUserUseCase> userUseCaseProvider,
      Provider<ReportAdUseCase> adUseCaseProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider fails only
    // when injectMembers calls it.
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert adUseCaseProvider != null;
    this.adUseCaseProvider = adUseCaseProvider;
  }

  public static MembersInjector<ReportDialog> create(
      Provider<ReportUserUseCase> userUseCaseProvider,
      Provider<ReportAdUseCase> adUseCaseProvider) {
    return new ReportDialogMembersInjector(userUseCaseProvider, adUseCaseProvider);
  }

  @Override
  public void injectMembers(ReportDialog instance) {
    // A null target fails fast with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the protected fields directly, which is allowed because this class shares their
    // package.
    instance.reportUserUseCase = userUseCaseProvider.get();
    instance.reportAdUseCase = adUseCaseProvider.get();
  }
}
