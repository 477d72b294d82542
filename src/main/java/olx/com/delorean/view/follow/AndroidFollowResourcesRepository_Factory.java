package olx.com.delorean.view.follow;

import android.content.Context;

/**
 * Builds a new repository on every get(), from the provider's current context.
 */
public final class AndroidFollowResourcesRepository_Factory implements b.a.c_2<AndroidFollowResourcesRepository> {
  private final javax.a.a_2<Context> contextProvider;

  public AndroidFollowResourcesRepository_Factory(javax.a.a_2<Context> contextProvider) {  
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidFollowResourcesRepository get() {  
    return new AndroidFollowResourcesRepository(contextProvider.get());
  }

  public static b.a.c_2<AndroidFollowResourcesRepository> create(javax.a.a_2<Context> contextProvider) {  
    return new AndroidFollowResourcesRepository_Factory(contextProvider);
  }
}
