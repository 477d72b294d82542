package io.b.l;

import io.b.e.i.g_2;
import io.b.e.j.a_2;
import io.b.e.j.n;
import io.b.k_2;

import org.b.c_2;
import org.b.d_2;

/**
 * Serializes access to the onNext, onError and onComplete methods of another Subscriber.
 *
 * @param <T> the value type to emit
 */
public final class b_2<T> implements k_2<T>, d_2 {
    /**
     * Only one thread at a time has emitting set and calls downstream; other threads put their
     * signals into queue for that thread to deliver.
     */
    final c_2<? super T> downstream;
    final boolean                   delayError;

    d_2 upstream;

    boolean emitting;
    a_2<Object> queue;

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
    public b_2(c_2<? super T> actual) {
        this(actual, false);
    }

    /**
     * Construct a serialized Subscriber by wrapping the given actual Subscriber and optionally delaying the errors
     * till all regular values have been emitted from the internal buffer.
     *
     * @param actual   the actual Subscriber to wrap, not null (not verified)
     * @param delayError if true, errors are emitted after regular values have been emitted
     */
    public b_2(c_2<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(d_2 s) {
        // The upstream is kept and downstream.onSubscribe is called only when g_2.validate accepts
        // s.
        if (g_2.validate(upstream, s)) {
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
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<Object>(4);
                    queue = q;
                }
                q.a(n.next(t));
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
        // An error after termination is passed to io.b.h.a_2.a and never reaches downstream.
        if (done) {
            io.b.h.a_2.a(t);
            return;
        }

        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    a_2<Object> q = queue;
                    if (q == null) {
                        q = new a_2<Object>(4);
                        queue = q;
                    }
                    Object err = n.error(t);
                    // With delayError the error is queued through q.a, the same call onNext uses.
                    // Otherwise it goes through q.b.
                    if (delayError) {
                        q.a(err);
                    } else {
                        q.b(err);
                    }
                    return;
                }

                reportError = false;
                emitting = true;
            }
        }

        if (reportError) {
            io.b.h.a_2.a(t);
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
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<Object>(4);
                    queue = q;
                }
                q.a(n.complete());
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
     * stops without clearing emitting when q.a(downstream) returns true.
     */
    void drainLoop() {
        for (; ; ) {
            a_2<Object> q;

            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (q.a(downstream)) {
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
