package olx.com.delorean.di.providers;

import com.google.gson.f_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<f_2> {
  private final AppModule2 module;

  public GsonFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Takes no dependencies. It asks AppModule2.provideGson on every call and throws
   * NullPointerException if that returns null.
   */
  @Override public f_2 get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<f_2> create(AppModule2 module) {
    return new GsonFactory(module);
  }
}
