package io.b.l;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Serializes access to the onNext, onError and onComplete methods of another Subscriber.
 *
 * @param <T> the value type to emit
 */
public final class b_2<T> implements FlowableSubscriber<T>, Subscription {
    /**
     * Only one thread at a time has emitting set and calls downstream; other threads put their
     * signals into queue for that thread to deliver.
     */
    final Subscriber<? super T> downstream;
    final boolean                   delayError;

    Subscription upstream;

    boolean emitting;
    AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so onNext, onError and onComplete can return early without taking the lock. Each
     * method checks it again under the lock.
     */
    volatile boolean done;

    /**
     * Construct a serialized Subscriber by wrapping the given actual Subscriber.
     *
     * @param actual the actual Subscriber to wrap, not null (not verified)
     */
    public b_2(Subscriber<? super T> actual) {
        this(actual, false);
    }

    /**
     * Construct a serialized Subscriber by wrapping the given actual Subscriber and optionally delaying the errors
     * till all regular values have been emitted from the internal buffer.
     *
     * @param actual   the actual Subscriber to wrap, not null (not verified)
     * @param delayError if true, errors are emitted after regular values have been emitted
     */
    public b_2(Subscriber<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // The upstream is kept and downstream.onSubscribe is called only when SubscriptionHelper.validate accepts
        // s.
        if (SubscriptionHelper.validate(upstream, s)) {
            this.upstream = s;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        // A null value cancels upstream before the error is signalled, so no more values arrive.
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            // Another thread may have terminated after the unlocked check.
            if (done) {
                return;
            }
            // Another thread is calling downstream, so this value is queued instead. The queue is
            // created lazily, with 4 as the constructor argument.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }

        // Called outside the lock so downstream never runs while this monitor is held. drainLoop
        // then delivers anything queued meanwhile.
        downstream.onNext(t);
        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        // An error after termination is passed to io.reactivex.plugins.RxJavaPlugins.onError and never reaches downstream.
        if (done) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
            return;
        }

        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    // With delayError the error is queued through q.add, the same call onNext uses.
                    // Otherwise it goes through q.setFirst.
                    if (delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }

                reportError = false;
                emitting = true;
            }
        }

        if (reportError) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    /**
     * The queue is detached under the lock and processed outside it. emitting is cleared only when
     * the queue is found null under the lock, so nothing queued is left undelivered. The loop
     * stops without clearing emitting when q.accept(downstream) returns true.
     */
    void drainLoop() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;

            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (q.accept(downstream)) {
                return;
            }
        }
    }

    /**
     * Requests and cancellation go straight to upstream; only the downstream signals are
     * serialized.
     */
    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }
}
