/*
 * Success and error callbacks; both do nothing unless a subclass overrides them.
 */
package com.syletia.apollo.task;

import com.syletia.api.ApiException2;

public abstract class Observer<T> {

    public void onError(ApiException2 error) {
    }

    public void onSuccess(T entity) {
    }

}
