/*
 * Calls the startup API on a new thread. On a usable response with chat enabled, it saves the
 * feature flags, broadcasts the host's startup action, signals completion and stores the
 * interventions. Each new fetch first cancels the previous request by resetting the disposable
 * container.
 */
package com.zenvovik.xmppchat.services;

import android.content.Intent;

import com.google.gson.Gson;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.network.internal.rx.UseCaseObserver;
import com.zenvovik.xmppchat.network.responses.StartupResponse;
import com.zenvovik.xmppchat.network.services.StartupService;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.utils.PrefsStore;

/**
 * Fetches startup metadata and always reports the outcome through onStartupCompleted, with true
 * or false.
 */
public class StartupMetadataService {

    public static final String TAG = "StartupMetadataService";
    private io.reactivex.disposables.CompositeDisposable disposables;
    private StartupService startupService;
    private ChatDatabase2 store;
    private Gson gson;

    public StartupMetadataService(StartupService startupService, ChatDatabase2 store, Gson gson) {
        this.startupService = startupService;
        this.store = store;
        this.gson = gson;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    public void fetchStartupMetadata() {
        // Disposes any request still running from an earlier call, so only the newest fetch
        // delivers a result.
        resetDisposables();
        Logger2.debug("Startup API Started");
        UseCaseObserver<StartupResponse> observer = createObserver();
        // newThread creates a dedicated thread for each subscription instead of using a shared
        // pool.
        startupService.getStartup()
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(observer);
        addDisposable(observer);
    }

    private UseCaseObserver<StartupResponse> createObserver() {
        return new UseCaseObserver<StartupResponse>() {

            @Override
            public void onNext(StartupResponse response) {
                super.onNext(response);
                handleStartupResponse(response);
            }

            @Override public void onError(Throwable e) {
                super.onError(e);
                Logger2.error("onHandleIntent(), Exception!!! getting StartUp Metadata");
                ChatHelper.getInstance().getHost().logException(new Exception("Error getting StartupData!!!", e));
                e.printStackTrace();
                // On failure, nothing is saved and no broadcast is sent.
                ChatHelper.getInstance().onStartupCompleted(false);
            }
        };
    }

    private void addDisposable(io.reactivex.disposables.Disposable d) {
        this.disposables.add(d);
    }

    public void resetDisposables() {
        // A disposed container would dispose any later addition immediately, so a fresh one
        // replaces it.
        if (!disposables.isDisposed()) {
            disposables.dispose();
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
    }

    public void handleStartupResponse(StartupResponse response) {
        Logger2.debug("Startup API Completed");
        // All four checks must pass. For example, a null interventions list or a host with chat
        // disabled is reported as false even though the API call succeeded.
        if (response != null && response.getStartUpData() != null && response.getStartUpData().getInterventions() != null && ChatHelper.getInstance().getHost().isChatEnabled()) {
            Logger2.debug("Saving startup API Response");
            // Features are stored as JSON; with Gson, a null features object becomes the string
            // "null".
            PrefsStore.setFeatures(gson.toJson(response.getStartUpData().getFeatures()));
            // Send a broadcast to the app that the API completed successfully.
            sendStartupBroadcast();
            // Completion is signalled before saveInterventions is called.
            ChatHelper.getInstance().onStartupCompleted(true);
            // Persist data
            store.saveInterventions(response.getStartUpData().getInterventions());
        } else {
            ChatHelper.getInstance().onStartupCompleted(false);
        }
    }
    private void sendStartupBroadcast() {
        // Implicit broadcast that carries only the host-supplied action, with no extras.
        Intent intent = new Intent();
        intent.setAction(ChatHelper.getInstance().getHost().getStartupBroadcastAction());
        ChatHelper.getInstance().getContext().sendBroadcast(intent);
    }
}
