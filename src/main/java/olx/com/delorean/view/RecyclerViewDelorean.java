/*
 * A list container that wraps a RecyclerViewWithEmptyView together with an empty-state view, a
 * progress bar and an optional progress title. It listens to the list's content events. When
 * content is hidden, it shows the progress views and tells the optional loading listener; when
 * content is shown, it hides them again. Empty-state text can be set directly or taken from the
 * error and no-connection presets.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class RecyclerViewDelorean extends RelativeLayout
    implements RecyclerViewWithEmptyView.ContentChangeListener {

  public interface EmptyListProgressListener {
    void onLoadingStarted();

    void onLoadingFinished();
  }

  private EmptyListProgressListener listener;

  @BindView(R.id.rv_delorean_list) RecyclerViewWithEmptyView recyclerViewWithEmptyView;

  @BindView(R.id.rv_delorean_empty_view) DefaultEmptyView emptyView;

  @BindView(R.id.rv_delorean_progress_bar) View progressBar;

  @BindView(R.id.rv_delorean_progess_bar_title) TextView progressBarTitle;

  /**
   * Set by setProgressBarTitle and never cleared, so from then on the title reappears every time
   * loading starts.
   */
  private boolean titleShown = false;

  public RecyclerViewDelorean(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.view_recycler_view_delorean, this);
    ButterKnife.bind(this);

    // The list reports content changes back to this view, is handed the empty view, and gets a
    // page size of 20.
    recyclerViewWithEmptyView.setOnContentChangeListener(this);
    recyclerViewWithEmptyView.setEmptyView(emptyView);
    recyclerViewWithEmptyView.setPageSize(20);
    recyclerViewWithEmptyView.setHasFixedSize(false);
  }

  public void showEmptyState(String title, String subtitle, int icon) {
    emptyView.setEmptyContent(title, subtitle, icon);
  }

  public void hideEmptyState() {
    // This only removes the empty view's container margins; nothing is hidden here.
    emptyView.removeContainerMargins();
  }

  private void setErrorEmptyView(Context context) {
    emptyView.setEmptyContent(context.getString(R.string.error_title),
        context.getString(R.string.error_subtitle), R.drawable.pic_error);
  }

  private void setNoConnectionEmptyView(Context context) {
    emptyView.setEmptyContent(context.getString(R.string.connection_error_title),
        context.getString(R.string.connection_error_subtitle), R.drawable.pic_error_connection);
  }

  public void setEmptyViewTitle(String title) {
    // Unlike the other setters, this one tolerates an unbound empty view.
    if (emptyView != null) {
      emptyView.setEmptyTitle(title);
    }
  }

  public void setEmptyActionButton(String text, DefaultEmptyView.ActionListener listener) {
    emptyView.setAction(text, listener);
  }

  public void setShowEmptyListProgress(EmptyListProgressListener listener) {
    this.listener = listener;
  }

  public void setProgressBarTitle(int titleRes) {
    titleShown = true;
    progressBarTitle.setVisibility(VISIBLE);
    progressBarTitle.setText(titleRes);
  }

  public RecyclerViewWithEmptyView getList() {
    return recyclerViewWithEmptyView;
  }

  @Override public void onContentHidden() {
    if (listener != null) {
      listener.onLoadingStarted();
    }

    if (titleShown) {
      progressBarTitle.setVisibility(VISIBLE);
    }

    progressBar.setVisibility(VISIBLE);
  }

  @Override public void onContentShown() {
    if (listener != null) {
      listener.onLoadingFinished();
    }

    // The title is hidden even when set; onContentHidden shows it again while titleShown is true.
    progressBarTitle.setVisibility(GONE);

    progressBar.setVisibility(GONE);
  }

  public void showEmptyStateFor(Context context, boolean isNoConnection) {
    // The no-connection case uses the connection error texts and image; any other case uses the
    // generic error ones.
    if (isNoConnection) {
      setNoConnectionEmptyView(context);
    } else {
      setErrorEmptyView(context);
    }
  }
}
