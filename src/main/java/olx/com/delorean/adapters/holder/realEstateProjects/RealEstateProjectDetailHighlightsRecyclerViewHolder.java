/*
 * Shows a project's highlights text, making the view visible only when that text is non-empty.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RealEstateProjectDetailHighlightsRecyclerViewHolder extends RecyclerView.ViewHolder {

    @BindView(com.letgo.ar.R.id.project_highlights_text)
    TextView projectHighlightsText;

    public RealEstateProjectDetailHighlightsRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Empty or null text changes nothing: neither the text nor the visibility is touched, so the
     * view keeps whatever state it had from the layout or from an earlier call.
     */
    public void setHighlights(String highlights) {
        if (!TextUtils.isEmpty(highlights)) {
            projectHighlightsText.setText(highlights);
            projectHighlightsText.setVisibility(View.VISIBLE);
        }
    }
}
