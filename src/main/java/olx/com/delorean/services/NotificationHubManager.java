/*
 * Bridges the app to a notification hub library. It builds the hub configuration from the current
 * country and user session and registers itself for count, link-interception and state callbacks.
 * Those callbacks become event-bus posts, deep-link activity launches and tracking calls.
 * initialize and updateConfig both push the current unread count onto the event bus once listeners
 * are in place, so subscribers start with a value. Two library classes share the simple name
 * NotificationHub, so the listener registry is referred to by its fully qualified name.
 */
package olx.com.delorean.services;

import android.content.Context;
import android.content.Intent;

import com.letgo.ar.R;
import com.solrarel.notificationhub.HubConfigBuilder;
import com.solrarel.notificationhub.NotificationHub;
import com.solrarel.notificationhub.listeners.CountListener;
import com.solrarel.notificationhub.listeners.InterceptListener;
import com.solrarel.notificationhub.listeners.StateListener;
import com.solrarel.notificationhub.views.emptystate.EmptyStateConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.home.NotificationUpdate;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.view.notificationCenter.deeplink.DeepLinkActivity;

public class NotificationHubManager implements CountListener, InterceptListener, StateListener, NotificationHubService {

    private final Context context;
    private final UserSessionRepository userSessionRepository;
    private final CountryRepository countryRepository;
    private final TrackingService trackingService;
    /**
     * Passed to the hub config as its logging switch.
     */
    private final boolean debugEnabled;
    private final EventBus eventBus;

    public NotificationHubManager(Context context, UserSessionRepository userSessionRepository,
                                  CountryRepository countryRepository, TrackingService trackingService,
                                  boolean debugEnabled, EventBus eventBus) {
        this.context = context;
        this.userSessionRepository = userSessionRepository;
        this.countryRepository = countryRepository;
        this.trackingService = trackingService;
        this.debugEnabled = debugEnabled;
        this.eventBus = eventBus;
    }

    @Override
    public void initialize() {
        // Takes a freshly built config that reflects the country and login state at call time.
        NotificationHub.updateConfig(createHubConfig());
        registerListeners();
        // Seeds event-bus subscribers with the count that already exists, before any change
        // callback fires.
        onCountChanged(NotificationHub.getCurrentInstance().getUnreadCount());
    }

    private void registerListeners() {
        com.solrarel.notificationhub.dispatch.NotificationHub listenerRegistry = com.solrarel.notificationhub.dispatch.NotificationHub.getInstance();
        listenerRegistry.addInterceptListener(this);
        listenerRegistry.addStateListener(this);
        listenerRegistry.addCountListener(this);
    }

    private void unregisterListeners() {
        com.solrarel.notificationhub.dispatch.NotificationHub listenerRegistry = com.solrarel.notificationhub.dispatch.NotificationHub.getInstance();
        listenerRegistry.removeInterceptListener(this);
        listenerRegistry.removeStateListener(this);
        listenerRegistry.removeCountListener(this);
    }

    @Override
    public void updateConfig() {
        // Uses configure here rather than updateConfig; the new config again reflects the current
        // country and session.
        NotificationHub.configure(createHubConfig());
        // Stops the current hub instance, then removes and re-adds this object's three listeners
        // on the dispatch registry.
        NotificationHub.getCurrentInstance().stop();
        unregisterListeners();
        registerListeners();
        onCountChanged(NotificationHub.getCurrentInstance().getUnreadCount());
    }

    @Override
    public void startActivity() {
        // Hands the stored context to the current hub instance.
        NotificationHub.getCurrentInstance().initialize(context);
    }

    @Override
    public Observable<NotificationUpdate> getUnseenCount() {
        // defer reads the count when each observer subscribes, not when this method is called, so
        // a resubscription picks up the latest value.
        return Observable.defer(NotificationHubManager::createUnseenCount);
    }

    private static ObservableSource createUnseenCount() throws Exception {
        return Observable.just(new NotificationUpdate(NotificationUpdate.NotificationType.HUB,
                NotificationHub.getCurrentInstance().getNotificationCount()));
    }

    @Override
    public void markAllAsSeen() {
        // Delegates to start() on the current hub instance; the config below turns off automatic
        // mark-all-as-seen.
        NotificationHub.getCurrentInstance().start();
    }

    private HubConfigBuilder createHubConfig() {
        final HubConfigBuilder hubConfig = new HubConfigBuilder(context);
        final Country country = countryRepository.getCountry();

        // Without a country or its hub URL, no base URL is set on the builder.
        if (country != null && country.getNotificationHubUrl() != null) {
            hubConfig.setBaseUrl(country.getNotificationHubUrl());
        }

        hubConfig.setLoggingEnabled(debugEnabled);
        // A token provider is set only for a logged-in user with a non-null token. The token is
        // captured at this point, so a later login reaches the hub only after updateConfig
        // rebuilds the config.
        if (userSessionRepository.isUserLogged()) {
            final Token apiToken = userSessionRepository.getApiToken();
            if (apiToken != null) {
                hubConfig.setAuthenticationTokenProviding(() -> NotificationHubManager.extractHubToken(apiToken));
            }
        }

        hubConfig.setMarkAllAsSeenAutomatically(false);
        hubConfig.setCellDivider(R.color.line_divider, R.dimen.nh_divider);
        hubConfig.setEmptyPageXml(R.layout.empty_notification_hub_layout);
        hubConfig.setUnseenCellConfig(new EmptyStateConfig()
                .setDrawableRes(R.color.unseen_message_background)
                .setMargin(1)
                .setButtonRes(R.color.neutral_secondary));
        hubConfig.setUnreadCellConfig(new EmptyStateConfig()
                .setDrawableRes(R.color.unread_message_background)
                .setMargin(1)
                .setButtonRes(R.color.neutral_secondary));
        hubConfig.setReadCellConfig(new EmptyStateConfig()
                .setDrawableRes(R.color.read_message_background)
                .setMargin(0)
                .setButtonRes(R.color.neutral_secondary));

        return hubConfig;

    }

    private static String extractHubToken(Token token) {
        return token.getHubToken();
    }

    @Override
    public void onCountChanged(int count) {
        // Every count change, including the initial one pushed by initialize and updateConfig,
        // becomes a HUB NotificationUpdate on the event bus.
        eventBus.postEvent(new NotificationUpdate(NotificationUpdate.NotificationType.HUB, count));
    }

    @Override
    public boolean onIntercept(String link) {
        Intent intent = DeepLinkActivity.createIntent(link);
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity, which the stored context may be.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Returning true reports the link as handled by this manager.
        return true;
    }

    @Override
    public void onStateRefreshed() {
        // A refresh of the hub state is tracked as the notifications being opened.
        trackingService.onNotificationsOpen();
    }

    @Override
    public void onStateChanged(String id) {
        // The id of the changed item is passed on as a notification tap.
        trackingService.onNotificationTap(id);
    }
}
