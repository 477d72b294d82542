package olx.com.delorean.dialog;

import b.b_2;

import javax.a.a_2;

import olx.com.delorean.domain.interactor.ReportAdUseCase;
import olx.com.delorean.domain.interactor.ReportUserUseCase;

/**
 * Fills the two use case fields of ReportDialog. They are protected so this same-package class can
 * set them.
 */
public final class ReportDialogMembersInjector implements b_2<ReportDialog> {
  private final a_2<ReportUserUseCase> userUseCaseProvider;

  private final a_2<ReportAdUseCase> adUseCaseProvider;

  public ReportDialogMembersInjector(
      a_2<ReportUserUseCase> userUseCaseProvider,
      a_2<ReportAdUseCase> adUseCaseProvider) {
    // Assertions run only when enabled. Otherwise a null provider is stored and fails later at
    // get().
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert adUseCaseProvider != null;
    this.adUseCaseProvider = adUseCaseProvider;
  }

  public static b_2<ReportDialog> create(
      a_2<ReportUserUseCase> userUseCaseProvider,
      a_2<ReportAdUseCase> adUseCaseProvider) {
    return new ReportDialogMembersInjector(userUseCaseProvider, adUseCaseProvider);
  }

  @Override
  public void injectMembers(ReportDialog instance) {
    // Rejects a null target before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reportUserUseCase = userUseCaseProvider.get();
    instance.reportAdUseCase = adUseCaseProvider.get();
  }
}
