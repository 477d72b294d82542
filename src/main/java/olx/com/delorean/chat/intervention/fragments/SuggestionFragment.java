/*
 * Shows an intervention as text above a horizontal list of its actions. Dependencies are injected
 * in onCreate and the views are filled in initializeViews. The fragment registers itself as the
 * adapter's listener, so a tapped action goes through dispatchActionClick to the parent fragment.
 */
package olx.com.delorean.chat.intervention.fragments;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import olx.com.delorean.adapters.chat.InterventionActionsAdapter;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.entity.InterventionMetadata;
import olx.com.delorean.domain.chat.utils.InterventionHelper;

/**
 * A suggestion card: its text above a horizontal row of actions, one button each.
 */
public class SuggestionFragment extends BaseInterventionFragment implements BaseInterventionFragment.ActionListener {

    /**
     * Package-visible for the members injector; both are null before onCreate injects them.
     */
    InterventionHelper interventionHelper;
    InterventionActionsAdapter adapter;

    private TextView suggestionText;
    private RecyclerView actionList;

    public static SuggestionFragment newInstance(Intervention intervention) {
        SuggestionFragment fragment = new SuggestionFragment();
        fragment.setArguments(createArguments(intervention));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before initializeViews, which uses both the helper and the adapter.
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_intervention_suggestion;
    }

    @Override
    protected void initializeViews() {
        suggestionText = getView().findViewById(R.id.intervention_text);
        actionList = getView().findViewById(R.id.intervention_actions);
        suggestionText.setText(getDisplayText());
        actionList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The listener is set before the adapter is attached and filled, so no click can arrive
        // without it.
        adapter.setListener(this);
        actionList.setAdapter(adapter);
        // Only a complete intervention fills the row; one without metadata shows no actions.
        if (interventionHelper.isValidIntervention(intervention)) {
            adapter.setData(intervention, getMetadata());
        }
    }

    @Override
    public void onActionClick(Intervention intervention, InterventionMetadata metadata, Action action) {
        // The intervention and metadata from the adapter are ignored; dispatchActionClick sends
        // the fragment's own intervention and metadata with the action.
        dispatchActionClick(action);
    }
}
