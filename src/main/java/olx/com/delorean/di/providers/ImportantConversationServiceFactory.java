/*
 * Supplies a GetImportantConverationService straight from the ChatInboxModule, with no inputs. The
 * important-conversation factories in this package take this type as an input.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantConverationService;

public final class ImportantConversationServiceFactory implements Factory<GetImportantConverationService> {
  private final ChatInboxModule module;

  public ImportantConversationServiceFactory(ChatInboxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null from provideGetImportantConverationService throws NullPointerException instead of being
   * returned.
   */
  @Override public GetImportantConverationService get() {
    return Preconditions.checkNotNull(module.provideGetImportantConverationService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetImportantConverationService> create(ChatInboxModule module) {
    return new ImportantConversationServiceFactory(module);
  }
}
