/*
 * A custom action bar with a title and a subtitle area whose text changes with fade-in and
 * fade-out animation. The constructor inflates the layout, binds the child views and configures
 * the switcher, and every setter depends on that setup. setActionBarSubtitleSwitcherText hides the
 * plain subtitle, shows the switcher, and then calls delaySubtitleSelect, which marks the switcher
 * selected only after a delay.
 */
package olx.com.delorean.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.Constants;

public class CustomActionBarView extends RelativeLayout {

    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.action_bar_subtitle)
    TextView actionBarSubtitle;
    @BindView(R.id.switcher)
    TextSwitcher subtitleTextSwitcher;

    /**
     * The TextSwitcher calls this to create its child views. It inflates action_subtitle_tv with
     * no parent and returns the view with id action_bar_subtitle, which the cast requires to be a
     * TextView.
     */
    private ViewSwitcher.ViewFactory subtitleFactory = new ViewSwitcher.ViewFactory() {
        @Override
        public View makeView() {
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            return (TextView) mInflater.inflate(R.layout.action_subtitle_tv, null).findViewById(R.id.action_bar_subtitle);
        }
    };

    public CustomActionBarView(Context context) {
        // Passes null attributes so that both constructors run the same init.
        this(context, null);
    }

    public CustomActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.custom_action_bar, this);
        // Binding must come after the inflate, because the bound views only exist once
        // custom_action_bar has been added to this view, and the switcher setup below reads a
        // bound field.
        ButterKnife.bind(this);
        // Animates changes in child visibility, such as the subtitle switcher appearing or
        // disappearing.
        LayoutTransition transition = new LayoutTransition();
        setLayoutTransition(transition);
        // The factory must be set before any setText call, because the switcher's text goes into
        // the views the factory creates.
        subtitleTextSwitcher.setFactory(subtitleFactory);
        subtitleTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        subtitleTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        // Starts hidden and is only shown once non-empty subtitle text arrives.
        subtitleTextSwitcher.setVisibility(GONE);
    }

    public void setActionBarTitle(String title) {
        // A null title shows a fixed default text instead of keeping the previous title.
        if (title != null) {
            this.actionBarTitle.setText(title);
        } else {
            this.actionBarTitle.setText("letgo");
        }
    }

    public void setActionBarTitle(int resource) {
        actionBarTitle.setText(resource);
    }

    public void delaySubtitleSelect() {
        // Calls made within the START_MARQUEE_DELAY window each post a runnable. Setting selected again has no
        // extra effect.
        if (!subtitleTextSwitcher.isSelected()) {
            // A selected state set on the switcher is passed on to its child views, and
            // Constants.START_MARQUEE_DELAY postpones that step.
            subtitleTextSwitcher.postDelayed(new Runnable() {
                @Override
                public void run() {
                    subtitleTextSwitcher.setSelected(true);
                }
            }, Constants.START_MARQUEE_DELAY);
        }
    }

    public void setActionBarSubtitleSwitcherText(String text) {
        // Null and empty text both hide the switcher, and the plain actionBarSubtitle view is left
        // in whatever state it already had.
        if (!TextUtils.isEmpty(text)) {
            actionBarSubtitle.setVisibility(GONE);
            subtitleTextSwitcher.setVisibility(VISIBLE);
            subtitleTextSwitcher.setText(text);
            delaySubtitleSelect();

        } else {
            subtitleTextSwitcher.setVisibility(GONE);
        }

    }
}
