package olx.com.delorean.gcm;

import com.solrarel.plush.fcm.services.MessageService;

/**
 * Receives the push messages, which the push library handles, and rebinds a new token.
 */
public class GcmMessageService extends MessageService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushTokenUpdater.syncTokenIfChanged(getApplicationContext(), token);
    }
}
