/*
 * Stand-in for Firebase Cloud Messaging (FCM; not rebuilt): Google's push service and the token it hands the app.
 * FirebaseInstanceId answers one token per install (kept in the app's private preferences) instead of asking Google;
 * newToken() makes a new one and tells the app's messaging service, as FCM does when a token changes; deliver() hands
 * a push (the data payload that the replacement's POST admin/push answers) to the app the way FCM does: the c2dm
 * RECEIVE broadcast to the app's receivers and onMessageReceived on the app's messaging service. The jobs the push
 * library schedules for it are then run, as the system's job scheduler would run them.
 */
package olx.com.delorean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

public final class FcmStandIn {

    private static FirebaseInstanceId instance;

    /** FirebaseInstanceId as the stand-in answers it (registered for every test in robolectric.properties). */
    @Implements(FirebaseInstanceId.class)
    public static class InstanceId {

        @Implementation
        protected static FirebaseInstanceId getInstance() {
            if (instance == null) {
                instance = Shadow.newInstanceOf(FirebaseInstanceId.class);
            }
            return instance;
        }

        @Implementation
        protected String getToken() {
            return token(RuntimeEnvironment.getApplication());
        }
    }

    /** The install's token, made on first use. */
    public static String token(Context context) {
        android.content.SharedPreferences store = context.getSharedPreferences("fcm_stand_in", Context.MODE_PRIVATE);
        if (!store.contains("token")) {
            store.edit().putString("token", "fcm-" + UUID.randomUUID()).commit();
        }
        return store.getString("token", null);
    }

    /** A new token for this install, handed to the app's messaging service's onNewToken. */
    public static String newToken() {
        Application app = RuntimeEnvironment.getApplication();
        String token = "fcm-" + UUID.randomUUID();
        app.getSharedPreferences("fcm_stand_in", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        messagingService(app).onNewToken(token);
        return token;
    }

    /** Delivers one push (its FCM data payload) to the app, then runs the jobs it scheduled. */
    public static void deliver(JsonObject payload) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        for (Map.Entry<String, JsonElement> entry : payload.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue().getAsString());
        }
        extras.putString("google.message_id", "0:" + payload.get("plush.pushId").getAsString());
        extras.putString("from", "stand-in");
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtras(extras));
        messagingService(app).onMessageReceived(new RemoteMessage(extras));
        shadowOf(Looper.getMainLooper()).idle();
        runScheduledJobs(app);
    }

    /** The service the app registers for FCM's messaging events, created as the system would. */
    @SuppressWarnings("unchecked")
    static FirebaseMessagingService messagingService(Application app) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentServices(event, 0).get(0);
        try {
            Class<? extends FirebaseMessagingService> type = (Class<? extends FirebaseMessagingService>)
                    Class.forName(info.serviceInfo.name);
            return Robolectric.buildService(type).create().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs each pending job once on its service, as the job scheduler does, and forgets it. */
    @SuppressWarnings("unchecked")
    public static void runScheduledJobs(Application app) {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            scheduler.cancel(job.getId());
            try {
                Class<? extends JobService> type = (Class<? extends JobService>)
                        Class.forName(job.getService().getClassName());
                Robolectric.buildService(type).create().get().onStartJob(parameters(job.getId(), job.getExtras()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** JobParameters as the scheduler hands them (its constructor is hidden): the job's id and extras. */
    static JobParameters parameters(int id, PersistableBundle extras) throws ReflectiveOperationException {
        Constructor<?> widest = null;
        for (Constructor<?> constructor : JobParameters.class.getDeclaredConstructors()) {
            if (widest == null || constructor.getParameterCount() > widest.getParameterCount()) {
                widest = constructor;
            }
        }
        Class<?>[] types = widest.getParameterTypes();
        Object[] values = new Object[types.length];
        boolean idSet = false;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) {
                values[i] = idSet ? 0 : id;
                idSet = true;
            } else if (types[i] == boolean.class) {
                values[i] = false;
            } else if (types[i] == long.class) {
                values[i] = 0L;
            } else if (types[i] == PersistableBundle.class) {
                values[i] = extras;
            } else if (types[i] == Bundle.class) {
                values[i] = new Bundle();
            }
        }
        widest.setAccessible(true);
        return (JobParameters) widest.newInstance(values);
    }

    private FcmStandIn() {
    }
}
