package olx.com.delorean.data.phone;

import android.content.Context;
import android.content.Intent;

import io.b.b_2;
import io.b.c_2;
import io.b.e_2;

import olx.com.delorean.data.utils.IntentFactory;
import olx.com.delorean.domain.details.PhoneService;
import olx.com.delorean.domain.entity.exception.NoPhoneHandlerFoundException;

public class AndroidPhoneService implements PhoneService {

    private Context context;

    public AndroidPhoneService(Context context) {
        this.context = context;
    }

    @Override
    public b_2 makeCall(String phoneNumber) {
        return b_2.a((e_2) emitter -> startActivityIfPresent(emitter, IntentFactory.getCallIntent(phoneNumber)));
    }

    @Override
    public b_2 sendSMS(String phoneNumber) {
        return b_2.a((e_2) emitter -> startActivityIfPresent(emitter, IntentFactory.getSMSIntent(phoneNumber)));
    }

    /**
     * Starting an activity from a non-Activity context requires a new task, hence the flag.
     */
    private void startActivityIfPresent(c_2 emitter, Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Without a handling app, startActivity would throw ActivityNotFoundException. This check
        // reports NoPhoneHandlerFoundException to the emitter instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            emitter.a();
        } else {
            emitter.a(new NoPhoneHandlerFoundException());
        }
    }
}
