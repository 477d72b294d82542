package olx.com.delorean.application;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import olx.com.delorean.MapsStandIn;
import olx.com.delorean.Replacement;

import org.robolectric.Robolectric;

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
        createProviders();
        super.onCreate();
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
