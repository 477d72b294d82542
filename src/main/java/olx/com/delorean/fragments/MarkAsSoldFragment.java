/*
 * Lets the seller of an ad pick who bought it and mark the ad as sold. The ad comes from the host
 * activity's intent, and on resume the possible buyers are fetched and listed below a title
 * header, led by a placeholder entry with id "-1". Tapping a row stores its id as the adapter's
 * selection and opens a confirmation dialog. Confirming calls the mark-as-sold use case with that
 * buyer id, or null for the placeholder, and finishes the activity with RESULT_OK. A failed buyer
 * fetch finishes it with RESULT_CANCELED, while a failed mark-as-sold clears the selection and
 * shows a snackbar.
 */
package olx.com.delorean.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import olx.com.delorean.adapters.PossibleBuyerAdapter;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.GetPossibleBuyersUseCase;
import olx.com.delorean.domain.interactor.MarkAsSoldUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.base.BaseSupportFragment;

public class MarkAsSoldFragment extends BaseSupportFragment {
    
    @Inject
    GetPossibleBuyersUseCase getPossibleBuyersUseCase;
    @Inject
    MarkAsSoldUseCase markAsSoldUseCase;
    @Inject
    TrackingService trackingService;
    private PossibleBuyerAdapter mAdapter;
    /**
     * Backs the adapter: index 0 is the placeholder and the fetched buyers follow, so a list
     * position minus the header count indexes straight into it.
     */
    private List<User> mBuyers = new ArrayList<>();
    private ListView listView;
    private AdItem ad;
    /**
     * Kept so onListItemClick can ignore taps while a confirmation is open.
     */
    private CustomAlertDialog dialog;

    protected void showFailureSnackbar() {
        SnackbarUtils.showSnackbar(getView(), R.string.error_title, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @Inject fields from the session component; they are null until this line runs.
        getComponent().inject(this);

        // The ad is read from the host activity's intent; the buyer fetch starts in onResume.
        ad = (AdItem) getNavigationActivity().getIntent().getSerializableExtra("itemDetailsAdExtra");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mark_as_sold, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initializeViews(view);

        View titleView = createTitleHeaderView();
        // The header shifts every list position by one, which onListItemClick subtracts.
        listView.addHeaderView(titleView);
    }

    private View createTitleHeaderView() {
        return getNavigationActivity().getLayoutInflater().inflate(R.layout.view_mark_as_solt_title, null);
    }

    private void initializeViews(View view) {
        listView = (ListView) view.findViewById(android.R.id.list);
        TextView adTitle = (TextView) view.findViewById(R.id.ad_title);
        TextView adPrice = (TextView) view.findViewById(R.id.ad_price);
        ImageView adImage = (ImageView) view.findViewById(R.id.ad_image);

        adTitle.setText(ad.getTitle());
        adPrice.setText(ad.getLabel());

        if (ad.hasPhoto()) {
            // Rounded corners, disk caching and clearing the old bitmap before loading; without a
            // photo the image view keeps whatever the layout sets.
            com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(27))
                    .cacheOnDisk(true)
                    .resetViewBeforeLoading(true)
                    .build();
            ImageLoaderImpl.getInstance().displayImageWithOptions(ad.getFirstImageURL(PhotoSize.SMALL), adImage, options);
        }
    }

