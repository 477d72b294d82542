/*
 * Fetches the category tree with a conditional request that sends the stored etag, and reports
 * whether the local copy is already current. The new etag is saved only after a successful
 * response that has a body and a changed etag header. A 304, or a missing or unchanged etag,
 * yields an empty entity flagged as already the last version. Other failures and IOExceptions
 * yield null.
 */
package olx.com.delorean.data.definitions;

import java.io.IOException;

import olx.com.delorean.data.net.CategoriesClient;
import olx.com.delorean.domain.categories.FetchCategories;
import olx.com.delorean.domain.entity.Etag;
import olx.com.delorean.domain.entity.category.CategorizationResponseEntity;
import olx.com.delorean.domain.repository.ETagRepository;
import olx.com.delorean.domain.repository.LogService;

import retrofit2.Response;

public class CategoriesNetwork implements FetchCategories {
  private final CategoriesClient client;
  private final ETagRepository eTagRepository;
  private final LogService logService;

  public CategoriesNetwork(CategoriesClient client, ETagRepository eTagRepository,
      LogService logService) {
    this.client = client;
    this.eTagRepository = eTagRepository;
    this.logService = logService;
  }

  @Override public CategorizationResponseEntity updateCategories() {
    Response<CategorizationResponseEntity> response;
    try {
      // etag type 0 is the categories response
      final String etagValue = eTagRepository.getEtagValueByType(0);

      response = client.getCategories(etagValue).execute();

      if (response.isSuccessful() && response.body() != null) {

        String newEtagValue = response.headers().get("etag");
        // A missing etag header counts as a match, so the body is dropped and the saved etag kept;
        // e.g. stored "a" with header "a" or none gives the flagged entity, header "b" saves "b"
        // and returns the body.
        if (newEtagValue == null || newEtagValue.equals(etagValue)) {
          logService.log("Category tree etag matched the saved one locally");

          final CategorizationResponseEntity responseEntity = new CategorizationResponseEntity();
          responseEntity.setAlreadyLastVersion(true);

          return responseEntity;
        }

        final Etag etag = new Etag(0, newEtagValue);
        eTagRepository.saveEtag(etag);
        return response.body();
      } else if (response.code() == 304) {
        logService.log("Category tree etag matched 304");
        CategorizationResponseEntity responseEntity = new CategorizationResponseEntity();
        responseEntity.setAlreadyLastVersion(true);
        return responseEntity;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    // Reached for any other status code, for a 2xx with no body, or after an IOException.
    return null;
  }
}
