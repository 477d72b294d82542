/*
 * Places a call or sends an SMS to a number, each as a Completable.
 */
package olx.com.delorean.domain.details;

import io.reactivex.Completable;

public interface PhoneService {
    Completable makeCall(String phoneNumber);
    Completable sendSMS(String phoneNumber);
}
