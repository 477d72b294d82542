/*
 * Builds a handler from params, then executes it at once with the given observer.
 */
package com.syletia.apollo.task;

public abstract class UseCase2<T, Params> {

    public void execute(Observer<T> observer, Params params) {
        buildHandler(params).execute(observer);
    }

    protected abstract Handler2<T> buildHandler(Params params);
}
