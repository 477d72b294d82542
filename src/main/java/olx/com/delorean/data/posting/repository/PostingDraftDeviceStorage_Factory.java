/*
 * Dagger factory that builds a PostingDraftDeviceStorage from providers of its preferences and its
 * Gson.
 */
package olx.com.delorean.data.posting.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

public final class PostingDraftDeviceStorage_Factory implements Factory<PostingDraftDeviceStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public PostingDraftDeviceStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PostingDraftDeviceStorage get() {
    // Asks both providers on every call and builds a new storage each time; this class keeps no
    // instance between calls.
    return new PostingDraftDeviceStorage(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry for wiring; it stores the providers without calling them.
   */
  public static Factory<PostingDraftDeviceStorage> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new PostingDraftDeviceStorage_Factory(sharedPreferencesProvider, gsonProvider);
  }
}
