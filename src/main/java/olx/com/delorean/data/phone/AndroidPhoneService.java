/*
 * Opens the platform dialer or messaging app for a number and reports the result as an RxJava
 * Completable. Both public methods build their intent through IntentFactory and share one launch
 * helper.
 */
package olx.com.delorean.data.phone;

import android.content.Context;
import android.content.Intent;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import olx.com.delorean.data.utils.IntentFactory;
import olx.com.delorean.domain.details.PhoneService;
import olx.com.delorean.domain.entity.exception.NoPhoneHandlerFoundException;

public class AndroidPhoneService implements PhoneService {

    private Context context;

    public AndroidPhoneService(Context context) {
        this.context = context;
    }

    @Override
    public Completable makeCall(String phoneNumber) {
        // Nothing runs until subscription, and every subscription launches the intent again.
        return Completable.create((CompletableOnSubscribe) emitter -> startActivityIfPresent(emitter, IntentFactory.getCallIntent(phoneNumber)));
    }

    @Override
    public Completable sendSMS(String phoneNumber) {
        return Completable.create((CompletableOnSubscribe) emitter -> startActivityIfPresent(emitter, IntentFactory.getSMSIntent(phoneNumber)));
    }

    private void startActivityIfPresent(CompletableEmitter emitter, Intent intent) {
        // NEW_TASK is set because the stored Context need not be an Activity, and Android requires
        // that flag to start an activity from other contexts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // resolveActivity gives null when no installed app handles the intent. That case becomes a
        // NoPhoneHandlerFoundException error, so startActivity is never called.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            emitter.onComplete();
        } else {
            emitter.onError(new NoPhoneHandlerFoundException());
        }
    }
}
