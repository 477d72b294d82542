/*
 * Static entry point and single instance that wires the use cases together and decides when test
 * definitions are fetched, based on the app's foreground or background state. init checks the
 * context and config, then builds the instance once from a LaquesisInjection; the constructor
 * registers it for app lifecycle callbacks. On entering the foreground it swaps to the foreground
 * alarm and either loads stored definitions until ready or checks whether a refresh interval has
 * passed. checkAndFetchIfDue compares elapsed time with intervals from PreferencesManager and
 * starts fetchNewDefinitions, whose completion records the cycle, reschedules the alarm and may
 * mark the library ready. Public queries return empty lists or false when not initialized.
 */
package com.syletia.laquesis.main;

import android.app.Application;
import android.content.Context;

import com.syletia.laquesis.common.AbstractAppStateListener;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.ErrorMessages;
import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.eventTracking.NinjaEventTracker;
import com.syletia.laquesis.data.eventTracking.TrackingErrorMethods;
import com.syletia.laquesis.data.eventTracking.TrackingErrorNames;
import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.entities.DiscoveredAbTest;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.domain.useCases.definitions.FetchDefinitionsUseCase;
import com.syletia.laquesis.domain.useCases.definitions.FetchNewDefinitionsUseCase;
import com.syletia.laquesis.domain.useCases.flags.FetchActiveFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.FetchBannedFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.InsertBannedFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.IsFlagEnabledUseCase;
import com.syletia.laquesis.domain.useCases.tests.FetchActiveTestListUseCase;
import com.syletia.laquesis.domain.useCases.tests.FetchDiscoveredTestListUseCase;
import com.syletia.laquesis.domain.useCases.tests.InsertDiscoveredTestListUseCase;
import com.syletia.laquesis.domain.useCases.tests.IsVariationEnabledUseCase;
import com.syletia.laquesis.domain.useCases.tests.UpdateActiveTestListUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Laquesis extends AbstractAppStateListener {

    /**
     * Null until a successful init; every static method checks it through isInitialized before
     * use.
     */
    public static Laquesis instance;

    private Context context;
    private FetchNewDefinitionsUseCase newDefinitionsUseCase;
    private FetchDefinitionsUseCase definitionsUseCase;
    private FetchActiveTestListUseCase activeTestListUseCase;
    private UpdateActiveTestListUseCase updateActiveTestListUseCase;
    private FetchDiscoveredTestListUseCase discoveredTestListUseCase;
    private InsertDiscoveredTestListUseCase insertDiscoveredTestListUseCase;
    private IsVariationEnabledUseCase isVariationEnabledUseCase;
    private FetchActiveFlagListUseCase activeFlagListUseCase;
    private IsFlagEnabledUseCase isFlagEnabledUseCase;
    private InsertBannedFlagListUseCase insertBannedFlagListUseCase;
    private FetchBannedFlagListUseCase bannedFlagListUseCase;
    private EventTracker eventTracker;
    private OnReadyListener readyListener;
    /**
     * Set to true only in notifyReady and never reset in this class.
     */
    private boolean ready;
    /**
     * Static because init sets it before any instance exists; cleared after the first check that
     * starts a fetch.
     */
    private static boolean forceUpdate;

    /**
     * Called once stored definitions have loaded, to decide whether a fresh fetch is due.
     */
    static void refreshIfNeeded(){
        checkAndFetchIfDue();
    }

    public interface OnReadyListener {
        void onReady();
    }

    /**
     * Checks fail in order (null context, non-Application context, null config); each logs,
     * reports once and returns without creating the instance. A second successful call still
     * overwrites Logger.debug and forceUpdate but keeps the first instance.
     */
    public static void init(Context context, LaquesisConfig config){
        // A fresh tracker is created here because the injected one only exists after the instance
        // is built.
        final EventTracker ninja = new NinjaEventTracker();

        if (context == null){
            Logger.e(ErrorMessages.contextIsNull);
            ninja.trackError(ErrorMessages.contextIsNull, TrackingErrorMethods.init,
                    TrackingErrorNames.contextIsNullError);
            return;
        } else if (!(context instanceof Application)){
            Logger.e(ErrorMessages.contextIsNotApplication);
            ninja.trackError(ErrorMessages.contextIsNotApplication, TrackingErrorMethods.init,
                    TrackingErrorNames.contextIsNotInstanceOfApplicationError);
            return;
        } else if (config == null){
            Logger.e(ErrorMessages.configIsNull);
            ninja.trackError(ErrorMessages.configIsNull, TrackingErrorMethods.init,
                    TrackingErrorNames.configIsNullError);
            return;
        }

        Logger.debug = config.shouldLog();
        forceUpdate = config.shouldForceUpdate();

        setUpInstance(context, new LaquesisInjection(context, config));

        Logger.i("Laquesis", "Laquesis initialized");
    }

    private static void setUpInstance (Context context, Injection injection) {
        // On repeat calls the new injection is ignored and none of its providers run.
        if (instance == null) {
            instance = new Laquesis(
                    context,
                    injection.provideNewDefinitionsUseCase(),
                    injection.provideFetchDefinitionsUseCase(),
                    injection.provideFetchActiveTestListUseCase(),
                    injection.provideUpdateActiveTestListUseCase(),
                    injection.provideFetchDiscoveredTestListUseCase(),
                    injection.provideInsertDiscoveredTestListUseCase(),
                    injection.provideIsVariationEnabledUseCase(),
                    injection.provideFetchActiveFlagListUseCase(),
                    injection.provideIsFlagEnabledUseCase(),
                    injection.provideInsertBannedFlagListUseCase(),
                    injection.provideFetchBannedFlagListUseCase(),
                    injection.provideNinja());
        }
    }

    private Laquesis(Context context, FetchNewDefinitionsUseCase newDefinitionsUseCase,
                     FetchDefinitionsUseCase definitionsUseCase,
                     FetchActiveTestListUseCase activeTestListUseCase,
                     UpdateActiveTestListUseCase updateActiveTestListUseCase,
                     FetchDiscoveredTestListUseCase discoveredTestListUseCase,
                     InsertDiscoveredTestListUseCase insertDiscoveredTestListUseCase,
                     IsVariationEnabledUseCase isVariationEnabledUseCase,
                     FetchActiveFlagListUseCase activeFlagListUseCase,
                     IsFlagEnabledUseCase isFlagEnabledUseCase,
                     InsertBannedFlagListUseCase insertBannedFlagListUseCase,
                     FetchBannedFlagListUseCase bannedFlagListUseCase,
                     EventTracker eventTracker) {
        this.context = context;
        this.newDefinitionsUseCase = newDefinitionsUseCase;
        this.definitionsUseCase = definitionsUseCase;
        this.activeTestListUseCase = activeTestListUseCase;
        this.updateActiveTestListUseCase = updateActiveTestListUseCase;
        this.discoveredTestListUseCase = discoveredTestListUseCase;
        this.insertDiscoveredTestListUseCase = insertDiscoveredTestListUseCase;
        this.isVariationEnabledUseCase = isVariationEnabledUseCase;
        this.activeFlagListUseCase = activeFlagListUseCase;
        this.isFlagEnabledUseCase = isFlagEnabledUseCase;
        this.insertBannedFlagListUseCase = insertBannedFlagListUseCase;
        this.bannedFlagListUseCase = bannedFlagListUseCase;
        this.eventTracker = eventTracker;

        // Registration needs the Application; init only passes Application contexts, but other
        // callers may not.
        if (context instanceof Application) {
            register((Application) context);
        }
    }

    static boolean isInitialized(){
        boolean initialized = instance != null;
        if (!initialized) {
            Logger.e("Laquesis not initialized");
        }
        return initialized;
    }

    /**
     * Replaces the context used for alarms; a null context is ignored.
     */
    static void setContext(Context context){
        if (isInitialized() && context != null) {
            instance.context = context;
        }
    }

    /**
     * Fires the listener at most once and then clears it. Because ready stays true, a listener set
     * after this point is never called.
     */
    private static void notifyReady(){
        if (isInitialized() && !instance.ready) {
            Logger.i("Laquesis is ready!");
            instance.ready = true;
            if (instance.readyListener != null) {
                instance.readyListener.onReady();
                instance.readyListener = null;
            }
        }
    }

    /**
     * Overwrites any earlier listener; it is not called at once even if the library is already
     * ready.
     */
    public static void setOnReadyListener(OnReadyListener listener) {
        if (!isInitialized()) return;
        instance.readyListener = listener;
    }

    @Override
    public void onAppBecomeForeground() {
        if (!isInitialized()) return;
        // Cancelling the background alarm before scheduling the foreground one leaves only one
        // alarm type active per state.
        cancelAlarm(context, AlarmType.BACKGROUND);
        scheduleAlarm(context, AlarmType.FOREGROUND);

        if (!ready) {
            //Not ready yet: fetch the definitions first
            fetchDefinitions();
        } else {
            //Once ready, only fetch new definitions if time passed
            checkAndFetchIfDue();
        }
    }

    @Override
    public void onAppBecomeBackground(boolean wasForeground) {
        if (!isInitialized()) return;
        cancelAlarm(context, AlarmType.FOREGROUND);
        scheduleAlarm(context, AlarmType.BACKGROUND);

        // When wasForeground is true, no interval check runs on this transition; only the alarms
        // are swapped.
        if (!wasForeground) {
            checkAndFetchIfDue();
        }

    }

    /**
     * A null or empty name or a null experiment does nothing. After the experiment callback runs,
     * any discovered test the Variation reports is stored asynchronously as a one-element list.
     */
    public static void runExperiment(final String testName, final Experiment experiment) {
        if (isInitialized() && testName != null && !testName.isEmpty() && experiment != null) {
            final Variation variation = new Variation(testName, instance.isVariationEnabledUseCase);
            experiment.variation(variation);
            final DiscoveredAbTest discoveredTest = variation.getDiscoveredTest();
            if (discoveredTest != null) {
                final List<DiscoveredAbTest> currentTest = new ArrayList<DiscoveredAbTest>();
                currentTest.add(discoveredTest);
                insertDiscoveredTests(currentTest);
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread; flagName is passed to Flag without a null check.
     */
    public static boolean isFlagEnabled(final String flagName) {
        if (!isInitialized()) return false;
        Flag flag = new Flag(flagName);
        IsFlagEnabledUseCase.RequestValues requestValues = new IsFlagEnabledUseCase.RequestValues(flag);
        IsFlagEnabledUseCase.ResponseValue responseValue = instance.isFlagEnabledUseCase.execute(requestValues);
        return responseValue.isEnabled();
    }

    /**
     * A null request is passed because the synchronous execute ignores it; the list is read on the
     * calling thread.
     */
    public static List<AbTest> getActiveTestList() {
        if (!isInitialized()) return new ArrayList<>();
        return instance.activeTestListUseCase
                .execute(null).getActiveTestList();
    }

    public static List<Flag> getActiveFlagList() {
        if (!isInitialized()) return new ArrayList<>();
        return instance.activeFlagListUseCase
                .execute(null).getActiveFlagList();
    }

    public static List<Flag> getBannedFlagList() {
        if (!isInitialized()) return new ArrayList<>();
        return instance.bannedFlagListUseCase
                .execute(null).getBannedFlagList();
    }

    /**
     * Results arrive only through the callback. Errors are logged only when a callback was
     * supplied.
     */
    public static void getDiscoveredTestList(final Callback<List<DiscoveredAbTest>> discoveredCallback) {
        if (!isInitialized()) return;
        instance.discoveredTestListUseCase
                .execute(null, new Callback<FetchDiscoveredTestListUseCase.ResponseValue>() {
                    @Override
                    public void onSuccess(FetchDiscoveredTestListUseCase.ResponseValue responseValue) {
                        if (discoveredCallback != null) {
                            discoveredCallback.onSuccess(responseValue.getDiscoveredTestList());
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        if (discoveredCallback != null) {
                            discoveredCallback.onError(exception);
                            Logger.e(exception.getMessage());
                        }
                    }
                });
    }

    /**
     * On success the interval check may start a fetch or mark ready. On error it only logs, so
     * ready stays false until a later foreground transition retries.
     */
    private static void fetchDefinitions() {
        if (!isInitialized()) return;
        instance.definitionsUseCase.execute(null, new Callback<FetchDefinitionsUseCase.ResponseValue>() {
            @Override
            public void onSuccess(FetchDefinitionsUseCase.ResponseValue responseValue) {
                refreshIfNeeded();
            }

            @Override
            public void onError(Exception exception) {
                Logger.e(exception.getMessage());
            }
        });
    }

    private static void checkAndFetchIfDue() {
        if (!isInitialized()) return;
        // Intervals are in minutes from the stored config, while elapsed times below are in
        // milliseconds.
        int foregroundIntervalMinutes = PreferencesManager.getAbTestDataConfig().getNextForegroundUpdateInMinutes();
        int backgroundIntervalMinutes = PreferencesManager.getAbTestDataConfig().getNextUpdateInMinutes();

        Long now = System.currentTimeMillis();
        Long timeSinceLastForeground = now - PreferencesManager.getLastForegroundCycleUpdate();
        Long timeSinceLastBackground = now - PreferencesManager.getLastBackgroundCycleUpdate();

        // Example: in the foreground with a 30-minute interval and the last foreground update 45
        // minutes ago, 2,700,000 ms exceeds 1,800,000 ms, so a foreground fetch is due. Only the
        // interval for the current state is considered.
        boolean foregroundDue = instance.isForeground && isIntervalElapsed(foregroundIntervalMinutes, timeSinceLastForeground);
        boolean backgroundDue = !instance.isForeground && isIntervalElapsed(backgroundIntervalMinutes, timeSinceLastBackground);

        if (foregroundDue || backgroundDue || forceUpdate) {
            // A forced update always counts as FOREGROUND, even in the background, so it records
            // the foreground timestamp and can mark ready.
            AlarmType alarmType = (foregroundDue || forceUpdate) ? AlarmType.FOREGROUND : AlarmType.BACKGROUND;
            fetchNewDefinitions(alarmType, null);
            // Cleared as soon as the fetch starts, before it completes, so only the first check
            // after init forces a fetch.
            forceUpdate = false;
        } else {
            // When nothing is due, the stored definitions are treated as current, so readiness is
            // signalled here.
            notifyReady();
            Logger.i("Laquesis", "Not enough time had passed. Test definition will not be retrieved");
        }
    }

    public static void fetchNewDefinitions(final AlarmType alarmType, final Callback<AbTestData> abTestDataCallback) {
        if (!isInitialized()) return;
        instance.newDefinitionsUseCase.execute(null, new Callback<FetchNewDefinitionsUseCase.ResponseValue>() {
            @Override
            public void onSuccess(FetchNewDefinitionsUseCase.ResponseValue responseValue) {
                // Only foreground fetches mark ready, on success and on error alike, so a failed
                // fetch still releases the ready listener.
                if (alarmType == AlarmType.FOREGROUND) notifyReady();
                // The cycle is recorded on failure too, so the next attempt waits a full interval.
                recordCycleUpdate(alarmType);
                if (abTestDataCallback != null) {
                    abTestDataCallback.onSuccess(responseValue.getAbTestData());
                }
            }

            @Override
            public void onError(Exception exception) {
                if (alarmType == AlarmType.FOREGROUND) notifyReady();
                recordCycleUpdate(alarmType);
                if (abTestDataCallback != null) {
                    abTestDataCallback.onError(exception);
                }
                Logger.e(exception.getMessage());
                if (isInitialized()) {
                    instance.eventTracker.trackError(Logger.getErrorString(exception),
                            TrackingErrorMethods.fetchTestDefinitions,
                            TrackingErrorNames.fetchTestDefinitionsError);
                }
            }
        });
    }

    static void updateActiveTests(final List<AbTest> abTestList) {
        if (!isInitialized()) return;
        UpdateActiveTestListUseCase.RequestValues requestValues = new UpdateActiveTestListUseCase.RequestValues(abTestList);
        instance.updateActiveTestListUseCase.execute(requestValues, null);
    }

    static void insertDiscoveredTests(final List<DiscoveredAbTest> discoveredAbTestList) {
        if (!isInitialized()) return;
        final InsertDiscoveredTestListUseCase.RequestValues requestValues = new InsertDiscoveredTestListUseCase.RequestValues(discoveredAbTestList);
        instance.insertDiscoveredTestListUseCase.execute(requestValues, null);
    }

    static void insertBannedFlags(final List<Flag> bannedFlagList) {
        if (!isInitialized()) return;
        final InsertBannedFlagListUseCase.RequestValues requestValues = new InsertBannedFlagListUseCase.RequestValues(bannedFlagList);
        instance.insertBannedFlagListUseCase.execute(requestValues, null);
    }

    private static void recordCycleUpdate(AlarmType alarmType) {
        if (!isInitialized()) return;
        if (alarmType == AlarmType.FOREGROUND)
            PreferencesManager.setLastForegroundCycleUpdate();
        else
            PreferencesManager.setLastBackgroundCycleUpdate();
        // Reschedules the repeating alarm for the same type after every completed cycle.
        scheduleAlarm(instance.context, alarmType);
    }

    private static void scheduleAlarm(Context context, AlarmType alarmType) {
        // The alarm type picks which configured interval applies; the value is in minutes.
        int untilNextUpdate = alarmType == AlarmType.FOREGROUND
                ? PreferencesManager.getAbTestDataConfig().getNextForegroundUpdateInMinutes()
                : PreferencesManager.getAbTestDataConfig().getNextUpdateInMinutes();
        LaquesisAlarm.getInstance().scheduleRepeating(context, untilNextUpdate, alarmType);
    }

    private static void cancelAlarm(Context context, AlarmType alarmType) {
        LaquesisAlarm.getInstance().cancel(context, alarmType);
    }

    /**
     * The comparison is strict: an elapsed time exactly equal to the interval is not yet due. With
     * an interval of 0, any positive elapsed time is due.
     */
    static boolean isIntervalElapsed(int interval, Long timeSinceLastUpdate) {
        Long millisToNextUpdate = TimeUnit.MINUTES.toMillis(interval);
        return timeSinceLastUpdate > millisToNextUpdate;
    }
}
