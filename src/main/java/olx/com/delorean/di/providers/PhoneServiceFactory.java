/*
 * Supplies a PhoneService by passing an Android Context from its provider to
 * DataModule.createPhoneService, which must not return null.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import olx.com.delorean.domain.details.PhoneService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneServiceFactory implements Factory {
  private final DataModule module;

  private final Provider<Context> context;

  public PhoneServiceFactory(DataModule module, Provider<Context> context) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public Object get() {
    return createPhoneService();
  }

  public PhoneService createPhoneService() {
    return Preconditions.checkNotNull(
        module.createPhoneService(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneService> create(DataModule module, Provider<Context> context) {
    return new PhoneServiceFactory(module, context);
  }
}
