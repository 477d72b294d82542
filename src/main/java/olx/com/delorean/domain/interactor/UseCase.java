package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * It represents an execution unit for a use case.
 * <p>
 * Each UseCase implementation returns its result through an {@link Observable}
 * that runs on the thread executor and delivers on the post-execution thread.
 */
public abstract class UseCase<T, Params> {

  private final ThreadExecutor threadExecutor;
  private final PostExecutionThread postExecutionThread;
  private CompositeDisposable disposables;
  /**
   * Starts true, so a never-executed use case reports disposed. It becomes false on the first
   * addDisposable and true again only through dispose.
   */
  private boolean lastCompositeDisposed = true;

  protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
    this.disposables = new CompositeDisposable();
  }

  /**
   * Builds an {@link Observable} which will be used when executing the current {@link UseCase}.
   */
  protected abstract Observable<T> buildUseCaseObservable(Params params);

  /**
   * Executes the current use case.
   */
  public void execute(UseCaseObserver<T> UseCaseObserver, Params params) {
    // subscribeOn moves the upstream work onto the thread executor, and observeOn delivers the
    // observer callbacks on the post-execution scheduler.
    Observable<T> observable = this.buildUseCaseObservable(params)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.getScheduler());

    observable.subscribeWith(UseCaseObserver);
    // Tracked after subscribing, so dispose() cancels every observer started since the last
    // dispose.
    this.addDisposable(UseCaseObserver);
  }

  /**
   * Unsubscribes from current {@link CompositeDisposable}.
   */
  public void dispose() {
    lastCompositeDisposed = true;
    if (!disposables.isDisposed()) {
      disposables.dispose();
      // A disposed CompositeDisposable disposes anything added later, so it is replaced to let
      // later execute calls run.
      disposables = new CompositeDisposable();
    }
  }

  /**
   * Reflects the flag only; an observable that completes on its own does not set it back to true.
   */
  public boolean isDisposed() {
    return this.lastCompositeDisposed;
  }

  protected void addDisposable(Disposable UseCaseObserver) {
    lastCompositeDisposed = false;
    this.disposables.add(UseCaseObserver);
  }
}
