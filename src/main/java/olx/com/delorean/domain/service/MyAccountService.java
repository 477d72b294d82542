/*
 * Turns the account repository's possibly empty credentials lookup into a Single that fails when
 * no user is logged in.
 */
package olx.com.delorean.domain.service;

import io.reactivex.MaybeSource;
import io.reactivex.Single;

import olx.com.delorean.domain.entity.exception.UserNotLoggedInException;
import olx.com.delorean.domain.entity.user.UserCredentials;
import olx.com.delorean.domain.repository.AccountRepository;

public class MyAccountService {

    private final AccountRepository accountRepository;

    public MyAccountService(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    public Single<UserCredentials> getCredentials() {
        // An empty lookup switches to a source that emits UserNotLoggedInException, so toSingle
        // sees either credentials or that error. The cast selects the MaybeSource overload for the
        // lambda.
        return this.accountRepository.findUserCredentials()
                .switchIfEmpty((MaybeSource<UserCredentials>) observable -> observable.onError(new UserNotLoggedInException()))
                .toSingle();
    }
}
