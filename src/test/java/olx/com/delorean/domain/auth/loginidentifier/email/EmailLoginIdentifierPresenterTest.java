/*
 * Exercises the email-entry login presenter from click to next screen, using a real
 * FindUserUseCase, UserLoginNetwork repository and UserLoginClient, all aimed at a loopback
 * MockWebServer. Collaborators the tests do not exercise are dynamic proxies from fake, and the
 * named ones append every call to the shared calls list, so assertions read what the presenter
 * told the view and tracking service, and in what order. Each test must call presenter() exactly
 * once, because presenter() starts the server, and tearDown stops it. The inline executor and the
 * trampoline scheduler keep the use case and its callbacks on the calling thread, so results can
 * be asserted right after each click.
 */
package olx.com.delorean.domain.auth.loginidentifier.email;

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
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import olx.com.delorean.data.mapper.UserLoggedMapper;
import olx.com.delorean.data.mapper.UserStatusMapper;
import olx.com.delorean.data.net.UserLoginClient;
import olx.com.delorean.data.repository.datasource.login.UserLoginNetwork;
import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.auth.FindUserUseCase_Factory;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.util.GsonFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 9 (log in with email): the presenter from its Dagger factory runs FindUserUseCase through the network login
 * repository and the app's Retrofit client against a loopback MockWebServer, then opens the step the server names.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginIdentifierPresenterTest {

    /**
     * JUnit 4 builds a new test instance per test method, so each test gets its own server, call
     * log and AuthContext.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Shared log written by every fake given a name, with entries shaped like
     * "view.openPasswordScreen[]".
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * A real AuthContext handed to the presenter through a provider lambda, so the test can read
     * back the token the presenter stores.
     */
    private final AuthContext authContext = new AuthContext();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void findsTheUserAndOpensPasswordOrPinStep() throws Exception {
        // Queued responses are served in order, so the first click gets "password" with token t1
        // and the second gets "PIN" with token t2.
        server.enqueue(new MockResponse().setBody("{\"status\":\"ok\",\"next_action\":\"password\",\"token\":\"t1\"}"));
        server.enqueue(new MockResponse().setBody("{\"status\":\"ok\",\"next_action\":\"PIN\",\"token\":\"t2\"}"));
        EmailLoginIdentifierPresenter presenter = presenter();

        presenter.sendButtonClicked("joe@mail.com");
        // takeRequest blocks until the first request arrives; its JSON body is read as UTF-8 so
        // the grant type and email can be checked.
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"grantType\":\"email\"") && body.contains("\"email\":\"joe@mail.com\""));
        assertTrue(calls.toString(), calls.contains("view.openPasswordScreen[]"));
        // The token from the first response, "t1", must end up in the AuthContext as the legion
        // token.
        assertEquals("t1", authContext.getLegionToken());

        // The second click uses up the second queued response, whose upper-case "PIN" is still
        // expected to lead to the two-factor screen.
        presenter.sendButtonClicked("joe@mail.com");
        assertTrue(calls.toString(), calls.contains("view.openTwoFactorAuthScreen[]"));
        assertEquals("t2", authContext.getLegionToken());
    }

    @Test
    public void unreachableServerShowsTheNetworkMessage() throws Exception {
        EmailLoginIdentifierPresenter presenter = presenter();
        // The server is shut down after presenter() has already built the client with its URL, so
        // the request fails to connect and takes the network-error path.
        server.shutdown();

        presenter.sendButtonClicked("joe@mail.com");
        // The fake LoginResourcesRepository returns a String method's own name, so
        // getNetworkErrorMessage() yields "getNetworkErrorMessage", which the view fake records as
        // the snackbar argument; indexOf gives -1 when the entry is absent.
        int shown = calls.indexOf("view.showSnackBarText[getNetworkErrorMessage]");
        assertTrue(calls.toString(), shown > 0);
        // This checks the order: the error is tracked first, then loading is hidden, then the
        // snackbar is shown.
        assertEquals("view.hideLoading[]", calls.get(shown - 1));
        // Only the last two arguments of the tracking call are fixed; the first is left open.
        assertTrue(calls.toString(), calls.get(shown - 2).startsWith("tracking.legionLoginErrors[")
                && calls.get(shown - 2).endsWith(", network_error, find_user_screen]"));
        assertTrue(calls.toString(), !calls.contains("view.openPasswordScreen[]"));
    }

    private EmailLoginIdentifierPresenter presenter() throws Exception {
        server.start();
        // Runs each submitted task at once on the caller's thread.
        ThreadExecutor executor = Runnable::run;
        // The trampoline scheduler queues work on the current thread, so results are delivered
        // before sendButtonClicked returns.
        PostExecutionThread postThread = Schedulers::trampoline;
        Gson gson = GsonFactory.getGson();
        // The client is built by the app's ServiceFactory, with the mock server's root URL as its
        // base address.
        UserLoginClient client = ServiceFactory.createService(UserLoginClient.class,
                new NetworkSettings(server.url("/").toString(), "test", gson, false, false),
                RuntimeEnvironment.getApplication(), null, new NetworkConfigImpl(), Collections.emptyMap());
        // The session, notification and onboarding collaborators are unnamed fakes, so calls to
        // them are not logged.
        UserLoginRepository logins = new UserLoginNetwork(client, fake(UserSessionRepository.class, null),
                fake(NotificationHubService.class, null), new UserStatusMapper(gson), new UserLoggedMapper(gson),
                fake(OnBoardingRepository.class, null));
        // A Country with only callingCode set, parsed from JSON, which the CountryRepository fake
        // returns from getCountry.
        Country country = new Gson().fromJson("{\"callingCode\":\"54\"}", Country.class);

        // Each dependency is given as a provider lambda; MembersInjectors.noOp() injects nothing
        // further, and get() builds the presenter.
        EmailLoginIdentifierPresenter presenter = new EmailLoginIdentifierPresenter_Factory(MembersInjectors.noOp(),
                () -> authContext,
                () -> fake(TrackingService.class, "tracking"),
                () -> fake(LoginResourcesRepository.class, null),
                () -> fake(CountryRepository.class, null, Collections.singletonMap("getCountry", country)),
                new FindUserUseCase_Factory(MembersInjectors.noOp(), () -> executor, () -> postThread,
                        () -> fake(InteractionsService.class, null), () -> logins),
                () -> gson).get();
        // isValidEmail answers true so the email passes the view's check; without this entry the
        // fake would return the default false.
        presenter.setView(fake(EmailLoginIdentifierContract.View.class, "view",
                Collections.singletonMap("isValidEmail", true)));
        presenter.start();
        return presenter;
    }

    private <T> T fake(Class<T> type, String name) {
        return fake(type, name, Collections.emptyMap());
    }

    /** Records calls as "name.method[args]"; a String getter answers its own method name. */
    private <T> T fake(Class<T> type, String name, Map<String, Object> answers) {
        // Every interface method goes through this handler, which first logs the call when a name
        // is set and then picks a return value.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String m = method.getName();
            if (name != null) {
                // args is null for methods with no parameters, so an empty array stands in and the
                // entry ends in "[]".
                calls.add(name + "." + m + Arrays.toString(args == null ? new Object[0] : args));
            }
            // Canned answers are looked up by method name only, so overloads share one answer.
            if (answers.containsKey(m)) {
                return answers.get(m);
            }
            Class<?> r = method.getReturnType();
            if (r == String.class) {
                return m;
            }
            // Any other return type, including void, long and object types, gets null.
            return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
        }));
    }
}
