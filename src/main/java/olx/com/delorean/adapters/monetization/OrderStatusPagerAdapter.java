/*
 * Supplies a three-page pager of OrderStatusFragment instances, one per order status, each given
 * the same FeatureOrigin, along with localized tab titles. As a FragmentStatePagerAdapter, it has
 * getItem build a new fragment whenever the pager needs one for a page.
 */
package olx.com.delorean.adapters.monetization;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.letgo.ar.R;

import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;
import olx.com.delorean.fragments.limits.OrderStatusFragment;

/**
 * Three fixed tabs in ACTIVE, SCHEDULED, EXPIRED order. The count in getCount and the cases in getItem and getPageTitle
 * must stay in step.
 */
public class OrderStatusPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private FeatureOrigin origin;

    public OrderStatusPagerAdapter(FragmentManager fmgr, Context context, FeatureOrigin origin) {
        super(fmgr);
        this.context = context;
        this.origin = origin;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {

        switch (position) {
            case 0:
                return OrderStatusFragment.newInstance(OrderStatusType.ACTIVE, origin);
            case 1:
                return OrderStatusFragment.newInstance(OrderStatusType.SCHEDULED, origin);
            case 2:
                return OrderStatusFragment.newInstance(OrderStatusType.EXPIRED, origin);
        }
        // Reached only for positions outside 0 to 2, which the pager does not request while
        // getCount returns 3.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a context, titles are empty strings instead of failing on getResources.
        if (context != null) {
            switch (position) {
                case 0:
                    return context.getResources().getString(R.string.active_package);
                case 1:
                    return context.getResources().getString(R.string.scheduled_package);
                case 2:
                    return context.getResources().getString(R.string.expired_package);
            }
            // Positions outside the three tabs fall back to the base class title.
            return super.getPageTitle(position);
        }
        return "";
    }
}
