/*
 * Dagger factory that builds DateFormatter instances from an injected Context provider. Each get()
 * resolves the Context again and constructs a new DateFormatter, so nothing is cached here. The
 * assert only runs when Java assertions are enabled.
 */
package olx.com.delorean.util;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DateFormatterFactory implements Factory<DateFormatter> {
  private final Provider<Context> contextProvider;

  public DateFormatterFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DateFormatter get() {
    return createDateFormatter();
  }

  public static Factory<DateFormatter> create(Provider<Context> contextProvider) {
    return new DateFormatterFactory(contextProvider);
  }

  public DateFormatter createDateFormatter(){
    Context context = contextProvider.get();
    return new DateFormatter(context);
  }
}
