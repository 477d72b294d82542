/*
 * Drives chat attachments and the actions that leave the chat screen: location picking, gallery
 * and camera images, offers, mark-as-sold, SMS and dialing. It routes each result back to the
 * ChatView. The view must be a Fragment or an AppCompatActivity, because every launch casts it to
 * one of the two to call startActivityForResult or startActivity. Before a launch, each flow
 * stores an Extras in a shared field. A result handler or dialog callback later passes that Extras
 * to the view and clears it.
 */
package olx.com.delorean.chat.presenter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.letgo.ar.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.data.utils.IntentFactory;
import olx.com.delorean.dialog.MakeOfferDialog;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.utils.Extras;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.location.IMapLocation;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.listitem.LocationMapOptions;
import olx.com.delorean.util.ImageUrlChecker;
import olx.com.delorean.media.FilePathResolver;
import olx.com.delorean.media.ImageFiles;

public class ChatPresenter implements MakeOfferDialog.MakeOfferListener {

  /**
   * Set through setView. Several launchers and result handlers check it for null before using it.
   */
  private ChatPresenter.ChatView view;
  private TrackingService trackingService;
  /**
   * Used as the FileProvider authority for camera output. When it is empty, openCamera falls back
   * to a plain file URI.
   */
  private String chatId;
  /**
   * Context of the pending flow. It is stored before a launch, handed to the view along with the
   * result, and set to null once a result, cancel or denial has been handled.
   */
  private Extras extras;
  private LogService logService;

  public ChatPresenter(
      TrackingService trackingService,
      String chatId, LogService logService) {
    this.trackingService = trackingService;
    this.chatId = chatId;
    this.logService = logService;
  }

  public void setView(ChatView view) {
    this.view = view;

  }

  /**
   * The caller, gallery and camera variants all simply store the Extras; they differ only in name.
   */
  public void setExtrasFromCaller(Extras extras) {
    setExtras(extras);
  }

  public void setExtrasFromGallery(Extras extras) {
    setExtras(extras);
  }

  public void setExtrasFromCamera(Extras extras) {
    setExtras(extras);
  }

  /**
   * The picker runs under request 9988, and the result is handled by handleLocationResult.
   */
  public void openLocationPickerWithExtras(Extras extras) {
    // With no view this returns before storing the extras, so any earlier extras stay pending.
    if (view == null) {
      return;
    }

    setExtras(extras);

    // The map opens at the last location saved in AppPreferences.
    final LocationMapOptions options =
        new LocationMapOptions.LocationMapOptionsBuilder(AppPreferences.getLastLocation()).build();

    // A Fragment view launches from the fragment, so the result comes back to the fragment's
    // onActivityResult. Any other view is cast to AppCompatActivity.
    if (view instanceof Fragment) {
      ((Fragment) view).startActivityForResult(
          IntentFactory2.getSelectMapLocationIntent(
              options,
              R.string.share_location_title,
              R.string.share_location_btn,
              "chat"),
          Constants.ActivityResultCode.LOCATION_MAP);
    } else {
      ((AppCompatActivity) view).startActivityForResult(
          IntentFactory2.getSelectMapLocationIntent(
              options,
              R.string.share_location_title,
              R.string.share_location_btn,
              "chat"),
          Constants.ActivityResultCode.LOCATION_MAP);
    }
  }

  /**
   * Request SELECT_PICTURE_OF_GALLERY is handled by handleGalleryResult after a delay.
   */
  public void openGallery() {
    // Unlike the other launchers, this one leaves extras untouched. Whatever the caller stored
    // earlier stays pending for the gallery result.
    if (view == null) {
      return;
    }

    if (view instanceof Fragment) {
      ((Fragment) view).startActivityForResult(
          IntentFactory2.getImagePickerIntent(getActivityContext()),
          Constants.ActivityResultCode.SELECT_PICTURE_OF_GALLERY);
    } else {
      ((AppCompatActivity) view)
          .startActivityForResult(
              IntentFactory2.getImagePickerIntent(getActivityContext()),
              Constants.ActivityResultCode.SELECT_PICTURE_OF_GALLERY);
    }
  }

  /**
   * Drops the pending extras, tells the user, and records the denial for the gallery in the chat
   * image-share context.
   */
  public void onGalleryPermissionDenied() {
    setExtras(null);
    Toast.makeText(getActivityContext(), R.string.permissions_denied_attach_image, Toast.LENGTH_LONG)
        .show();
    trackingService.onPermissionDeny("gallery", "chat_share_image");
  }

  public void onGalleryPermissionNeverAskAgain() {
    setExtras(null);
    Toast.makeText(
        getActivityContext(),
        R.string.permissions_denied_gallery_posting,
        Toast.LENGTH_LONG)
        .show();
    trackingService.onPermissionNeverAskAgain("gallery", "chat_share_image");
  }

