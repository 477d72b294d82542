package olx.com.delorean.listeners;

import android.location.Address;

import java.util.List;

/**
 * Receives the address list once an address lookup task completes.
 */
public interface AddressTaskListener {

    void onTaskCompleted(List<Address> addressList);
}
