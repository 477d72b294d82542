package olx.com.delorean.domain.chat.repository;

/**
 * Asks the chat server again for an ad or a profile the inbox lacks or holds stale.
 */
public interface ChatAdProfileFetcher {

    void fetchAd(String itemId);

    void fetchProfile(String userId);
}
