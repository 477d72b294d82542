package olx.com.delorean.domain.chat.message.interactor;

import dagger.internal.Factory;

/**
 * Dagger factory for GetImageMessageToImagePagerUseCase. Each get() builds a new instance from the current providers.
 */
public final class GetImageMessageToImagePagerUseCase_Factory implements Factory<GetImageMessageToImagePagerUseCase> {

  public GetImageMessageToImagePagerUseCase_Factory() {
  }

  @Override
  public GetImageMessageToImagePagerUseCase get() {
    return new GetImageMessageToImagePagerUseCase();
  }

  public static Factory<GetImageMessageToImagePagerUseCase> create() {
    return new GetImageMessageToImagePagerUseCase_Factory();
  }
}
