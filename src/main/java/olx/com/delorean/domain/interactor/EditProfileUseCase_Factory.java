/*
 * Supplies EditProfileUseCase objects for Dagger. Every get calls the four providers in
 * constructor order and builds the use case through its package-private constructor. It then lets
 * the members injector finish the object before returning it. The create method is a static form
 * of the constructor, and the factory holds only these final references.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class EditProfileUseCase_Factory implements Factory<EditProfileUseCase> {
  /**
   * Applied to each use case after construction within get, so injected members are set on the
   * finished object.
   */
  private final MembersInjector<EditProfileUseCase> editProfileUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ProfileRepository> repositoryProvider;

  public EditProfileUseCase_Factory(
      MembersInjector<EditProfileUseCase> editProfileUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.editProfileUseCaseMembersInjector = editProfileUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditProfileUseCase get() {
    // The providers are read in order: executor, post-execution thread, interactions service, then
    // profile repository. Each call therefore builds a separate EditProfileUseCase, with whatever
    // values the providers return at that moment.
    return MembersInjectors.injectMembers(
        editProfileUseCaseMembersInjector,
        new EditProfileUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Equivalent to the constructor. The repository provider must come last to match the use case's
   * constructor order.
   */
  public static Factory<EditProfileUseCase> create(
      MembersInjector<EditProfileUseCase> editProfileUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new EditProfileUseCase_Factory(
        editProfileUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        repositoryProvider);
  }
}
