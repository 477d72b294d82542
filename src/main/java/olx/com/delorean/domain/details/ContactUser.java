package olx.com.delorean.domain.details;

import io.b.b_2;
import io.b.r;

import olx.com.delorean.domain.entity.exception.CantFetchPhoneException;
import olx.com.delorean.domain.entity.exception.CantMakeContactException;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.repository.ProfileRepository;

/**
 * Contacts a user by the phone number stored in the user's profile. The phone number on the passed
 * User is not used.
 */
public class ContactUser {

    private final PhoneService phoneService;
    private final ProfileRepository profileRepository;

    public ContactUser(PhoneService phoneService, ProfileRepository profileRepository) {
        this.phoneService = phoneService;
        this.profileRepository = profileRepository;
    }

    public b_2 makeContact(Method method, User user) {
        // Only the user's id is read here. The phone number comes from the freshly fetched
        // profile.
        return fetchPhone(user)
                .flatMapCompletable(fetchedUser -> doContact(method, fetchedUser));
    }

    private r<User> fetchPhone(User user) {
        return profileRepository.getProfile(user.getId())
                .onErrorResumeNext(error -> r.error(new CantFetchPhoneException()));
    }

    private b_2 doContact(Method method, User user) {
        return resolveMethod(method, user.getPhone()).a(error ->
                b_2.a(new CantMakeContactException()));
    }

    private b_2 resolveMethod(Method method, String phone) {
        // A null method throws NullPointerException here. Any value other than SMS, including
        // values added later, places a call.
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
