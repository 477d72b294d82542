/*
 * Binds DateResourcesRepository to a DateFormatter. get() fetches a formatter from
 * dateResourcesProvider, DomainModule returns it unchanged as the repository interface, and
 * Preconditions.checkNotNull turns a null into a NullPointerException.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.repository.DateResourcesRepository;
import olx.com.delorean.util.DateFormatter;

public final class DateResourcesRepositoryFactory implements Factory<DateResourcesRepository> {
  private final DomainModule module;

  private final Provider<DateFormatter> dateResourcesProvider;

  public DateResourcesRepositoryFactory(
      DomainModule module, Provider<DateFormatter> dateResourcesProvider) {
    // Checked only when assertions are enabled. Otherwise a null module is accepted here and fails
    // at the first get().
    assert module != null;
    this.module = module;
    assert dateResourcesProvider != null;
    this.dateResourcesProvider = dateResourcesProvider;
  }

  @Override
  public DateResourcesRepository get() {
    return Preconditions.checkNotNull(
        module.provideDateResourcesRepository(dateResourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateResourcesRepository> create(
      DomainModule module, Provider<DateFormatter> dateResourcesProvider) {
    return new DateResourcesRepositoryFactory(module, dateResourcesProvider);
  }
}
