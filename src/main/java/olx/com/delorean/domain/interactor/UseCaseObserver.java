/*
 * Base observer for use cases. onError sorts each throwable into one of four hooks by type, and
 * every hook and callback is empty unless a subclass overrides it.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.exception.UnknownApiException;

public class UseCaseObserver<T> extends DisposableObserver<T> {

  @Override public void onNext(T t) {

  }

  /**
   * Checks run in this order and the first match wins; any throwable matching none of the three
   * types goes to onUnknownException.
   */
  @Override public void onError(Throwable e) {
    if (e instanceof PanameraApiException) {
      onPanameraApiException((PanameraApiException) e);
    } else if (e instanceof UnknownApiException) {
      onUnknownApiException((UnknownApiException) e);
    } else if (e instanceof IOException) {
      onNetworkException((IOException) e);
    } else {
      onUnknownException(e);
    }
  }

  @Override public void onComplete() {

  }

  public void onPanameraApiException(PanameraApiException e) {

  }

  /**
   * By default an UnknownApiException ends up in onUnknownException, unless this hook is
   * overridden.
   */
  public void onUnknownApiException(UnknownApiException e) {
    onUnknownException(e);
  }

  public void onNetworkException(IOException e) {

  }

  public void onUnknownException(Throwable t) {

  }
}
