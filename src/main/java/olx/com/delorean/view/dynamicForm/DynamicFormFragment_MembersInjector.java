/*
 * Sets the presenter and renderer fields of a DynamicFormFragment from their providers. This must
 * happen before initializeViews, which calls the presenter at once and leads to renderer calls.
 */
package olx.com.delorean.view.dynamicForm;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.dynamicForm.presenter.DynamicFormPresenter;

public final class DynamicFormFragment_MembersInjector implements MembersInjector<DynamicFormFragment> {
  private final Provider<DynamicFormPresenter> presenterProvider;
  private final Provider<DynamicFormRenderer> rendererProvider;

  public DynamicFormFragment_MembersInjector(Provider<DynamicFormPresenter> presenterProvider,
      Provider<DynamicFormRenderer> rendererProvider) {
    this.presenterProvider = presenterProvider;
    this.rendererProvider = rendererProvider;
  }

  public static MembersInjector<DynamicFormFragment> create(Provider<DynamicFormPresenter> presenterProvider,
      Provider<DynamicFormRenderer> rendererProvider) {
    return new DynamicFormFragment_MembersInjector(presenterProvider, rendererProvider);
  }

  @Override
  public void injectMembers(DynamicFormFragment instance) {
    // A null fragment fails here, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from both providers; whether that gives new objects depends on
    // the providers.
    instance.presenter = presenterProvider.get();
    instance.renderer = rendererProvider.get();
  }
}
