/*
 * Sends the device's push token and registration parameters to the backend through an injected use
 * case, and is meant to run on its own thread. The constructor must inject the use case before run
 * is called. A successful bind stores the current app version code, so only a later version change
 * forces a rebind of the same token. A failed bind clears the stored FCM token, so the next token
 * check sees a mismatch and binds again.
 */
package olx.com.delorean.gcm;

import android.content.Context;

import java.util.Map;

import olx.com.delorean.data.interactors.BindFCMTokenUseCase;
import olx.com.delorean.domain.authentication.entity.DeviceConfiguration;
import olx.com.delorean.domain.entity.user.UserManager;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.helpers.VersionHelper;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.network.requests.DeviceRegistrationRequest;

/**
 * Task to bind current FCM token to the backend.
 */

public class BindTokenTask implements Runnable {

    /**
     * Package-private so member injection can assign it directly; it is null until the
     * constructor's inject call has run.
     */
    BindFCMTokenUseCase bindTokenUseCase;

    private Context context;

    public BindTokenTask(Context context, ViewComponent viewComponent) {
        viewComponent.inject(this);
        this.context = context;
    }

    @Override
    public void run() {
        // Device parameters are read when the thread runs, not when the task is built.
        Map<String, Object> deviceData = new DeviceRegistrationRequest().getParams();
        bindTokenUseCase.execute(new UseCaseObserver<DeviceConfiguration>() {

            @Override
            public void onNext(DeviceConfiguration deviceConfiguration) {
                handleConfiguration(deviceConfiguration);
            }

            public void handleConfiguration(DeviceConfiguration deviceConfiguration) {
                Integer currentVersionCode = VersionHelper.getVersionCode(context);
                AppPreferences.setGcmAppVersion(currentVersionCode);
            }

            @Override
            public void onError(Throwable throwable) {
                // An empty stored token can never equal a real token, which lets PushTokenUpdater
                // retry.
                AppPreferences.setFcmToken("");
            }
        }, new BindFCMTokenUseCase.Params(UserManager.getDeviceToken(), deviceData));
    }
}
