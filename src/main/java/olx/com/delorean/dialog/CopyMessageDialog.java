/*
 * Shows a one-entry chooser for a chat message whose only action copies the message text to the
 * system clipboard and reports the copy to the tracking manager. newInstance packs the Message and
 * ChatAd into the fragment arguments, and onCreateDialog reads them back. It then builds an
 * AlertDialog list backed by OptionAdapter over the rows from createOptions and sends a tap on row
 * 0 to copyMessage.
 */
package olx.com.delorean.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.tracking.TrackingParams;

public class CopyMessageDialog extends DialogFragment {
    public static final String TAG = "k";

    /**
     * Renders each MenuOption as a row showing its label string resource, reusing recycled rows
     * handed back by the list.
     */
    private class OptionAdapter extends ArrayAdapter<MenuOption> {

        private int layoutResId;
        private Context context;

        public OptionAdapter(Context context, int layoutResourceId, List<MenuOption> profiles) {
            super(context, layoutResourceId, profiles);
            this.context = context;
            this.layoutResId = layoutResourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row;

            // A new row is inflated without being attached to parent, because the list attaches
            // it. Its OptionViewHolder is stored in the tag so that a recycled row skips the
            // findViewById lookup.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);

                OptionViewHolder holder = new OptionViewHolder();
                holder.labelView = (TextView) convertView.findViewById(R.id.option_name);

                row = convertView;
                row.setTag(holder);
            } else {
                row = convertView;
            }

            MenuOption currentOption = getItem(position);

            // Both branches leave a holder in the row's tag, so this cast works for new and
            // recycled rows alike.
            OptionViewHolder holder = (OptionViewHolder) row.getTag();
            holder.labelView.setText(currentOption.labelResId);

            return row;
        }

        private class OptionViewHolder {
            public TextView labelView;
        }
    }

    /**
     * Pairs an option id with the string resource shown for it; the click handler switches on the
     * row position, not on optionId.
     */
    private class MenuOption {

        public int optionId;
        public int labelResId;

        public MenuOption(int optionId, int labelResId) {
            this.optionId = optionId;
            this.labelResId = labelResId;
        }
    }

    public CopyMessageDialog() {
    }

    public static CopyMessageDialog newInstance(Message message, ChatAd currentAd) {
        Bundle args = new Bundle();
        args.putSerializable("conversationExtra", message);
        args.putSerializable("currentAd", currentAd);

        CopyMessageDialog fragment = new CopyMessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The keys must match the ones written in newInstance, and the casts assume the arguments
        // were built there.
        Message message = (Message) getArguments().getSerializable("conversationExtra");
        ChatAd currentAd = (ChatAd) getArguments().getSerializable("currentAd");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        OptionAdapter adapter = new OptionAdapter(getActivity(), R.layout.view_chooser_dialog, createOptions());

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, final int which) {
                // which is the tapped row's position; createOptions puts the copy option at
                // position 0, so any other position does nothing.
                switch (which) {
                    case 0:
                        copyMessage(message, currentAd);
                }
            }
        };

        builder.setAdapter(adapter, onClickListener);

        return builder.create();
    }

    /**
     * Copies message.getMessage() as a plain-text clip labelled "simple text", replacing the
     * current primary clip. It then sends a chat-copy event carrying the ad's tracking parameters.
     */
    private void copyMessage(Message message, ChatAd currentAd) {
        String copiedMessage = message.getMessage();
        ClipboardManager cm = (ClipboardManager) DeloreanApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("simple text", copiedMessage));
        DeloreanApplication.getInstance().getTrackingManager().tapChatCopy(TrackingParams.getInstance().chatAdParams(currentAd));
    }

    /**
     * The order of rows here decides which position the click switch sees for each option.
     */
    private List<MenuOption> createOptions() {
        List<MenuOption> options = new ArrayList<>();
        options.add(new MenuOption(0, R.string.menu_copy_message));

        return options;
    }
}
