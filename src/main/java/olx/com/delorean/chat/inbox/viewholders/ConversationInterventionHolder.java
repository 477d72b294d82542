/*
 * Shows the intervention part of an inbox row inside a view that was inflated elsewhere. The
 * constructor wires a horizontal RecyclerView of action buttons to this holder's adapter. Each
 * bind stores the row position and either fills the container or hides it. The adapter's click
 * callback becomes a position-keyed call to the registered listener. A tap reports the position
 * from the most recent bind, so bind must run each time the row is reused.
 */
package olx.com.delorean.chat.inbox.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;
import com.zenvovik.xmppchat.ChatEnums;

import olx.com.delorean.adapters.chat.InterventionActionsAdapter;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.entity.InterventionMetadata;

/**
 * The intervention part of an inbox row: its text and its action buttons. A tapped action is
 * reported with the row position.
 */
public class ConversationInterventionHolder {

    private final View container;
    private final TextView interventionText;
    /**
     * One adapter per holder, created with the field and reused on every bind; bind only swaps its
     * data.
     */
    private final InterventionActionsAdapter actionsAdapter = new InterventionActionsAdapter();
    private InterventionHolderListener listener;
    private int position;

    public ConversationInterventionHolder(View container) {
        this.container = container;
        interventionText = (TextView) container.findViewById(R.id.tv_intervention_text);
        RecyclerView actions = (RecyclerView) container.findViewById(R.id.rv_intervention_actions);
        actions.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
        actions.setAdapter(actionsAdapter);
        actionsAdapter.setListener(this::onActionClick);
    }

    public void setListener(InterventionHolderListener listener) {
        this.listener = listener;
    }

    public void bind(int position, Intervention intervention) {
        this.position = position;
        InterventionMetadata metadata = intervention == null ? null : intervention.getInterventionMetadata();
        // A null intervention, or one without metadata, collapses the whole container with GONE,
        // so the row leaves no gap for it.
        if (metadata == null) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        // The text is looked up under the inbox list screen name; the chat window cards ask for a
        // different key.
        interventionText.setText(metadata.getDisplayText(ChatEnums.ChatScreens.ScreenType.CHAT_LIST.getName()));
        actionsAdapter.setData(intervention, metadata);
    }

    /**
     * The adapter passes the intervention and metadata too, but only the action and the stored
     * position leave this holder.
     */
    private void onActionClick(Intervention intervention, InterventionMetadata metadata, Action action) {
        if (listener != null) {
            listener.onInterventionAction(position, action);
        }
    }

    public interface InterventionHolderListener {
        void onInterventionAction(int position, Action action);
    }
}
