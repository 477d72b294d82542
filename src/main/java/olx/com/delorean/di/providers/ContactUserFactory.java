/*
 * Produces a ContactUser by resolving a PhoneService and a ProfileRepository and handing both to
 * DataModule.createContactUser. Each get() queries both providers again, phone service first, so
 * the factory holds no result between calls.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Preconditions;
import olx.com.delorean.domain.details.ContactUser;
import olx.com.delorean.domain.details.PhoneService;
import olx.com.delorean.domain.repository.ProfileRepository;

public final class ContactUserFactory implements dagger.internal.Factory<ContactUser> {
  private final DataModule module;

  private final javax.inject.Provider<PhoneService> phoneServiceProvider;

  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  public ContactUserFactory(DataModule module,
      javax.inject.Provider<PhoneService> phoneServiceProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    // The asserts check arguments only when assertions are enabled. Otherwise a null module or
    // provider is accepted here and fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert phoneServiceProvider != null;
    this.phoneServiceProvider = phoneServiceProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ContactUser get()  {
    // A null ContactUser from the module is rejected with the message below.
    return Preconditions.checkNotNull(
        module.createContactUser(phoneServiceProvider.get(), profileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ContactUser> create(DataModule module,
      javax.inject.Provider<PhoneService> phoneServiceProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    return new ContactUserFactory(module, phoneServiceProvider, profileRepositoryProvider);
  }
}
