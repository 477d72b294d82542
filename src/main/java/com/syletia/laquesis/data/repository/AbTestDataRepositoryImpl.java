/*
 * Keeps the locally stored A/B tests, flags, banned flags and discovered tests in step with new
 * definitions, and reports each change to the event tracker. New definitions come from the remote
 * source and their config is saved. Flags and then tests are each diffed against what is stored,
 * so only removed entries are deleted and only added ones inserted, and an assignment event is
 * sent only when something changed. Impressions are tracked only for tests not yet marked
 * executed, and banned flags are kept out of the active list until they expire. The impression,
 * discovered-test and ban paths swallow every exception, while the definition and active-list
 * inserts throw.
 */
package com.syletia.laquesis.data.repository;

import com.syletia.laquesis.common.ErrorMessages;
import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.local.dataSource.AbTestDataLocalDataSource;
import com.syletia.laquesis.data.remote.dataSource.AbTestDataRemoteDataSource;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.entities.AbTestDataConfig;
import com.syletia.laquesis.domain.entities.DiscoveredAbTest;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;

import java.util.ArrayList;
import java.util.List;

public class AbTestDataRepositoryImpl implements AbTestDataRepository {

    private EventTracker eventTracker;

    private AbTestDataRemoteDataSource remoteDataSource;
    private AbTestDataLocalDataSource localDataSource;

    public AbTestDataRepositoryImpl(AbTestDataLocalDataSource localDataSource,
                                    AbTestDataRemoteDataSource remoteDataSource,
                                    EventTracker eventTracker) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;

