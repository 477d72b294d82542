/*
 * Holds why an ad posting failed: field validation results, a plain description, a status, or a
 * server error set later. The second and third constructors create an empty AdValidationResults,
 * and the first stores whatever instance the caller passes; isValidationError and getLogDetails
 * both read that field without a null check. getLogDetails prefers the validation error list, then
 * the description, then the exception message.
 */
package olx.com.delorean.domain.posting.entity.exception;

import java.util.List;

import olx.com.delorean.domain.entity.ad.Status;
import olx.com.delorean.domain.posting.entity.AdValidationResults;
import olx.com.delorean.domain.posting.entity.PostingErrorResponse;
import olx.com.delorean.domain.utils.TextUtils;

public class PostingException extends Exception {
  protected PostingErrorResponse.Error error;
  protected String errorContent;
  protected String errorDescription;
  protected AdValidationResults adValidationResults;
  protected Status status;

  public PostingException(AdValidationResults adValidationResults,
      String errorDescription) {
    super(errorDescription);
    this.adValidationResults = adValidationResults;
    this.errorDescription = errorDescription;
  }

  public PostingException(String errorDescription) {
    super(errorDescription);
    this.errorDescription = errorDescription;
    adValidationResults = new AdValidationResults();
  }

  public PostingException(Status status, String message){
    super(message);
    this.status = status;
    this.adValidationResults = new AdValidationResults();
  }

  public boolean isValidationError() {
    return !adValidationResults.isAdValid();
  }

  public String getLogDetails() {
    if (isValidationError()) {
      return adValidationResults.getErrorList().toString();
    }

    // Falls back to the message when the description is empty, e.g. the Status constructor sets
    // only the message.
    return !TextUtils.isEmpty(errorDescription) ?
        errorDescription :
        getMessage();
  }

  public AdValidationResults getAdValidationResults() {
    return adValidationResults;
  }

  public String getErrorDescription() {
    return errorDescription;
  }

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public void setError(PostingErrorResponse.Error error) {
    this.error = error;
    List<PostingErrorResponse.Validation> validation = error.getValidation();
    // Only the first validation entry's detail is kept; with an empty list errorContent keeps its
    // previous value, which is null at first.
    if (!validation.isEmpty()) errorContent = validation.iterator().next().getDetail();
  }

  public PostingErrorResponse.Error getError() {
    return error;
  }

  public String getErrorContent() {
    return errorContent;
  }
}
