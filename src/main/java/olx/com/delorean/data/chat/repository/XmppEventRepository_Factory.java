package olx.com.delorean.data.chat.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.LogService;

public final class XmppEventRepository_Factory implements Factory<XmppEventRepository> {
  private final Provider<LogService> logServiceProvider;

  public XmppEventRepository_Factory(Provider<LogService> logServiceProvider) {
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public XmppEventRepository get() {
    return new XmppEventRepository(logServiceProvider.get());
  }

  public static Factory<XmppEventRepository> create(Provider<LogService> logServiceProvider) {
    return new XmppEventRepository_Factory(logServiceProvider);
  }
}
