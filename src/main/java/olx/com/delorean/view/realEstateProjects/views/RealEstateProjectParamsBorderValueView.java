/*
 * Horizontal RecyclerView of bordered values that configures itself in both constructors with one
 * adapter. setProjectParams builds a new value list, with the builder's name first when present,
 * and hands it to that adapter.
 */
package olx.com.delorean.view.realEstateProjects.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.adapters.amenities.ParamBorderValueAdapter;

/**
 * Horizontal row of bordered project parameters, led by the builder's name when there is one.
 */
public class RealEstateProjectParamsBorderValueView extends RecyclerView {

    /**
     * Initialised before the constructors' init calls, so setAdapter always receives this
     * instance.
     */
    private final ParamBorderValueAdapter adapter = new ParamBorderValueAdapter();

    public RealEstateProjectParamsBorderValueView(Context context) {
        super(context);
        init(context);
    }

    public RealEstateProjectParamsBorderValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // Nested scrolling is turned off so a scrolling parent handles the gestures.
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
    }

    public void setProjectParams(List<String> params, String builderName) {
        List<String> values = new ArrayList<>();
        // TextUtils.isEmpty covers both null and "", and either one leaves the builder out.
        if (!TextUtils.isEmpty(builderName)) {
            values.add(builderName);
        }
        // params must not be null. For example, builder "B1" with params ["2 BHK", "Ready"] gives
        // ["B1", "2 BHK", "Ready"].
        values.addAll(params);
        // A fresh list on each call, so earlier values are replaced rather than added to.
        adapter.setValues(values);
    }
}
