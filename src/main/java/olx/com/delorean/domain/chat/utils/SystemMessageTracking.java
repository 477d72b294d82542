/*
 * Classifies a message by the type of its system message detail and supplies the lower-case label
 * that tracking reports.
 */
package olx.com.delorean.domain.chat.utils;

import java.util.Locale;

import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.chat.entity.SystemMessage;
import olx.com.delorean.domain.chat.entity.SystemMessageDetail;
import olx.com.delorean.domain.chat.entity.SystemMessageDetailDeepLink;
import olx.com.delorean.domain.chat.entity.SystemMessageDetailEmail;
import olx.com.delorean.domain.chat.entity.SystemMessageDetailSafetyTip;

/**
 * The display type of a system message, as the tracking reports it.
 */
public enum SystemMessageTracking {
    DEFAULT, EMAIL, DEEPLINK, SAFETY_TIP;

    public static SystemMessageTracking getInstance(Message message) {
        // A message that is not a SystemMessage, or that has a null detail, gives null here, fails
        // every instanceof check and ends as DEFAULT.
        SystemMessageDetail detail = message instanceof SystemMessage ? ((SystemMessage) message).getDetail() : null;
        if (detail instanceof SystemMessageDetailEmail) {
            return EMAIL;
        } else if (detail instanceof SystemMessageDetailDeepLink) {
            return DEEPLINK;
        } else if (detail instanceof SystemMessageDetailSafetyTip) {
            return SAFETY_TIP;
        }
        return DEFAULT;
    }

    @Override
    public String toString() {
        // Locale.US keeps the label the same under any device locale, so SAFETY_TIP becomes
        // "safety_tip".
        return name().toLowerCase(Locale.US);
    }
}
