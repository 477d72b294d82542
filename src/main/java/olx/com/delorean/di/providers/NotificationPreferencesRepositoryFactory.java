/*
 * Creates a NotificationPreferencesRepository from a NotificationPreferencesClient, a base URL
 * string and a CountryRepository, each taken from its provider when the repository is requested.
 * The constructor and the static create() only wire providers.
 * DataModule.createNotificationPreferencesRepository does the construction, and its result is
 * checked for null.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.net.NotificationPreferencesClient;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.NotificationPreferencesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationPreferencesRepositoryFactory
    implements Factory {
  private final DataModule module;

  private final Provider<NotificationPreferencesClient> client;

  private final Provider<String> baseUrl;

  private final Provider<CountryRepository> countryRepository;

  public NotificationPreferencesRepositoryFactory(DataModule module,
      Provider<NotificationPreferencesClient> client,
      Provider<String> baseUrl,
      Provider<CountryRepository> countryRepository) {
    assert module != null;
    this.module = module;
    assert client != null;
    this.client = client;
    assert baseUrl != null;
    this.baseUrl = baseUrl;
    assert countryRepository != null;
    this.countryRepository = countryRepository;
  }

  @Override
  public Object get() {
    return createNotificationPreferencesRepository();
  }

  /**
   * Inputs are fetched in argument order (client, baseUrl, countryRepository), and they are
   * fetched again on each call, so this method keeps no instance between calls. A null return from
   * the module becomes a NullPointerException.
   */
  public NotificationPreferencesRepository createNotificationPreferencesRepository() {
    return Preconditions.checkNotNull(
        module.createNotificationPreferencesRepository(
            client.get(), baseUrl.get(), countryRepository.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationPreferencesRepository> create(DataModule module,
      Provider<NotificationPreferencesClient> client,
      Provider<String> baseUrl,
      Provider<CountryRepository> countryRepository) {
    return new NotificationPreferencesRepositoryFactory(
        module, client, baseUrl, countryRepository);
  }
}
