/*
 * Supplies Gson by calling AppModule2.provideGson on every get(), with no provider dependencies
 * and no caching here.
 */
package olx.com.delorean.di.providers;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final AppModule2 module;

  public GsonFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public Gson get() {
    // A null Gson throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AppModule2 module) {
    return new GsonFactory(module);
  }
}
