/*
 * Access to stored chat interventions: a stream of interventions keyed by string, expiry checks,
 * deletion by id, display-screen lookups and saving seen counts.
 */
package olx.com.delorean.domain.chat.repository;

import java.util.HashMap;

import io.reactivex.Flowable;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Intervention;

/**
 * The stored chat interventions: live per conversation, expired, seen and deleted.
 */
public interface InterventionRepository {

    Flowable<HashMap<String, Intervention>> getInterventionsWithMetadataObservableForConversations();

    boolean checkIfInterventionExpired(Intervention intervention);

    void deleteInterventionById(String interventionId);

    int getDisplayScreenConstant(Constants.Chat.Intervention.DisplayScreen screen);

    String getDisplayScreenName(Constants.Chat.Intervention.DisplayScreen screen);

    void saveCachedInterventionSeenStatusToDb(HashMap<String, Integer> seenTimes);
}
