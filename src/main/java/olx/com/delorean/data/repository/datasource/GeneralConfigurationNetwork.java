/*
 * Fetches the general configuration from the network client and copies parts of it (thousand
 * separator, first currency, locale, rules, protected URL regexes, base ad unit) into the private
 * preferences file, handing the feature list to the feature toggle service. Each configuration
 * emitted by getGeneralConfiguration is saved before it reaches the subscriber. shouldLoadFromFile
 * reports whether the stored values are incomplete. getGeneralConfigurationFromFile is the
 * fallback that parses a bundled per-country definitions asset; it does not save, so storing its
 * result is left to the caller through saveGeneralConfiguration.
 */
package olx.com.delorean.data.repository.datasource;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import olx.com.delorean.data.entity.GeneralConfigurationEntity;
import olx.com.delorean.data.net.GeneralConfigurationClient;
import olx.com.delorean.domain.entity.Currency;
import olx.com.delorean.domain.entity.general_configuration.GeneralConfiguration;
import olx.com.delorean.domain.entity.general_configuration.LocationInfo;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.GeneralConfigurationRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.utils.CurrencyUtils;

@Instrumented
public class GeneralConfigurationNetwork extends PreferenceDataSource
    implements GeneralConfigurationRepository {

  /**
   * Same file name as in FeatureToggleDeviceStorage. When that class backs the feature toggle
   * service, both classes read and write one preferences file, and the FEATURES key checked in
   * shouldLoadFromFile is the one it writes.
   */
  private static final String PANAMERA_PREFERENCES = "panamera_preferences";
  private static final String DEFINITIONS_FILE_NAME = "definitions.json";
  /**
   * Joins the country ISO code and the file name; for ISO code AR the asset path is
   * AR/definitions.json.
   */
  private static final String PATH_FORMAT = "%s/%s";
  private static final String LOG_TAG = "GeneralConfigurationNetwork";

  private final AssetManager assetManager;
  private final GeneralConfigurationClient generalConfigurationClient;
  private final FeatureToggleService featureToggleService;
  private final CountryRepository countryRepository;
  private final LogService logService;
  /**
   * Kept here as well because the superclass holds its Gson privately; it serializes the rules and
   * parses the asset.
   */
  private final Gson gson;

  GeneralConfigurationNetwork(final GeneralConfigurationClient generalConfigurationClient,
      final Context context, final Gson gson, final FeatureToggleService featureToggleService,
      final CountryRepository countryRepository, LogService logService) {
    super(context.getSharedPreferences(PANAMERA_PREFERENCES, Context.MODE_PRIVATE), gson);
    this.generalConfigurationClient = generalConfigurationClient;
    assetManager = context.getAssets();
    this.gson = gson;
    this.featureToggleService = featureToggleService;
    this.countryRepository = countryRepository;
    this.logService = logService;
  }

  /**
   * The save runs inside map, so it happens once per emitted configuration on the thread
   * delivering the client's items. An exception thrown while saving reaches the subscriber as an
   * error instead of a value.
   */
  @Override public Observable<GeneralConfiguration> getGeneralConfiguration() {
    return generalConfigurationClient.getGeneralConfiguration()
        .map(new Function<GeneralConfigurationEntity, GeneralConfiguration>() {
          @Override
          public GeneralConfiguration apply(GeneralConfigurationEntity entity) {
            GeneralConfiguration generalConfiguration = entity.getData();
            saveGeneralConfiguration(generalConfiguration);
            return generalConfiguration;
          }
        });
  }

  /**
   * True when any required value is missing. The three string values count as missing when absent
   * or empty (default ""), while the rules, features and regex keys count only when absent
   * (default null). Example: a saved configuration without currencies stores "" for pre and post,
   * so this keeps returning true.
   */
  @Override public boolean shouldLoadFromFile() {
    return getStringPreference(Preferences.SEPARATOR_THOUSAND, "").isEmpty() ||
        getStringPreference(Preferences.CURRENCY_PRE, "").isEmpty() ||
        getStringPreference(Preferences.CURRENCY_POS, "").isEmpty() ||
        getStringPreference(Preferences.RULES, null) == null ||
        getStringPreference(Preferences.FEATURES, null) == null ||
        getStringPreference(Preferences.PROTECTED_URLS_WHITELIST_REGEXES, null) == null;
  }

  @Override public void saveGeneralConfiguration(GeneralConfiguration generalConfiguration) {
    final LocationInfo location = generalConfiguration.getLocation();
    Currency currency = null;
    // Only the first currency is read; with a null or empty list, pre and post fall back to empty
    // strings.
    if (location.getCurrency() != null && location.getCurrency().size() > 0) {
      currency = location.getCurrency().get(0);
    }
    final String separatorThousand = location.getSeparators().getThousand();
    final String pre = currency == null ? "" : currency.getPre();
    final String post = currency == null ? "" : currency.getPost();

    // Without an advertising config, the previously stored base ad unit is left untouched.
    if (generalConfiguration.getAdvertisingConfig() != null) {
      setStringPreference(Preferences.BASE_AD_UNIT,
          generalConfiguration.getAdvertisingConfig().getBaseUnitId());
    }
    setStringPreference(Preferences.SEPARATOR_THOUSAND, separatorThousand);
    setStringPreference(Preferences.CURRENCY_PRE, pre);
    setStringPreference(Preferences.CURRENCY_POS, post);
    setStringPreference(Preferences.RULES,
        GsonInstrumentation.toJson(gson, generalConfiguration.getRules()));
    // Written only when present. A configuration without regexes leaves the key absent or at its
    // old value, and shouldLoadFromFile treats an absent key as missing.
    if (generalConfiguration.getProtectedUrlsWhitelistRegexes() != null) {
      setJsonPreference(Preferences.PROTECTED_URLS_WHITELIST_REGEXES,
          generalConfiguration.getProtectedUrlsWhitelistRegexes());
    }
    // Rewrites the separator and currency with the same values, adds the locale, and sets up
    // CurrencyUtils; the currency steps run only when a currency exists.
    setLocation(location);
    featureToggleService.setFeatures(generalConfiguration.getFeatures());
  }

  /**
   * Opens the asset for the current country, decodes it as the same entity type the network
   * returns, and hands back its data. An IOException, including a missing asset, is logged and
   * yields null, so callers must check for null. The reader is closed in finally whether parsing
   * succeeded or not.
   */
  @Override public GeneralConfiguration getGeneralConfigurationFromFile() {
    JsonReader reader = null;
    try {
      reader =
          new JsonReader(new InputStreamReader(getDefinitionInputStream(), "UTF-8"));
      GeneralConfigurationEntity generalConfigurationEntity =
          GsonInstrumentation.fromJson(gson, reader, GeneralConfigurationEntity.class);
      return generalConfigurationEntity.getData();
    } catch (IOException e) {
      logService.log(4, "EXCEPTION", e.toString());
    } finally {
      // reader stays null if opening the asset failed, which leaves nothing to close.
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException ignored) {
          // Nothing more to release.
        }
      }
    }

    return null;
  }

  private InputStream getDefinitionInputStream() throws IOException {
    return assetManager.open(
        String.format(Locale.US, PATH_FORMAT, countryRepository.getCountry().getIsoCode(),
            DEFINITIONS_FILE_NAME));
  }

  private void setLocation(final LocationInfo location) {
    setStringPreference(Preferences.SEPARATOR_THOUSAND, location.getSeparators().getThousand());
    setStringPreference(Preferences.LOCALE, location.getLocale());
    if (location.getCurrency() != null && !location.getCurrency().isEmpty()) {
      // Only the first currency is used.
      Currency currency = location.getCurrency().get(0);
      setStringPreference(Preferences.CURRENCY_PRE, currency.getPre());
      setStringPreference(Preferences.CURRENCY_POS, currency.getPost());
      CurrencyUtils.initLocationPreferences(location.getSeparators().getThousand(),
          currency.getPre(), currency.getPost());
    }
  }

  /**
   * Key names in the shared file. This class only reads FEATURES; the write goes through the
   * feature toggle service.
   */
  private static class Preferences {

    private static final String BASE_AD_UNIT = "base_ad_unit";
    private static final String SEPARATOR_THOUSAND = "separatorThousand";
    private static final String CURRENCY_PRE = "currency_pre";
    private static final String CURRENCY_POS = "currency_pos";
    private static final String RULES = "rules";
    private static final String LOCALE = "locale";
    private static final String PROTECTED_URLS_WHITELIST_REGEXES =
        "protected_urls_whitelist_regexes";
    private static final String FEATURES = "features";
  }
}
