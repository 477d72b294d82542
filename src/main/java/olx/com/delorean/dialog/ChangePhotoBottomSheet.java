/*
 * Shows a bottom sheet of profile-photo actions: camera, gallery, Facebook import, Google import
 * and remove. onCreateView inflates the rows, tints their icons, binds the click handlers and
 * hides rows according to the listener's canTakePhoto and canRemovePhoto. Camera and gallery taps
 * notify the listener, then start an external activity for a result on the host activity with
 * request codes 0 and 1. The sheet is dismissed only if some app can handle that request. The
 * other three taps only delegate to the listener and dismiss. setListener must be called before
 * the view is created, or no rows are hidden.
 */
package olx.com.delorean.dialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.media.ImageFiles;

public class ChangePhotoBottomSheet extends BottomSheetDialogFragment {

    private TextView takePhotoView;
    private TextView selectGalleryView;
    private TextView importFacebookView;
    private TextView importGoogleView;
    private TextView removePhotoView;

    public interface ChangePhotoListener {
        boolean canTakePhoto();
        boolean canRemovePhoto();

        void onTakePhoto();
        void onSelectGallery();
        void onImportFacebook();
        void onImportGoogle();
        void onRemovePhoto();
    }

    /**
     * The listener may be null; then every row stays visible, and the Facebook, Google and remove
     * taps are ignored.
     */
    private ChangePhotoListener listener;

    public ChangePhotoBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_photo_bottom_sheet, container, false);
        takePhotoView = (TextView)view.findViewById(R.id.take_photo);
        selectGalleryView = (TextView)view.findViewById(R.id.select_gallery);
        removePhotoView = (TextView)view.findViewById(R.id.remove_photo);

        importFacebookView = (TextView)view.findViewById(R.id.import_fb);
        importGoogleView = (TextView)view.findViewById(R.id.import_google);

        DrawableUtils.setCompoundDrawables(importFacebookView, R.color.neutral_main, R.drawable.ic_facebook, 0, 0, 0);
        DrawableUtils.setCompoundDrawables(importGoogleView, R.color.neutral_main, R.drawable.ic_google, 0, 0, 0);
        DrawableUtils.setCompoundDrawables(takePhotoView, R.color.neutral_main, R.drawable.ic_camera, 0, 0, 0);
        DrawableUtils.setCompoundDrawables(selectGalleryView, R.color.neutral_main, R.drawable.ic_image, 0, 0, 0);
        DrawableUtils.setCompoundDrawables(removePhotoView, R.color.neutral_main, R.drawable.ic_delete, 0, 0, 0);

        // Row visibility is decided once, here, so changing the listener's answers later does not
        // update the sheet.
        bindClickListeners();
        updateVisibility();
        return view;
    }

    private void updateVisibility() {
        if (listener != null) {
            // Gallery selection is hidden together with the camera whenever canTakePhoto is false.
            if (!listener.canTakePhoto()) {
                takePhotoView.setVisibility(View.GONE);
                selectGalleryView.setVisibility(View.GONE);
            }

            if (!listener.canRemovePhoto()) {
                removePhotoView.setVisibility(View.GONE);
            }
        }
    }

    private void bindClickListeners() {
        takePhotoView.setOnClickListener(this::onTakePhotoClicked);
        selectGalleryView.setOnClickListener(this::onSelectGalleryClicked);
        importFacebookView.setOnClickListener(this::onImportFacebookClicked);
        importGoogleView.setOnClickListener(this::onImportGoogleClicked);
        removePhotoView.setOnClickListener(this::onRemovePhotoClicked);
    }

    private void onTakePhotoClicked(View view) {

        // The output file is exposed as a content Uri through FileProvider under the authority
        // "<package>.provider", which must match a provider declared with that authority.
        Uri uri = FileProvider.getUriForFile(getActivity(),
                getActivity().getPackageName() + ".provider", ImageFiles.createProfilePictureFile(getContext()));
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Permissions are granted after the intent has its action, because the grant resolves the
        // matching camera apps from this intent.
        grantUriPermissions(uri, takePictureIntent);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // The listener is told before the launch check, so it is notified even when no camera app
        // exists.
        if (listener != null) {
            listener.onTakePhoto();
        }

        // Request code 0 marks a camera result; it arrives in the host activity's onActivityResult
        // because the activity starts the intent.
        startIntentForResult(takePictureIntent, 0);
    }

    private void onSelectGalleryClicked(View view) {
        Intent selectPicture = new Intent();
        selectPicture.setType("image/*");
        selectPicture.setAction(Intent.ACTION_GET_CONTENT);
        // Only locally stored images are requested.
        selectPicture.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        if (listener != null) {
            listener.onSelectGallery();
        }

        // Request code 1 marks a gallery result.
        startIntentForResult(selectPicture, 1);

    }

    /**
     * Without a listener the tap does nothing and the sheet stays open.
     */
    private void onImportFacebookClicked(View view) {
        if (listener != null) {
            listener.onImportFacebook();
            dismiss();
        }
    }

    private void onImportGoogleClicked(View view) {
        if (listener != null) {
            listener.onImportGoogle();
            dismiss();
        }
    }

    private void onRemovePhotoClicked(View view) {
        if (listener != null) {
            listener.onRemovePhoto();
            dismiss();
        }
    }

    /**
     * If no installed activity resolves the intent, nothing is started and the sheet stays open.
     */
    private void startIntentForResult(Intent intent, int action) {
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivityForResult(intent, action);
            dismiss();
        }
    }

    public void setListener(ChangePhotoListener listener) {
        this.listener = listener;
    }

    /**
     * Grants read and write access on the Uri to every package whose activity matches the capture
     * intent, so the camera app can write the photo into this app's file.
     */
    private void grantUriPermissions(Uri uri, Intent takePictureIntent) {
        List<ResolveInfo> resolvedIntentActivities = getContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
            String packageName = resolvedIntentInfo.activityInfo.packageName;
            getContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
