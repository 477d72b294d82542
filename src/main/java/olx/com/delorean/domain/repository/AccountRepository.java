package olx.com.delorean.domain.repository;

import io.reactivex.Maybe;

import olx.com.delorean.domain.entity.user.UserCredentials;

public interface AccountRepository {

    /**
     * Unlike the other repositories here, the result type is Maybe rather than Observable.
     */
    Maybe<UserCredentials> findUserCredentials();

}
