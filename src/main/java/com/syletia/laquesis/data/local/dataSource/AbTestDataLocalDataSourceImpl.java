/*
 * Keeps A/B test data in two places: the database reached through LaquesisDatabase DAOs, and three
 * synchronized in-memory lists holding active tests, active flags and banned flags. Each fetch
 * method loads rows, maps them to domain objects and replaces the matching list. The insert and
 * delete methods for those three kinds write the database first and then apply the same change to
 * the list. Get methods and isFlagActive read only the lists, so they see nothing until a fetch or
 * insert has run. Discovered tests and their variations live only in the database, and database
 * failures are reported to EventTracker and rethrown wrapped in a new Exception.
 */
package com.syletia.laquesis.data.local.dataSource;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.eventTracking.TrackingErrorMethods;
import com.syletia.laquesis.data.eventTracking.TrackingErrorNames;
import com.syletia.laquesis.data.local.LaquesisDatabase;
import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity;
import com.syletia.laquesis.data.local.entities.BannedFlagEntity;
import com.syletia.laquesis.data.local.entities.DiscoveredAbTestEntity;
import com.syletia.laquesis.data.local.entities.DiscoveredVariationEntity;
import com.syletia.laquesis.data.local.mappers.ActiveAbTestMapper;
import com.syletia.laquesis.data.local.mappers.ActiveFlagMapper;
import com.syletia.laquesis.data.local.mappers.BannedFlagMapper;
import com.syletia.laquesis.data.local.mappers.DiscoveredAbTestMapper;
import com.syletia.laquesis.data.local.mappers.DiscoveredVariationMapper;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestDataConfig;
import com.syletia.laquesis.domain.entities.DiscoveredAbTest;
import com.syletia.laquesis.domain.entities.EntitiesUtil;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AbTestDataLocalDataSourceImpl implements AbTestDataLocalDataSource {

    /**
     * Mirror of the stored active tests. fetchActiveTestList replaces the field with a new
     * wrapper, so a reference taken earlier from getActiveTestList stops tracking later changes.
     */
    private List<AbTest> activeTests = Collections.synchronizedList(new ArrayList<>());
    private List<Flag> activeFlags = Collections.synchronizedList(new ArrayList<>());
    private List<Flag> bannedFlags = Collections.synchronizedList(new ArrayList<>());
    private LaquesisDatabase database;
    private EventTracker eventTracker;

    public AbTestDataLocalDataSourceImpl(final LaquesisDatabase database, final EventTracker eventTracker) {
        this.database = database;
        this.eventTracker = eventTracker;
    }

    @Override
    public int insertActiveTestList(final List<AbTest> list) throws Exception {
        // A null list throws NullPointerException here, outside the try, so it is never reported
        // to the tracker. An empty list touches neither the database nor the cache.
        if (list.isEmpty()) return 0;
        try {
            List<ActiveAbTestEntity> testEntities = ActiveAbTestMapper.getInstance().toLocalEntityList(list);
            long[] insertedTests = database.activeTestsDao().insertTestList(testEntities);
            // The cache is appended only after the DAO call returns, so a failed insert leaves it
            // unchanged. Every element of list is added, with no filtering of tests already
            // cached.
            activeTests.addAll(list);
            Logger.i("Laquesis", "Inserting active tests...");
            EntitiesUtil.dumpTestList(list);
            // This is the length of the id array returned by the DAO, for example 3 for three
            // tests, not the cache size.
            return insertedTests.length;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.insertActiveTestList, TrackingErrorNames.insertActiveTestListError);
            throw new Exception(e);
        }
    }

    @Override
    public void updateActiveTest(final AbTest test) throws Exception {
        try {
            ActiveAbTestEntity testEntity = ActiveAbTestMapper.getInstance().toLocalEntity(test);
            database.activeTestsDao().updateTest(testEntity);
            // The DAO stores the entity built from test, but the cache may hold a different AbTest
            // instance with the same name, variation and channel. Only the executed state is
            // copied onto it, so other changed fields stay stale in memory until the next fetch.
            syncExecutionState(test);
            Logger.i("Laquesis", "Updating active test...");
            EntitiesUtil.dumpTest(test);
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.updateActiveTest, TrackingErrorNames.updateActiveTestError);
            throw new Exception(e);
        }
    }

    @Override
    public void setNotExecuted() throws Exception {
        try {
            database.activeTestsDao().setNotExecuted();
            // Clears the executed state in memory to match the DAO call, skipping null entries. If
            // the DAO call throws, the cache is left as it was.
            if (activeTests != null) {
                for (AbTest t : activeTests) {
                    if (t != null) t.setExecuted(false);
                }
            }
            Logger.i("Laquesis", "Setting all active tests to not executed...");
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.setNotExecuted, TrackingErrorNames.setNotExecutedError);
            throw new Exception(e);
        }
    }

    @Override
    public int deleteActiveTestList(final List<AbTest> list) throws Exception {
        if (list.isEmpty()) return 0;
        try {
            List<ActiveAbTestEntity> testEntities = ActiveAbTestMapper.getInstance().toLocalEntityList(list);
            int deletedTests = database.activeTestsDao().deleteTestList(testEntities);
            // removeAll matches cached items by AbTest.equals. The returned value is the DAO's
            // count of deleted rows, not the number of cached entries removed.
            activeTests.removeAll(list);
            return deletedTests;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.deleteActiveTestList, TrackingErrorNames.deleteActiveTestListError);
            throw new Exception(e);
        }
    }

    @Override
    public AbTest getActiveTest(final AbTest test) {
        if (activeTests != null) {
            for (AbTest t : activeTests) {
                if (t != null && t.getName().equals(test.getName()) && t.getVariation().equals(test.getVariation()) && t.getChannel() == test.getChannel()) {
                    return t;
                }
            }
        }
        return test;
    }

    @Override
    public List<AbTest> getActiveTestList() {
        Logger.d("Laquesis", "Active tests:");
        EntitiesUtil.dumpTestList(activeTests);
        return activeTests;
    }

    @Override
    public List<AbTest> fetchActiveTestList() throws Exception {
        try {
            List<ActiveAbTestEntity> activeTestEntities = database.activeTestsDao().fetchTestList();
            List<AbTest> activeTests = ActiveAbTestMapper.getInstance().toDomainEntityList(activeTestEntities);
            // Replaces the whole cache, so it then holds exactly the rows just read and drops
            // anything earlier inserts added.
            setActiveTests(activeTests);
            return activeTests;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.getActiveTestList, TrackingErrorNames.getActiveTestListError);
            throw new Exception(e);
        }
    }

    /**
     * Wraps the list rather than copying it. A null mapper result becomes an empty list, so the
     * field stays non-null.
     */
    private void setActiveTests(final List<AbTest> activeTests) {
        this.activeTests = Collections.synchronizedList(activeTests == null ? new ArrayList<>() : activeTests);
    }

    /**
     * Updates only the first cached match. A null test or no match does nothing.
     */
    private void syncExecutionState(final AbTest test) {
        if (test != null && activeTests != null) {
            for (AbTest t : activeTests) {
                if (t != null && t.getName().equals(test.getName()) && t.getVariation().equals(test.getVariation()) && t.getChannel() == test.getChannel()) {
                    t.setExecuted(test.isExecuted());
                    break;
                }
            }
        }
    }

    @Override
    public int[] insertDiscoveredTestList(List<DiscoveredAbTest> list) throws Exception {
        // Empty input yields a zero-length array, not the two-element pair returned on success.
        if (list.isEmpty()) return new int[0];
        // These are initialized before the try so the catch block can describe them even when the
        // failure comes before they are reassigned.
        List<DiscoveredAbTestEntity> testEntities = new ArrayList<DiscoveredAbTestEntity>();
        List<DiscoveredVariationEntity> varEntities = new ArrayList<DiscoveredVariationEntity>();
        List<DiscoveredAbTestEntity> insertedTestEntities = new ArrayList<DiscoveredAbTestEntity>();
        try {
            // Stored variations of the incoming tests are deleted before reinsertion. Every
            // incoming name and every incoming channel, in its toString form, are passed as two
            // separate sets.
            Set<String> names = new HashSet<>();
            Set<String> channels = new HashSet<>();
            for (DiscoveredAbTest test : list) {
                names.add(test.getName());
                channels.add(test.getChannel().toString());
            }
            database.discoveredTestsDao().deleteVariations(names, channels);
            testEntities = DiscoveredAbTestMapper.getInstance().toLocalEntityList(list);
            varEntities = DiscoveredVariationMapper.getInstance().toLocalEntityListFromDomainDiscoveredTestList(list);
            long[] insertedVars = {};
            long[] insertedTests = database.discoveredTestsDao().insertTestList(testEntities);
            // After inserting the tests, all stored discovered tests are read back to confirm that
            // the incoming ones are present.
            insertedTestEntities = database.discoveredTestsDao().fetchTestList();
            List<DiscoveredAbTestEntity> expectedTestEntities;
            expectedTestEntities = new ArrayList<>();

            // For each stored row, the first incoming entity with the same name and channel is
            // counted, and the loop stops once the count equals the number of incoming entities.
            // Example: two incoming tests both found among five stored rows give a count of 2, so
            // variations are inserted. If only one is found, the count stays at 1 and they are
            // skipped.
            for (DiscoveredAbTestEntity itemDb : insertedTestEntities) {
                for (DiscoveredAbTestEntity item : testEntities) {
                    if (itemDb.getName().equals(item.getName()) && itemDb.getChannel().equals(item.getChannel())) {
                        expectedTestEntities.add(item);
                        break;
                    }
                }
                if(expectedTestEntities.size() == testEntities.size()) break;
            }

            // Variations are inserted only when that check passes and there are some. Otherwise
            // insertedVars stays empty and the result reports 0 variations, while the earlier
            // variation deletion still stands.
            if (!varEntities.isEmpty() && expectedTestEntities.size() == testEntities.size()) {
                insertedVars = database.discoveredTestsDao().insertVariationList(varEntities);
            }
            // For example, two tests carrying five variations in total give {2, 5} when the DAO
            // returns ids for all of them.
            int[] result = {insertedTests.length, insertedVars.length};
            Logger.i("Laquesis", "Inserting discovered tests...");
            EntitiesUtil.dumpDiscoveredTestList(list);
            return result;
        } catch (Exception e) {
            // The report lists the stored tests read back, the incoming test entities and the
            // variation entities. Each is empty if the failure came before it was built.
            eventTracker.trackError("Current tests: " + describeDiscoveredTestEntities(insertedTestEntities) + " Inserted tests: " + describeDiscoveredTestEntities(testEntities) + " Inserted variations: " + describeVariationEntities(varEntities) + " Stacktrace: " + Logger.getErrorString(e), TrackingErrorMethods.insertDiscoveredTestList, TrackingErrorNames.insertDiscoveredTestListError);
            throw new Exception(e);
        }
    }

    /**
     * Joins entries as name/channel separated by commas, with none trailing, for example two tests
     * give "n1/c1,n2/c2". A null or empty list gives an empty string.
     */
    private String describeDiscoveredTestEntities(List<DiscoveredAbTestEntity> list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
            int i = 0;
            for (DiscoveredAbTestEntity t : list) {
                stringBuilder.append(t.getName());
                stringBuilder.append("/");
                stringBuilder.append(t.getChannel());
                if (i < list.size() - 1) {
                    stringBuilder.append(",");
                }
                i++;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Same format as above, with three parts per variation: variation name, test name and test
     * channel.
     */
    private String describeVariationEntities(List<DiscoveredVariationEntity> list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
            int j = 0;
            for (DiscoveredVariationEntity v : list) {
                stringBuilder.append(v.getName());
                stringBuilder.append("/");
                stringBuilder.append(v.getTestName());
                stringBuilder.append("/");
                stringBuilder.append(v.getTestChannel());
                if (j < list.size() - 1) {
                    stringBuilder.append(",");
                }
                j++;
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public List<DiscoveredAbTest> fetchDiscoveredTestList() throws Exception {
        try {
            List<DiscoveredAbTestEntity> testEntities = database.discoveredTestsDao().fetchTestList();
            List<DiscoveredVariationEntity> varEntities = database.discoveredTestsDao().fetchVariationList();
            List<DiscoveredAbTest> result = DiscoveredAbTestMapper.getInstance().toDomainEntityList(testEntities, varEntities);
            Logger.d("Laquesis", "Discovered tests:");
            EntitiesUtil.dumpDiscoveredTestList(result);
            return result;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.getDiscoveredTestList, TrackingErrorNames.getDiscoveredTestListError);
            throw new Exception(e);
        }
    }

    @Override
    public List<DiscoveredAbTest> fetchChangedDiscoveredTestList(List<DiscoveredAbTest> list) throws Exception {
        // Returns an immutable empty list for empty input. Nothing is written to the database
        // here.
        if (list.isEmpty()) return Collections.emptyList();
        try {
            List<DiscoveredAbTestEntity> testEntities = DiscoveredAbTestMapper.getInstance().toLocalEntityList(list);
            List<DiscoveredVariationEntity> varEntities = DiscoveredVariationMapper.getInstance().toLocalEntityListFromDomainDiscoveredTestList(list);
            List<DiscoveredAbTest> newDomainList = new ArrayList<DiscoveredAbTest>();

            // The names and channels come from the incoming variations, so a test with no
            // variations adds nothing to the lookup.
            Set<String> names = new HashSet<>();
            Set<String> channels = new HashSet<>();
            for (DiscoveredVariationEntity entity : varEntities) {
                names.add(entity.getTestName());
                channels.add(entity.getTestChannel());
            }
            List<DiscoveredVariationEntity> existingVarEntities = database.discoveredTestsDao().fetchExistingVariationList(names, channels);
            // The incoming test entities are passed to the mapper together with the stored
            // variations, building the list that incoming tests are compared against.
            List<DiscoveredAbTest> existingDomainList = DiscoveredAbTestMapper.getInstance().toDomainEntityList(testEntities, existingVarEntities);
            // When the mapper returns no tests, every incoming test counts as changed.
            if (existingDomainList.isEmpty()) {
                newDomainList.addAll(list);
            } else {
                // An incoming test is kept when no entry matches its name and channel, when its
                // variation count differs, or when some stored variation name is missing from its
                // own names.
                for (DiscoveredAbTest item : list) {
                    boolean found = false;
                    for (DiscoveredAbTest itemDbb : existingDomainList) {
                        if (item.getName().equals(itemDbb.getName()) && item.getChannel() == itemDbb.getChannel()) {
                            found = true;
                            if (item.getVariationList().size() != itemDbb.getVariationList().size()) {
                                newDomainList.add(item);
                            } else {
                                List<String> variationsFromItem = new ArrayList<>();
                                List<String> variationsFromDb = new ArrayList<>();
                                // Sizes are equal here, so indexing both lists by i stays in
                                // range, and containsAll ignores order. Example: incoming [A, B]
                                // against stored [B, A] is unchanged, while [A, C] against [A, B]
                                // is changed because B is missing.
                                for (int i = 0; i < item.getVariationList().size(); i++) {
                                    variationsFromItem.add(item.getVariationList().get(i).getName());
                                    variationsFromDb.add(itemDbb.getVariationList().get(i).getName());
                                }
                                if (!variationsFromItem.containsAll(variationsFromDb)) {
                                    newDomainList.add(item);
                                }
                            }
                            break;
                        }
                    }
                    if (!found) {
                        newDomainList.add(item);
                    }
                }
            }
            return newDomainList;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.getChangedDiscoveredTestList, TrackingErrorNames.getChangedDiscoveredTestListError);
            throw new Exception(e);
        }
    }

    @Override
    public void deleteDiscoveredTestsThatAreActive(List<AbTest> activeList) throws Exception {
        if (activeList.isEmpty()) return;
        try {
            // Active tests are converted to discovered-test entities so the DAO can delete them by
            // the same keys. A null activeList throws before the try and is not reported.
            List<DiscoveredAbTestEntity> entities = DiscoveredAbTestMapper.getInstance().toLocalEntityListFromActiveTestList(activeList);
            if (!entities.isEmpty()) {
                Set<String> names = new HashSet<>();
                Set<String> channels = new HashSet<>();
                int deletedVariations = 0;
                // The sets are cleared and refilled for each test, so each deleteVariations call
                // receives only that test's own name and channel.
                for (DiscoveredAbTestEntity entity : entities) {
                    names.clear();
                    channels.clear();
                    names.add(entity.getName());
                    channels.add(entity.getChannel());
                    deletedVariations += database.discoveredTestsDao().deleteVariations(names, channels);
                }
                // Variations are removed before their test rows. Both logged counts are DAO return
                // values.
                int deletedTests = database.discoveredTestsDao().deleteTestList(entities);
                Logger.i("Laquesis", deletedTests + " discovered tests with " + deletedVariations + " variations was moved to active");
            }
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.deleteDiscoveredTestsThatAreActive, TrackingErrorNames.deleteDiscoveredTestsThatAreActiveError);
            throw new Exception(e);
        }
    }

    @Override
    public void deleteExpiredDiscoveredTests(long expirationDate, int daysOfContainment) throws Exception {
        try {
            // Both arguments go unchanged to the DAO, which decides which tests have expired.
            // Deletion then follows the same per-test pattern as
            // deleteDiscoveredTestsThatAreActive.
            final List<DiscoveredAbTestEntity> entities = database.discoveredTestsDao().fetchExpiredTests(expirationDate, daysOfContainment);
            // When nothing has expired, no deletion runs and nothing is logged.
            if (!entities.isEmpty()) {
                Set<String> names = new HashSet<>();
                Set<String> channels = new HashSet<>();
                int deletedVariations = 0;
                for (DiscoveredAbTestEntity e : entities) {
                    names.clear();
                    channels.clear();
                    names.add(e.getName());
                    channels.add(e.getChannel());
                    deletedVariations += database.discoveredTestsDao().deleteVariations(names, channels);
                }
                int deletedTests = database.discoveredTestsDao().deleteTestList(entities);
                Logger.i("Laquesis", deletedTests + " discovered tests with " + deletedVariations + " variations has expired");
            }
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.deleteExpiredDiscoveredTests, TrackingErrorNames.deleteExpiredDiscoveredTestsError);
            throw new Exception(e);
        }
    }

    @Override
    public int insertActiveFlagList(final List<Flag> list) throws Exception {
        if (list.isEmpty()) return 0;
        try {
            List<ActiveFlagEntity> flagEntities = ActiveFlagMapper.getInstance().toLocalEntityList(list);
            long[] insertedFlags = database.activeFlagsDao().insertFlagList(flagEntities);
            // As with active tests, the cache is appended only after the DAO insert succeeds.
            // Every element is added, with no filtering of duplicates.
            activeFlags.addAll(list);
            Logger.i("Laquesis", "Inserting active flags...");
            EntitiesUtil.dumpFlagList(list);
            return insertedFlags.length;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.insertActiveFlagList, TrackingErrorNames.insertActiveFlagListError);
            throw new Exception(e);
        }
    }

    @Override
    public int deleteActiveFlagList(final List<Flag> list) throws Exception {
        if (list.isEmpty()) return 0;
        try {
            List<ActiveFlagEntity> flagEntities = ActiveFlagMapper.getInstance().toLocalEntityList(list);
            int deletedFlags = database.activeFlagsDao().deleteFlagList(flagEntities);
            // The cache is matched by Flag.equals. The returned value is the DAO's count.
            activeFlags.removeAll(list);
            return deletedFlags;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.deleteActiveFlagList, TrackingErrorNames.deleteActiveFlagListError);
            throw new Exception(e);
        }
    }

    @Override
    public List<Flag> fetchActiveFlagList() throws Exception {
        try {
            List<ActiveFlagEntity> activeFlagEntities = database.activeFlagsDao().fetchFlagList();
            List<Flag> activeFlags = ActiveFlagMapper.getInstance().toDomainEntityList(activeFlagEntities);
            // Replaces the flag cache with exactly the rows just read.
            setActiveFlags(activeFlags);
            return activeFlags;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.getActiveFlagList, TrackingErrorNames.getActiveFlagListError);
            throw new Exception(e);
        }
    }

    @Override
    public List<Flag> getFlagList() {
        Logger.d("Laquesis", "Active flags:");
        EntitiesUtil.dumpFlagList(activeFlags);
        return activeFlags;
    }

    @Override
    public boolean isFlagActive(Flag flag) {
        if (activeFlags != null) {
            for (Flag f : activeFlags) {
                if (f != null && f.getName().equals(flag.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wraps rather than copies the list, and turns null into an empty list.
     */
    private void setActiveFlags(final List<Flag> activeFlags) {
        this.activeFlags = Collections.synchronizedList(activeFlags == null ? new ArrayList<>() : activeFlags);
    }

    @Override
    public int insertBannedFlagList(final List<Flag> list) throws Exception {
        if (list.isEmpty()) return 0;
        try {
            List<BannedFlagEntity> flagEntities = BannedFlagMapper.getInstance().toLocalEntityList(list);
            long[] insertedFlags = database.bannedFlagsDao().insertFlagList(flagEntities);
            // Banned flags keep their own table and cache. Nothing here removes a banned flag from
            // the active list, and isFlagActive never consults this list.
            bannedFlags.addAll(list);
            Logger.i("Laquesis", "Inserting BANNED flags...");
            EntitiesUtil.dumpFlagList(list);
            return insertedFlags.length;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.insertBannedFlagList, TrackingErrorNames.insertBannedFlagListError);
            throw new Exception(e);
        }
    }

    @Override
    public int deleteBannedFlagList(final List<Flag> list) throws Exception {
        if (list.isEmpty()) return 0;
        try {
            List<BannedFlagEntity> flagEntities = BannedFlagMapper.getInstance().toLocalEntityList(list);
            int deletedFlags = database.bannedFlagsDao().deleteFlagList(flagEntities);
            // Cached entries are removed by Flag.equals, and the count returned is the DAO's.
            bannedFlags.removeAll(list);
            return deletedFlags;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), TrackingErrorMethods.deleteBannedFlagList, TrackingErrorNames.deleteBannedFlagListError);
            throw new Exception(e);
        }
    }

    @Override
    public List<Flag> fetchBannedFlagList() throws Exception {
        try {
            List<BannedFlagEntity> bannedFlagEntities = database.bannedFlagsDao().fetchFlagList();
            List<Flag> af = BannedFlagMapper.getInstance().toDomainEntityList(bannedFlagEntities);
            // Replaces the banned cache with the rows just read.
            setBannedFlags(af);
            return af;
        } catch (Exception e) {
            eventTracker.trackError(Logger.getErrorString(e), "fetchActiveFlagList", "getActiveFlagListError");
            throw new Exception(e);
        }
    }

    @Override
    public List<Flag> getBannedFlagList() {
        Logger.d("Laquesis", "Banned flags:");
        EntitiesUtil.dumpFlagList(bannedFlags);
        return bannedFlags;
    }

    /**
     * Wraps rather than copies the list, and turns null into an empty list.
     */
    private void setBannedFlags(final List<Flag> bannedFlags) {
        this.bannedFlags = Collections.synchronizedList(bannedFlags == null ? new ArrayList<>() : bannedFlags);
    }

    /**
     * Config and session values are neither cached nor tracked here. Each call goes straight to
     * the static PreferencesManager, and any failure propagates unwrapped.
     */
    @Override
    public void saveAbTestDataConfig(final AbTestDataConfig config) {
        PreferencesManager.saveAbTestDataConfig(config);
    }

    @Override
    public void saveSession(String session) {
        PreferencesManager.saveSession(session);
    }

    @Override
    public String getSession() {
        return PreferencesManager.getSession();
    }

    @Override
    public String getNinjaSession() {
        return PreferencesManager.getNinjaSession();
    }

    @Override
    public String getNinjaSessionLong() {
        return PreferencesManager.getNinjaSessionLong();
    }
}
