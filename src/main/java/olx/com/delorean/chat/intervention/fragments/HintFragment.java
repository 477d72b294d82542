/*
 * Shows an intervention as a one-line hint with a clickable root view. A click sends the first
 * action, if there is one, through the base class to the parent fragment.
 */
package olx.com.delorean.chat.intervention.fragments;

import android.view.View;
import android.widget.TextView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.Intervention;

/**
 * A one-line hint. A tap on it runs the first action of the intervention, when it has one.
 */
public class HintFragment extends BaseInterventionFragment implements View.OnClickListener {

    private TextView hintText;

    public static HintFragment newInstance(Intervention intervention) {
        HintFragment fragment = new HintFragment();
        fragment.setArguments(createArguments(intervention));
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_intervention_hint;
    }

    @Override
    protected void initializeViews() {
        hintText = getView().findViewById(R.id.intervention_text);
        // getDisplayText can return null, and TextView treats null as empty text.
        hintText.setText(getDisplayText());
        getView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No metadata, a null action list or an empty list makes the click do nothing.
        if (getMetadata() != null) {
            List<Action> actions = getMetadata().getActions();
            if (actions != null && !actions.isEmpty()) {
                dispatchActionClick(actions.get(0));
            }
        }
    }
}
