/*
 * Price step of the posting flow. initializeViews binds the price field to the model the presenter
 * builds for the draft's category and registers this fragment as its change listener. The
 * presenter's start and stop follow loadData and onPause, and it can push a stored price back
 * through setPrice. The price is written to the draft by updateDraft when the field is non-empty
 * and by Next when the field validates. Server validation errors are shown from the "price" entry
 * of the results.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.domain.posting.contract.PostingPriceContract;
import olx.com.delorean.domain.posting.entity.AdValidationResults;
import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;
import olx.com.delorean.domain.posting.presenter.PostingBasePresenter;
import olx.com.delorean.domain.posting.presenter.PostingPricePresenter;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.fragments.PostingFlowBaseFragment;
import olx.com.delorean.view.PostingCurrencyFieldView;

/**
 * Price step. The price field follows the category's price rules; a rule failure is tracked as an
 * invalid price and keeps the user on the step.
 */
public class PostingPriceFragment extends PostingFlowBaseFragment
        implements PostingPriceContract.View, PostingCurrencyFieldView.PriceChangeListener {

    PostingPricePresenter presenter;
    ABTestService abTestService;

    @BindView(R.id.price_field)
    PostingCurrencyFieldView priceField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_posting_price;
    }

    @Override
    protected int getActionBarTitleRes() {
        return R.string.posting_price_title;
    }

    @Override
    protected void initializeViews() {
        presenter.setView(this);
        // The identifier and the bind key are both "price", the same key showValidationErrors uses
        // to find this field's error.
        priceField.setIdentifier("price");
        // The draft's category id must already be set when this step's views are built, since the
        // field model depends on it.
        priceField.bind("price", presenter.getPriceFieldModel(getPostingDraft().getCategoryId()));
        priceField.setPriceChangeListener(this);
    }

    @Override
    protected void loadData() {
        presenter.start();
    }

    /**
     * The presenter is stopped before super.onPause, while the fragment is still fully active.
     */
    @Override
    public void onPause() {
        presenter.stop();
        super.onPause();
    }

    @Override
    protected void updateDraft() {
        // The null check covers calls made after the binding has cleared priceField. An empty
        // field writes nothing to the draft.
        if (priceField != null && !TextUtils.isEmpty(priceField.getText())) {
            presenter.savePrice(priceField.getValue());
        }
    }

    @Override
    public PostingBasePresenter getPresenter() {
        return presenter;
    }

    @OnClick(R.id.next_button)
    void onNextClicked() {
        // The tap is tracked before validation, so rejected attempts are counted too.
        presenter.trackTapNextStep("price", false);
        // A null result from validate means no error. Any non-null result keeps the user on this
        // step and saves nothing.
        if (priceField.validate() == null) {
            presenter.savePrice(priceField.getValue());
            goToNextStep(PostingFlowStep.PRICE);
        }
    }

    @Override
    public void onPriceChanged(double value) {
        // Every change reported by the field goes to the presenter with its numeric value.
        presenter.trackInvalidPrice(value);
    }

    @Override
    public String getPricePosting() {
        return priceField.getFormattedValueWithCurrency();
    }

    @Override
    public void setPrice(String price) {
        // A null or empty price leaves whatever the field already shows.
        if (!TextUtils.isEmpty(price)) {
            priceField.setText(price);
        }
    }

    @Override
    public void showValidationErrors(AdValidationResults results) {
        // If the results hold no "price" entry, the lookup yields null, TextUtils.isEmpty treats
        // that as empty, and no error is shown.
        String error = results.getErrorList().get("price");
        if (!TextUtils.isEmpty(error)) {
            priceField.showError(error);
        }
    }
}