  public void openCamera() {
    if (view == null) {
      return;
    }

    // Creates the parent directories of the new image file before the camera app writes into it.
    File photo = ImageFiles.createImageFile();
    photo.getParentFile().mkdirs();
    Uri photoUri;
    if (TextUtils.isEmpty(chatId)) {
      photoUri = Uri.fromFile(photo);
    } else {
      photoUri = FileProvider.getUriForFile(getActivityContext(), chatId, photo);
    }
    String photoPath = photo.getAbsolutePath();

    // The camera returns no path, so the absolute path is stored under "file_path" for
    // handleCameraResult to read back. If no extras are pending, a new Extras is built to hold it.
    if (getExtras() != null) {
      getExtras().getExtras().put("file_path", photoPath);
    } else {
      setExtras(new Extras.Builder().addExtra("file_path", photoPath).build());
    }

    getExtras().getExtras().put("file_path", photoPath);
    final Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
    // Lets the app that handles the capture access the output URI.
    pictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    // Wraps the capture intent in a chooser whose title comes from a string resource.
    final Intent choser =
        Intent.createChooser(pictureIntent, getActivityContext().getString(R.string.camera_chooser_title));
    if (view instanceof Fragment) {
      ((Fragment) view).startActivityForResult(choser, Constants.ActivityResultCode.SELECT_PICTURE_FROM_CAMERA);
    } else {
      ((AppCompatActivity) view).startActivityForResult(choser, Constants.ActivityResultCode.SELECT_PICTURE_FROM_CAMERA);
    }
  }

  /**
   * Clears extras and shows a toast. Unlike the gallery case, it records no tracking event.
   */
  public void onVoicePermissionDenied() {
    setExtras(null);
    Toast.makeText(getActivityContext(), R.string.voice_message_permisssion_deny, Toast.LENGTH_LONG).show();
  }

  public void onVoicePermissionNeverAskAgain() {
    setExtras(null);
    Toast.makeText(getActivityContext(), R.string.voice_message_permisssion_never_ask_again, Toast.LENGTH_LONG).show();
  }

