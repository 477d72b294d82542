/*
 * A thread-safe count of requests in flight that publishes each new value to its subscribers.
 * increment and decrement are synchronized, so the count and the order of emissions agree across
 * threads. The count has no lower bound, so extra decrements make it negative.
 */
package com.zenvovik.xmppchat.utils;

public class RequestCounter {
    private io.reactivex.subjects.Subject<Integer> countSubject;
    private int count;

    public RequestCounter() {
        count = 0;
        // A PublishSubject delivers only to current subscribers. Values emitted before a
        // subscription are lost to it.
        countSubject = io.reactivex.subjects.PublishSubject.create();
    }

    public synchronized void increment() {
        count++;
        Logger2.info("RequestCounter :: incrementCount(), count = " + count);
        countSubject.onNext(count);

    }

    public synchronized void decrement() {
        count--;
        Logger2.info("RequestCounter :: decrementCount(), count = " + count);
        countSubject.onNext(count);
    }

    public io.reactivex.Observable<Integer> getCountObservable() {
        return countSubject;
    }

}
