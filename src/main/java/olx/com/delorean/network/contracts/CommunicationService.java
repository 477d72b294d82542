/*
 * Retrofit contract with one method that builds, without running, the call for a generic PATCH
 * request.
 */
package olx.com.delorean.network.contracts;

import olx.com.delorean.network.requests.GenericPatchRequest;
import olx.com.delorean.network.responses.GenericPatchResponse;

import retrofit2.Call;

public interface CommunicationService {

    Call<GenericPatchResponse> getGenericPatch(GenericPatchRequest request);
}
