/*
 * Migrates an existing user on start and then routes to an onboarding screen. start reads the
 * device token and runs the migrate use case with it. On success it chains into the local profile
 * update, which ends in onMigrationComplete whether it succeeds or fails. onMigrationComplete
 * binds chat, marks onboarding as shown, registers for push and opens the reskinned onboarding. On
 * a migration error no profile update runs, and the route depends only on whether a device token
 * was found.
 */
package olx.com.delorean.view.migration;

import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.interactor.MigrateUserUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import com.zenvovik.xmppchat.core.ChatHelper;
import olx.com.delorean.util.TextFormatter;

public class MigrationPresenter extends BasePresenter<MigrationContract.MigrationView> {

    private final MigrateUserUseCase migrateUserUseCase;
    private final UpdateLocalProfileUseCase updateLocalProfileUseCase;
    private final OnBoardingRepository onBoardingRepository;
    private final LogService logService;
    private final UserSessionRepository userSessionRepository;

    public MigrationPresenter(OnBoardingRepository onBoardingRepository,
                              UserSessionRepository userSessionRepository,
                              MigrateUserUseCase migrateUserUseCase,
                              UpdateLocalProfileUseCase updateLocalProfileUseCase,
                              LogService logService) {
        this.onBoardingRepository = onBoardingRepository;
        this.userSessionRepository = userSessionRepository;
        this.migrateUserUseCase = migrateUserUseCase;
        this.updateLocalProfileUseCase = updateLocalProfileUseCase;
        this.logService = logService;
    }

    @Override
    public void start() {
        // The empty default means a missing token is read as empty. The token is final so the
        // error callback below can still test it.
        final String deviceToken = userSessionRepository.getDeviceToken("");
        logService.log("Migrating existing user");
        // Only whether a token exists is logged, never its value.
        logService.log("Device token present: " + !TextFormatter.isEmpty(deviceToken));
        migrateUserUseCase.execute(
                new UseCaseObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse o) {
                        onUserMigrated(o);
                    }

                    public void onUserMigrated(final LoginResponse loginResponse) {
                        logService.log("User migrated");
                        // A successful migration moves on to the second step, the local profile
                        // update.
                        updateLocalProfile();
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // An error ends the flow here: neither the profile update nor
                        // onMigrationComplete runs, so chat binding, the onboarding flag and push
                        // registration are all skipped.
                        logService.log("Error migrating existing user");
                        logService.logException(e);
                        // Without a device token the regular onboarding is shown
                        if (TextFormatter.isEmpty(deviceToken)) {
                            view.openOnBoarding();
                        } else {
                            view.openReSkinningOnBoarding();
                        }
                    }
                }, MigrateUserUseCase.Params.with(deviceToken));
    }

    @Override
    public void onDestroy() {
        // Both use cases are disposed because either one may still be running. The migrate use
        // case always finishes before the update starts.
        migrateUserUseCase.dispose();
        updateLocalProfileUseCase.dispose();
        super.onDestroy();
    }

    private void updateLocalProfile() {
        // The update takes no parameters, so null is passed as its params.
        updateLocalProfileUseCase.execute(new UseCaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                onLocalProfileUpdated(result);
            }

            public void onLocalProfileUpdated(final Boolean result) {
                logService.log("Migrated user updated");
                onMigrationComplete();
            }

            @Override
            public void onError(Throwable e) {
                logService.log("Error updating Migrated user");
                // A failed update is logged and then treated like a success, so the user still
                // reaches the reskinned onboarding.
                onMigrationComplete();
            }
        }, null);
    }

    /**
     * Final step of a successful migration. Chat binding, the onboarding flag and push
     * registration all happen before navigation finishes the activity.
     */
    private void onMigrationComplete() {
        ChatHelper.getInstance().bindChatService(true);
        onBoardingRepository.setOnBoardingShow(true);
        view.registerForPush();
        view.openReSkinningOnBoarding();
    }
}
