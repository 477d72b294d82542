/*
 * A frame that inflates a layout holding a progress bar with a description line, and offers
 * setters for its background, text colour and text. Its only constructor takes XML attributes and
 * inflates and binds at once, so the setters work right after construction.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class ProgressBarWithDescriptionView extends FrameLayout {

  @BindView(R.id.layout_progress_bar_with_description) ConstraintLayout layoutProgressbar;

  @BindView(R.id.progress_bar) ProgressBar progressBar;

  @BindView(R.id.progress_bar_description) TextView progressBarDescription;

  public ProgressBarWithDescriptionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.view_progress_bar_with_description, this);
    // Binding has to follow inflation, because the three ids live in the inflated layout.
    ButterKnife.bind(this);
  }

  public void setProgressBarLayoutBackground(int color) {
    layoutProgressbar.setBackgroundColor(color);
  }

  public void setProgressBarDescriptionFontColor(int color) {
    progressBarDescription.setTextColor(color);
  }

  /**
   * Replaces only the description text; none of these setters touch the progress bar itself.
   */
  public void setData(String description) {
    progressBarDescription.setText(description);
  }
}
