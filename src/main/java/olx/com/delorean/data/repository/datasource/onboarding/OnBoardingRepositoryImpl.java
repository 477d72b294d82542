/*
 * Stores on-boarding and coach-mark flags as booleans in a private preferences file, using the
 * read and write helpers inherited from PreferenceDataSource. Each setter writes one key and each
 * getter reads that key with its own default: home-location, search-location and listing-subheader
 * coach marks and auto-login default to true, and the rest default to false. The constructor also
 * opens a second preferences file and, if that file holds the on-boarding flag, copies the value
 * across and deletes it there.
 */
package olx.com.delorean.data.repository.datasource.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import olx.com.delorean.data.repository.datasource.PreferenceDataSource;
import olx.com.delorean.domain.repository.OnBoardingRepository;

public class OnBoardingRepositoryImpl extends PreferenceDataSource implements OnBoardingRepository {

  private static final String ON_BOARDING_PREFERENCES = "on_boarding_preferences";
  private static final String PANAMERA_PREFERENCES = "panamera_preferences";
  /**
   * Handle on the second preferences file, used only by the constructor for the one-off move of
   * the on-boarding flag.
   */
  private final SharedPreferences panameraPreference;

  public OnBoardingRepositoryImpl(Context context, Gson gson) {
    // The superclass gets the on-boarding file, so every inherited get/setBooleanPreference call
    // below reads and writes that file.
    super(context.getSharedPreferences(ON_BOARDING_PREFERENCES, Context.MODE_PRIVATE), gson);
    panameraPreference = context.getSharedPreferences(PANAMERA_PREFERENCES, Context.MODE_PRIVATE);
    // Moves the on-boarding flag out of the legacy preferences file.
    if (panameraPreference.contains(Preferences.ON_BOARDING_WAS_SHOWED)) {
      // The value is copied before the key is removed so it is not lost; the false default is not
      // reached because contains() just confirmed the key exists.
      setOnBoardingShow(panameraPreference.getBoolean(Preferences.ON_BOARDING_WAS_SHOWED, false));
      // Once the key is gone, later constructions skip this block and cannot overwrite a value set
      // since through setOnBoardingShow.
      panameraPreference.edit().remove(Preferences.ON_BOARDING_WAS_SHOWED).apply();
    }
  }

  @Override public void setChatCoachMark(boolean activate) {
    setBooleanPreference(Preferences.CHAT_COACH_MARK, activate);
  }

  @Override public void setHomeLocationCoachMark(boolean activate) {
    setBooleanPreference(Preferences.HOME_LOCATION_COACH_MARK, activate);
  }

  @Override public void setFilterCoachMark(boolean activate) {
    setBooleanPreference(Preferences.FILTER_COACH_MARK, activate);
  }

  @Override public boolean needShowChatCoachMark() {
    return getBooleanPreference(Preferences.CHAT_COACH_MARK, false);
  }

  @Override public boolean needShowHomeLocationCoachMark() {
    // A fresh install with no stored value shows this coach mark until it is set to false.
    return getBooleanPreference(Preferences.HOME_LOCATION_COACH_MARK, true);
  }

  @Override public boolean needShowFilterCoachMark() {
    return getBooleanPreference(Preferences.FILTER_COACH_MARK, false);
  }

  @Override public boolean wasOnBoardingShow() {
    return getBooleanPreference(Preferences.ON_BOARDING_WAS_SHOWED, false);
  }

  @Override public void setOnBoardingShow(boolean showed) {
    setBooleanPreference(Preferences.ON_BOARDING_WAS_SHOWED, showed);
  }

  /**
   * Only the chat and filter coach marks are switched on; the home-location, search-location and
   * listing-subheader flags are left as they are.
   */
  @Override public void setShowCoachMarks() {
    setChatCoachMark(true);
    setFilterCoachMark(true);
  }

  @Override public boolean isAutoLoginEnabled() {
    return getBooleanPreference(Preferences.AUTO_LOGIN, true);
  }

  @Override public void setAutoLogin(boolean autoLogin) {
    setBooleanPreference(Preferences.AUTO_LOGIN, autoLogin);
  }

  @Override public void setSearchLocationCoachMark(boolean searchLocationCoachMark) {
    setBooleanPreference(Preferences.SEARCH_LOCATION_COACH_MARK, searchLocationCoachMark);
  }

  @Override public boolean needShowSearchLocationCoachMark() {
    return getBooleanPreference(Preferences.SEARCH_LOCATION_COACH_MARK, true);
  }

  @Override public boolean wasReSkinningOnBoardingShow() {
    return getBooleanPreference(Preferences.RE_SKINNING_ON_BOARDING_WAS_SHOWED, false);
  }

  @Override public void setReSkinningOnBoardingShow(boolean showed) {
    setBooleanPreference(Preferences.RE_SKINNING_ON_BOARDING_WAS_SHOWED, showed);
  }

  @Override public boolean needShowListingSubheaderCoachMark() {
    return getBooleanPreference(Preferences.LISTING_SUBHEADER_CAROUSEL_COACH_MARK, true);
  }

  @Override public void setListingSubheaderCoachMark(boolean showCoachMark) {
    setBooleanPreference(Preferences.LISTING_SUBHEADER_CAROUSEL_COACH_MARK, showCoachMark);
  }

  /**
   * Key names within the on-boarding file; renaming one makes its stored value unreachable, so the
   * getter falls back to its default.
   */
  private static class Preferences {

    private static final String CHAT_COACH_MARK = "chat_coach_mark";
    private static final String HOME_LOCATION_COACH_MARK = "home_location_coach_mark";
    private static final String FILTER_COACH_MARK = "filter_coach_mark";
    private static final String ON_BOARDING_WAS_SHOWED = "on_boarding_was_showed";
    private static final String AUTO_LOGIN = "auto_login";
    private static final String SEARCH_LOCATION_COACH_MARK = "search_location_coach_mark";
    private static final String RE_SKINNING_ON_BOARDING_WAS_SHOWED = "re_skinning_on_boarding_was_showed";
    private static final String LISTING_SUBHEADER_CAROUSEL_COACH_MARK = "listing_subheader_carousel_coach_mark";
  }
}
