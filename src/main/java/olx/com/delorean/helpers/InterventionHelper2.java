/*
 * Helpers for chat interventions. They decide whether a stored intervention has expired and delete
 * it if so, map an intervention's metadata type to the fragment that displays it, and look up a
 * drawable by name.
 */
package olx.com.delorean.helpers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zenvovik.xmppchat.utils.helpers.InterventionExpiry;

import olx.com.delorean.chat.ChatFacade;
import olx.com.delorean.chat.intervention.fragments.BaseInterventionFragment;
import olx.com.delorean.chat.intervention.fragments.HintFragment;
import olx.com.delorean.chat.intervention.fragments.SuggestionFragment;
import olx.com.delorean.domain.chat.entity.Intervention;

public class InterventionHelper2 {

    @Deprecated
    public static boolean isInterventionRemovable(Intervention intervention) {
        // Expiry is judged from the intervention's remove conditions against its timestamp. An
        // expired intervention is deleted here as a side effect of the check.
        final boolean isTimeToRemove = InterventionExpiry.getInstance().isExpiredByTime(intervention.getInterventionMetadata().getRemoveConditions(), intervention.getTimestamp());
        if (isTimeToRemove) {
            ChatFacade.deleteIntervention(intervention.getId());
        }
        return isTimeToRemove;
    }

    public static Fragment createInterventionFragment(Intervention intervention) {
        BaseInterventionFragment interventionFragment = null;
        String fragmentType = intervention.getInterventionMetadata().getType();
        // "hint" maps to HintFragment and "suggestion" to SuggestionFragment. Any other type
        // returns null, so callers must check for it. A null type throws NullPointerException in
        // the string switch.
        switch (fragmentType) {
            case "hint":
                interventionFragment = HintFragment.newInstance(intervention);
                break;
            case "suggestion":
                interventionFragment = SuggestionFragment.newInstance(intervention);
                break;
        }
        return interventionFragment;
    }

    /**
     * getIdentifier returns 0 when the app package has no drawable with that name.
     */
    public static int getDrawableResourceId(Context context, String fieldType) {
        return context.getResources().getIdentifier(fieldType,
                "drawable", context.getPackageName());
    }

}
