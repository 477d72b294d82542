/*
 * Supplies DeactivateAccountUseCase instances for Dagger. Each get call asks all four providers
 * for a value and passes them to the package-private constructor in parameter order. It then runs
 * the members injector on the new object before returning it. The create method is a static
 * shortcut to the constructor and takes the same arguments, so the factory holds nothing beyond
 * these five final references.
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

public final class DeactivateAccountUseCase_Factory implements Factory<DeactivateAccountUseCase> {
  /**
   * This injector is applied after construction, so any injected fields or methods of the use case
   * are filled in on the already built object.
   */
  private final MembersInjector<DeactivateAccountUseCase> deactivateAccountUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public DeactivateAccountUseCase_Factory(
      MembersInjector<DeactivateAccountUseCase> deactivateAccountUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.deactivateAccountUseCaseMembersInjector = deactivateAccountUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public DeactivateAccountUseCase get() {
    // A new use case is created on every call. Every provider's get is called each time, so
    // whether dependencies are shared between use cases depends on what each Provider returns.
    return MembersInjectors.injectMembers(deactivateAccountUseCaseMembersInjector,
        new DeactivateAccountUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            profileRepositoryProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and keeps no state of its own.
   */
  public static Factory<DeactivateAccountUseCase> create(
      MembersInjector<DeactivateAccountUseCase> deactivateAccountUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new DeactivateAccountUseCase_Factory(deactivateAccountUseCaseMembersInjector,
        threadExecutorProvider, postExecutionThreadProvider, interactionsServiceProvider,
        profileRepositoryProvider);
  }
}
