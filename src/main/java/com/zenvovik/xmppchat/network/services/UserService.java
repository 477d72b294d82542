/*
 * Loads and saves user preferences through the API and mirrors them as JSON in PrefsStore. That
 * cached copy is the fallback when loading fails, so loading never ends in an upstream error.
 * Either way, the completion flag is set and a broadcast is sent.
 */
package com.zenvovik.xmppchat.network.services;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.network.contracts.UserApi;
import com.zenvovik.xmppchat.network.responses.UserPreferences;
import com.zenvovik.xmppchat.utils.PreferencesBroadcaster;
import com.zenvovik.xmppchat.utils.PrefsStore;

import io.reactivex.Flowable;

public class UserService {

  public UserService(UserApi userApi, Gson gson) {
    this.userApi = userApi;
    this.gson = gson;
  }

  private final UserApi userApi;
  private final Gson gson;

  /**
   * Returns null when nothing is cached or the stored string is empty; otherwise it parses the
   * stored JSON with the injected Gson.
   */
  public UserPreferences getCachedUserPreferences() {
    String cachedUserPreferencesString = PrefsStore.getUserPreferences();
    if (TextUtils.isEmpty(cachedUserPreferencesString)) {
      return null;
    } else {
      return gson.fromJson(cachedUserPreferencesString, new TypeToken<UserPreferences>() {
      }.getType());
    }
  }

  public Flowable<UserPreferences> getUserPreferences() {
    return userApi.getUserPreferences()
        .doOnNext((io.reactivex.functions.Consumer<? super UserPreferences>) preferences -> {
          PrefsStore.setUserPreferences(gson.toJson(preferences));
          ChatHelper.getInstance().getHost().logInfo("UserService :: getUserPreferences(), api completed succesfully, is b2c view :" + preferences.isInventoryViewOn());
        }).onErrorReturn(e -> {
          UserPreferences cachedUserPreferences = getCachedUserPreferences();
          if (cachedUserPreferences == null) {
            cachedUserPreferences = new UserPreferences();
          }
          ChatHelper.getInstance().getHost().logInfo("UserService :: getUserPreferences(), api failed !!!, is b2c view (cached pref):" + cachedUserPreferences.isInventoryViewOn());
          return cachedUserPreferences;
        }).doOnNext((io.reactivex.functions.Consumer<? super UserPreferences>) preferences -> {
          ChatHelper.getInstance().getHost().logInfo("UserService :: getUserPreferences(), user api completed = true");
          PrefsStore.setUserApiCompleted(true);
          broadcastOnUserPreferencesLoaded();
        });
  }

  public Flowable<UserPreferences> setUserPreferences(UserPreferences preferences) {
    return userApi.setUserPreferences(preferences)
        .flatMap(response -> {
          if (response.isSuccess()) {
            return Flowable.just(preferences);
          } else {
            return Flowable.error(new RuntimeException("Failed to set user preferences"));
          }
        })
        .doOnNext((io.reactivex.functions.Consumer<? super UserPreferences>) savedPreferences -> {
          // Caches the preferences that were sent, not anything taken from the response.
          PrefsStore.setUserPreferences(gson.toJson(savedPreferences));
        });
  }

  private void broadcastOnUserPreferencesLoaded() {
    PreferencesBroadcaster.broadcastUserPreferencesLoaded();
  }
}
