package olx.com.delorean.data.chat.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Emits every broadcast that matches the filter while subscribed; the receiver is unregistered on
 * cancel.
 */
public class RxBroadcastReceiver {

    public static Flowable<Intent> create(final Context context, final IntentFilter intentFilter) {
        return Flowable.create(emitter -> {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    emitter.onNext(intent);
                }
            };
            context.registerReceiver(receiver, intentFilter);
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
        }, BackpressureStrategy.LATEST);
    }
}
