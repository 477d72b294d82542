/*
 * Turns two request counters into progress flags on a shared SyncState: one flag for full loads
 * and one for load-more. Each start method gets a counter from the network component and
 * subscribes an observer whose onNext flips the matching flag only when the count moves between
 * zero and nonzero. Every flag change tells the engine's loading monitor. A drop to zero also
 * calls the listener, with true for a full load and false for load-more. incrementRequestCount and
 * decrementRequestCount need the matching start method to have run first. reset unsubscribes both
 * observers and clears both flags.
 */
package com.zenvovik.xmppchat.utils;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.network.internal.rx.UseCaseObserver;

public class ProgressManager {
    /**
     * Full-load counter. It stays null until startRequestTracking runs.
     */
    private RequestCounter requestCounter;
    private RequestCounter loadMoreRequestCounter;
    /**
     * Holds the observers of both counters so that reset can unsubscribe them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private SyncState progressState;
    private ProgressListener listener;

    public ProgressManager(SyncState progressState) {
        this.progressState = progressState;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    public void startRequestTracking() {
        requestCounter = ChatHelper.getInstance().getNetworkComponent().provideRequestCounter();
        UseCaseObserver<Integer> requestObserver = createRequestObserver();
        // Subscribing comes before the increment below. RequestCounter emits through a
        // PublishSubject, which does not replay values, so an earlier increment would never reach
        // the observer.
        requestCounter.getCountObservable().subscribe(requestObserver);
        addDisposable(requestObserver);
        // Counts the start call itself as one request in flight, so the observer sees 1 and sets
        // inProgress true. Example: start gives 1, then incrementRequestCount(true) gives 2. Two
        // decrements bring it to 0, which calls setInProgress(false) and then
        // listener.onLoadingCompleted(true).
        requestCounter.increment();
    }

    public void startLoadMoreTracking() {
        loadMoreRequestCounter = ChatHelper.getInstance().getNetworkComponent().provideRequestCounter();
        UseCaseObserver<Integer> loadMoreRequestObserver = createLoadMoreRequestObserver();
        loadMoreRequestCounter.getCountObservable().subscribe(loadMoreRequestObserver);
        addDisposable(loadMoreRequestObserver);
        loadMoreRequestCounter.increment();
    }

    /**
     * true selects the full-load counter and false the load-more counter. The chosen counter is
     * null, and this throws, unless its start method has already run.
     */
    public void incrementRequestCount(boolean isLoadAll) {
        if (isLoadAll) {
            requestCounter.increment();
        } else {
            loadMoreRequestCounter.increment();
        }
    }

    public void decrementRequestCount(boolean isLoadAll) {
        if (isLoadAll) {
            requestCounter.decrement();
        } else {
            loadMoreRequestCounter.decrement();
        }
    }

    private UseCaseObserver<Integer> createRequestObserver() {
        return new UseCaseObserver<Integer>() {
            @Override
            public void onNext(Integer count) {
                super.onNext(count);
                Logger2.info("ProgressManager :: requestCounterObserver(), count: " + count);
                // Acts only on a transition, so a count going 1, 2, 1 notifies the monitor once. A
                // count reaching 0 while already idle does nothing. A negative count counts as
                // nonzero and sets the flag.
                if (count == 0 && progressState.isInProgress()) {
                    setInProgress(false);
                } else if (count != 0 && !progressState.isInProgress()) {
                    setInProgress(true);
                }
            }
        };
    }

    private UseCaseObserver<Integer> createLoadMoreRequestObserver() {
        return new UseCaseObserver<Integer>() {
            @Override
            public void onNext(Integer count) {
                super.onNext(count);
                Logger2.info("ProgressManager :: loadMorerequestCounterObserver(), count: " + count);
                // Same transition rule as the full-load observer, applied to the load-more flag.
                if (count == 0 && progressState.isLoadMoreInProgress()) {
                    setLoadMoreInProgress(false);
                } else if (count != 0 && !progressState.isLoadMoreInProgress()) {
                    setLoadMoreInProgress(true);
                }
            }
        };
    }

    /**
     * The flag is updated before the monitor and listener are called, so they see the new state
     * when they read SyncState.
     */
    private void setInProgress(boolean inProgress) {
        Logger2.info("ProgressManager :: setInProgress(), inProgress: " + inProgress);
        progressState.setInProgress(inProgress);
        if (inProgress) {
            ChatHelper.getInstance().getEngine().getLoadingMonitor().onLoadingStarted();
        } else {
            ChatHelper.getInstance().getEngine().getLoadingMonitor().onLoadingStopped();
            if (listener != null) {
                listener.onLoadingCompleted(true);
            }
        }
    }

    private void setLoadMoreInProgress(boolean inProgress) {
        Logger2.info("ProgressManager :: setLoadMoreInProgress(), inProgress: " + inProgress);
        progressState.setLoadMoreInProgress(inProgress);
        if (inProgress) {
            ChatHelper.getInstance().getEngine().getLoadingMonitor().onLoadingStarted();
        } else {
            ChatHelper.getInstance().getEngine().getLoadingMonitor().onLoadingStopped();
            if (listener != null) {
                listener.onLoadingCompleted(false);
            }
        }
    }

    private void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Observers are disposed first, so counter events can no longer flip the flags while they are
     * being cleared. A disposed CompositeDisposable disposes anything added to it later, which is
     * why a new one replaces it for future start calls. Clearing goes through the setters, so the
     * monitor gets onLoadingStopped and the listener is called.
     */
    public void reset() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        if (progressState.isInProgress()) {
            setInProgress(false);
        }
        if (progressState.isLoadMoreInProgress()) {
            setLoadMoreInProgress(false);
        }
    }

    public SyncState getProgressState() {
        return progressState;
    }

    /**
     * Only one listener is held. A new call replaces the previous one, and null turns the
     * callbacks off.
     */
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public interface ProgressListener {
        void onLoadingCompleted(boolean isLoadAll);
    }
}
