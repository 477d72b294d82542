package olx.com.delorean.domain.utils;

import io.b.k.b_2;
import io.b.r;

public class EventBus {

    private b_2<Object> eventBus;

    public EventBus() {
        eventBus = b_2.a();
    }

    public <T> r<T> getEventsObservable(Class<T> type) {
        return eventBus.ofType(type);
    }

    public void postEvent(Object event) {
        eventBus.onNext(event);
    }
}
