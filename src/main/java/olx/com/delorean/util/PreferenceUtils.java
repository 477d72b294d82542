/*
 * Wraps one private SharedPreferences file, panamera_preferences, with static typed getters and
 * setters, a bulk clear, an import of another store's entries, and a JSON object reader. Every
 * single write opens its own editor and calls apply. The change is therefore visible in memory at
 * once and reaches disk asynchronously, and consecutive puts are not grouped into one transaction.
 */
package olx.com.delorean.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

import olx.com.delorean.application.DeloreanApplication;

@Instrumented
public class PreferenceUtils {
  /**
   * Runs when the class is first used and dereferences DeloreanApplication.getInstance(), so that
   * instance must already exist; otherwise class initialization fails.
   */
  protected static SharedPreferences preferences = DeloreanApplication
      .getInstance()
      .getSharedPreferences("panamera_preferences",
          Context.MODE_PRIVATE);

  protected static void putFloat(String key, float value) {
    preferences.edit().putFloat(key, value).apply();
  }

  protected static void putLong(String key, long value) {
    preferences.edit().putLong(key, value).apply();
  }

  public static void putString(String key, String value) {
    preferences.edit().putString(key, value).apply();
  }

  public static void putBoolean(String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }

  protected static void putInt(String key, int value) {
    preferences.edit().putInt(key, value).apply();
  }

  protected static void putStringSet(String key, Set<String> value) {
    preferences.edit().putStringSet(key, value).apply();
  }

  protected static float getFloat(String key, float defaultValue) {
    return preferences.getFloat(key, defaultValue);
  }

  /**
   * Boxes the stored primitive, so the returned Long is never null, even for a missing key.
   */
  protected static Long getLong(String key, long defaultValue) {
    return preferences.getLong(key, defaultValue);
  }

  protected static int getInt(String key, int defaultValue) {
    return preferences.getInt(key, defaultValue);
  }

  public static String getString(String key, String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  public static boolean getBoolean(String key, boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }

  public static void clearAll() {
    preferences.edit().clear().apply();
  }

  /**
   * Copies every entry of the given store into this class's store, optionally wiping this store
   * first. Example: this store holds {b:"x"} and the argument store holds {a:1}. With true the
   * result is {a:1}; with false it is {a:1, b:"x"}. A key present in both stores takes the
   * argument store's value.
   */
  public static void copyPreferences(SharedPreferences destination, boolean removeExistingPreferences) {
    SharedPreferences.Editor destinationEditor = preferences.edit();
    // SharedPreferences applies an editor's clear before its puts, whatever the call order, so the
    // entries copied below survive the wipe.
    if (removeExistingPreferences) {
      destinationEditor.clear();
    }

    copyEntries(destination, destinationEditor);

    // One apply commits the optional clear and all copied entries together.
    destinationEditor.apply();
  }

  /**
   * Targets Honeycomb because putStringSet needs that API level.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private static void copyEntries(SharedPreferences destination, SharedPreferences.Editor destinationEditor) {
    //noinspection unchecked
    for (Map.Entry<String, Object> entry : ((Map<String, Object>) destination.getAll()).entrySet()) {
      Object v = entry.getValue();
      String key = entry.getKey();

      // Only these six value types are copied; any other type is skipped without error.
      if (v instanceof String) {
        destinationEditor.putString(key, ((String) v));
      } else if (v instanceof Set) {
        destinationEditor.putStringSet(key, ((Set<String>) v));
      } else if (v instanceof Integer) {
        destinationEditor.putInt(key, ((Integer) v));
      } else if (v instanceof Long) {
        destinationEditor.putLong(key, ((Long) v));
      } else if (v instanceof Float) {
        destinationEditor.putFloat(key, ((Float) v));
      } else if (v instanceof Boolean) {
        destinationEditor.putBoolean(key, ((Boolean) v));
      }
    }
  }

  /**
   * Returns def only when the key is missing. Otherwise the stored string is parsed into type by
   * the plain Gson, through the New Relic Gson instrumentation wrapper, and any parse exception
   * reaches the caller.
   */
  public static <T> T getObject(String key, final Type type, T def) {
    if (!preferences.contains(key)) {
      return def;
    }
    Gson gson = GsonFactory.getPlainGson();
    String jsonObject = preferences.getString(key, null);
    return !(gson instanceof Gson) ? gson.fromJson(jsonObject, type)
        : GsonInstrumentation.fromJson(gson, jsonObject, type);
  }
}
