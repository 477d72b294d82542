/*
 * Creates DeleteProfileImageUseCase objects for Dagger from four dependency providers and a
 * members injector. Every get asks each provider for a value and builds the use case through its
 * package-private constructor. The members injector then completes the new object, and that object
 * is what get returns. The create method is a static shortcut to the constructor, and the factory
 * keeps only these five final references.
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

public final class DeleteProfileImageUseCase_Factory implements Factory<DeleteProfileImageUseCase> {
  /**
   * Used in get on each freshly constructed use case, after the constructor and before the object
   * is returned.
   */
  private final MembersInjector<DeleteProfileImageUseCase> deleteProfileImageUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public DeleteProfileImageUseCase_Factory(
      MembersInjector<DeleteProfileImageUseCase> deleteProfileImageUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.deleteProfileImageUseCaseMembersInjector = deleteProfileImageUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public DeleteProfileImageUseCase get() {
    // Dependencies are requested in constructor order: executor, post-execution thread,
    // interactions service, then profile repository. Since a new use case is built each time, two
    // get calls never return the same instance.
    return MembersInjectors.injectMembers(
        deleteProfileImageUseCaseMembersInjector,
        new DeleteProfileImageUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            profileRepositoryProvider.get()));
  }

  /**
   * Accepts exactly the constructor's arguments in the same order and returns a new factory over
   * them.
   */
  public static Factory<DeleteProfileImageUseCase> create(
      MembersInjector<DeleteProfileImageUseCase> deleteProfileImageUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new DeleteProfileImageUseCase_Factory(
        deleteProfileImageUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        profileRepositoryProvider);
  }
}
