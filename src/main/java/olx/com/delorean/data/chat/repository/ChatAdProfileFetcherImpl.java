package olx.com.delorean.data.chat.repository;

import android.content.Context;
import android.text.TextUtils;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.data.entities.Profile;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.ChatDefaultDataProvider;
import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Fetches an ad or a profile from the marketplace API and stores it as a chat extra.
 */
public class ChatAdProfileFetcherImpl implements ChatAdProfileFetcher {

    private final Context context;
    private final LogService logService;
    private final ChatDefaultDataProvider chatDefaultDataProvider;
    private final AdsRepository adsRepository;
    private final ProfileRepository profileRepository;
    private final ExtrasRepository extrasRepository;
    private final TrackingService trackingService;
    private final AtomicInteger requestsInProgress = new AtomicInteger();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ChatAdProfileFetcherImpl(Context context, LogService logService,
                                    ChatDefaultDataProvider chatDefaultDataProvider,
                                    AdsRepository adsRepository, ProfileRepository profileRepository,
                                    ExtrasRepository extrasRepository, TrackingService trackingService) {
        this.context = context;
        this.logService = logService;
        this.chatDefaultDataProvider = chatDefaultDataProvider;
        this.adsRepository = adsRepository;
        this.profileRepository = profileRepository;
        this.extrasRepository = extrasRepository;
        this.trackingService = trackingService;
    }

    @Override
    public void fetchAd(String itemId) {
        disposables.add(getAd(itemId)
                .subscribeOn(Schedulers.io())
                .subscribe(extrasRepository::addOrUpdateAd, logService::logException));
    }

    /**
     * Stores the profile as the user's chat extra, and its phone beside it as the threads do (the
     * extra keeps no phone; the conversation's call button dials this one).
     */
    @Override
    public void fetchProfile(String userId) {
        disposables.add(getProfile(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(profile -> {
                    String chatUserId = extrasRepository.transformToChatUserId(userId);
                    ChatHelper.getInstance().getXmppDao().saveUserExtra(chatUserId,
                            XmppTransformer.getDbEntityFromChatProfile(profile));
                    Profile stored = ChatHelper.getInstance().getXmppDao().getProfile(chatUserId);
                    if (stored != null && !TextUtils.isEmpty(profile.getPhone())) {
                        stored.setPhoneNumber(profile.getPhone());
                        ChatHelper.getInstance().getXmppDao().updateProfile(stored);
                    }
                }, logService::logException));
    }

    /**
     * The profile of the user from the marketplace API; a user without a photo gets the default
     * image.
     */
    @Override
    public Observable<ChatProfile> getProfile(String userId) {
        return track(profileRepository.getProfile(userId)
                .map(user -> XmppTransformer.getChatProfileFromUser(
                        user, chatDefaultDataProvider.getDefaultImageUri(user.getId()))));
    }

    @Override
    public Observable<ChatAd> getAd(String itemId) {
        return track(adsRepository.getAd(itemId).map(extrasRepository::getChatAdFromAdItem));
    }

    /**
     * True while a request made here has neither completed nor failed.
     */
    @Override
    public boolean isInProgress() {
        return requestsInProgress.get() > 0;
    }

    /**
     * Drops the fetches still running, so nothing is stored after a logout. Disposing them ends
     * their count too.
     */
    @Override
    public void reset() {
        disposables.clear();
    }

    private <T> Observable<T> track(Observable<T> request) {
        return request
                .doOnSubscribe(disposable -> requestsInProgress.incrementAndGet())
                .doFinally(requestsInProgress::decrementAndGet);
    }
}
