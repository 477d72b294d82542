/*
 * Maps a find-user response to a UserStatus. It records whether the next action is the pin step,
 * plus the new-user flag and user image read from the decoded token body, and passes the raw token
 * through unchanged.
 */
package olx.com.delorean.data.mapper;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import olx.com.delorean.data.entity.auth.FindUserResponse;
import olx.com.delorean.data.entity.auth.JWTEntity;
import olx.com.delorean.data.utils.JWTUtils;
import olx.com.delorean.domain.auth.entity.UserStatus;
import olx.com.delorean.domain.mapper.Mapper;

@Instrumented
public class UserStatusMapper extends Mapper<FindUserResponse, UserStatus> {

    private final Gson gson;

    private static final String PIN = "pin";

    public UserStatusMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public UserStatus map(FindUserResponse response) {
        // Lower-casing first makes "PIN" or "Pin" match as well; getNextAction must be non-null,
        // since this runs before and outside the try.
        boolean isNextPin = PIN.equals(response.getNextAction().toLowerCase());
        String token = response.getToken();
        boolean isNewUser = false;
        String userImage = null;
        // If decoding or parsing fails, isNewUser stays false and userImage stays null, but the
        // raw token is still returned.
        try {
            String newJwt = JWTUtils.getBody(token);
            JWTEntity jwt = !(gson instanceof Gson) ? gson.fromJson(newJwt, JWTEntity.class)
                    : GsonInstrumentation.fromJson(gson, newJwt, JWTEntity.class);

            isNewUser = jwt.isNewUser();
            userImage = jwt.getUserImage();
        } catch (Exception e) {
        }

        return new UserStatus(isNewUser,
                isNextPin,
                userImage,
                token);
    }
}
