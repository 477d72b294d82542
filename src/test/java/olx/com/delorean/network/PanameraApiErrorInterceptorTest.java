/*
 * Builds a UserLoginClient through ServiceFactory against the Replacement base URL, with
 * PanameraApiErrorInterceptor as its added interceptor, and makes two calls that the server
 * refuses. Each catch casts e.getCause(), so the interceptor's exception must arrive as the cause
 * of the RuntimeException that blockingFirst throws. An unknown e-mail gives a
 * PanameraApiException with status 404, a detail text and a raw body. A two-digit phone gives an
 * UnknownApiException whose raw body parses into a LegionApiException of type INVALID_PHONE.
 */
package olx.com.delorean.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norravia.network.NetworkConfigImpl;
import com.norravia.network.NetworkSettings;
import com.norravia.network.ServiceFactory;

import java.util.HashMap;

import olx.com.delorean.Replacement;
import olx.com.delorean.data.entity.auth.FindUserRequest;
import olx.com.delorean.data.net.UserLoginClient;
import olx.com.delorean.domain.auth.entity.LegionApiException;
import olx.com.delorean.domain.auth.entity.LegionExceptionType;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.exception.UnknownApiException;
import olx.com.delorean.util.GsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The two error shapes the API answers, as the callers receive them: the marketplace API's error body becomes a
 * PanameraApiException with its status and detail, the identity API's body an UnknownApiException carrying it raw.
 */
@RunWith(RobolectricTestRunner.class)
public class PanameraApiErrorInterceptorTest {

    @Test
    public void errorBodiesBecomeTheExceptionsTheCallersCatch() {
        NetworkSettings settings = new NetworkSettings(Replacement.base() + "/", "android 1.0", GsonFactory.getGson(), false, false);
        settings.addInterceptor(new PanameraApiErrorInterceptor());
        UserLoginClient client = ServiceFactory.createService(UserLoginClient.class, settings,
                RuntimeEnvironment.getApplication(), new HashMap<>(), new NetworkConfigImpl(), new HashMap<>());

        try {
            // fail throws an AssertionError, which is not a RuntimeException, so a call that
            // wrongly succeeds escapes the catch and fails the test.
            client.getLoginUser("nobody@example.com").blockingFirst();
            fail("an unknown account is refused");
        } catch (RuntimeException e) {
            // If the cause has another type, the cast throws ClassCastException and the test fails
            // there.
            PanameraApiException api = (PanameraApiException) e.getCause();
            assertEquals(404, api.getStatus());
            assertEquals("There is no account with this e-mail or phone", api.getDetail());
            // The parsed fields and the raw body are both kept, so the error code can still be
            // found in the raw JSON.
            assertTrue(api.getRawBody().contains("user_not_found"));
        }

        try {
            client.findUser(new FindUserRequest("phone", "en", null, "12")).blockingFirst();
            fail("a malformed phone is refused");
        } catch (RuntimeException e) {
            UnknownApiException api = (UnknownApiException) e.getCause();
            // The identity error carries only its raw body, so the test parses it with the app's
            // Gson to reach the error type.
            LegionApiException body = GsonFactory.getGson().fromJson(api.getRawBody(), LegionApiException.class);
            assertEquals(LegionExceptionType.INVALID_PHONE, body.getErrorType());
        }
    }
}