        this.eventTracker = eventTracker;
    }

    @Override
    public AbTestData fetchNewDefinitions() throws Exception {

        // The stored session value is passed to the remote call, and a null result becomes an
        // exception, so callers never receive null.
        AbTestData abTestData = remoteDataSource.fetchNewDefinitions(localDataSource.getNinjaSessionLong());
        if (abTestData == null) {
            throw new Exception(ErrorMessages.testDataIsNull);
        }

        AbTestDataConfig abTestDataConfig = abTestData.getConfig();
        // A missing config keeps the previously saved one instead of overwriting it.
        if (abTestDataConfig != null) {
            localDataSource.saveAbTestDataConfig(abTestDataConfig);
        }

        // Flags go first, so a null flag list throws here and the stored tests are left untouched.
        insertActiveFlagList(abTestData.getFlagList());
        insertActiveTestList(abTestData.getTestList());

        return abTestData;
    }

    @Override
    public void insertActiveTestList(List<AbTest> newActiveTestList) throws Exception {

        if (newActiveTestList == null) {
            throw new Exception(ErrorMessages.testDefinitionIsNull);
        }

        // Entries are matched by AbTest.equals, which compares name, variation and channel but not
        // the executed state. Example: stored [a/x, b/y] and new [a/x, c/z] give same [a/x], new
        // [c/z] and old [b/y], so only b/y is deleted and only c/z inserted, while a/x keeps its
        // stored row.
        List<AbTest> oldActiveTestList = localDataSource.getActiveTestList();

        List<AbTest> sameTestList = new ArrayList<>(newActiveTestList);
        sameTestList.retainAll(oldActiveTestList);

        List<AbTest> newTestList = new ArrayList<>(newActiveTestList);
        newTestList.removeAll(sameTestList);

        List<AbTest> oldTestList = new ArrayList<>(oldActiveTestList);
        oldTestList.removeAll(sameTestList);

        // With no additions and no removals, nothing is written and no assignment event is sent.
        if (!oldTestList.isEmpty() || !newTestList.isEmpty()) {

            localDataSource.deleteActiveTestList(oldTestList);
            localDataSource.insertActiveTestList(newTestList);

            // The list is read back after the writes, so the tracked assignment reflects what
            // storage now holds and not just the incoming list.
            List<AbTest> currentActiveTestList = localDataSource.getActiveTestList();

            eventTracker.trackTestAssignment(currentActiveTestList);

            // Discovered tests that have become active are dropped from the discovered store.
            localDataSource.deleteDiscoveredTestsThatAreActive(currentActiveTestList);

        } else {
            Logger.i("Laquesis", "Test definition remains the same");
        }

    }

    @Override
    public List<AbTest> getActiveTestList() {
        return localDataSource.getActiveTestList();
    }

    @Override
    public List<AbTest> fetchActiveTestList() throws Exception {
        return localDataSource.fetchActiveTestList();
    }

    @Override
    public void updateActiveTestList(List<AbTest> abTestList) {

        try {
            String ninjaSession = localDataSource.getNinjaSession();
            String savedSession = localDataSource.getSession();

            // A session change calls setNotExecuted before the loop, so the executed checks below
            // read state after that reset. A null ninja session throws here, and the catch below
            // swallows it along with any other failure, so the method then silently does nothing.
            if (!ninjaSession.equals(savedSession)) {
                Logger.i("Laquesis", "Session changed! " + savedSession + " -> " + ninjaSession);
                localDataSource.saveSession(ninjaSession);

                localDataSource.setNotExecuted();
            }

            if (abTestList != null) {
                for (AbTest abTest : abTestList) {

                    if (abTest != null) {
                        // -- Get the test from the db
                        AbTest dbAbTest = localDataSource.getActiveTest(abTest);

                        // -- Check if test was not executed
                        boolean executed = dbAbTest != null && dbAbTest.isExecuted();

                        if (!executed) {
                            // The caller's object is flagged executed and written back, so the
                            // impression is tracked once and later calls for the same test skip
                            // it.
                            abTest.setExecuted(true);

                            localDataSource.updateActiveTest(abTest);

                            eventTracker.trackTestImpression(abTest);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public List<DiscoveredAbTest> fetchDiscoveredTestList() throws Exception {
        return localDataSource.fetchDiscoveredTestList();
    }

    @Override
    public void insertDiscoveredTestList(List<DiscoveredAbTest> discoveredAbTestList) {

        if (discoveredAbTestList == null || discoveredAbTestList.isEmpty()) {
            return;
        }

        // Expired discovered tests are purged, measured from now against the default expiry in
        // days, before the comparison, so the comparison runs against the stored entries that
        // remain.
        try {
            // -- Delete expired discovered tests
            localDataSource.deleteExpiredDiscoveredTests(System.currentTimeMillis(), PreferencesManager.DEFAULT_DISCOVERED_TESTS_EXPIRATION_IN_DAYS);

            // -- Get what test have changed
            List<DiscoveredAbTest> newDiscoveredAbTestList = localDataSource.fetchChangedDiscoveredTestList(discoveredAbTestList);

            // Only entries reported as changed are stored and tracked, and an empty result writes
            // nothing.
            if (!newDiscoveredAbTestList.isEmpty()) {
                localDataSource.insertDiscoveredTestList(newDiscoveredAbTestList);

                eventTracker.trackTestDiscovered(newDiscoveredAbTestList);
            }
        } catch (Exception e) {
            // Ignore
        }
    }


    @Override
    public void insertActiveFlagList(List<Flag> newFlargList) throws Exception {

        if (newFlargList == null) {
            throw new Exception(ErrorMessages.flagDefinitionIsNull);
        }

        // -- Remove banned flags
        List<Flag> bannedList = localDataSource.getBannedFlagList();
        // removeAll edits the list passed in, so banned flags also vanish from the caller's list,
        // including the flag list inside the AbTestData returned by fetchNewDefinitions.
        newFlargList.removeAll(bannedList);

        List<Flag> oldFlargList = localDataSource.fetchActiveFlagList();

        // -- Same flags
        List<Flag> sameFlagList = new ArrayList<>(newFlargList);
        // Flag.equals compares name and channel only, so a flag whose createdAt differs still
        // counts as the same; the diff then works as in insertActiveTestList.
        sameFlagList.retainAll(oldFlargList);

        // -- New flags
        List<Flag> newFlagList = new ArrayList<>(newFlargList);
        newFlagList.removeAll(sameFlagList);

        // -- Old flags
        List<Flag> oldFlagList = new ArrayList<>(oldFlargList);
        oldFlagList.removeAll(sameFlagList);

        if (!oldFlagList.isEmpty() || !newFlagList.isEmpty()) {

            localDataSource.deleteActiveFlagList(oldFlagList);
            localDataSource.insertActiveFlagList(newFlagList);

            List<Flag> activeFlagList = localDataSource.fetchActiveFlagList();

            // The assignment event carries the full active list read back after the writes.
            eventTracker.trackFlagAssignment(activeFlagList);
        } else {
            Logger.i("Laquesis", "Flag definition remains the same");
        }

    }

    @Override
    public List<Flag> fetchActiveFlagList() throws Exception {
        return localDataSource.fetchActiveFlagList();
    }

    @Override
    public List<Flag> getActiveFlagList() {
        return localDataSource.getFlagList();
    }

    @Override
    public boolean isFlagEnabled(Flag flag) {
        return localDataSource.isFlagActive(flag);
    }

    @Override
    public void insertBannedFlagList(List<Flag> flagList) {

        if (flagList == null) {
            return;
        }

        try {
            // -- Remove if flag was banned before
            List<Flag> sameBannedFlagList = new ArrayList<>(flagList);
            // Flags already banned are skipped. Example: banned [f1] and incoming [f1, f2] give
            // newBannedFlagList [f2], so only f2 is stored, removed from the active list and
            // tracked as banned. Incoming [f1] alone returns at the empty check.
            sameBannedFlagList.retainAll(localDataSource.getBannedFlagList());

            List<Flag> newBannedFlagList = new ArrayList<>(flagList);
            newBannedFlagList.removeAll(sameBannedFlagList);

            if (newBannedFlagList.isEmpty()) {
                return;
            }

            // -- Insert in local db
            localDataSource.insertBannedFlagList(newBannedFlagList);

            // -- Remove from active
            int rowsDeleted = localDataSource.deleteActiveFlagList(newBannedFlagList);
            // A fresh assignment event is sent only if the ban actually removed active rows.
            if (rowsDeleted > 0) {
                eventTracker.trackFlagAssignment(localDataSource.getFlagList());
            }

            // -- Track
            for (Flag flag : newBannedFlagList) {
                eventTracker.trackFlagBanned(flag);
            }
        } catch (Exception e) {
            // Ignore
        }

    }

    @Override
    public void deleteExpiredBannedFlags() throws Exception {

        // -- Check if there are banned flags
        if (localDataSource.getBannedFlagList().isEmpty()) {
            return;
        }

        // -- Get the expiration time of banned flags
        AbTestDataConfig abTestDataConfig = PreferencesManager.getAbTestDataConfig();
        int expireInMinutes = abTestDataConfig.getExpireBannedFlagsInMinutes();

        // - Get all banned flags
        List<Flag> bannedFlagList = localDataSource.getBannedFlagList();

        // -- Get expired flags
        List<Flag> expiredFlagList = new ArrayList<>();
        for (Flag flag : bannedFlagList) {
            long now = System.currentTimeMillis();
            long created = Long.valueOf(flag.getCreatedAt()).longValue();
            // Age is converted from milliseconds to minutes as a float. Example: a flag created
            // 90,000 ms ago has diff 1.5, so with a 1-minute expiry it is expired. An age exactly
            // equal to the limit is kept, because the test is strictly greater.
            float diff = ((now - created) / 60F) / 1000F;
            if (diff > expireInMinutes) {
                expiredFlagList.add(flag);
            }
        }

        // -- Delete expired flags from local db
        if (!expiredFlagList.isEmpty()) {
            localDataSource.deleteBannedFlagList(expiredFlagList);
        }
    }

    @Override
    public List<Flag> fetchBannedFlagList() throws Exception {
        return localDataSource.fetchBannedFlagList();
    }

    @Override
    public List<Flag> getBannedFlagList() {
        return localDataSource.getBannedFlagList();
    }
}
