/*
 * Supplies one floor-plan list fragment per tab title to a pager through
 * FragmentStatePagerAdapter. Both the page count and the page titles come from tabTitles. Each
 * fragment is created fresh and receives its tab position, tab title and the project id as
 * arguments.
 */
package olx.com.delorean.adapters.amenities;

import android.os.Bundle;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.realEstateProjects.entity.UnitTypesEntity;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectFloorPlansListFragment;

public class FloorPlansPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> tabTitles;
    private final Integer projectId;
    private List<UnitTypesEntity> unitTypes;

    public FloorPlansPagerAdapter(FragmentManager fm, ArrayList<String> tabTitles, List<UnitTypesEntity> unitTypes, Integer projectId) {
        super(fm);
        this.tabTitles = tabTitles;
        this.unitTypes = unitTypes;
        this.projectId = projectId;
    }

    @Override
    public Fragment getItem(int position) {
        // tabTitles defines the count as well as the title, so any position the pager asks for is
        // within its range.
        String val = tabTitles.get(position);

        Fragment fragment = new RealEstateProjectFloorPlansListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_position", position);
        bundle.putString("tab_title", val);
        // putInt takes a primitive, so projectId is unboxed here and must not be null when a page
        // is created.
        bundle.putInt("project_id", projectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }
}
