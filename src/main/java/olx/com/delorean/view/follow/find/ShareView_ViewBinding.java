/*
 * Butter Knife binding for ShareView. The constructor looks up the three required child views by
 * id and assigns them to the view's fields. unbind nulls them and the target.
 */
package olx.com.delorean.view.follow.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ShareView_ViewBinding implements Unbinder {
    private ShareView target;

    public ShareView_ViewBinding(ShareView shareView, View view) {
        this.target = shareView;
        // findRequiredViewAsType throws if the id is missing or the view has another type, with
        // the quoted field name in the message.
        shareView.imageView = Utils.findRequiredViewAsType(view, R.id.find_friend_share_image, "field 'imageView'", ImageView.class);
        shareView.textView = Utils.findRequiredViewAsType(view, R.id.find_friends_title, "field 'textView'", TextView.class);
        shareView.button = Utils.findRequiredViewAsType(view, R.id.find_friends_share_button, "field 'button'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareView shareView = this.target;
        if (shareView != null) {
            // Clearing target first makes any later unbind call reach the IllegalStateException
            // below.
            this.target = null;
            shareView.imageView = null;
            shareView.textView = null;
            shareView.button = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
