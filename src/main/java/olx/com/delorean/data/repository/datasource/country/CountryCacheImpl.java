/*
 * saveCountries writes the list file and then stamps the save time, which isExpired measures
 * against currentTimeMillis. Reads tolerate absence: no file or a null parse gives an empty list,
 * and a missing switch id gives null.
 */
package olx.com.delorean.data.repository.datasource.country;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.data.repository.datasource.PreferenceDataSource;
import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.domain.entity.Country;

/**
 * The country list lives in a file and expires a day after it was saved; the chosen country and
 * the relevance switch live in preferences and never expire.
 */
public class CountryCacheImpl extends PreferenceDataSource implements CountryCache {

    /**
     * 24 * 60 * 60 * 1000L = 86,400,000 ms; the L makes the final product a long.
     */
    static final long EXPIRATION_MILLIS = 24 * 60 * 60 * 1000L;

    private static final String COUNTRY_PREFERENCES = "country_preferences";
    private static final String COUNTRY = "country";
    private static final String COUNTRIES_SAVED_AT = "countries_saved_at";
    private static final String RELEVANCE_SWITCH_ID = "relevance_switch_id";
    private static final String FOLDER = "country";
    private static final String FILE_COUNTRIES = "countries.json";

    /**
     * Kept here because getCountries and saveCountries convert the list to and from the file's
     * JSON text themselves.
     */
    private final Gson gson;
    private final DiskStorageDataSource diskStorageDataSource;

    public CountryCacheImpl(Context context, Gson gson, DiskStorageDataSource diskStorageDataSource) {
        super(context.getSharedPreferences(COUNTRY_PREFERENCES, Context.MODE_PRIVATE), gson);
        this.gson = gson;
        this.diskStorageDataSource = diskStorageDataSource;
    }

    @Override
    public List<Country> getCountries() {
        if (!diskStorageDataSource.hasFile(FOLDER, FILE_COUNTRIES)) {
            return new ArrayList<>();
        }
        String json = diskStorageDataSource.readFromFile(FOLDER, FILE_COUNTRIES);
        List<Country> countries = gson.fromJson(json, new TypeToken<List<Country>>() {
        }.getType());
        // A null parse result becomes an empty list, so callers can test isEmpty without a null
        // check.
        return countries == null ? new ArrayList<Country>() : countries;
    }

    @Override
    public void saveCountries(List<Country> countries) {
        diskStorageDataSource.writeOnFile(FOLDER, FILE_COUNTRIES, gson.toJson(countries));
        // Stamped after the write. isExpired reads only this stamp, so it says nothing about
        // whether the file itself is present.
        setLongPreference(COUNTRIES_SAVED_AT, currentTimeMillis());
    }

    @Override
    public boolean isExpired() {
        long savedAt = getLongPreference(COUNTRIES_SAVED_AT, 0L);
        // Zero stands for never saved. Saved at 1,000 and read at 86,401,000 gives exactly
        // 86,400,000, which counts as expired, while one millisecond earlier it is still fresh. A
        // clock set back below the stamp gives a negative age and stays fresh.
        return savedAt == 0L || currentTimeMillis() - savedAt >= EXPIRATION_MILLIS;
    }

    @Override
    public Country getCountry() {
        return getJsonPreference(COUNTRY, Country.class, null);
    }

    @Override
    public void saveCountry(Country country) {
        setJsonPreference(COUNTRY, country);
    }

    @Override
    public boolean hasCountry() {
        return hasPreference(COUNTRY);
    }

    @Override
    public Long getRelevanceSwitchId() {
        // The hasPreference check tells a stored 0 apart from no value: the first gives 0, the
        // second null.
        return hasPreference(RELEVANCE_SWITCH_ID) ? getLongPreference(RELEVANCE_SWITCH_ID, 0L) : null;
    }

    @Override
    public void saveRelevanceSwitchId(long relevanceSwitchId) {
        setLongPreference(RELEVANCE_SWITCH_ID, relevanceSwitchId);
    }

    /**
     * Package-private and not final, so a subclass in this package can supply a fixed clock for
     * both saving and expiry.
     */
    long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
