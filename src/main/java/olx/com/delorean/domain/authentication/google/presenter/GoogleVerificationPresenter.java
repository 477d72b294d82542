/*
 * Links a Google account to the user who is already logged in. start always asks the view to sign
 * in. A returned token is sent through LinkAccountUseCase together with the logged-in user's id
 * and the "gplus" network name. On success the returned User replaces the session user and is
 * handed back to the view. Each error closes the screen with a cancel message and then signs out.
 */
package olx.com.delorean.domain.authentication.google.presenter;

import java.io.IOException;

import olx.com.delorean.domain.authentication.google.contract.GoogleContract;
import olx.com.delorean.domain.authentication.google.contract.GoogleVerificationContract;
import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class GoogleVerificationPresenter extends BasePresenter<GoogleVerificationContract.View> implements GoogleContract.Actions {

    private final UserSessionRepository userSessionRepository;
    private final LinkAccountUseCase linkAccountUseCase;

    public GoogleVerificationPresenter(UserSessionRepository userSessionRepository, LinkAccountUseCase linkAccountUseCase) {
        this.userSessionRepository = userSessionRepository;
        this.linkAccountUseCase = linkAccountUseCase;
    }

    @Override
    public void start() {
        // No smart-lock shortcut here; verification always begins with an interactive sign-in.
        view.signIn();
    }

    @Override
    public void onSuccess(String token) {
        // Params are built when execute is called, so the user id is the one logged in at that
        // moment, not when the presenter was created.
        linkAccountUseCase.execute(new UseCaseObserver<User>() {

            @Override
            public void onNext(User user) {
                // Session is updated before the screen closes, so whatever reads the session after
                // the result sees the linked account.
                userSessionRepository.setUser(user);
                view.closeActivityAndSetResult(user);
            }

            @Override
            public void onPanameraApiException(PanameraApiException e) {
                // All three error paths follow the same order, cancel result first and then
                // sign-out; only the message differs, taken from the server detail, the network
                // text or the generic text.
                view.closeActivityAndSetResultCancel(e.getDetail());
                view.signOut();
            }

            @Override
            public void onNetworkException(IOException e) {
                view.closeActivityAndSetResultCancel(view.getNetworkErrorMessage());
                view.signOut();
            }

            @Override
            public void onUnknownException(Throwable e) {
                view.closeActivityAndSetResultCancel(view.getGenericErrorMessage());
                view.signOut();
            }

        }, LinkAccountUseCase.Params.with(userSessionRepository.getUserIdLogged(), "gplus", token));
    }

    @Override
    public void onError(String message) {
        view.signOut();
        view.closeActivity();
    }

}
