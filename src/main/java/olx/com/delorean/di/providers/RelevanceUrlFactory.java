package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} that provides the relevance autocomplete url from {@link DataModule}.
 */
public final class RelevanceUrlFactory implements Factory<String> {
  private final DataModule module;

  public RelevanceUrlFactory(DataModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module is accepted and
    // fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override public String get() {
    // Nothing is cached: every get calls the module again for the URL.
    return provideRelevanceUrl();
  }

  public static Factory<String> create(DataModule module) {
    return new RelevanceUrlFactory(module);
  }

  /**
   * Proxies the call to {@link DataModule#getRelevanceAutocompleteUrl()}, rejecting a null result.
   */
  public String provideRelevanceUrl() {
    return Preconditions.checkNotNull(module.getRelevanceAutocompleteUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
