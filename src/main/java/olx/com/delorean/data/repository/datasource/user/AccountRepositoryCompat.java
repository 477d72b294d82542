/*
 * Reads the logged user id and API token from the session repository each time the returned Maybe
 * is subscribed, and emits credentials built from the hub token and that id when both are present.
 */
package olx.com.delorean.data.repository.datasource.user;

import io.reactivex.Maybe;

import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.UserCredentials;
import olx.com.delorean.domain.repository.AccountRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.TextUtils;

public class AccountRepositoryCompat implements AccountRepository {
    private final UserSessionRepository userSessionRepository;

    public AccountRepositoryCompat(UserSessionRepository userSessionRepository) {
        this.userSessionRepository = userSessionRepository;
    }

    @Override
    public Maybe<UserCredentials> findUserCredentials() {
        return Maybe.create(emitter -> {
            String userId = userSessionRepository.getUserIdLogged();
            Token token = userSessionRepository.getApiToken();
            if (token != null) {
                String hubToken = token.getHubToken();
                // A missing token, an empty id or an empty hub token emits nothing, so the Maybe
                // only completes; after onSuccess, the following onComplete call is ignored.
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(hubToken)) {
                    emitter.onSuccess(new UserCredentials(hubToken, userId));
                }
            }
            emitter.onComplete();
        });
    }
}
