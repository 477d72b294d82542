/*
 * Creates VoiceMessageUploader instances for dependency injection. Each call builds a new uploader
 * from the two providers and then runs the members injector on it, so fields set by injection are
 * filled after the constructor has run.
 */
package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.network.services.MultiMediaService;
import com.zenvovik.xmppchat.media.MediaStore2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class VoiceMessageUploaderFactory implements Factory {
  private final MembersInjector<VoiceMessageUploader> membersInjector;

  private final Provider<MultiMediaService> multiMediaServiceProvider;

  private final Provider<MediaStore2> mediaStoreProvider;

  public VoiceMessageUploaderFactory(
      MembersInjector<VoiceMessageUploader> membersInjector,
      Provider<MultiMediaService> multiMediaServiceProvider,
      Provider<MediaStore2> mediaStoreProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert multiMediaServiceProvider != null;
    this.multiMediaServiceProvider = multiMediaServiceProvider;
    assert mediaStoreProvider != null;
    this.mediaStoreProvider = mediaStoreProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Injection happens after construction, so the constructor cannot rely on injected fields.
   */
  public VoiceMessageUploader newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new VoiceMessageUploader(multiMediaServiceProvider.get(), mediaStoreProvider.get()));
  }

  public static Factory<VoiceMessageUploader> create(
      MembersInjector<VoiceMessageUploader> membersInjector,
      Provider<MultiMediaService> multiMediaServiceProvider,
      Provider<MediaStore2> mediaStoreProvider) {
    return new VoiceMessageUploaderFactory(
        membersInjector, multiMediaServiceProvider, mediaStoreProvider);
  }
}
