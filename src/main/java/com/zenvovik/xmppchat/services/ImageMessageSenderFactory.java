/*
 * Dagger factory that builds an ImageMessageSender from a multimedia service provider and a media
 * store provider. It then runs the members injector on the new instance before returning it. Each
 * get call creates a fresh sender.
 */
package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.media.MediaStore2;
import com.zenvovik.xmppchat.network.services.MultiMediaService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ImageMessageSenderFactory implements Factory<ImageMessageSender> {
  private final MembersInjector<ImageMessageSender> membersInjector;

  private final Provider<MultiMediaService> multiMediaServiceProvider;

  private final Provider<MediaStore2> mediaConfigProvider;

  public ImageMessageSenderFactory(MembersInjector<ImageMessageSender> membersInjector,
      Provider<MultiMediaService> multiMediaServiceProvider,
      Provider<MediaStore2> mediaConfigProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert multiMediaServiceProvider != null;
    this.multiMediaServiceProvider = multiMediaServiceProvider;
    assert mediaConfigProvider != null;
    this.mediaConfigProvider = mediaConfigProvider;
  }

  @Override
  public ImageMessageSender get() {
    // Construction comes first and member injection second, so injected fields are set only after
    // the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ImageMessageSender(
            multiMediaServiceProvider.get(),
            mediaConfigProvider.get()
        )
    );
  }

  /**
   * Static entry point that wraps the three dependencies in a new factory.
   */
  public static Factory<ImageMessageSender> create(
      MembersInjector<ImageMessageSender> membersInjector,
      Provider<MultiMediaService> multiMediaServiceProvider,
      Provider<MediaStore2> mediaConfigProvider) {
    return new ImageMessageSenderFactory(
        membersInjector, multiMediaServiceProvider, mediaConfigProvider);
  }
}
