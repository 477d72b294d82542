/*
 * Adapts the chat module's TrackingUtil interface to the app's TrackingParams singleton. Building
 * parameter maps and filling the caller's map are delegated to that singleton. The only logic of
 * its own maps a conversation tab to a tracking label.
 */
package olx.com.delorean.chat.presenter;

import java.util.Map;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.utils.SystemMessageTracking;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.tracking.TrackingParams;

public class ChatTrackingUtilImpl implements TrackingUtil {
  @Override
  public Map<String, Object> getCurrentAdTrackingParameters(ChatAd ad) {
    return TrackingParams.getInstance().chatAdParams(ad);
  }

  @Override
  public String getConversationTypeForTracking(Constants.Chat.Conversation.ConversationType tab) {
    String conversationType;
    // BUYER maps to "buy" and SELLER to "sell". Every other tab value falls to the default and
    // becomes "all".
    switch (tab) {
      case BUYER:
        conversationType = "buy";
        break;
      case SELLER:
        conversationType = "sell";
        break;
      default:
        conversationType = "all";
        break;
    }
    return conversationType;
  }

  @Override
  public void setChatInterventionParams(Map<String, Object> parameters, Intervention intervention) {

    // The set methods fill the caller's parameter map in place and return nothing.
    TrackingParams.getInstance().putInterventionParams(parameters, intervention);
  }

  @Override
  public void setChatDisplayScreenParams(Map<String, Object> parameters, String screen) {
    // The screen name is recorded as the place where the item was seen.
    TrackingParams.getInstance().putSeenAt(parameters, ((screen)));
  }

  @Override
  public void setChatInterventionParamsWithAction(Map<String, Object> parameters,
      Intervention intervention, Action action) {
    TrackingParams.getInstance().putInterventionActionParams(parameters, intervention, action);
  }

  @Override
  public Map<String, Object> getParamsForSystemMsg(String msgId, SystemMessageTracking displayType) {
    // Builds a new parameter map for a system message from its id and how it was displayed.
    return TrackingParams.getInstance().itemSystemMessageParams(msgId, displayType);
  }
}
