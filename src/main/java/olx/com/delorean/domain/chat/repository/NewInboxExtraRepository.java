/*
 * Gives the new inbox buyer-role checks, user-id conversion, and streams of profiles and ads keyed
 * by id.
 */
package olx.com.delorean.domain.chat.repository;

import io.reactivex.Flowable;

import java.util.HashMap;

import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;

public interface NewInboxExtraRepository {

    boolean isCurrentUserBuyer(String userId);

    String transformToChatUserId(String userId);

    Flowable<HashMap<String, ChatProfile>> getProfiles();

    Flowable<HashMap<String, ChatAd>> getChatAds();

}
