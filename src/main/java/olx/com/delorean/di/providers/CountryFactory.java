/*
 * Supplies the Country held by a DomainModule. Every get() returns the module's constructor value,
 * so all callers see the same instance, and a null country makes get() throw NullPointerException.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.domain.entity.Country;

public final class CountryFactory implements Factory<Country> {
  private final DomainModule module;

  public CountryFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Country get() {
    return Preconditions.checkNotNull(
        module.getCountry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Country> create(DomainModule module) {
    return new CountryFactory(module);
  }
}
