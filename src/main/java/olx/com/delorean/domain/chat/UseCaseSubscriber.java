package olx.com.delorean.domain.chat;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subscriber of the chat use cases. Every callback is a no-op by default; subclasses override only what they need.
 */
public class UseCaseSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
