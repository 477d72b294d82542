/*
 * Implements the billing repository on top of BillingClient, turning its raw responses into domain
 * values. Fetching unwraps a response into a BillingInformation, and saving sends the form map and
 * reduces success to a boolean. No state is kept beyond the client.
 */
package olx.com.delorean.data.repository.datasource.monetization;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.Map;

import olx.com.delorean.data.entity.ApiDataRequest;
import olx.com.delorean.data.net.BillingClient;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.ApiMetadataResponse;
import olx.com.delorean.domain.monetization.billing.entity.BillingForm;
import olx.com.delorean.domain.monetization.billing.entity.BillingInformation;
import olx.com.delorean.domain.monetization.billing.entity.BillingSavedData;
import olx.com.delorean.domain.repository.BillingRepository;

public class BillingNetwork implements BillingRepository {

  private BillingClient billingClient;

  public BillingNetwork(BillingClient billingClient) {
    this.billingClient = billingClient;
  }

  @Override public Observable<BillingInformation> getBillingInformation() {
    return billingClient.getBillingInformation().map(new Function<ApiMetadataResponse<BillingForm, BillingSavedData>, BillingInformation>() {
      @Override
      public BillingInformation apply(ApiMetadataResponse<BillingForm, BillingSavedData> billingInformationEntity) throws Exception {
        // Builds the result from two parts of one response, the top-level data and the data nested
        // inside its metadata, in that constructor order.
        return new BillingInformation(billingInformationEntity.getData(), billingInformationEntity.getMetadata().getData());
      }});
  }

  @Override public Observable<Boolean> saveBillingInformation(Map<String, String> billingSavedData) {
    // The field map is wrapped in an ApiDataRequest before sending. The response body is ignored:
    // every successful emission becomes true, so a failed call reaches the subscriber only as an
    // error, never as false.
    return billingClient.saveBillingData(new ApiDataRequest<>(billingSavedData)).map(new Function<ApiDataResponse, Boolean>() {
      @Override
      public Boolean apply(ApiDataResponse apiDataResponse) throws Exception {
        return true;
      }});
  }
}
