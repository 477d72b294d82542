/*
 * Converts a chat ad into a tracking parameter map by delegating to the shared TrackingParams
 * instance.
 */
package olx.com.delorean.chat;

import java.util.Map;

import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.tracking.TrackingParams;

@Deprecated
public class ChatAdMapper {

  public static Map<String, Object> toChatAdMap(ChatAd chatAd) {
    return TrackingParams.getInstance().chatAdParams(chatAd);
  }
}
