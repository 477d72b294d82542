/*
 * Fetches a carousel of recommended ads for one ad as a tracked use case. Callers create Params
 * through its Builder, which fixes the ad, category, coordinates and version up front and lets
 * page and limit be set optionally; build() fills the gaps, and buildUseCaseObservable forwards
 * every field to the recommendation service in one call.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.ad.CarouselFeed;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.AdRecommendationService;
import olx.com.delorean.domain.tracking.InteractionsService;

public class AdRecommendationUseCase extends TrackedUseCase<CarouselFeed, AdRecommendationUseCase.Params> {

    private final AdRecommendationService adRecommendationService;

    AdRecommendationUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    InteractionsService interactionsService,
                                    AdRecommendationService adRecommendationService) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.adRecommendationService = adRecommendationService;
    }

    @Override
    protected Observable<CarouselFeed> buildUseCaseObservable(Params params) {
        // Reads Params' private fields directly, which Java allows inside the enclosing class. The
        // service takes categoryId last, while the Params constructor takes it fourth and the
        // Builder second; version and categoryId are both Strings, so swapping them in any of
        // these calls would still compile.
        return adRecommendationService.getAdRecommendations(params.adId, params.page, params.limit, params.latitude,
                params.longitude, params.version, params.categoryId);
    }

    public static final class Params {
        /**
         * Page size used whenever the builder's limit is left null.
         */
        private static final  int DEFAULT_LIMIT = 20;
        private final String adId;
        private final Integer page;
        private final Integer limit;
        private final Double latitude;
        private final Double longitude;
        private final String version;
        private final String categoryId;

        private Params(String adId, Integer page, Integer limit, String categoryId,
                       Double latitude, Double longitude, String version) {
            this.adId = adId;
            this.page = page;
            this.limit = limit;
            this.latitude = latitude;
            this.longitude = longitude;
            this.version = version;
            this.categoryId = categoryId;
        }

        /**
         * The builder stays mutable after build(), so it can be reused: later limit or page calls
         * affect only Params built afterwards, because each Params copies the values into final
         * fields.
         */
        public static final class Builder {

            private final String adId;
            private final Double latitude;
            private final Double longitude;
            private final String version;
            private final String categoryId;
            private Integer limit;
            private Integer page;

            public Builder(String adId, String categoryId, Double latitude, Double longitude,
                           String version) {
                this.adId = adId;
                this.latitude = latitude;
                this.longitude = longitude;
                this.version = version;
                this.categoryId = categoryId;
            }

            public Builder limit(Integer limit) {
                this.limit = limit;
                return this;
            }

            public Builder page(Integer page) {
                this.page = page;
                return this;
            }

            // Unset page and limit fall back to the first page and the default limit
            public Params build() {
                // For example, new Builder(...).page(2).build() yields page 2 and limit 20, while
                // limit(0) stays 0 because only null triggers the fallback.
                return new Params(adId, page != null ? page : 0, limit != null ? limit : DEFAULT_LIMIT,
                        categoryId, latitude, longitude, version);
            }
        }
    }
}
