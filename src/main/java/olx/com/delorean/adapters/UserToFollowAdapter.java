/*
 * Shows users to follow, with an optional footer row, on top of UserToFollowAdapter2. This
 * subclass fixes two view types and binds users from items. It creates user-row holders itself
 * when the parent returns none. It also removes a user row by name when refreshUser is called.
 */
package olx.com.delorean.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.holder.UserToFollowHolder;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.listeners.BaseListHolder;

public class UserToFollowAdapter extends UserToFollowAdapter2 {

    @Override
    public BaseListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }

    public UserToFollowAdapter(Context context, UserFollowListener followListener) {
        super(context, followListener, null, true, false);
    }

    @Override
    public int getItemViewType(int position) {
        // 1 is the footer row, 102 a user to follow
        if (isFooterPosition(position)) {
            return 1;
        }

        return 102;
    }

    @Override
    public int getItemCount() {
        // The footer is counted only when there is at least one user. For example, 3 users with a
        // footer give 4 rows, while 0 users give 0 rows and no footer.
        int itemCount = items == null ? 0 : items.size();
        if (itemCount != 0 && hasFooter()) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public void refreshUser(String userName) {
        // The index from indexOfUser is passed on as is, and removeUser treats -1 as not found.
        removeUser(indexOfUser(userName));
    }

    private void removeUser(int index) {
        if (index != -1) {
            items.remove(index);
            // Notifying the single removal after the list change lets the list update just that
            // row instead of rebinding all rows.
            notifyItemRemoved(index);
        }
    }

    @Override
    public BaseListHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The parent gets the first chance to build a holder. Only when it returns null is a user
        // row built for type 102, and any other type still returns null.
        BaseListHolder holder = super.createBaseViewHolder(parent, viewType);
        if (null == holder) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 102) {
                holder = new UserToFollowHolder(inflater.inflate(R.layout.view_follow, parent, false), true);
                // Clicks on user rows are routed to this adapter as the click listener.
                holder.setClickListener(this);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseListHolder holder, int position) {
        bindUserHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(BaseListHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        bindUserHolder(holder, position);
    }

    private void bindUserHolder(BaseListHolder holder, int position) {
        // Rows that are not users, such as the footer, are bound by the parent.
        if (holder.getItemViewType() != 102) {
            super.onBindViewHolder(holder, position);
        } else {
            if (holder instanceof UserToFollowHolder) {
                User user = getUser(position);
                ((UserToFollowHolder) holder).bind(user);
            }
        }
    }

    @Override
    protected User getUser(int position) {
        // The cast requires every non-footer entry in items to be a User.
        return (User) items.get(position);
    }
}
