/*
 * Injects the checkout fragment's presenter field from its provider. injectMembers throws
 * NullPointerException for a null fragment; otherwise it assigns the provider's result, which
 * requires presenter to be visible from this package.
 */
package olx.com.delorean.fragments.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.monetization.payment.presenter.PaymentPlutusCheckoutPresenter;

public final class PaymentPlutusCheckoutFragment_MembersInjector
    implements MembersInjector<PaymentPlutusCheckoutFragment> {
  private final Provider<PaymentPlutusCheckoutPresenter> presenterProvider;

  public PaymentPlutusCheckoutFragment_MembersInjector(
      Provider<PaymentPlutusCheckoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentPlutusCheckoutFragment> create(
      Provider<PaymentPlutusCheckoutPresenter> presenterProvider) {
    return new PaymentPlutusCheckoutFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentPlutusCheckoutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
