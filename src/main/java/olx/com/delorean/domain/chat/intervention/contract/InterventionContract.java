/*
 * Defines the calls between the intervention view and its presenter. The presenter receives the
 * conversation, hears when an intervention was displayed or one of its actions was tapped, and
 * tells the view to show or hide an intervention.
 */
package olx.com.delorean.domain.chat.intervention.contract;

import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.entity.InterventionMetadata;
import olx.com.delorean.domain.contract.BaseView;

/**
 * Specifies the contract between the view and the presenter for the intervention shown in a chat.
 */
public interface InterventionContract {

    interface Action {
        void setConversation(Conversation conversation);

        void onInterventionShown(Intervention intervention);

        /**
         * The chat entity Action is written fully qualified because inside this interface the
         * simple name Action refers to the enclosing Action interface itself.
         */
        void onActionClicked(Intervention intervention, InterventionMetadata metadata,
                             olx.com.delorean.domain.chat.entity.Action action);
    }

    interface View extends BaseView {
        /**
         * Called with each intervention that should currently be visible for the conversation.
         */
        void showIntervention(Intervention intervention);

        /**
         * Called when the conversation has no intervention that can be shown, so any previous one
         * should go away.
         */
        void hideIntervention();
    }
}
