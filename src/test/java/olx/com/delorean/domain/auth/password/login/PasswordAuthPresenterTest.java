/*
 * Runs password recovery from the password screen end to end, through a real RecoveryPassUseCase,
 * UserLoginNetwork and UserLoginClient against a loopback MockWebServer. The presenter comes from
 * its generated factory, with LoginUseCase and UpdateLocalProfileUseCase also built for real from
 * the same inline executor, trampoline scheduler, interactions fake and login repository. The
 * AuthContext is filled with login method and email before the presenter is built, and the
 * recovery request carries those values. Only the view fake is named, so calls holds only what the
 * presenter told the view.
 */
package olx.com.delorean.domain.auth.password.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfigImpl;
import com.norravia.network.NetworkSettings;
import com.norravia.network.ServiceFactory;

import dagger.internal.MembersInjectors;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import olx.com.delorean.data.mapper.UserLoggedMapper;
import olx.com.delorean.data.mapper.UserStatusMapper;
import olx.com.delorean.data.net.UserLoginClient;
import olx.com.delorean.data.repository.datasource.login.UserLoginNetwork;
import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase_Factory;
import olx.com.delorean.domain.interactor.auth.LoginUseCase_Factory;
import olx.com.delorean.domain.interactor.auth.RecoveryPassUseCase_Factory;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.UserService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.util.GsonFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 10 (recover a password): the presenter from its Dagger factory asks for a recovery through RecoveryPassUseCase,
 * the network login repository and the app's Retrofit client against a loopback MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordAuthPresenterTest {

    /**
     * A new server per test method, closed again in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The call log, written only by the view fake, since every other fake is unnamed.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * A real AuthContext, shared with the presenter so the test can read its grant type and token.
     */
    private final AuthContext authContext = new AuthContext();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void recoveryOpensTheEmailCodeStepAndFailureRestoresPasswordGrant() throws Exception {
        // A single response is queued; the second recovery attempt runs after shutdown and never
        // reaches it.
        server.enqueue(new MockResponse().setBody("{\"status\":\"ok\",\"next_action\":\"pin\",\"token\":\"r1\"}"));
        PasswordAuthPresenter presenter = presenter();

        // With the inline executor and trampoline scheduler, the request and its handling finish
        // before this call returns.
        presenter.recoveryPassword();
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"grantType\":\"recover\"") && body.contains("\"method\":\"email\"")
                && body.contains("\"descriptor\":\"joe@mail.com\""));
        assertTrue(calls.toString(), calls.contains("view.openEmailTwoFactorAuthScreen[]"));
        // After success, next_action "pin" becomes the grant type and token "r1" the legion token.
        assertEquals("pin", authContext.getGrantType());
        assertEquals("r1", authContext.getLegionToken());

        // Closing the server makes the next request fail to connect.
        server.shutdown();
        presenter.recoveryPassword();
        // After the failure the grant type reads "password" again, not the "pin" left by the
        // earlier success.
        assertEquals("password", authContext.getGrantType());
        // The last logged view call must be the snackbar. Its text is the method name, because the
        // fake resources repository returns each String method's own name.
        assertEquals("view.showSnackBarText[getNetworkErrorMessage]", calls.get(calls.size() - 1));
    }

    private PasswordAuthPresenter presenter() throws Exception {
        server.start();
        ThreadExecutor executor = Runnable::run;
        PostExecutionThread postThread = Schedulers::trampoline;
        Gson gson = GsonFactory.getGson();
        // One InteractionsService fake is shared by all three use cases.
        InteractionsService interactions = fake(InteractionsService.class, null);
        UserLoginClient client = ServiceFactory.createService(UserLoginClient.class,
                new NetworkSettings(server.url("/").toString(), "test", gson, false, false),
                RuntimeEnvironment.getApplication(), null, new NetworkConfigImpl(), Collections.emptyMap());
        // The same session fake goes to both the login repository and UpdateLocalProfileUseCase.
        UserSessionRepository sessions = fake(UserSessionRepository.class, null);
        UserLoginRepository logins = new UserLoginNetwork(client, sessions, fake(NotificationHubService.class, null),
                new UserStatusMapper(gson), new UserLoggedMapper(gson), fake(OnBoardingRepository.class, null));
        // These must be set before recovery runs, because the request takes its method and
        // descriptor from here.
        authContext.setLoginMethod("email");
        authContext.setEmail("joe@mail.com");

        // Use cases are passed as their own factories, and other dependencies as lambdas.
        // EventBus::new gives a new bus on each provider call.
        PasswordAuthPresenter presenter = new PasswordAuthPresenter_Factory(MembersInjectors.noOp(),
                new LoginUseCase_Factory(MembersInjectors.noOp(), () -> executor, () -> postThread, () -> interactions,
                        () -> logins),
                new UpdateLocalProfileUseCase_Factory(MembersInjectors.noOp(), () -> executor, () -> postThread,
                        () -> interactions, () -> fake(ProfileRepository.class, null),
                        () -> fake(FavouritesRepository.class, null), () -> sessions, EventBus::new),
                () -> fake(UserService.class, null),
                () -> authContext,
                () -> fake(TrackingService.class, null),
                () -> fake(LoginResourcesRepository.class, null),
                () -> gson,
                new RecoveryPassUseCase_Factory(MembersInjectors.noOp(), () -> executor, () -> postThread,
                        () -> interactions, () -> logins)).get();
        // The view fake has no canned answers, so its boolean methods return false and its String
        // methods return their own names.
        presenter.setView(fake(PasswordAuthContract.View.class, "view"));
        // start() runs once before the test calls recoveryPassword.
        presenter.start();
        return presenter;
    }

    /** Records calls as "name.method[args]"; a String getter answers its own method name. */
    private <T> T fake(Class<T> type, String name) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String m = method.getName();
            if (name != null) {
                calls.add(name + "." + m + Arrays.toString(args == null ? new Object[0] : args));
            }
            Class<?> r = method.getReturnType();
            // This variant has no answer map: String gives the method name, boolean gives false,
            // int gives 0, and everything else gives null.
            return r == String.class ? m : r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
        }));
    }
}
