/*
 * Dagger factory that builds a fresh ProfileNetwork on each get() call, taking the ProfileClient
 * from its provider at that moment rather than at construction.
 */
package olx.com.delorean.data.repository.datasource.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.net.ProfileClient;

public final class ProfileNetwork_Factory implements Factory<ProfileNetwork> {
  private final Provider<ProfileClient> profileClientProvider;

  public ProfileNetwork_Factory(Provider<ProfileClient> profileClientProvider) {  
    this.profileClientProvider = profileClientProvider;
  }

  @Override
  public ProfileNetwork get() {  
    return new ProfileNetwork(profileClientProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<ProfileNetwork> create(Provider<ProfileClient> profileClientProvider) {  
    return new ProfileNetwork_Factory(profileClientProvider);
  }
}
