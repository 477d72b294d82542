/*
 * Lets a posting step pick images from the gallery or take one with the camera, then passes the
 * resulting file paths to the subclass. openGallery and openCamera each start an activity for
 * result under their own request code, and onActivityResult turns what comes back into a list of
 * file paths. The camera writes to a file chosen before launch, so that path is kept in
 * cameraImagePath and carried through saved instance state. The path must be set before the camera
 * result arrives.
 */
package olx.com.delorean.view.posting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.fragments.PostingFlowBaseFragment;
import olx.com.delorean.media.FilePathResolver;
import olx.com.delorean.media.ImageFiles;

/**
 * Posting step that picks images from the gallery or the camera and hands their file paths to
 * onImagesSelected.
 */
public abstract class GalleryBaseFragment extends PostingFlowBaseFragment {

    /**
     * The two request codes let onActivityResult tell which launch is returning.
     */
    private static final int GALLERY_REQUEST_CODE = 1001;
    private static final int CAMERA_REQUEST_CODE = 1002;
    private static final String KEY_CAMERA_IMAGE_PATH = "camera_image_path";

    protected TrackingService trackingService;
    protected TrackingContextRepository trackingContextRepository;

    /**
     * Path of the file handed to the camera as its output; it is set in openCamera, restored in
     * onCreate and never cleared after a result.
     */
    private String cameraImagePath;

    protected abstract void onImagesSelected(List<String> imagePaths);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment can be recreated while the camera app is in front; without this restore the
        // camera result would find a null path and be dropped.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString(KEY_CAMERA_IMAGE_PATH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CAMERA_IMAGE_PATH, cameraImagePath);
    }

    protected void openGallery() {
        startActivityForResult(IntentFactory2.getImagePickerIntent(getActivity()), GALLERY_REQUEST_CODE);
    }

    protected void openCamera() {
        File imageFile = ImageFiles.createImageFile();
        cameraImagePath = imageFile.getAbsolutePath();
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grants let the camera app write the photo into this content URI and read it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no app handles image capture, nothing is launched, but cameraImagePath already points
        // at the new file.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns without calling onImagesSelected.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<String> paths = new ArrayList<>();
        // The camera returns no path in data; the image is the file whose path was stored before
        // launch.
        if (requestCode == CAMERA_REQUEST_CODE && cameraImagePath != null) {
            paths.add(cameraImagePath);
        } else if (requestCode == GALLERY_REQUEST_CODE && data != null) {
            // A multi-select gallery result comes as ClipData with one URI per item; a single pick
            // comes only through getData.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    addPath(paths, data.getClipData().getItemAt(i).getUri());
                }
            } else {
                addPath(paths, data.getData());
            }
        }
        // If every URI failed to resolve, the list is empty and onImagesSelected is not called.
        if (!paths.isEmpty()) {
            onImagesSelected(paths);
        }
    }

    /**
     * Skips a null URI and any URI that FilePathResolver cannot map to a path, so only usable
     * paths reach the list.
     */
    private void addPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        String path = FilePathResolver.getPath(getActivity(), uri);
        if (path != null) {
            paths.add(path);
        }
    }
}
