/*
 * Dagger factory that builds UploadPhotoUseCase. get() takes one value from each of the four
 * providers, passes them to the package-private constructor, which this class can reach because it
 * shares the package, then runs the members injector on the new object. create() is a static
 * wrapper around the constructor. Each get() call returns a new use case.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.PhotoRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class UploadPhotoUseCase_Factory implements Factory<UploadPhotoUseCase> {
  /**
   * Run on each new instance after construction.
   */
  private final MembersInjector<UploadPhotoUseCase> uploadPhotoUseCaseMembersInjector;

  /**
   * Providers are read only in get(), so values are resolved per build.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  public UploadPhotoUseCase_Factory(
      MembersInjector<UploadPhotoUseCase> uploadPhotoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PhotoRepository> photoRepositoryProvider) {
    this.uploadPhotoUseCaseMembersInjector = uploadPhotoUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  /**
   * Argument order must match the constructor: executor, post-execution thread, tracking service,
   * then photo repository.
   */
  @Override
  public UploadPhotoUseCase get() {
    return MembersInjectors.injectMembers(
            uploadPhotoUseCaseMembersInjector,
            new UploadPhotoUseCase(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                interactionsServiceProvider.get(),
                photoRepositoryProvider.get()));
  }

  /**
   * Same as the constructor, returned as a Factory.
   */
  public static Factory<UploadPhotoUseCase> create(
      MembersInjector<UploadPhotoUseCase> uploadPhotoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PhotoRepository> photoRepositoryProvider) {
    return new UploadPhotoUseCase_Factory(
        uploadPhotoUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        photoRepositoryProvider);
  }
}
