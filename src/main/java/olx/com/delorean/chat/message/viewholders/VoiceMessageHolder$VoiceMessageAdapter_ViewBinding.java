/*
 * Connects a VoiceMessageAdapter to the views under a given root. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it to the target. It also routes
 * clicks on the action button to onActionButtonClick. unbind undoes this once by nulling the
 * fields and detaching the click listener; a second call throws.
 */
package olx.com.delorean.chat.message.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class VoiceMessageHolder$VoiceMessageAdapter_ViewBinding implements Unbinder {
  private VoiceMessageHolder.VoiceMessageAdapter target;

  private View actionButtonView;

  public VoiceMessageHolder$VoiceMessageAdapter_ViewBinding(
      final VoiceMessageHolder.VoiceMessageAdapter target, View source) {
    this.target = target;

    View view;
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", ImageView.class);
    // The view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.voice_action_btn, "field 'mPlayPauseBtn' and method 'onActionButtonClick'");
    target.mPlayPauseBtn = Utils.castView(view, R.id.voice_action_btn, "field 'mPlayPauseBtn'", ImageView.class);
    // Kept so unbind can detach the same listener it attached here.
    actionButtonView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a fast
    // double tap calls onActionButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonClick();
      }
    });
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.voice_seeker, "field 'mSeekbar'", AppCompatSeekBar.class);
    target.mDurationTextView = Utils.findRequiredViewAsType(source, R.id.voice_msg_duration, "field 'mDurationTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_load, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VoiceMessageHolder.VoiceMessageAdapter target = this.target;
    // Clearing target first means a repeated unbind fails at once instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserImage = null;
    target.mPlayPauseBtn = null;
    target.mSeekbar = null;
    target.mDurationTextView = null;
    target.mProgressBar = null;

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
