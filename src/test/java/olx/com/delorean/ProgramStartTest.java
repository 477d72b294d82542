package olx.com.delorean;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as Android would: the Application class named in the manifest, then the launcher activity
 * (MAIN/LAUNCHER). Prints the screen it reached and the texts it shows, and saves a screenshot to
 * target/screenshots/start.png. This is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStartTest {

    static final String LAUNCHER = "olx.com.delorean.view.splash.SplashActivity";

    @Test
    public void startsTheLauncherScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
        assertTrue("the manifest's Application class runs", application.getClass().getName().endsWith("DeloreanApplication"));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        assertTrue("the manifest names a launcher",
                !application.getPackageManager().queryIntentActivities(main, 0).isEmpty());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(LAUNCHER);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(root);
        System.out.println("Screen: " + activity.getClass().getName());
        List<String> texts = texts(root, new ArrayList<>());
        for (String text : texts) {
            System.out.println("  shows: " + text);
        }
        assertTrue("the first screen shows the app's name", texts.contains(activity.getString(activity.getApplicationInfo().labelRes)));
        System.out.println("Screenshot: " + screenshot(root, new File("target/screenshots/start.png")));
    }

    static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static File screenshot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
