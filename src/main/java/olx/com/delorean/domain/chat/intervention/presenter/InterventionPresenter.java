/*
 * Subscribes to the intervention stream of the conversation set through setConversation, and shows
 * or hides the intervention on the view as each emission arrives. setConversation has to be called
 * before start, because start does nothing while no conversation is set, and stop disposes the
 * subscription. When an intervention is displayed, the helper is told it was seen in the chat
 * window. When an action is tapped, a parameter map is filled and sent to tracking.
 */
package olx.com.delorean.domain.chat.intervention.presenter;

import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.UseCaseSubscriber;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.entity.InterventionMetadata;
import olx.com.delorean.domain.chat.intervention.contract.InterventionContract;
import olx.com.delorean.domain.chat.intervention.interactor.GetInterventionUseCase;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.entity.Optional;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Shows the live intervention of the open conversation and tracks what the user does with it.
 */
public class InterventionPresenter extends BasePresenter<InterventionContract.View> implements InterventionContract.Action {

    /**
     * Subscribed in start with the conversation id and disposed in stop.
     */
    private final GetInterventionUseCase getInterventionUseCase;
    /**
     * Used only to turn the chat window screen constant into the display screen name for tracking.
     */
    private final XmppCommunicationService xmppCommunicationService;
    private final InterventionHelper interventionHelper;
    private final TrackingUtil trackingUtil;
    private final TrackingService trackingService;
    /**
     * Set by setConversation. Its id selects the intervention stream in start, and while it is
     * null start does nothing.
     */
    private Conversation conversation;

    public InterventionPresenter(GetInterventionUseCase getInterventionUseCase, XmppCommunicationService xmppCommunicationService,
                                 InterventionHelper interventionHelper, TrackingUtil trackingUtil, TrackingService trackingService) {
        this.getInterventionUseCase = getInterventionUseCase;
        this.xmppCommunicationService = xmppCommunicationService;
        this.interventionHelper = interventionHelper;
        this.trackingUtil = trackingUtil;
        this.trackingService = trackingService;
    }

    @Override
    public void setConversation(Conversation conversation) {
        // The conversation is only stored here; the id is read in start, so a conversation set
        // after start takes effect at the next start.
        this.conversation = conversation;
    }

    @Override
    public void start() {
        // Without a conversation there is no id to query, so no subscription is made and the view
        // is left as it is.
        if (conversation == null) {
            return;
        }
        // The subscriber switches between show and hide on each emission, so one subscription
        // keeps the view in step with later changes.
        getInterventionUseCase.execute(new UseCaseSubscriber<Optional<Intervention>>() {
            @Override
            public void onNext(Optional<Intervention> intervention) {
                // Emissions can arrive after the view has detached, and they are dropped then.
                if (!isAttachedToView()) {
                    return;
                }
                // Empty means no valid, unexpired intervention for this conversation, so any
                // intervention already on screen is hidden.
                if (intervention.isPresent()) {
                    view.showIntervention(intervention.get());
                } else {
                    view.hideIntervention();
                }
            }
        }, conversation.getId());
    }

    @Override
    public void stop() {
        // Releases the intervention subscription before the base presenter stops.
        getInterventionUseCase.dispose();
        super.stop();
    }

    @Override
    public void onInterventionShown(Intervention intervention) {
        // The display screen is always CHAT_WINDOW from this presenter.
        interventionHelper.onInterventionShownToUser(intervention, Constants.Chat.Intervention.DisplayScreen.CHAT_WINDOW);
    }

    @Override
    public void onActionClicked(Intervention intervention, InterventionMetadata metadata, Action action) {
        // A new map for each click; the tracking utility methods fill it in place before it is
        // sent.
        Map<String, Object> params = new HashMap<>();
        // Intervention and action fields go into the map first, then the display screen entry.
        trackingUtil.setChatInterventionParamsWithAction(params, intervention, action);
        // The screen name comes from xmppCommunicationService for the CHAT_WINDOW constant rather
        // than from the constant itself.
        trackingUtil.setChatDisplayScreenParams(params,
                xmppCommunicationService.getDisplayScreenName(Constants.Chat.Intervention.DisplayScreen.CHAT_WINDOW));
        trackingService.onInterventionActonClick(params);
    }
}
