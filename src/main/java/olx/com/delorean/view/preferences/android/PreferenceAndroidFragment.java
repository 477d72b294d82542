/*
 * Shows app and device details on a preferences screen and copies any of them to the clipboard on
 * a long press. initializeViews injects the presenter, attaches this view and registers the
 * listeners. Each onResume calls presenter.start, which calls back into showTitle and
 * loadDeviceInfo. The details come from the package manager, AppPreferences and the user session
 * repository taken from the application component.
 */
package olx.com.delorean.view.preferences.android;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.letgo.ar.R;
import com.norravia.config.BuildEnvironment;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.Logger2;
import olx.com.delorean.view.base.BaseFragment;

public class PreferenceAndroidFragment extends BaseFragment implements View.OnLongClickListener,
        PreferenceAndroidContract.PreferenceAndroidView {

    @BindView(R.id.preference_android_package)
    TextView packageValue;

    @BindView(R.id.preference_android_version_name)
    TextView versionName;

    @BindView(R.id.preference_android_version_code)
    TextView versionCode;

    @BindView(R.id.preference_android_channel_id)
    TextView uaChannelId;

    @BindView(R.id.preference_android_advertising_id)
    TextView advertisingId;

    @BindView(R.id.preference_android_device_token)
    TextView deviceToken;

    @BindView(R.id.preference_android_panamera_token)
    TextView panameraToken;

    @BindView(R.id.preference_android_user_id)
    TextView userId;

    /**
     * Assigned by the application component in initializeViews and null before that, so nothing
     * may call the presenter earlier.
     */
    PreferenceAndroidPresenter presenter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_preference_android;
    }

    @Override
    protected void initializeViews() {
        // Injection must come before setView, since only inject assigns the presenter.
        getApplicationComponent().inject(this);
        presenter.setView(this);
        registerLongClickListeners();
    }

    /**
     * Each bound TextView uses this fragment as its listener, which onLongClick relies on when it
     * casts the view to TextView.
     */
    private void registerLongClickListeners() {
        packageValue.setOnLongClickListener(this);
        versionName.setOnLongClickListener(this);
        versionCode.setOnLongClickListener(this);
        uaChannelId.setOnLongClickListener(this);
        advertisingId.setOnLongClickListener(this);
        deviceToken.setOnLongClickListener(this);
        panameraToken.setOnLongClickListener(this);
        userId.setOnLongClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the values are filled in again each time the screen comes back.
        presenter.start();
    }

    @Override
    public void showTitle() {
        getNavigationActivity().getToolbar().setTitle(getTitleRes());
    }

    @Override
    public void loadDeviceInfo() {
        try {
            String packageName = getNavigationActivity().getPackageName();
            packageValue.setText(getString(R.string.preference_android_package, packageName));
            // If the package is not found, the exception skips every text set after this lookup
            // and the catch below swallows it.
            PackageInfo packageInfo = getNavigationActivity().getPackageManager().getPackageInfo(packageName, 0);
            versionCode.setText(getString(R.string.preference_android_version_code, packageInfo.versionCode));
            // Joins the version name and the environment with a dot: version name 4.2 and
            // environment E give 4.2.E.
            versionName.setText(getString(R.string.preference_android_version_name,
                    String.format("%s.%s", packageInfo.versionName, String.valueOf(BuildEnvironment.environment))));
            uaChannelId.setText(getString(R.string.preference_android_ua_channel_id, AppPreferences.getFcmToken()));
            advertisingId.setText(getString(R.string.preference_android_advertising_id, AppPreferences.getAdvertisingId()));
            // An empty logged user id hides the row; nothing here sets the row back to visible on
            // a later resume.
            if (AppPreferences.getUserIdLogged().length() > 0) {
                userId.setText(getString(R.string.preference_android_user_id, AppPreferences.getUserIdLogged()));
            } else {
                userId.setVisibility(View.GONE);
            }
            UserSessionRepository userSessionRepository = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
            Token token = userSessionRepository.getApiToken();
            // Without an API token, the token row is hidden instead of showing an empty value.
            if (token != null) {
                panameraToken.setText(getString(R.string.preference_android_panamera_token, token.getAccessToken()));
            } else {
                panameraToken.setVisibility(View.GONE);
            }
            deviceToken.setText(getString(R.string.preference_android_device_token, userSessionRepository.getDeviceToken(null)));
            Logger2.logDebug("Delorean", AppPreferences.getUserIdLogged());
        } catch (PackageManager.NameNotFoundException e) {
            // NOOP
        }
    }

    /**
     * Copies the whole displayed text, including the label from the string resource, and uses it
     * as both the clip label and the content. Returning true marks the long press as consumed.
     */
    @Override
    public boolean onLongClick(View view) {
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        String copiedString = ((TextView) view).getText().toString();
        ClipData clipData = ClipData.newPlainText(copiedString, copiedString);
        clipboard.setPrimaryClip(clipData);
        Toast.makeText(getActivity(), getString(R.string.preference_android_copied_message, copiedString), Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, before the base class tears the fragment down.
        presenter.onDestroy();
        super.onDestroy();
    }

    public int getTitleRes() {
        return R.string.preference_android;
    }

}
