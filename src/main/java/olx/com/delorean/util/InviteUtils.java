/*
 * Shares the app: records a social-invite tracking event, optionally opens a Facebook Messenger
 * dialog, then always starts the app-share intent.
 */
package olx.com.delorean.util;

import android.app.Activity;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.tracking.TrackingContextImpl;

/**
 * Invite utilities
 */
public class InviteUtils {
  /**
   * Share app to friends
   */
  public static void shareWithFriends(Activity activity) {
    // Passes null link content, so the Messenger branch is skipped and this call reduces to
    // tracking plus the share intent.
    shareWithFacebook(activity, null);
  }

  /**
   * Main method to share in facebook
   */
  private static void shareWithFacebook(Activity activity, com.facebook.share.model.ShareLinkContent linkContent) {
    // Social Invite
    DeloreanApplication.getInstance().getTrackingManager()
        .socialInviteFriends(TrackingContextImpl.getInstance().getOriginSocialFollowing());

    // Both conditions must hold. The package check keeps MessageDialog from being shown when
    // Messenger is absent.
    if (linkContent != null && AppHelper.isPackageInstalled(activity, "com.facebook.orca")) { // Facebook Messenger
      com.facebook.share.widget.MessageDialog.show(activity, linkContent);
    }

    activity.startActivity(IntentFactory2.getShareAppIntent());
  }
}
