/*
 * Fetches a single ad by id from the ads repository; the tracking collaborators pass through to
 * TrackedUseCase. Params can only be created through forFullAd, which wraps the id.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetAdUseCase extends TrackedUseCase<AdItem, GetAdUseCase.Params> {

  private final AdsRepository adsRepository;

  GetAdUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      InteractionsService service, AdsRepository adsRepository) {
    super(threadExecutor, postExecutionThread, service);
    this.adsRepository = adsRepository;
  }

  @Override protected Observable<AdItem> buildUseCaseObservable(Params params) {
    // The id is forwarded unchanged, and a null id is not caught here.
    return adsRepository.getAd(params.adId);
  }

  public static final class Params {

    private final String adId;

    public String getAdId() {
      return adId;
    }

    /**
     * Private, so callers must go through forFullAd.
     */
    private Params(String adId) {
      this.adId = adId;
    }

    /**
     * The resulting params carry only the ad id; no other option is stored.
     */
    public static Params forFullAd(String adId){
      return new Params(adId);
    }
  }
}