  /**
   * Stores the extras, then shows the dialog with this presenter as its listener. The dialog's
   * submit or cancel callback later clears them.
   */
  public void showMakeOfferDialog(Extras extras, ChatAd ad, ChatProfile profile) {
    setExtras(extras);
    // The dialog's response text comes from the "make_offer_response_text" extra, or is an empty
    // string when extras is null.
    final MakeOfferDialog dialog = MakeOfferDialog.newInstance(ad, profile,
        (extras != null) ? extras.getExtras().get("make_offer_response_text") : "");
    dialog.setListener(this);
    // A Fragment view shows the dialog in its child fragment manager; any other view uses the
    // activity's support fragment manager.
    if (view instanceof Fragment) {
      dialog.show(((Fragment) view).getChildFragmentManager(), dialog.getClass().getSimpleName());
    } else {
      dialog.show(((AppCompatActivity) view).getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }
  }

  @Override
  public void onOfferCancel() {
    setExtras(null);
  }

  @Override
  public void onOfferSubmitted(ChatAd ad, ChatProfile profile, String offerId, String offerPrice) {
    // Hands the offer id and price to the view together with the extras stored by
    // showMakeOfferDialog, then clears them.
    if (view != null) {
      view.onMakeOfferSent(offerId, offerPrice, extras);
    }

    setExtras(null);
  }

  public void openMarkAsSold(AdItem adItem, Extras extras) {
    // handleMarkAsSoldResult reads the intervention tracking id from the extras stored here.
    setExtras(extras);
    if (view instanceof Fragment) {
      ((Fragment) view).startActivityForResult(
          IntentFactory2.getMarkAsSoldIntent(adItem),
          Constants.ActivityResultCode.MARK_AS_SOLD_ACTIVITY);
    } else {
      ((AppCompatActivity) view).startActivityForResult(
          IntentFactory2.getMarkAsSoldIntent(adItem),
          Constants.ActivityResultCode.MARK_AS_SOLD_ACTIVITY);
    }
  }

  public void onChatDismissed() {
    setExtras(null);
  }

  public void openSms(String phoneNumber) {
    // Starts the SMS intent with no request code, so no result reaches onActivityResult and extras
    // are left as they are.
    if (view instanceof Fragment) {
      ((Fragment) view).startActivity(IntentFactory.getSMSIntent(phoneNumber));
    } else {
      ((AppCompatActivity) view).startActivity(IntentFactory.getSMSIntent(phoneNumber));
    }
  }

  /**
   * Dials only if some installed app resolves ACTION_DIAL for the tel: URI. Otherwise it shows an
   * error toast and logs the missing handler. The resolve check uses the passed context, while the
   * launch goes through the view.
   */
  public void dialPhone(Context context, String phoneNumber) {
    // The number is appended unchanged, so "12345" becomes tel:12345.
    final Uri uri = Uri.parse("tel:" + phoneNumber);
    final Intent intent = new Intent(Intent.ACTION_DIAL, uri);
    boolean shouldDial = false;

    if (intent.resolveActivity(context.getPackageManager()) != null) {
      shouldDial = true;
    } else {
      Toast.makeText(context, R.string.error_title, Toast.LENGTH_SHORT).show();
      logService.logException(
          new Exception("No App available to handle action -> ACTION_DIAL, uri: " + uri.toString()));
    }

    if (shouldDial) {
      if (view instanceof Fragment) {
        ((Fragment) view).startActivity(intent);
      } else {
        ((AppCompatActivity) view).startActivity(intent);
      }
    }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A non-OK result for any request drops the pending extras and does nothing else.
    if (resultCode != Activity.RESULT_OK) {
      // image capture canceled or selection canceled
      setExtras(null);
      return;
    }

    // Request codes that match no case skip straight to clearing extras.
    switch (requestCode) {
      case Constants.ActivityResultCode.LOCATION_MAP:
        handleLocationResult(data);
        break;
      case Constants.ActivityResultCode.SELECT_PICTURE_OF_GALLERY:
        // The gallery result is handled after half a second.
        new Handler().postDelayed(() -> handleGalleryResultDelayed(data), 500);
        // Returns without clearing extras so the delayed handler still sees them.
        // handleGalleryResult clears them once it finishes.
        return;
      case Constants.ActivityResultCode.SELECT_PICTURE_FROM_CAMERA:
        handleCameraResult(data);
        break;
      case Constants.ActivityResultCode.MARK_AS_SOLD_ACTIVITY:
        handleMarkAsSoldResult(data);
        break;
    }

    // Each handler already clears extras; this line covers request codes matched by no case.
    setExtras(null);
  }

  private void handleGalleryResultDelayed(Intent data) {
    handleGalleryResult(data);
  }

  private void handleLocationResult(Intent data) {
    if (data != null && view != null) {
      // Reads the picked location from the "location" extra. Whether it is the current position
      // comes from "location_current", which defaults to false.
      IMapLocation mapLocation = (IMapLocation) data.getSerializableExtra("location");
      view.onLocationAttached(mapLocation, extras, data.getBooleanExtra("location_current", false));
    }

    setExtras(null);
  }

  private void handleGalleryResult(Intent data) {

    if (data != null && view != null && getActivityContext() != null) {
      // A multi-select pick arrives as ClipData and is handled as a list. Otherwise the single URI
      // in getData is resolved to a file path.
      if (null != data.getClipData()) {
        // The list comes back newest first by date taken, and only the first
        // MAX_GALLERY_PICK_COUNT entries are attached, so any excess drops the oldest. For
        // example, dates 100, 300 and 200 sort to 300, 200, 100, and a limit of two would keep 300
        // and 200.
        List<TimestampedUri> timestampedUriList = collectClipImages(data);
        int listSize = timestampedUriList.size();
        if (Constants.Chat.ImageMessage.MAX_GALLERY_PICK_COUNT < listSize) {
          listSize = Constants.Chat.ImageMessage.MAX_GALLERY_PICK_COUNT;
          // The toast shows the limit through the string resource's format placeholder.
          String maxCountMsg = String.format(getActivityContext().getString(R.string.maximum_image_share_message), Constants.Chat.ImageMessage.MAX_GALLERY_PICK_COUNT);
          Toast.makeText(getActivityContext(), maxCountMsg, Toast.LENGTH_LONG).show();
        }
        for (int j = 0; j < listSize; j++) {
          handleSharedImage(timestampedUriList.get(j).getUri());
        }
        // Tracks the count processed after capping, even if some images were rejected as
        // unsupported.
        trackingService.multiImageShare(listSize, "gallery");
      } else {
        // Single Image shared
        String imagePath = FilePathResolver.getPath(getActivityContext(), data.getData());
        // A null path means the URI could not be resolved to a file. That case is logged and
        // reported to the user rather than attached.
        if (imagePath != null) {
          String uri = Uri.fromFile(new File(imagePath)).toString();
          // Only URIs that ImageUrlChecker accepts are attached; any other type gets a toast.
          if (ImageUrlChecker.isImageUrl(uri)) {
            view.onImageAttached(uri, imagePath, extras);
          } else {
            // image type not supported
            Toast.makeText(
                getActivityContext(),
                getActivityContext().getString(R.string.image_type_not_supported),
                Toast.LENGTH_SHORT)
                .show();
          }
          // Tracked as one native_gallery share whether or not the type check passed.
          trackingService.multiImageShare(1, "native_gallery");
        } else {
          logService.logException(new Exception(" Exception while sharing single image, uri: " + data.getData()));
          Toast.makeText(getActivityContext(), getActivityContext().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
      }
    }

    setExtras(null);
  }

  /**
   * Pairs each clip item URI with its MediaStore DATE_TAKEN value. It uses 0 when the query gives
   * no cursor, no row or no such column, or throws a RuntimeException. Null URIs are skipped with
   * a log line.
   */
  private List<TimestampedUri> collectClipImages(Intent data) {
    List<TimestampedUri> timestampedUriList = new ArrayList<>();

    if (data != null && data.getClipData() != null) {
      int imageCount = data.getClipData().getItemCount();
      String[] projection = {MediaStore.Images.Media.DATE_TAKEN};

      for (int index = 0; index < imageCount; index++) {
        ContentResolver cr = getActivityContext().getContentResolver();

        Uri imageUri = data.getClipData().getItemAt(index).getUri();
        if (imageUri != null) {
          long timestamp = 0;
          Cursor cur = cr.query(imageUri, projection, null, null, null);
          if (cur != null) {
            try {
              int column = cur.getColumnIndex(projection[0]);
              if (cur.moveToFirst() && column >= 0) {
                timestamp = cur.getLong(column);
              }
            } catch (RuntimeException e) {
              logService.logException(e);
            } finally {
              // Closing the cursor in finally means a failed read does not leave it open.
              cur.close();
            }
          }
          timestampedUriList.add(new TimestampedUri(imageUri, timestamp));
        } else {
          logService.log("ImageUri is Null for:" + index);
        }
      }
    }

    // Sorts with TimestampedUri's descending order, so images with no date (0) go last.
    Collections.sort(timestampedUriList);
    return timestampedUriList;
  }

  private void handleSharedImage(Uri uri) {
    // Applies the same path resolution and image-type check as the single-image branch, once for
    // each selected URI.
    String imagePath = FilePathResolver.getPath(getActivityContext(), uri);

    if (imagePath != null) {
      String filePath = Uri.fromFile(new File(imagePath)).toString();
      if (ImageUrlChecker.isImageUrl(filePath)) {
        view.onImageAttached(filePath, imagePath, extras);
      } else {
        // image type not supported
        Toast.makeText(getActivityContext(), getActivityContext().getString(R.string.image_type_not_supported), Toast.LENGTH_SHORT).show();
      }
    } else {
      logService.logException(new Exception(" Exception while sharing multi images for uri: " + uri));
      Toast.makeText(getActivityContext(), getActivityContext().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
    }
  }

  private void handleCameraResult(Intent data) {
    String path = null;
    // The returned Intent is not read. The photo path comes from the "file_path" extra that
    // openCamera stored, and that extra is removed here.
    if (getExtras() != null) {
      path = getExtras().getExtras().get("file_path");
      getExtras().getExtras().remove("file_path");
    }

    if (path != null && view != null) {
      String imagePath = Uri.fromFile(new File(path)).toString();
      File myFile = new File(path);
      // Broadcasts a media scan request so the new photo file gets indexed.
      view.getHostActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(myFile)));
      view.onImageAttached(imagePath, path, extras);
    }

    setExtras(null);
  }

  private void handleMarkAsSoldResult(Intent data) {
    // Tracking happens only when the extras carry a non-empty "intervention_metadata_id". It uses
    // the item from the "itemDetailsAdExtra" result extra and the view's tracking params. The view
    // is asked to clear the extras whenever any are pending.
    if (extras != null) {
      String metadataId = extras.getExtra("intervention_metadata_id");
      if (!TextUtils.isEmpty(metadataId)) {
        trackingService.adTapOnMarkAsSold(
            (AdItem) data.getSerializableExtra("itemDetailsAdExtra"),
            metadataId,
            view.getTrackingParams());
      }
      view.clearExtras(extras);
    }
    setExtras(null);
  }

  private Context getActivityContext() {
    // The Context comes from the view, so this is null while no view is set.
    return view != null ? view.getContext() : null;
  }

  public Extras getExtras() {
    return extras;
  }

  public void setExtras(Extras extras) {
    this.extras = extras;
  }

  public void release() {
  }

  /**
   * Callbacks through which the presenter reports results, plus the Context, host activity and
   * tracking params it needs. Each result callback receives the extras that were pending when the
   * result arrived.
   */
  public interface ChatView {

    void onLocationAttached(IMapLocation mapLocation, Extras extras, boolean currentLocation);

    void onImageAttached(String uri, String path, Extras extras);

    void onMakeOfferSent(String offerId, String offerPrice, Extras extras);

    Map<String, Object> getTrackingParams();

    void clearExtras(Extras extras);

    Context getContext();

    Activity getHostActivity();
  }
}
