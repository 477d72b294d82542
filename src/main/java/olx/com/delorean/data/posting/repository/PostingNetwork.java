/*
 * Implements the posting repository over the Retrofit PostingClient. Each call builds a
 * PostingAdRequest from the draft, adds the tracking service's identifier, runs synchronously on
 * the calling thread and unwraps the returned AdItem. Every failure surfaces as a
 * PostingException. API errors carry field validation details, parsed with Gson from the raw error
 * body.
 */
package olx.com.delorean.data.posting.repository;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.util.List;

import olx.com.delorean.data.posting.contracts.PostingClient;
import olx.com.delorean.data.posting.entity.request.PostingAdRequest;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.posting.entity.AdValidationResults;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.PostingErrorResponse;
import olx.com.delorean.domain.posting.entity.exception.PostingException;
import olx.com.delorean.domain.posting.repository.PostingRepository;
import olx.com.delorean.domain.repository.TrackingService;

import retrofit2.Response;

@Instrumented
public class PostingNetwork implements PostingRepository {

	private PostingClient postingClient;
	private Gson converter;
	private TrackingService trackingService;


	public PostingNetwork(PostingClient postingClient, Gson converter, TrackingService trackingService) {
		this.postingClient = postingClient;
		this.converter = converter;
		this.trackingService = trackingService;
	}

	@Override
	public AdItem postAd(PostingDraft postingDraft) throws PostingException {
		try {
			Response<ApiDataResponse<AdItem>> response = postingClient.postAd(
					new PostingAdRequest(postingDraft),
					trackingService.getHydraIdentifier()
			).execute();

			if (response.isSuccessful()) {
				return response.body().getData();
			} else {
				// Thrown here only to be caught just below, so a non-successful reply becomes a
				// PostingException whose message is this IOException's toString, e.g.
				// "java.io.IOException: Unknown error while posting the ad".
				throw new IOException("Unknown error while posting the ad");
			}

		} catch (PanameraApiException e) {
			throw postingError(e);
		} catch (IOException e) {
			throw new PostingException(e.toString());
		}
	}

	/**
	 * Parses the exception's raw body into a PostingErrorResponse. It then builds a
	 * PostingException from the parsed validation list and the exception's detail, and attaches
	 * the parsed error object.
	 */
	private PostingException postingError(PanameraApiException e) {
		PostingErrorResponse errorResponse = GsonInstrumentation.fromJson(converter, e.getRawBody(), PostingErrorResponse.class);
		PostingException exception = new PostingException(parseValidationErrors(errorResponse), e.getDetail());
		exception.setError(errorResponse.getError());
		return exception;
	}

	@Override
	public AdItem editAd(PostingDraft postingDraft) throws PostingException {
		try {
			// Same flow as postAd, except that the draft's ad id picks the item to update in the
			// PUT path.
			Response<ApiDataResponse<AdItem>> response = postingClient.editAd(
					postingDraft.getAdId(),
					new PostingAdRequest(postingDraft),
					trackingService.getHydraIdentifier()
			).execute();

			if (response.isSuccessful()) {
				return response.body().getData();
			} else {
				throw new IOException("Unknown error while editing the ad");
			}
		} catch (PanameraApiException e) {
			throw postingError(e);
		} catch (IOException e) {
			throw new PostingException(e.toString());
		}
	}

	/**
	 * Adds one entry per validation item, keyed by field. If the validation list is null, the
	 * result stays empty and no exception message is set. For example, two items for title and
	 * price give two field errors, with the error's detail as the message.
	 */
	private AdValidationResults parseValidationErrors(PostingErrorResponse errorResponse) {
		AdValidationResults validationErrors = new AdValidationResults();
		List<PostingErrorResponse.Validation> errorValidation = errorResponse.getError().getValidation();
		if(errorValidation != null) {
			for(int i=0,count=errorValidation.size(); i<count; i++) {
				PostingErrorResponse.Validation validationDetail = errorValidation.get(i);
				validationErrors.addValidationError(validationDetail.getField(), validationDetail.getDetail());
			}
			validationErrors.setExceptionMessage(errorResponse.getError().getDetail());
		}
		return validationErrors;
	}

}
