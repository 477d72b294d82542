/*
 * Returns the general configuration from its repository. When the repository asks for it, a
 * configuration read from a file is first saved into the repository.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.general_configuration.GeneralConfiguration;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.GeneralConfigurationRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetGeneralConfigurationUseCase
    extends TrackedUseCase<GeneralConfiguration, GetGeneralConfigurationUseCase.Params> {

  private final GeneralConfigurationRepository generalConfigurationRepository;

  protected GetGeneralConfigurationUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, InteractionsService interactionsService,
      GeneralConfigurationRepository generalConfigurationRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.generalConfigurationRepository = generalConfigurationRepository;
  }

  @Override protected Observable<GeneralConfiguration> buildUseCaseObservable(Params params) {
    // The file read and the save run while the observable is being built, before anything
    // subscribes to it, on whichever thread calls this method.
    if (generalConfigurationRepository.shouldLoadFromFile()) {
      GeneralConfiguration generalConfiguration =
          generalConfigurationRepository.getGeneralConfigurationFromFile();
      // A null result from the file is skipped and leaves the stored configuration untouched; a
      // non-null one is saved before getGeneralConfiguration is called.
      if (generalConfiguration != null) {
        generalConfigurationRepository.saveGeneralConfiguration(generalConfiguration);
      }
    }
    return generalConfigurationRepository.getGeneralConfiguration();
  }

  /**
   * Carries no data, and buildUseCaseObservable never reads its argument.
   */
  public static class Params {

  }
}
