/*
 * Supplies the two hooks of BaseRetrofitCallback for generic patch requests. createCall obtains
 * the Retrofit call from the application's communication service, and getCallback returns the
 * callback given at construction.
 */
package olx.com.delorean.services.generic.patch;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.network.requests.GenericPatchRequest;
import olx.com.delorean.network.responses.GenericPatchResponse;
import olx.com.delorean.services.BaseRetrofitCallback;
import olx.com.delorean.services.ResultCallback;

import retrofit2.Call;

public class GenericPatchService extends BaseRetrofitCallback<GenericPatchRequest, GenericPatchResponse> {

  /**
   * Fixed for the instance's lifetime, so each caller that needs its own result handling creates
   * its own service.
   */
  private final ResultCallback<GenericPatchResponse> callback;

  public GenericPatchService(ResultCallback<GenericPatchResponse> callback) {
    this.callback = callback;
  }

  @Override protected ResultCallback<GenericPatchResponse> getCallback() {
    return callback;
  }

  /**
   * Goes through requestPatch; GenericPatchIntentService sends its requests through execute.
   */
  @Override protected Call<GenericPatchResponse> createCall(GenericPatchRequest request) {
    return requestPatch(request);
  }

  /**
   * Because this is protected, a subclass can change where the call comes from while createCall
   * stays unchanged.
   */
  protected Call<GenericPatchResponse> requestPatch(GenericPatchRequest request) {
    return DeloreanApplication.getCommunicationService().getGenericPatch(request);
  }
}
