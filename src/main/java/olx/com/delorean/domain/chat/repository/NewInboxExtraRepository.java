package olx.com.delorean.domain.chat.repository;

import io.b.h_2;

import java.util.HashMap;

import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;

/**
 * Profiles and ads are delivered as maps keyed by a String id.
 */
public interface NewInboxExtraRepository {

    boolean isCurrentUserBuyer(String userId);

    String transformToChatUserId(String userId);

    h_2<HashMap<String, ChatProfile>> getProfiles();

    h_2<HashMap<String, ChatAd>> getChatAds();

}
