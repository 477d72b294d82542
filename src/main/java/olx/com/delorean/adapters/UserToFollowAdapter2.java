/*
 * Lists users to follow under a share header row, building on FooterRecyclerAdapter's item list
 * and footer. When there are items, position 0 is the header and items[i] appears at position i +
 * 1; the footer, when enabled, takes the last position. So each position-to-user lookup subtracts
 * one and each notification for a user adds one. Holder clicks come back to this adapter, which
 * routes them by the clicked view's id to the share, follow or user-tap callback.
 */
package olx.com.delorean.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.adapters.holder.ShareHolder;
import olx.com.delorean.adapters.holder.UserToFollowHolder;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.listeners.BaseListHolder;
import olx.com.delorean.view.follow.find.ShareView;

public class UserToFollowAdapter2 extends FooterRecyclerAdapter implements BaseHolder.ItemClickListener {

    protected UserFollowListener userListener;
    protected OnShareClickListener shareListener;
    private boolean showFollowButton;
    private boolean showShareView;

    public UserToFollowAdapter2(Context context, UserFollowListener userListener, OnShareClickListener shareListener, boolean showFollowButton, boolean showShareView) {
        super(context);
        this.userListener = userListener;
        this.shareListener = shareListener;
        this.showFollowButton = showFollowButton;
        this.showShareView = showShareView;
    }

    // view type -1 is the share header
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return -1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        int itemsCount = super.getItemCount();
        // Adds one for the header on top of the parent's items-plus-footer count, while an empty
        // list still gives 0. For example, 3 users with the footer give 3 + 1 + 1 = 5 rows: header
        // at 0, users at 1 to 3, footer at 4.
        itemsCount = itemsCount == 0 ? itemsCount : itemsCount + 1;

        return itemsCount;
    }

    @Override
    protected boolean isFooterPosition(int position) {
        // The header pushes everything down one row, so the parent's items.size() test would land
        // on the last user; here the footer is the final row.
        return hasFooter() && getItemCount() - 1 == position;
    }

    @Override
    protected BaseListHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        BaseListHolder baseListHolder = null;

        switch (viewType) {
            // The share header gets its own view and the share listener. Type 1, the footer, is
            // built by the parent before this method is reached.
            case -1:
                baseListHolder = new ShareHolder(new ShareView(parent.getContext(), showShareView), shareListener);
                break;
            case 0:
                UserToFollowHolder holder = new UserToFollowHolder(layoutInflater.inflate(R.layout.view_follow, parent, false), showFollowButton);
                // Follow rows report clicks to this adapter, which turns them into user or follow
                // callbacks.
                holder.setClickListener(this);
                baseListHolder = holder;
                break;
        }

        return baseListHolder;
    }

    @Override
    public void onBindViewHolder(BaseListHolder holder, int position) {
        // Only user rows are bound; the header and footer carry no data.
        if (holder.getItemViewType() == 0) {
            ((UserToFollowHolder) holder).bind(getUser(position));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        User user = getUser(position);
        // Returns only when both listeners are missing; a single missing one is not checked here.
        if (userListener == null && shareListener == null) {
            return;
        }

        view.setSelected(true);
        // The tapped view's id picks the action: the share button, the follow button, or any other
        // view, which counts as a tap on the user row.
        switch (view.getId()) {
            case R.id.find_friends_share_button:
                shareListener.onShareClick();
                break;
            case R.id.follow_action:
                userListener.onFollowClick(user, position);
                break;
            default:
                userListener.onUserClick(user);
                break;
        }
    }

    protected User getUser(int position) {
        // Shifts by one for the header, so position 1 gives items[0].
        return (User) items.get(position - 1);
    }

    public void addUsers(List<User> newUsers) {
        if (items.isEmpty()) {
            items.addAll(newUsers);
            notifyDataSetChanged();
        } else {
            int positionStart = items.size();
            items.addAll(newUsers);
            // The range start is offset by one for the header. For example, 4 existing users plus
            // 2 new ones notify an insert at 5 with count 2.
            notifyItemRangeInserted(positionStart + 1, newUsers.size());
        }
    }

    public void refreshUser(String id) {
        // Redraws the row of the user with this id. An id not in the list gives index -1, so
        // position 0, the header row, is notified.
        notifyItemChanged(indexOfUser(id) + 1);
    }

    protected int indexOfUser(String id) {
        // Finds the user through List.indexOf, comparing with User.equals against a User built
        // from the id alone.
        User userToFind = new User(id);
        return items.indexOf(userToFind);
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    public interface UserFollowListener {
        void onUserClick(User user);

        void onFollowClick(User user, int position);
    }

    public interface OnShareClickListener {
        void onShareClick();
    }
}
