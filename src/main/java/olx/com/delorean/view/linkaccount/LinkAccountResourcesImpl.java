/*
 * Turns the three message requests of LinkAccountResourcesRepository into localized strings read
 * from the app's string resources through the held Context.
 */
package olx.com.delorean.view.linkaccount;

import android.content.Context;

import com.letgo.ar.R;

import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;

public class LinkAccountResourcesImpl implements LinkAccountResourcesRepository {

    /**
     * Every getter resolves through this Context, so the strings follow the resource configuration
     * of that Context.
     */
    private final Context context;

    public LinkAccountResourcesImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getGenericErrorMessage() {
        return context.getString(R.string.error_subtitle);
    }

    @Override
    public String getNetworkErrorMessage() {
        return context.getString(R.string.connection_error_title);
    }

    @Override
    public String getResendCodeText() {
        return context.getString(R.string.login_resend_snackbar_text);
    }

}
