/*
 * Supplies the two my-ads tabs. Position 0 is the published ads list and position 1 is the liked
 * ads list, each titled from a matching string resource. Both fragments are created once in the
 * constructor, and every getItem call returns those same instances.
 */
package olx.com.delorean.adapters.myads;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.fragments.myads.MyLikedAdsListFragment;
import olx.com.delorean.fragments.myads.MyPublishedAdsListFragment;

public class MyAdsPagerAdapter extends FragmentPagerAdapter {

    private final MyPublishedAdsListFragment publishedFragment;
    private final MyLikedAdsListFragment likedFragment;

    public MyAdsPagerAdapter(FragmentManager fm) {
        super(fm);
        publishedFragment = new MyPublishedAdsListFragment();
        likedFragment = new MyLikedAdsListFragment();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return publishedFragment;
            case 1:
                return likedFragment;
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 assign an id. The title is read through the application instance
        // rather than a passed Context.
        int stringId = 0;
        switch (position) {
            case 0:
                stringId = R.string.ads_published;
                break;
            case 1:
                stringId = R.string.ads_favorite;
        }

        return DeloreanApplication.getInstance().getString(stringId);
    }

    @Override
    public int getCount() {
        // Matches the two positions handled in getItem and getPageTitle.
        return 2;
    }
}
