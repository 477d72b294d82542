/*
 * Dagger gets one shared factory instance through create(), but each get() on it still builds a
 * new DeepLinkUrlParser.
 */
package olx.com.delorean.view.notificationCenter.deeplink;

import dagger.internal.Factory;

public final class DeepLinkUrlParser_Factory implements Factory<DeepLinkUrlParser> {
  private static final DeepLinkUrlParser_Factory INSTANCE = new DeepLinkUrlParser_Factory();

  @Override
  public DeepLinkUrlParser get() {  
    return newParser();
  }

  public DeepLinkUrlParser newParser() {
    return new DeepLinkUrlParser();
  }

  public static Factory<DeepLinkUrlParser> create() {  
    return INSTANCE;
  }
}
