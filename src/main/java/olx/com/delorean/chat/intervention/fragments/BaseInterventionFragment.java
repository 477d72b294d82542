package olx.com.delorean.chat.intervention.fragments;

import android.os.Bundle;

import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.entity.InterventionMetadata;
import olx.com.delorean.view.base.BaseFragment;

/**
 * One intervention card. The intervention comes in the arguments, and taps on its actions go to the
 * parent fragment when it is an ActionListener.
 */
public abstract class BaseInterventionFragment extends BaseFragment {

    protected Intervention intervention;

    protected static Bundle createArguments(Intervention intervention) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("interventionExtra", intervention);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            intervention = (Intervention) getArguments().getSerializable("interventionExtra");
        }
    }

    protected InterventionMetadata getMetadata() {
        return intervention != null ? intervention.getInterventionMetadata() : null;
    }

    /**
     * The text for the chat window, or null when the intervention has none for it.
     */
    protected String getDisplayText() {
        InterventionMetadata metadata = getMetadata();
        return metadata != null ? metadata.getDisplayText("chat_window") : null;
    }

    protected void dispatchActionClick(Action action) {
        if (getParentFragment() instanceof ActionListener) {
            ((ActionListener) getParentFragment()).onActionClick(intervention, getMetadata(), action);
        }
    }

    public interface ActionListener {
        void onActionClick(Intervention intervention, InterventionMetadata metadata, Action action);
    }
}
