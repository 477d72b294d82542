/*
 * Loads the user's published ads through a real GetPublishedAdsUseCase, AdsNetwork and AdsClient
 * against a loopback MockWebServer, with the presenter built from its generated factory. Fakes
 * named "view" and "tracking" log every call into calls, so the tests can assert the exact
 * sequence of view updates. A real EventBus is shared with the presenter's EventListenerUseCase;
 * posting a posting-status event to it is how a reload gets triggered. presenter() starts the
 * server and attaches the view but does not call start, so each test decides how the first load
 * happens.
 */
package olx.com.delorean.domain.myads.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import olx.com.delorean.data.mapper.BoughtItemListingMapper;
import olx.com.delorean.data.mapper.PublishedItemListingMapper;
import olx.com.delorean.data.net.AdsClient;
import olx.com.delorean.data.repository.datasource.ad.AdsNetwork;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.DeleteAdUseCase_Factory;
import olx.com.delorean.domain.interactor.EventListenerUseCase_Factory;
import olx.com.delorean.domain.interactor.GetPublishedAdsUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.ActivateAdWithFreeLimitUseCase_Factory;
import olx.com.delorean.domain.monetization.LimitsValidatorManager_Factory;
import olx.com.delorean.domain.myads.contract.MyPublishedAdsListContract;
import olx.com.delorean.domain.posting.entity.PostingStatusUpdate;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.repository.MonetizationRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.util.GsonFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 43 (my ads): the presenter from its Dagger factory loads the user's ads through GetPublishedAdsUseCase, the
 * network ads repository and the app's Retrofit client against a loopback MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPublishedAdsListPresenterTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> calls = new ArrayList<>();
    /**
     * The same bus instance is given to the presenter's event listener and used by the test to
     * post events.
     */
    private final EventBus eventBus = new EventBus();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void emptyFirstPageShowsEmptyStateAndNewPostReloads() throws Exception {
        // The first body is read by the initial load and the second by the reload after a post;
        // both are empty pages.
        server.enqueue(new MockResponse().setBody("{\"data\":[],\"metadata\":{\"total\":0,\"unfiltered_total\":0}}"));
        server.enqueue(new MockResponse().setBody("{\"data\":[],\"metadata\":{\"total\":0}}"));
        MyPublishedAdsListPresenter presenter = presenter();

        presenter.start();
        // The user id 7 comes from the session fake's getLoggedUser answer; the first page is
        // requested with limit 20 and cursor 0.
        assertEquals("GET /api/v1/users/7/items?limit=20&cursor=0 HTTP/1.1", server.takeRequest().getRequestLine());
        // The whole call sequence is fixed: an empty first page with total 0 gives
        // updateAdsTotal[0], then the empty view, then an empty list, and hideLoading last.
        assertEquals(Arrays.asList("view.hideFilters[]", "view.showLoading[]", "view.updateAdsTotal[0]",
                "view.showFilters[]", "view.showEmptyView[]", "view.hideFilters[]", "view.updateList[[]]",
                "view.hideLoading[]"), calls);

        presenter.reloadListIfNeeded(); // nothing new: no request
        // A successful posting event, delivered through the bus, is what makes the next
        // reloadListIfNeeded fetch again.
        eventBus.postEvent(new PostingStatusUpdate(PostingStatusUpdate.Type.POSTED_SUCCESSFULLY, null, false, null));
        presenter.reloadListIfNeeded();
        // One request from start and one from the reload after the event; the first
        // reloadListIfNeeded added none.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void failedPageShowsServerOrConnectionError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        MyPublishedAdsListPresenter presenter = presenter();

        // Selecting a filter adds status=active to the query; the reload after it issues the
        // request.
        presenter.onFilterSelected("active");
        presenter.reloadListIfNeeded();
        assertEquals("GET /api/v1/users/7/items?limit=20&cursor=0&status=active HTTP/1.1",
                server.takeRequest().getRequestLine());
        // The 500 response is reported as a server error.
        assertTrue(calls.toString(), calls.contains("view.showServerError[]"));

        // With the server closed, the next request fails to connect and is shown as a connection
        // error instead.
        server.shutdown();
        presenter.onFilterSelected("sold");
        presenter.reloadListIfNeeded();
        assertTrue(calls.toString(), calls.contains("view.showNoConnectionError[]"));
        // Each failed page is tracked once, so two failures give two tracking entries.
        assertEquals(2, calls.stream().filter(c -> c.equals("tracking.myAdsOnErrorPage[]")).count());
    }

    private MyPublishedAdsListPresenter presenter() throws Exception {
        server.start();
        ThreadExecutor executor = Runnable::run;
        PostExecutionThread postThread = Schedulers::trampoline;
        // One unnamed InteractionsService fake is shared by every use case.
        InteractionsService interactions = fake(InteractionsService.class, null);
        AdsClient client = ServiceFactory.createService(AdsClient.class,
                new NetworkSettings(server.url("/").toString(), "test", GsonFactory.getGson(), false, false),
                RuntimeEnvironment.getApplication(), null, new NetworkConfigImpl(), Collections.emptyMap());
        // getLoggedUser answers User("7"), which supplies the id in the request path.
        UserSessionRepository sessions = fake(UserSessionRepository.class, null,
                Collections.singletonMap("getLoggedUser", new User("7")));
        // The session fake here is the same one the presenter receives.
        AdsRepository ads = new AdsNetwork(client, new PublishedItemListingMapper(), null, new BoughtItemListingMapper(),
                null, null, sessions);

        MyPublishedAdsListPresenter presenter = new MyPublishedAdsListPresenter_Factory(MembersInjectors.noOp(),
                () -> sessions,
                new DeleteAdUseCase_Factory(MembersInjectors.noOp(), () -> executor, () -> postThread,
                        () -> interactions, () -> ads),
                new GetPublishedAdsUseCase_Factory(MembersInjectors.noOp(), () -> executor, () -> postThread,
                        () -> interactions, () -> ads),
                new LimitsValidatorManager_Factory(new ActivateAdWithFreeLimitUseCase_Factory(MembersInjectors.noOp(),
                        () -> executor, () -> postThread, () -> interactions,
                        () -> fake(MonetizationRepository.class, null))),
                () -> fake(TrackingContextRepository.class, null),
                () -> fake(TrackingService.class, "tracking"),
                new EventListenerUseCase_Factory<PostingStatusUpdate>(MembersInjectors.noOp(), () -> executor,
                        () -> postThread, () -> eventBus)).get();
        presenter.setView(fake(MyPublishedAdsListContract.View.class, "view"));
        // No start() here; the first test calls it and the second reaches the network through
        // onFilterSelected and reloadListIfNeeded.
        return presenter;
    }

    private <T> T fake(Class<T> type, String name) {
        // With no canned answers, every call falls back to the defaults.
        return fake(type, name, Collections.emptyMap());
    }

    /** Records calls as "name.method[args]"; answers from the map, else a default value. */
    private <T> T fake(Class<T> type, String name, Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String m = method.getName();
            if (name != null) {
                calls.add(name + "." + m + Arrays.toString(args == null ? new Object[0] : args));
            }
            if (answers.containsKey(m)) {
                return answers.get(m);
            }
            Class<?> r = method.getReturnType();
            // Unlike the other tests' fakes, String methods are not answered with their own names
            // here, so they return null.
            return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
        }));
    }
}
