/*
 * Dagger factory for OnBoardingRepositoryImpl. It builds the repository from a context and Gson,
 * then passes it through a members injector and returns the result.
 */
package olx.com.delorean.data.repository.datasource.onboarding;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.google.gson.Gson;

public final class OnBoardingRepositoryImpl_Factory implements Factory<OnBoardingRepositoryImpl> {
  /**
   * Applied after the constructor, so members it sets are still unset during construction.
   */
  private final MembersInjector<OnBoardingRepositoryImpl> onBoardingRepositoryImplMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public OnBoardingRepositoryImpl_Factory(MembersInjector<OnBoardingRepositoryImpl> onBoardingRepositoryImplMembersInjector, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.onBoardingRepositoryImplMembersInjector = onBoardingRepositoryImplMembersInjector;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnBoardingRepositoryImpl get() {
    // Providers are asked anew on every call, and nothing is cached between calls.
    return MembersInjectors.injectMembers(onBoardingRepositoryImplMembersInjector, new OnBoardingRepositoryImpl(contextProvider.get(), gsonProvider.get()));
  }

  /**
   * Only stores its arguments; the providers are first used in get().
   */
  public static Factory<OnBoardingRepositoryImpl> create(MembersInjector<OnBoardingRepositoryImpl> onBoardingRepositoryImplMembersInjector, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new OnBoardingRepositoryImpl_Factory(onBoardingRepositoryImplMembersInjector, contextProvider, gsonProvider);
  }
}
