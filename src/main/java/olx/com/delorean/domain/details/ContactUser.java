/*
 * Contacts a user by first reloading their profile from the repository to get a phone number, then
 * calling or texting that number through the phone service. Failures are remapped by stage: an
 * error in the profile lookup becomes CantFetchPhoneException, and an error in the call or SMS
 * becomes CantMakeContactException.
 */
package olx.com.delorean.domain.details;

import io.reactivex.Completable;
import io.reactivex.Observable;

import olx.com.delorean.domain.entity.exception.CantFetchPhoneException;
import olx.com.delorean.domain.entity.exception.CantMakeContactException;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.repository.ProfileRepository;

public class ContactUser {

    private final PhoneService phoneService;
    private final ProfileRepository profileRepository;

    public ContactUser(PhoneService phoneService, ProfileRepository profileRepository) {
        this.phoneService = phoneService;
        this.profileRepository = profileRepository;
    }

    public Completable makeContact(Method method, User user) {
        return fetchPhone(user)
                .flatMapCompletable(fetchedUser -> doContact(method, fetchedUser));
    }

    /**
     * Only the passed user's id is used; the phone number comes from the freshly fetched profile,
     * not from the user object given in.
     */
    private Observable<User> fetchPhone(User user) {
        return profileRepository.getProfile(user.getId())
                .onErrorResumeNext((Throwable error) -> Observable.error(new CantFetchPhoneException()));
    }

    private Completable doContact(Method method, User user) {
        return resolveMethod(method, user.getPhone()).onErrorResumeNext(error ->
                Completable.error(new CantMakeContactException()));
    }

    /**
     * CALL and any other constant not listed fall through to makeCall.
     */
    private Completable resolveMethod(Method method, String phone) {
        switch (method) {
            case SMS: return phoneService.sendSMS(phone);
            case CALL:
            default:  return phoneService.makeCall(phone);
        }
    }

    public enum Method {
        SMS, CALL
    }
}
