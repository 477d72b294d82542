/*
 * Tests the edit-profile presenter built by its generated factory, with real EditProfileUseCase
 * and DeleteProfileImageUseCase over a ProfileNetwork whose client points at a loopback
 * MockWebServer. Session, country, tracking, view and several other collaborators are named fakes
 * that log into calls. Any fake that receives setUser also stores the user in savedUser, which is
 * how the test sees the profile being saved. presenter() starts the server, attaches the view and
 * runs start, then clears the log, so each test sees only the calls caused by its own actions.
 */
package olx.com.delorean.domain.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfigImpl;
import com.norravia.network.NetworkSettings;
import com.norravia.network.ServiceFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import olx.com.delorean.data.net.ProfileClient;
import olx.com.delorean.data.repository.datasource.profile.ProfileNetwork;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.DeleteProfileImageUseCase_Factory;
import olx.com.delorean.domain.interactor.EditProfileUseCase_Factory;
import olx.com.delorean.domain.interactor.UnlinkAccountUseCase_Factory;
import olx.com.delorean.domain.interactor.UploadPhotoUseCase_Factory;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.EditProfileResourcesRepository;
import olx.com.delorean.domain.repository.PhotoRepository;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.util.GsonFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 66 (edit profile): the presenter built by its Dagger factory, with the real use cases and the network profile
 * repository whose Retrofit client comes from the app's ServiceFactory, talking to a loopback MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfilePresenterTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> calls = new ArrayList<>();
    /**
     * Set by whichever fake gets setUser, so it holds the last user the presenter stored.
     */
    private User savedUser;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void validEditIsSentAndSavedInvalidNameSendsNothing() throws Exception {
        // The successful update returns the edited name and about text for user 7.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"id\":\"7\",\"name\":\"Joe Bloggs\",\"about\":\"Hello there\"}}"));
        EditProfilePresenter presenter = presenter();

        // "Jo" fails the name-length check. The tracking call and the view error are logged, and
        // no request is made.
        presenter.updateButtonClicked("Jo", "", "");
        assertTrue(calls.toString(), calls.contains("trackingService.profileError[name_validation, length]"));
        // The error text "getNameLengthError" is the method name the fake resources repository
        // returns for that String getter.
        assertTrue(calls.toString(), calls.contains("view.showNameError[getNameLengthError]"));
        assertEquals(0, server.getRequestCount());

        // The user id 7 in the path comes from the session fake. The phone "1155550000" is sent as
        // "541155550000", with the country's calling code 54 in front.
        presenter.updateButtonClicked("Joe Bloggs", "Hello there", "1155550000");
        RecordedRequest request = server.takeRequest();
        assertEquals("PUT /api/v1/users/7 HTTP/1.1", request.getRequestLine());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"name\":\"Joe Bloggs\"") && body.contains("\"about\":\"Hello there\"")
                && body.contains("\"publicPhone\":\"541155550000\""));
        // After success the presenter stores the updated user through setUser, and the fake
        // captures it.
        assertEquals("Joe Bloggs", savedUser.getName());
        assertTrue(calls.toString(), calls.contains("view.finishEditProfile[]"));
    }

    @Test
    public void storedPhoneLosesOnlyItsLeadingCallingCode() throws Exception {
        EditProfilePresenter presenter = presenter();

        // For "541154540000", only the leading 54 is removed, giving "1154540000"; the later "54"s
        // stay in place.
        presenter.phoneNumberUpdated("541154540000");
        assertTrue(calls.toString(), calls.contains("view.setPhone[1154540000]"));
    }

    @Test
    public void failedUpdateShowsTheMatchingErrorAndHidesLoading() throws Exception {
        // The first update gets a 500. The second, made after shutdown, cannot connect.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        EditProfilePresenter presenter = presenter();

        presenter.updateButtonClicked("Joe Bloggs", "", "");
        server.shutdown();
        presenter.updateButtonClicked("Joe Bloggs", "", "");

        int network = calls.indexOf("view.showError[getNetworkErrorMessage]");
        int generic = calls.indexOf("view.showError[getGenericErrorMessage]");
        // The 500 maps to the generic message and the connection failure to the network message,
        // in that order.
        assertTrue(calls.toString(), generic >= 0 && network > generic);
        // Each error is followed at once by hideLoading.
        assertEquals("view.hideLoading[]", calls.get(network + 1));
        assertEquals("view.hideLoading[]", calls.get(generic + 1));
        assertTrue(calls.toString(), !calls.contains("view.finishEditProfile[]"));
    }

    private EditProfilePresenter presenter() throws Exception {
        server.start();
        ThreadExecutor executor = Runnable::run;
        PostExecutionThread postThread = Schedulers::trampoline;
        // Named, so use-case interaction calls also appear in calls.
        InteractionsService interactions = fake(InteractionsService.class, "interactions");
        ProfileClient client = ServiceFactory.createService(ProfileClient.class,
                new NetworkSettings(server.url("/").toString(), "test", GsonFactory.getGson(), false, false),
                RuntimeEnvironment.getApplication(), null, new NetworkConfigImpl(), Collections.emptyMap());
        // The same ProfileNetwork serves both the edit use case and the delete-image use case.
        ProfileRepository profiles = new ProfileNetwork(client);
        User logged = new User("7", "Joe", false, "", false, null, null, null, null, false);
        Country country = new Gson().fromJson("{\"callingCode\":\"54\"}", Country.class);

        // The session fake answers both getLoggedUser and getUserIdLogged.
        Map<String, Object> session = new HashMap<>();
        session.put("getLoggedUser", logged);
        session.put("getUserIdLogged", "7");
        UserSessionRepository sessions = fake(UserSessionRepository.class, "session", session);
        CountryRepository countries = fake(CountryRepository.class, "country", Collections.singletonMap("getCountry", country));

        // Context, validation manager and link-account providers are constructor references, so
        // each get() builds a new instance.
        EditProfilePresenter presenter = new EditProfilePresenter_Factory(MembersInjectors.<EditProfilePresenter>noOp(),
                () -> sessions,
                () -> fake(EditProfileResourcesRepository.class, null),
                new EditProfileUseCase_Factory(noOp(), () -> executor, () -> postThread, () -> interactions, () -> profiles),
                new UploadPhotoUseCase_Factory(noOp(), () -> executor, () -> postThread, () -> interactions,
                        () -> fake(PhotoRepository.class, "photos")),
                new DeleteProfileImageUseCase_Factory(noOp(), () -> executor, () -> postThread, () -> interactions,
                        () -> profiles),
                new UnlinkAccountUseCase_Factory(noOp(), () -> executor, () -> postThread, () -> interactions,
                        () -> fake(UserLoginRepository.class, "login")),
                () -> fake(TrackingService.class, "trackingService"),
                EditProfileContext::new,
                () -> countries,
                LinkAccountContext::new,
                EditProfileValidationManager::new,
                () -> fake(ABTestService.class, "abTest")).get();
        presenter.setView(fake(EditProfileContract.View.class, "view"));
        presenter.start();
        // Dropped so the tests see only what happens after start.
        calls.clear();
        return presenter;
    }

    @SuppressWarnings("unchecked")
    private static <T> MembersInjector<T> noOp() {
        return MembersInjectors.noOp();
    }

    private <T> T fake(Class<T> type, String name) {
        return fake(type, name, Collections.emptyMap());
    }

    /** Records calls as "name.method[args]"; a String getter answers its own method name. */
    private <T> T fake(Class<T> type, String name, Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String m = method.getName();
            if (name != null) {
                calls.add(name + "." + m + java.util.Arrays.toString(args == null ? new Object[0] : args));
            }
            // Runs before the answer lookup, so any fake, with or without a name, captures the
            // user passed to setUser.
            if (m.equals("setUser")) {
                savedUser = (User) args[0];
            }
            if (answers.containsKey(m)) {
                return answers.get(m);
            }
            // Defaults: String gives the method name, boolean gives false, int gives 0, long gives
            // 0L, and anything else gives null.
            Class<?> r = method.getReturnType();
            if (r == String.class) {
                return m;
            }
            if (r == boolean.class) {
                return false;
            }
            if (r == int.class) {
                return 0;
            }
            if (r == long.class) {
                return 0L;
            }
            return null;
        }));
    }
}
