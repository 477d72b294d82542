package olx.com.delorean.domain.details;

import io.b.b_2;

/**
 * ContactUser calls sendSMS for the SMS method and makeCall for every other method.
 */
public interface PhoneService {
    b_2 makeCall(String phoneNumber);
    b_2 sendSMS(String phoneNumber);
}
