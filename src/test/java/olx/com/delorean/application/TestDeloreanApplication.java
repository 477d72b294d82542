package olx.com.delorean.application;

import olx.com.delorean.Replacement;

/**
 * The program's Application under Robolectric (which picks "Test" + the manifest's Application class): before the real
 * onCreate builds the graph, the replacement servers run and the app's settings point at them, as a developer's
 * settings would be in place when the app process starts.
 */
public class TestDeloreanApplication extends DeloreanApplication {

    @Override
    public void onCreate() {
        Replacement.pointApp(this);
        super.onCreate();
    }
}
