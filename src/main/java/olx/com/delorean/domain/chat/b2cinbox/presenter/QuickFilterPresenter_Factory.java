package olx.com.delorean.domain.chat.b2cinbox.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.repository.LogService;

/**
 * Dagger factory for QuickFilterPresenter. Each get() builds a new instance from the current providers.
 */
public final class QuickFilterPresenter_Factory implements Factory<QuickFilterPresenter> {
  private final MembersInjector<QuickFilterPresenter> quickFilterPresenterMembersInjector;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<LogService> logServiceProvider;

  public QuickFilterPresenter_Factory(
      MembersInjector<QuickFilterPresenter> quickFilterPresenterMembersInjector,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LogService> logServiceProvider) {
    this.quickFilterPresenterMembersInjector = quickFilterPresenterMembersInjector;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public QuickFilterPresenter get() {
    return MembersInjectors.injectMembers(
        quickFilterPresenterMembersInjector,
        new QuickFilterPresenter(
            postExecutionThreadProvider.get(),
            logServiceProvider.get()));
  }

  public static Factory<QuickFilterPresenter> create(
      MembersInjector<QuickFilterPresenter> quickFilterPresenterMembersInjector,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LogService> logServiceProvider) {
    return new QuickFilterPresenter_Factory(quickFilterPresenterMembersInjector, postExecutionThreadProvider, logServiceProvider);
  }
}
