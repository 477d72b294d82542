/*
 * Shows a list dialog of photo actions whose entries depend on the listener. buildOptions picks
 * the rows from canTakePhoto and canRemovePhoto, OptionAdapter draws each row as an icon and
 * label, and the click handler maps the tapped position to an action. Camera and gallery start an
 * activity for a result on the host activity with request codes 0 and 1; remove only notifies the
 * listener. The listener must be set before onCreateDialog, because the list is fixed at that
 * point.
 */
package olx.com.delorean.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.media.ImageFiles;

public class PhotoOptionsDialog extends DialogFragment {

    public interface PhotoOptionsListener {

        boolean canTakePhoto();
        boolean canRemovePhoto();

        void onTakePhoto();
        void onSelectGallery();
        void onRemovePhoto();
    }

    private PhotoOptionsListener optionListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The row order passed here is what the click handler's position numbers refer to.
        builder.setAdapter(new OptionAdapter(getActivity(), R.layout.view_chooser_dialog, buildOptions()),
                (dialog, which) -> {
                    Intent intent = null;
                    // action stays -1 and intent stays null for taps that launch nothing, such as
                    // remove.
                    int action = -1;

                    // which is a position in the built list, not a fixed option. With the camera
                    // allowed the list is 0 camera, 1 gallery and 2 remove (if allowed); without
                    // it, remove can only be at 0. So position 0 re-checks canTakePhoto. For
                    // example, with canTakePhoto false and canRemovePhoto true, the list is
                    // [delete], and tapping 0 calls onRemovePhoto.
                    switch (which) {
                        case 0:
                            if (optionListener != null) {
                                if (optionListener.canTakePhoto()) {
                                    action = 0;
                                    // Uses the same "<package>.provider" FileProvider authority,
                                    // so the manifest's provider must use it.
                                    Uri uri = FileProvider.getUriForFile(getActivity(),
                                            getActivity().getPackageName() + ".provider", ImageFiles.createProfilePictureFile(getContext()));
                                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    grantUriPermissions(uri, intent);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    optionListener.onTakePhoto();
                                }
                                else {
                                    // Without the camera options the first entry is the delete option
                                    optionListener.onRemovePhoto();
                                }
                            }
                            break;

                        case 1:
                            action = 1;
                            intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

                            if (optionListener != null) {
                                optionListener.onSelectGallery();
                            }

                            break;

                        case 2:
                            if (optionListener != null) {
                                optionListener.onRemovePhoto();
                            }

                            break;

                    }

                    // An activity is started only when an intent was built and some app resolves
                    // it. The AlertDialog closes itself after an item tap, so no dismiss() is
                    // called.
                    PackageManager packageManager = getActivity().getPackageManager();

                    if (intent != null && intent.resolveActivity(packageManager) != null) {
                        getActivity().startActivityForResult(intent, action);
                    }
                });

        return builder.create();
    }

    public void setOptionListener(PhotoOptionsListener listener) {
        this.optionListener = listener;
    }

    private void grantUriPermissions(Uri uri, Intent takePictureIntent) {
        List<ResolveInfo> resolvedIntentActivities = getContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
            String packageName = resolvedIntentInfo.activityInfo.packageName;
            getContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    /**
     * With a null listener the list is empty. With both checks true it holds three rows: camera,
     * gallery and delete.
     */
    private List<OptionItem> buildOptions() {
        List<OptionItem> options = new ArrayList<>();

        if (optionListener != null) {
            if (optionListener.canTakePhoto()) {
                options.add(new OptionItem(R.drawable.ic_camera, R.string.change_photo_take_photo));
                options.add(new OptionItem(R.drawable.ic_image, R.string.change_photo_send_photo));
            }

            if (optionListener.canRemovePhoto()) {
                options.add(new OptionItem(R.drawable.ic_delete, R.string.edit_profile_delete_picture));
            }
        }

        return options;
    }

    /**
     * Holds the drawable and string resource ids for one row.
     */
    private class OptionItem {
        public int iconRes;
        public int labelRes;

        public OptionItem(int iconRes, int labelRes) {
            this.iconRes = iconRes;
            this.labelRes = labelRes;
        }
    }

    private class OptionAdapter extends ArrayAdapter<OptionItem> {
        private Context context;
        private int layoutRes;

        public OptionAdapter(Context context, int layoutRes, List<OptionItem> options) {
            super(context, layoutRes, options);

            this.context = context;
            this.layoutRes = layoutRes;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A row is inflated only when there is no recycled view. Its holder is kept in the
            // tag, so recycled rows skip findViewById.
            if(convertView == null) {
                OptionViewHolder viewHolder = new OptionViewHolder();
                convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.option_name);

                convertView.setTag(viewHolder);
            }

            OptionItem item = getItem(position);

            OptionViewHolder holder = (OptionViewHolder)convertView.getTag();
            // The icon is tinted with textColorSecondaryDark, and the label is set from a string
            // resource id.
            DrawableUtils.setCompoundDrawables(holder.nameView, R.color.textColorSecondaryDark, item.iconRes, 0, 0, 0);
            holder.nameView.setText(item.labelRes);

            return convertView;
        }

        private class OptionViewHolder {
            public TextView nameView;
        }
    }
}
