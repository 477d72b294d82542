package olx.com.delorean.application;

import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import olx.com.delorean.MapsStandIn;
import olx.com.delorean.Replacement;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The program's Application under Robolectric (which picks "Test" + the manifest's Application class): before the real
 * onCreate builds the graph, the replacement servers run and the app's settings point at them, as a developer's
 * settings would be in place when the app process starts. The maps stand-in takes the place of Play services' map
 * engine.
 */
public class TestDeloreanApplication extends DeloreanApplication {

    @Override
    public void onCreate() {
        Replacement.pointApp(this);
        MapsStandIn.install();
        publicFolders();
        createProviders();
        // As Android holds it, the connectivity broadcast is sticky: a receiver gets it when it registers.
        sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(
                ConnectivityManager.EXTRA_NETWORK_INFO, getSystemService(ConnectivityManager.class).getActiveNetworkInfo()));
        super.onCreate();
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
