/*
 * Sets and clears the carousel holder's single RecyclerView field.
 */
package olx.com.delorean.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class HomeCarouselViewHolder_ViewBinding implements Unbinder {
  private HomeCarouselViewHolder target;

  /**
   * The lookup is required and throws if the id is missing or the view is not a RecyclerView.
   */
  public HomeCarouselViewHolder_ViewBinding(HomeCarouselViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_carousel, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException because target was already cleared.
   */
  @Override
  public void unbind() {
    HomeCarouselViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
