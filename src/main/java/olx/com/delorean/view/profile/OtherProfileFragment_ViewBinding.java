/*
 * Binds the other-profile layout to an OtherProfileFragment: the constructor looks up each
 * required view, stores it in a fragment field and wires four click handlers to fragment methods,
 * while unbind undoes all of it. The base binding is built first and torn down last, so base views
 * exist around this class's own binding work.
 */
package olx.com.delorean.view.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class OtherProfileFragment_ViewBinding extends BaseProfileFragment_ViewBinding {
    private OtherProfileFragment target;

    /**
     * Each click view is kept only so unbind can remove its listener.
     */
    private View followClickView;

    private View unfollowClickView;

    private View mutualFriendsClickView;

    private View startPostingClickView;

    public OtherProfileFragment_ViewBinding(final OtherProfileFragment target, View source) {
        // The base binding runs first and binds the views the base fragment declares.
        super(target, source);

        this.target = target;

        View view;
        // The message text names the field and method, and appears in the error Butter Knife
        // throws when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.follow_button, "field 'followButton' and method 'followClick'");
        target.followButton = Utils.castView(view, R.id.follow_button, "field 'followButton'", TextView.class);
        this.followClickView = view;
        // The debouncing listener drops repeat taps that arrive before the main thread re-enables
        // clicks, so a double tap calls followClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.followClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.unfollow_button, "field 'unfollowButton' and method 'unfollowClick'");
        target.unfollowButton = Utils.castView(view, R.id.unfollow_button, "field 'unfollowButton'", TextView.class);
        this.unfollowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.unfollowClick();
            }
        });
        // Views without a click handler are looked up and cast in one call, with no View kept for
        // later cleanup.
        target.publishedAds = Utils.findRequiredViewAsType(source, R.id.published_ads, "field 'publishedAds'", AdsCarouselView.class);
        view = Utils.findRequiredView(source, R.id.mutual_friends, "field 'mutualFriendsView' and method 'mutualFriendsClick'");
        target.mutualFriendsView = Utils.castView(view, R.id.mutual_friends, "field 'mutualFriendsView'", MutualFriendsView.class);
        this.mutualFriendsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mutualFriendsClick();
            }
        });
        target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
        target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.other_profile_scroll_view, "field 'scrollViewLayout'", ScrollView.class);
        // The start-posting button binds only a method, so no fragment field is set and the view
        // lives only in startPostingClickView.
        view = Utils.findRequiredView(source, R.id.start_posting_button, "method 'startPosting'");
        this.startPostingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startPosting();
            }
        });
    }

    @Override
    public void unbind() {
        OtherProfileFragment target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.followButton = null;
        target.unfollowButton = null;
        target.publishedAds = null;
        target.mutualFriendsView = null;
        target.emptyState = null;
        target.scrollViewLayout = null;

        // Removing listeners drops the anonymous classes that hold the fragment, so the views no
        // longer keep it alive.
        this.followClickView.setOnClickListener(null);
        this.followClickView = null;
        this.unfollowClickView.setOnClickListener(null);
        this.unfollowClickView = null;
        this.mutualFriendsClickView.setOnClickListener(null);
        this.mutualFriendsClickView = null;
        this.startPostingClickView.setOnClickListener(null);
        this.startPostingClickView = null;

        // Base cleanup runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
