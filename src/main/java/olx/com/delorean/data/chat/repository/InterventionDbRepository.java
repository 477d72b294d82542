package olx.com.delorean.data.chat.repository;

import com.zenvovik.xmppchat.data.models.InterventionWithMetadata;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.utils.helpers.InterventionExpiry;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.repository.InterventionRepository;

/**
 * Interventions read from and written to the chat database.
 */
public class InterventionDbRepository implements InterventionRepository {

    private ChatDatabase2 xmppDAO;

    public InterventionDbRepository(ChatDatabase2 xmppDAO) {
        this.xmppDAO = xmppDAO;
    }

    @Override
    public Flowable<HashMap<String, Intervention>> getInterventionsWithMetadataObservableForConversations() {
        return xmppDAO.getInterventionRepository().observeActiveChatList().map(this::toInterventionsByConversation);
    }

    private HashMap<String, Intervention> toInterventionsByConversation(List<InterventionWithMetadata> interventions) {
        HashMap<String, Intervention> interventionsByConversation = new HashMap<>();
        for (Intervention intervention : XmppTransformer.getInterventionsFromDbEntity(interventions)) {
            interventionsByConversation.put(intervention.getConversationId(), intervention);
        }
        return interventionsByConversation;
    }

    @Override
    public boolean checkIfInterventionExpired(Intervention intervention) {
        return InterventionExpiry.getInstance().isExpiredByTime(
                intervention.getInterventionMetadata().getRemoveConditions(), intervention.getTimestamp());
    }

    @Override
    public void deleteInterventionById(String interventionId) {
        xmppDAO.deleteIntervention(interventionId);
    }

    @Override
    public int getDisplayScreenConstant(Constants.Chat.Intervention.DisplayScreen screen) {
        return XmppTransformer.map(screen).getConstant();
    }

    @Override
    public String getDisplayScreenName(Constants.Chat.Intervention.DisplayScreen screen) {
        return XmppTransformer.map(screen).getName();
    }

    @Override
    public void saveCachedInterventionSeenStatusToDb(HashMap<String, Integer> seenTimes) {
        xmppDAO.getInterventionRepository().updateSeenStatus(seenTimes);
    }
}
