package olx.com.delorean.application;

import android.content.ContentProvider;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.services.XmppConnectionService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.FutureTask;

import olx.com.delorean.MapsStandIn;
import olx.com.delorean.Replacement;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The program's Application under Robolectric (which picks "Test" + the manifest's Application class): before the real
 * onCreate builds the graph, the replacement servers run and the app's settings point at them, as a developer's
 * settings would be in place when the app process starts. The maps stand-in takes the place of Play services' map
 * engine. The app's chat binds its own service through this Application, which the host hands over as Android does.
 */
public class TestDeloreanApplication extends DeloreanApplication {

    /** The process's chat service and the connection of the chat that bound it. */
    private static XmppConnectionService chat;
    private static ServiceConnection chatClient;

    @Override
    public void onCreate() {
        // A phone's clock counts from its boot, a while before the app starts (the host's starts near nought).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        Replacement.pointApp(this);
        MapsStandIn.install();
        publicFolders();
        createProviders();
        // As Android holds it, the connectivity broadcast is sticky: a receiver gets it when it registers.
        sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(
                ConnectivityManager.EXTRA_NETWORK_INFO, getSystemService(ConnectivityManager.class).getActiveNetworkInfo()));
        super.onCreate();
        // The chat library's singleton outlives a test in this JVM (a phone starts a new process), and its chat stays
        // bound to the service of an earlier start: this start gets a service of its own, as Android would create it.
        if (ChatHelper.getInstance() != null) {
            chatService();
        }
    }

    /** The app's chat service as Android creates it for the chat's bind; its binder is what the bind hands over. */
    private void chatService() {
        Intent intent = new Intent(this, XmppConnectionService.class);
        chat = Robolectric.buildService(XmppConnectionService.class, intent).create().get();
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(intent.getComponent(), chat.onBind(intent));
    }

    /**
     * A bind with BIND_AUTO_CREATE, as Android serves it: the manifest's chat service is created when none runs, on the
     * main thread whichever thread binds, and its binder handed to the caller (the host, Robolectric, needs to be told).
     */
    @Override
    public boolean bindService(Intent service, ServiceConnection connection, int flags) {
        if (service.getComponent() != null && service.getComponent().getClassName().equals(
                XmppConnectionService.class.getName())) {
            if (chat == null && Looper.myLooper() == Looper.getMainLooper()) {
                chatService();
            } else if (chat == null) {
                FutureTask<Void> created = new FutureTask<>(() -> {
                    if (chat == null) {
                        chatService();
                    }
                }, null);
                new Handler(Looper.getMainLooper()).post(created);
                try {
                    created.get();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            chatClient = connection;
        }
        return super.bindService(service, connection, flags);
    }

    /** Its only client gone, Android destroys the chat service. */
    @Override
    public void unbindService(ServiceConnection connection) {
        if (connection == chatClient && chat != null) {
            chat.onDestroy();
            chat = null;
        }
        super.unbindService(connection);
    }

    /**
     * As on a phone, the public folders (Pictures, Download) lie in the external storage (the host keeps them apart),
     * and a new process's file provider reads its folders anew (the host keeps those of an earlier test).
     */
    private static void publicFolders() {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As Android does on start, the manifest's content providers are created before the Application's onCreate. */
    @SuppressWarnings("unchecked")
    private void createProviders() {
        try {
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name))
                        .create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
