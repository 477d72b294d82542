/*
 * Lets a user view and edit relevance feed settings kept in AppPreferences. onCreate injects the
 * presenter, and initializeViews attaches this fragment and starts it. The presenter answers with
 * showFeedSettings, which fills three version fields, three switches and a radio group. It then
 * registers listeners that send every later edit straight back to the presenter, which writes it
 * to storage.
 */
package olx.com.delorean.view.preferences.relevance;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.letgo.ar.R;

import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.view.base.BaseFragment;

public class RelevanceHiddenFeatureFragment extends BaseFragment implements RelevanceContract.RelevanceView {

    /**
     * Filled by RelevanceHiddenFeatureFragmentInjector during the netComponent inject call in
     * onCreate.
     */
    RelevanceHiddenFeaturePresenter presenter;

    @BindView(R.id.preference_relevance_search_feed_switch)
    SwitchCompat searchFeedSwitch;
    @BindView(R.id.preference_relevance_home_feed_switch)
    SwitchCompat homeFeedSwitch;
    @BindView(R.id.preference_relevance_feed_spell_switch)
    SwitchCompat feedSpellSwitch;
    @BindView(R.id.preference_home_feed_version_input)
    EditText homeFeedVersionInput;
    @BindView(R.id.preference_search_feed_version_input)
    EditText searchFeedVersionInput;
    @BindView(R.id.preference_relevance_item_recommendation_option)
    RadioGroup adCarouselRadioGroup;
    @BindView(R.id.preference_relevance_carousel_version)
    EditText carouselVersionInput;
    Gson gson;


    /**
     * A public no-argument constructor, as Android needs to recreate fragments; newInstance just
     * calls it.
     */
    public RelevanceHiddenFeatureFragment() {
        gson = new Gson();
    }

    public static RelevanceHiddenFeatureFragment newInstance() {
        return new RelevanceHiddenFeatureFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // netComponent wraps getNetComponent from BaseFragment; this inject call fills presenter.
        netComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.relevance_hidden_feature;
    }

    @Override
    protected void initializeViews() {
        // The view must be attached before start, because start immediately calls
        // getView().showFeedSettings.
        presenter.setView(this);
        presenter.start();
    }

    public ViewComponent netComponent() {
        return getNetComponent();
    }

    /**
     * Values are applied before each listener is registered, so setting the initial text and
     * checked states fires no callbacks and does not write the same values back to storage.
     */
    @Override
    public void showFeedSettings(boolean homeFeedStatus, boolean searchFeedStatus, String homeFeedVersion, String searchFeedVersion, String carouselVersion, boolean spellFeature, String variant) {
        homeFeedVersionInput.setText(homeFeedVersion);
        homeFeedVersionInput.addTextChangedListener(homeFeedTextWatcher());
        searchFeedVersionInput.setText(searchFeedVersion);
        searchFeedVersionInput.addTextChangedListener(searchFeedTextWatcher());
        carouselVersionInput.setText(carouselVersion);
        carouselVersionInput.addTextChangedListener(carouselTextWatcher());
        homeFeedSwitch.setChecked(homeFeedStatus);
        homeFeedSwitch.setOnCheckedChangeListener(homeFeedSwitchListener());
        searchFeedSwitch.setChecked(searchFeedStatus);
        searchFeedSwitch.setOnCheckedChangeListener(searchFeedSwitchListener());
        feedSpellSwitch.setChecked(spellFeature);
        feedSpellSwitch.setOnCheckedChangeListener(feedSpellSwitchListener());
        // Selects the radio button that matches the stored variant; any unknown value checks the
        // off button, and a null variant would throw from the string switch.
        switch (variant) {
            case "text_on_card":
                adCarouselRadioGroup.check(R.id.preference_relevance_item_recommendation_card);
                break;
            case "text_on_image":
                adCarouselRadioGroup.check(R.id.preference_relevance_item_recommendation_image);
                break;
            case "off":
                adCarouselRadioGroup.check(R.id.preference_relevance_item_recommendation_off);
                break;
            default:
                adCarouselRadioGroup.check(R.id.preference_relevance_item_recommendation_off);
                break;
        }
        // Registered last, so the initial check above does not reach onRecommendationChanged.
        adCarouselRadioGroup.setOnCheckedChangeListener(adCarouselListener());
    }

    /**
     * Each keystroke fires afterTextChanged, so the whole current text is saved every time; typing
     * "12" saves "1" and then "12".
     */
    private TextWatcher homeFeedTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onHomeFeedVersionChanged(s.toString());
            }
        };
    }

    /**
     * Same pattern as homeFeedTextWatcher, saving the search feed version.
     */
    private TextWatcher searchFeedTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onSearchFeedVersionChanged(s.toString());
            }
        };
    }

    /**
     * Same pattern, for the carousel version field.
     */
    private TextWatcher carouselTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onCarouselVersionChanged(s.toString());
            }
        };
    }

    /**
     * Forwards the new checked state on every toggle after registration, whether made by the user
     * or by code.
     */
    private CompoundButton.OnCheckedChangeListener homeFeedSwitchListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onHomeFeedToggled(isChecked);
            }
        };
    }

    /**
     * Search switch counterpart; the presenter handles it the same way as the home switch.
     */
    private CompoundButton.OnCheckedChangeListener searchFeedSwitchListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onSearchFeedToggled(isChecked);
            }
        };
    }

    /**
     * The spell switch state is written directly to preferences by the presenter.
     */
    private CompoundButton.OnCheckedChangeListener feedSpellSwitchListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onFeedSpellToggled(isChecked);
            }
        };
    }

    /**
     * The inverse of the switch in showFeedSettings: it maps the checked button back to its
     * variant string, so the same three strings round-trip through storage.
     */
    private RadioGroup.OnCheckedChangeListener adCarouselListener() {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.preference_relevance_item_recommendation_card:
                        presenter.onRecommendationChanged("text_on_card");
                        break;
                    case R.id.preference_relevance_item_recommendation_image:
                        presenter.onRecommendationChanged("text_on_image");
                        break;
                    case R.id.preference_relevance_item_recommendation_off:
                        presenter.onRecommendationChanged("off");
                        break;
                    // Any other id, such as the -1 reported when the group is cleared, is saved as
                    // "off".
                    default:
                        presenter.onRecommendationChanged("off");
                        break;
                }
            }
        };
    }
}