    public void getPossibleBuyers() {
        getPossibleBuyersUseCase.execute(new UseCaseObserver<List<User>>() {
            @Override
            public void onNext(List<User> users) {
                // The result can arrive after the fragment has detached, when there is no activity
                // to build the adapter with.
                if (getNavigationActivity() != null && isAdded()) {
                    initializeAdapter(users);
                }
            }

            @Override
            public void onNetworkException(IOException exception) {
                Intent i = new Intent();
                // The extra holds the string resource id, not the text, for the caller to resolve.
                i.putExtra("error", R.string.error_title);
                getNavigationActivity().setResult(Activity.RESULT_CANCELED, i);
                getNavigationActivity().finish();
            }

            @Override
            public void onUnknownException(Throwable exception) {
                // Same outcome as a network failure: the screen closes with RESULT_CANCELED.
                Intent i = new Intent();
                i.putExtra("error", R.string.error_title);
                getNavigationActivity().setResult(Activity.RESULT_CANCELED, i);
                getNavigationActivity().finish();
            }
        }, new GetPossibleBuyersUseCase.Params(ad.getId()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // If the fetch is disposed here before the list has loaded, it is restarted on resume.
        getPossibleBuyersUseCase.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches until the list has loaded: on first creation, after a restore and after a pause.
        if (mAdapter == null) {
            getPossibleBuyers();
        }
    }

    @Override
    public void onDestroy() {
        // Only the mark-as-sold call is disposed here, because onPause already disposes the buyer
        // fetch.
        markAsSoldUseCase.dispose();
        super.onDestroy();
    }

    private void initializeAdapter(List<User> users) {
        // Example: with buyers A and B fetched, mBuyers becomes [placeholder, A, B] and the
        // adapter shows three rows under the header.
        mBuyers.add(0, setFakeUser());
        mBuyers.addAll(users);
        mAdapter = new PossibleBuyerAdapter(getNavigationActivity(), mBuyers);
        setListAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    private User setFakeUser() {
        // Both askToSoldAd and markAsSold test for the id "-1" to treat this entry as no specific
        // buyer.
        return new User("-1", getString(R.string.mark_as_sold_someone, "Swapmart"));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Without this check, a second tap would open another dialog on top of the first.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        int headerItemCount = listView.getHeaderViewsCount();
        // With one header, tapping position 1 gives index 0, the placeholder. Position 0 is the
        // header itself and is skipped below.
        int positionWithoutHeader = position - headerItemCount;

        // check if is header
        if (mAdapter != null && position >= headerItemCount) {
            // the position we get here contemplates the header view
            // so we subtract it before getting the id
            setSelectedUserId(mBuyers.get(positionWithoutHeader).getId());
            trackingService.adMarkAsSoldSelectBuyer(ad);
            askToSoldAd(positionWithoutHeader);
        }
    }

    private void askToSoldAd(int positionWithoutHeader) {
        // Reads the id just stored by onListItemClick; a null id opens no dialog.
        String selectedId = mAdapter.getSelectedId();

        if (selectedId != null) {
            String addMessage;
            if (selectedId.equals("-1")) {
                addMessage = getString(R.string.item_details_sold_message);
            } else {
                // Only a real buyer's name goes into the formatted question; the placeholder gets
                // a fixed message.
                String name = mBuyers.get(positionWithoutHeader).getName();
                addMessage = String.format(getString(R.string.mark_as_sold_ask_someone), name);
            }

            dialog = new CustomAlertDialog.Builder(getNavigationActivity())
                    .setTitle(getString(R.string.item_details_sold_title))
                    .setMessage(addMessage)
                    .setPositiveButtonText(getString(R.string.item_details_sold_ok))
                    .setNegativeButtonText(getString(android.R.string.cancel))
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            markAsSold();
                        }
                    })
                    .setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancelling clears the adapter's selection.
                            setSelectedUserId(null);
                        }
                    }).show();
        }
    }

    public void setSelectedUserId(String id) {
        mAdapter.setSelectedId(id);
    }

    public void markAsSold() {
        trackingService.adMarkAsSoldConfirm(ad);
        DialogHelper.showProgressDialog(getNavigationActivity(), null, DeloreanApplication.getInstance().getResources().getString(R.string.marking_as_sold));
        // The placeholder id is sent as a null buyer; any other id is sent as the buyer's user id.
        if ("-1".equals(mAdapter.getSelectedId())) {
            excecuteMarkAsSold(ad.getId(), "sold", null);
        } else {
            excecuteMarkAsSold(ad.getId(), "sold", mAdapter.getSelectedId().toString());
        }
    }
    
    private void excecuteMarkAsSold(String id, String status, String userId) {
        markAsSoldUseCase.execute(new UseCaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                // Whatever Boolean is emitted, the screen closes with the mark_as_sold result.
                onItemDetailsFinish("mark_as_sold");
            }

            @Override
            public void onNetworkException(IOException exception) {
                showErrorMessage();
            }

            @Override
            public void onUnknownException(Throwable exception) {
                showErrorMessage();
            }
            
        }, new MarkAsSoldUseCase.Params(id, status, userId));
    }
    
    private void showErrorMessage() {
        // Clears the selection so a buyer must be picked again, and removes the progress dialog
        // opened in markAsSold.
        setSelectedUserId(null);
        DialogHelper.dismissProgressDialog(getNavigationActivity());
        showFailureSnackbar();
    }

    public void onItemDetailsFinish(String reason) {
        updateIntentResult(reason);
        DialogHelper.dismissProgressDialog(getNavigationActivity());
        getNavigationActivity().finish();
    }

    private void updateIntentResult(String reason) {
        String id = ad.getId();
        // The ad id becomes the result intent's action and the reason becomes a boolean extra,
        // e.g. action = ad id with extra mark_as_sold = true.
        Intent data = new Intent(id);
        data.putExtra(reason, true);
        getNavigationActivity().setResult(Activity.RESULT_OK, data);
    }

    public ViewComponent getComponent() {
        // Returns the session-scoped component that onCreate injects from.
        return DeloreanApplication.getInstance().getSessionComponent();
    }
}
