package olx.com.delorean.domain.chat.repository;

import io.reactivex.Observable;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;

/**
 * Asks the chat server again for an ad or a profile the inbox lacks or holds stale.
 */
public interface ChatAdProfileFetcher {

    void fetchAd(String itemId);

    void fetchProfile(String userId);

    Observable<ChatProfile> getProfile(String userId);

    Observable<ChatAd> getAd(String itemId);

    boolean isInProgress();

    void reset();
}
