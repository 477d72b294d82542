/*
 * Shows an intervention's actions as a list in which each row is either a tinted icon or a text
 * label. A tap on a row goes to the listener together with the intervention and the metadata.
 * setData supplies both and redraws the list. Each holder keeps the action it was last bound to,
 * so its click reports that action.
 */
package olx.com.delorean.adapters.chat;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.chat.intervention.fragments.BaseInterventionFragment;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.entity.InterventionMetadata;
import olx.com.delorean.helpers.ResourceHelper;
import olx.com.delorean.util.DrawableUtils;

public class InterventionActionsAdapter extends RecyclerView.Adapter<InterventionActionsAdapter.ViewHolder> {

  private Intervention     intervention;
  private InterventionMetadata metadata;
  private BaseInterventionFragment.ActionListener listener;

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return createHolder(viewGroup, i);
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int i) {
    bindHolder(viewHolder, i);
  }

  @Override
  public int getItemCount() {
    // With no metadata or no action list the count is zero, so no rows are bound.
    int size = 0;
    if (metadata != null && metadata.getActions() != null) {
      size = metadata.getActions().size();
    }
    return size;
  }

  /**
   * Assumes metadata and its action list exist and position is below getItemCount.
   */
  public Action getAction(int position) {
    return metadata.getActions().get(position);
  }

  public ViewHolder createHolder(ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.intervention_action_item, viewGroup, false);

    return new ViewHolder(view);
  }

  /**
   * Picks the row form. An icon name that resolves to a drawable shows the icon. An empty name, or
   * one whose lookup gives an id of 0 or below, falls back to the display text.
   */
  public void bindHolder(ViewHolder viewHolder, int i) {
    Action action = getAction(i);

    // Set before the views are styled, so a later tap on a recycled row reports this action and
    // not the one it held before.
    viewHolder.setAction(action);

    // if icon is empty, show text
    if (!TextUtils.isEmpty(action.getIcon())) {
      int drawableResourceId =
          ResourceHelper.getDrawableResourceId(viewHolder.itemView.getContext(), action.getIcon());
      if (drawableResourceId <= 0) {
        showText(viewHolder, action.getDisplayText());
      } else {
        // hide title, show and tint icon
        showIcon(viewHolder, drawableResourceId);
      }
    } else {
      showText(viewHolder, action.getDisplayText());
    }
  }

  private void showIcon(ViewHolder viewHolder, int drawableResourceId) {
    viewHolder.actionIcon.setVisibility(View.VISIBLE);
    viewHolder.actionTitle.setVisibility(View.GONE);

    DrawableUtils.setTintedDrawable(viewHolder.actionIcon, drawableResourceId, R.color.primary);
  }

  /**
   * Both visibilities are set each time because a recycled holder may arrive with the other form
   * showing.
   */
  private void showText(ViewHolder viewHolder, String title) {
    viewHolder.actionIcon.setVisibility(View.GONE);
    viewHolder.actionTitle.setVisibility(View.VISIBLE);
    viewHolder.actionTitle.setText(title);
  }

  public void setListener(BaseInterventionFragment.ActionListener listener) {
    this.listener = listener;
  }

  /**
   * notifyDataSetChanged redraws every row, since the new metadata may hold a different number of
   * actions.
   */
  public void setData(Intervention intervention, InterventionMetadata metadata) {
    this.intervention = intervention;
    this.metadata = metadata;
    notifyDataSetChanged();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.action_text) TextView actionTitle;
    @BindView(R.id.action_icon) ImageView actionIcon;

    private Action action;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void setAction(Action action) {
      this.action = action;
    }

    /**
     * Reads the adapter's intervention and metadata at tap time, not at bind time. With no
     * listener the tap does nothing.
     */
    @OnClick(R.id.view_container) @SuppressWarnings("unused") public void onClick(View v) {
      if (listener != null) {
        listener.onActionClick(intervention, metadata, action);
      }
    }
  }
}
