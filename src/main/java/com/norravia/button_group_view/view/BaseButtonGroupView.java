/*
 * Group view that inflates a shared layout holding a title, a subtitle and a LinearLayout button
 * container, and keeps both titles hidden until non-empty text is set. Subclasses place their
 * content through addButtonView or the protected buttonLayout, and clearButtons removes every
 * child of that container.
 */
package com.norravia.button_group_view.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norravia.button_group_view.R;

public abstract class BaseButtonGroupView extends ConstraintLayout {

    private TextView titleView;
    private TextView subtitleView;
    protected LinearLayout buttonLayout;

    public BaseButtonGroupView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflation must come first, because bindViews searches the inflated children, and hideTitles
     * needs the bound views.
     */
    private void init(final Context context) {
        inflate(context, R.layout.button_group_view, this);
        bindViews();
        hideTitles();
    }

    public void hideTitles() {
        subtitleView.setVisibility(GONE);
        titleView.setVisibility(GONE);
    }

    private void bindViews() {
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        buttonLayout = findViewById(R.id.button_layout);
    }

    public void clearButtons() {
        buttonLayout.removeAllViews();
    }

    protected void addButtonView(final View view) {
        buttonLayout.addView(view);
    }

    public void setTitle(final String title) {
        setTextOrHide(title, titleView);
    }

    public void setSubtitle(final String subtitle) {
        setTextOrHide(subtitle, subtitleView);
    }

    /**
     * Null or empty text hides the view with GONE so it takes no space; otherwise the text is set
     * and the view is shown.
     */
    private void setTextOrHide(final String title, final TextView view) {
        if (!TextUtils.isEmpty(title)) {
            view.setText(title);
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }
}
