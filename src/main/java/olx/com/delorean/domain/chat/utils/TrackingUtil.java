/*
 * Contract for building chat tracking parameters. Its set methods fill a map the caller owns, as
 * InterventionHelper does when it passes one map to two setters before sending it; its get methods
 * return parameters or a label.
 */
package olx.com.delorean.domain.chat.utils;

import java.util.Map;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Intervention;

/**
 * Builds the tracking parameters of chat events.
 */
public interface TrackingUtil {

    Map<String, Object> getCurrentAdTrackingParameters(ChatAd ad);

    String getConversationTypeForTracking(Constants.Chat.Conversation.ConversationType tab);

    void setChatInterventionParams(Map<String, Object> parameters, Intervention intervention);

    void setChatDisplayScreenParams(Map<String, Object> parameters, String screen);

    void setChatInterventionParamsWithAction(Map<String, Object> parameters, Intervention intervention, Action action);

    /**
     * Takes the display type from SystemMessageTracking, whose toString gives its lower-case
     * label.
     */
    Map<String, Object> getParamsForSystemMsg(String msgId, SystemMessageTracking displayType);
}
