package olx.com.delorean;

import android.app.Application;

/**
 * Stands for the program's Application class (olx.com.delorean.application.DeloreanApplication) while that one does
 * not compile yet: src/test/resources/robolectric.properties names it. Drop both once the real one compiles.
 */
public class PlainApplication extends Application {
}
