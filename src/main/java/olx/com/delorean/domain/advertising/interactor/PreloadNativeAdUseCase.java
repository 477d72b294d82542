/*
 * Wraps a native ad preload in a tracked use case. Building the observable calls the advertising
 * service with the context from the params and then emits a single true, unless the subscriber has
 * already disposed. Params carries only that context.
 */
package olx.com.delorean.domain.advertising.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.tracking.InteractionsService;

public class PreloadNativeAdUseCase extends TrackedUseCase<Boolean, PreloadNativeAdUseCase.Params> {

   private final AdvertisingService advertisingService;


   /**
    * Package-private, so instances are created from within this package, as the factory does.
    */
   PreloadNativeAdUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
         InteractionsService interactionsService, AdvertisingService advertisingService) {
      super(threadExecutor, postExecutionThread, interactionsService);
      this.advertisingService = advertisingService;
   }

   @Override
   protected Observable<Boolean> buildUseCaseObservable(final Params params) {

      // The load call runs on each subscription, not when the observable is built; no onComplete
      // is sent, so subscribers see exactly one value.
      return Observable.create(e -> {
         advertisingService.loadNativeAd(params.getNativeAdsContext());

         // Skips delivery to a subscriber that has already disposed; the load itself has still run
         // by this point.
         if (!e.isDisposed()) {
            e.onNext(Boolean.valueOf(true));
         }
      });
   }

   public static final class Params {

      private final AdvertisingService.NativeAdsContext nativeAdsContext;

      public Params(AdvertisingService.NativeAdsContext nativeAdsContext) {
         this.nativeAdsContext = nativeAdsContext;
      }

      public static Params with(AdvertisingService.NativeAdsContext nativeAdsContext) {
         return new Params(nativeAdsContext);
      }

      public AdvertisingService.NativeAdsContext getNativeAdsContext() {
         return nativeAdsContext;
      }
   }

}
