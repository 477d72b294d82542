package olx.com.delorean.domain.repository;

import io.b.l_2;

import olx.com.delorean.domain.entity.user.UserCredentials;

public interface AccountRepository {

    /**
     * Unlike the other repositories here, the result type is l_2 rather than r.
     */
    l_2<UserCredentials> findUserCredentials();

}
