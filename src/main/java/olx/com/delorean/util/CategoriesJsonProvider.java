/*
 * Loads the bundled category tree for the current country from the app's assets and parses it into
 * a CategorizationResponseEntity with the injected Gson. The constructor keeps the AssetManager
 * and the Gson instance. provide() opens the country's file, parses it in one pass and returns the
 * result, or null when reading fails.
 */
package olx.com.delorean.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import olx.com.delorean.domain.categories.DefaultCategoriesProvider;
import olx.com.delorean.domain.entity.category.CategorizationResponseEntity;

@Instrumented
public class CategoriesJsonProvider implements DefaultCategoriesProvider {
  private static final String TAG = "m";
  private final AssetManager assets;
  private final Gson gson;

  public CategoriesJsonProvider(Context context, Gson gson) {
    assets = context.getAssets();
    this.gson = gson;
  }

  @Override
  public CategorizationResponseEntity provide() {
    CategorizationResponseEntity categorization = null;
    // The stream is opened inside the resource declaration, so a missing asset is caught below
    // like any other read error, and closing the JsonReader also closes the stream. Only
    // IOException is caught; unchecked exceptions thrown while parsing propagate to the caller.
    try (JsonReader jsonReader = new JsonReader(new InputStreamReader(openCategoriesFile(), "UTF-8"))) {
      categorization = GsonInstrumentation.fromJson(gson, jsonReader, CategorizationResponseEntity.class);
    } catch (java.io.IOException e) {
      Logger2.logError(TAG, "Fail updating categories from file");
      Logger2.logError(TAG, e.toString());
    }
    return categorization;
  }

  private InputStream openCategoriesFile() throws IOException {
    // The path is the country ISO code folder plus a fixed file name, so an ISO code "in" gives
    // "in/categorization.json"; the country is read again on every call.
    return assets.open(String.format(Locale.US, "%s/%s", ServerConfig.getCountry2().getIsoCode(), "categorization.json"));
  }
}
