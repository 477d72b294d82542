/*
 * Hosts the current intervention of one conversation in a child container. The conversation
 * travels in the arguments as JSON and is rebuilt in onCreate. Injection also runs there, and the
 * parent fragment is registered with the action handler when it implements the handler's listener.
 * Each resume gives the presenter this view and the conversation and starts it; pause stops it,
 * and destroying the view releases it. The presenter calls showIntervention or hideIntervention to
 * swap a hint or suggestion card in the container. Card actions come back through onActionClick to
 * both the presenter and the handler.
 */
package olx.com.delorean.chat.intervention.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.letgo.ar.R;

import olx.com.delorean.chat.InterventionActionHandler;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.entity.InterventionMetadata;
import olx.com.delorean.domain.chat.intervention.contract.InterventionContract;
import olx.com.delorean.domain.chat.intervention.presenter.InterventionPresenter;
import olx.com.delorean.helpers.InterventionHelper2;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.view.base.BaseFragment;

/**
 * Holds the current intervention of a conversation as a hint or suggestion card. Its actions go to
 * the parent fragment through the action handler.
 */
public class InterventionFragment extends BaseFragment implements InterventionContract.View,
        BaseInterventionFragment.ActionListener {

    /**
     * Both fields are package-visible so the members injector can set them; they are null until
     * onCreate injects.
     */
    InterventionPresenter presenter;
    InterventionActionHandler interventionActionHandler;

    private Conversation conversation;
    private View container;

    public static InterventionFragment newInstance(Conversation conversation) {
        InterventionFragment fragment = new InterventionFragment();
        Bundle arguments = new Bundle();
        Gson gson = GsonFactory.getPlainGson();
        // Written with the plain Gson instance, so onCreate reads it back with the same
        // configuration.
        arguments.putString("conversationExtra", gson.toJson(conversation));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the handler is used a few lines below.
        getNetComponent().inject(this);
        if (getArguments() != null) {
            Gson gson = GsonFactory.getPlainGson();
            conversation = gson.fromJson(getArguments().getString("conversationExtra"), Conversation.class);
        }
        if (getParentFragment() instanceof InterventionActionHandler.ActionListener) {
            // With no matching parent, no listener is set here.
            interventionActionHandler.setListener((InterventionActionHandler.ActionListener) getParentFragment());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_intervention;
    }

    @Override
    protected void initializeViews() {
        container = getView().findViewById(R.id.intervention_container);
        // Hidden until the presenter shows a card, so an empty container takes no space.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // View and conversation are handed over again on every resume, before start, so the
        // presenter has them after a pause or a recreated view.
        presenter.setView(this);
        presenter.setConversation(conversation);
        presenter.start();
    }

    @Override
    public void onPause() {
        presenter.stop();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Released when the view goes, matching the setView made on each resume.
        presenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * Types other than hint and suggestion have no card, and the container stays hidden.
     */
    @Override
    public void showIntervention(Intervention intervention) {
        Fragment card = InterventionHelper2.createInterventionFragment(intervention);
        if (card == null) {
            hideIntervention();
            return;
        }
        // commitAllowingStateLoss lets a card be shown even after the state was saved; such a
        // change can be lost if the fragment is restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.intervention_container, card)
                .commitAllowingStateLoss();
        container.setVisibility(View.VISIBLE);
        // Reported only after the card is placed and the container is visible.
        presenter.onInterventionShown(intervention);
    }

    @Override
    public void hideIntervention() {
        // The current card is found by its container id. The null check below covers calls that
        // arrive before initializeViews has set the container.
        Fragment card = getChildFragmentManager().findFragmentById(R.id.intervention_container);
        if (card != null) {
            getChildFragmentManager().beginTransaction().remove(card).commitAllowingStateLoss();
        }
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActionClick(Intervention intervention, InterventionMetadata metadata, Action action) {
        // The presenter hears about the click first, then the handler carries out the action
        // through its listener.
        presenter.onActionClicked(intervention, metadata, action);
        interventionActionHandler.handleAction(intervention, metadata, action);
    }
}
