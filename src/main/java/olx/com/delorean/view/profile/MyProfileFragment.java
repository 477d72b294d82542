/*
 * Profile fragment for the signed-in user, built on BaseProfileFragment with an edit button.
 * onCreate injects the presenter and registers this view with it, and each onResume starts the
 * presenter again, so the profile is refreshed whenever the screen returns to the foreground. A
 * tap on edit goes to the presenter, which calls back openEditProfile to launch the editor.
 */
package olx.com.delorean.view.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.domain.profile.BaseProfilePresenter;
import olx.com.delorean.domain.profile.myprofile.MyProfileContract;
import olx.com.delorean.domain.profile.myprofile.MyProfilePresenter;

public class MyProfileFragment extends BaseProfileFragment implements MyProfileContract.View {

  MyProfilePresenter presenter;
  @BindView(R.id.edit_profile_button) TextView editProfileButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before setView, because presenter stays null until the component fills
    // it.
    getNetComponent().inject(this);
    presenter.setView(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.start();
    // The edit button is made visible on every resume.
    editProfileButton.setVisibility(View.VISIBLE);
  }

  @Override public BaseProfilePresenter getPresenter() {
    return presenter;
  }

  @Override public void openEditProfile() {
    Intent intent = IntentFactory2.getEditProfileIntent();
    startActivity(intent);
  }

  @OnClick(R.id.edit_profile_button) public void editProfile() {
    presenter.editButtonClicked();
  }
}
