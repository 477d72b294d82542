package olx.com.delorean;

import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.type;
import static olx.com.delorean.Screens.waitFor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.letgo.ar.R;

import java.io.File;
import java.io.FileOutputStream;

import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.UserSessionRepository;

/** A seller of the replacement's users signed in through the login screens' e-mail steps, and photos as a gallery hands them over. */
public final class SignIn {

    public static UserSessionRepository as(String email, String password) throws Exception {
        Screens.locatedCountry();
        Activity login = Screens.open(LoginActivity.getLoginIntent());
        tap(login, R.id.authentication_email);
        type(login, R.id.login_email, email);
        tap(login, R.id.send_button);
        waitFor("the password step", () -> login.findViewById(R.id.login_password) != null);
        type(login, R.id.login_password, password);
        tap(login, R.id.login_button);
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        waitFor("the session", session::isUserLogged);
        return session;
    }

    /** A picture file in the app's storage, as the gallery or the camera leaves one. */
    public static String photo(String name, int color) throws Exception {
        File file = new File(DeloreanApplication.getInstance().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color == 0 ? Color.RED : color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private SignIn() {
    }
}
