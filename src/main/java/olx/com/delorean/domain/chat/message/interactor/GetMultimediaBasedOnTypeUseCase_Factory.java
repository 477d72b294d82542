package olx.com.delorean.domain.chat.message.interactor;

import dagger.internal.Factory;

/**
 * Dagger factory for GetMultimediaBasedOnTypeUseCase. Each get() builds a new instance from the current providers.
 */
public final class GetMultimediaBasedOnTypeUseCase_Factory implements Factory<GetMultimediaBasedOnTypeUseCase> {

  public GetMultimediaBasedOnTypeUseCase_Factory() {
  }

  @Override
  public GetMultimediaBasedOnTypeUseCase get() {
    return new GetMultimediaBasedOnTypeUseCase();
  }

  public static Factory<GetMultimediaBasedOnTypeUseCase> create() {
    return new GetMultimediaBasedOnTypeUseCase_Factory();
  }
}
