/*
 * Generic RecyclerView holder base. Adapters hand it an ItemClickListener through setListener and
 * call bind with an entity. The default bind does nothing, so subclasses override it to fill their
 * own views.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import olx.com.delorean.domain.realEstateProjects.entity.BaseEntity;

public abstract class EntityViewHolder<T extends BaseEntity> extends RecyclerView.ViewHolder {

    /**
     * Null until setListener runs; subclasses call it when a row is clicked, so set it before
     * clicks arrive.
     */
    protected ItemClickListener listener;

    public EntityViewHolder(View itemView) {
        super(itemView);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void bind(T entity) {
    }

    public interface ItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
