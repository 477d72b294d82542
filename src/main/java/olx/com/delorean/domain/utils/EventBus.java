/*
 * In-process publish/subscribe over an RxJava PublishSubject. postEvent pushes any object, and an
 * observer only gets events posted after it subscribes.
 */
package olx.com.delorean.domain.utils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public class EventBus {

    private PublishSubject<Object> eventBus;

    public EventBus() {
        eventBus = PublishSubject.create();
    }

    /**
     * ofType lets through instances of the given type or its subclasses, cast to T.
     */
    public <T> Observable<T> getEventsObservable(Class<T> type) {
        return eventBus.ofType(type);
    }

    public void postEvent(Object event) {
        eventBus.onNext(event);
    }
}
