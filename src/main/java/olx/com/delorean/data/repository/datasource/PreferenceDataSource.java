/*
 * Typed getters and setters over one SharedPreferences instance, shared by the data sources that
 * extend this class, with Gson used to store arbitrary objects as JSON strings. Every setter opens
 * its own editor and calls apply(), so readers see the change at once while the disk write happens
 * in the background. copySharedPreferences replaces this store's contents with another store's
 * entries in a single editor.
 */
package olx.com.delorean.data.repository.datasource;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

@Instrumented
public abstract class PreferenceDataSource {

  /**
   * Protected so subclasses can use the store directly; the Gson below stays private and is
   * reached only through the JSON helpers.
   */
  protected final SharedPreferences sharedPreferences;
  private final Gson gson;

  protected PreferenceDataSource(SharedPreferences sharedPreferences, Gson gson) {
    this.sharedPreferences = sharedPreferences;
    this.gson = gson;
  }

  protected boolean hasPreference(String key) {
    return sharedPreferences.contains(key);
  }

  protected float getFloatPreference(String key, float defaultValue) {
    return sharedPreferences.getFloat(key, defaultValue);
  }

  protected void setFloatPreference(String key, float value) {
    sharedPreferences.edit().putFloat(key, value).apply();
  }

  protected Long getLongPreference(String key, long defaultValue) {
    return sharedPreferences.getLong(key, defaultValue);
  }

  protected void setLongPreference(String key, long value) {
    sharedPreferences.edit().putLong(key, value).apply();
  }

  protected String getStringPreference(String key, String defaultValue) {
    return sharedPreferences.getString(key, defaultValue);
  }

  /**
   * The default is returned only when the key is absent. A present key is always decoded with the
   * given Type, so a List<Feature> type token yields that list, and a stored JSON null decodes to
   * null rather than to the default.
   */
  protected <T> T getJsonPreference(String key, Type type, T defaultValue) {
    if (!sharedPreferences.contains(key)) {
      return defaultValue;
    }
    return GsonInstrumentation.fromJson(gson, sharedPreferences.getString(key, null), type);
  }

  /**
   * A null value removes the key instead of storing JSON, so afterwards hasPreference is false and
   * getJsonPreference returns the caller's default.
   */
  protected void setJsonPreference(String key, Object value) {
    if (value == null) {
      sharedPreferences.edit().remove(key).apply();
    } else {
      sharedPreferences.edit().putString(key, GsonInstrumentation.toJson(gson, value)).apply();
    }
  }

  /**
   * On SharedPreferences, a null value here acts as a removal of the key.
   */
  protected void setStringPreference(String key, String value) {
    sharedPreferences.edit().putString(key, value).apply();
  }

  protected boolean getBooleanPreference(String key, boolean defaultValue) {
    return sharedPreferences.getBoolean(key, defaultValue);
  }

  protected void setBooleanPreference(String key, boolean value) {
    sharedPreferences.edit().putBoolean(key, value).apply();
  }

  protected int getIntPreference(String key, int defaultValue) {
    return sharedPreferences.getInt(key, defaultValue);
  }

  protected void setIntPreference(String key, int value) {
    sharedPreferences.edit().putInt(key, value).apply();
  }

  protected Set<String> getStringSetPreference(String key, Set<String> defaultValues) {
    return sharedPreferences.getStringSet(key, defaultValues);
  }

  protected void setStringSetPreference(String key, Set<String> values) {
    sharedPreferences.edit().putStringSet(key, values).apply();
  }

  /**
   * Empties the whole store, including keys written by any other class that uses the same
   * preferences file.
   */
  protected void clearAll() {
    sharedPreferences.edit().clear().apply();
  }

  protected void copySharedPreferences(SharedPreferences another) {
    copySharedPreferences(another, true);
  }

  /**
   * All changes go through one editor and one apply(). SharedPreferences performs a clear() before
   * the puts whatever the call order, so the result holds exactly the other store's entries.
   */
  private void copySharedPreferences(SharedPreferences another, boolean clearFirst) {
    SharedPreferences.Editor editor = this.sharedPreferences.edit();
    if (clearFirst) {
      editor.clear();
    }
    copySharedPreferences(another, editor);
    editor.apply();
  }

  /**
   * Each entry is written with the put method that matches its runtime type, and values of any
   * other type are skipped. Sets are cast to Set<String> because string sets are the only set type
   * SharedPreferences stores.
   */
  private void copySharedPreferences(SharedPreferences another, SharedPreferences.Editor editor) {
    for (Map.Entry<String, ?> entry : another.getAll().entrySet()) {
      Object value = entry.getValue();
      String key = entry.getKey();

      if (value instanceof String) {
        editor.putString(key, (String) value);
      } else if (value instanceof Set) {
        editor.putStringSet(key, (Set<String>) value);
      } else if (value instanceof Integer) {
        editor.putInt(key, (Integer) value);
      } else if (value instanceof Long) {
        editor.putLong(key, (Long) value);
      } else if (value instanceof Float) {
        editor.putFloat(key, (Float) value);
      } else if (value instanceof Boolean) {
        editor.putBoolean(key, (Boolean) value);
      }
    }
  }
}
