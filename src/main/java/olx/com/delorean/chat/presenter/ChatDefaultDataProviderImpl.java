/*
 * Supplies placeholder text and avatar image URIs for chat, using Android string resources and
 * ImageUtils2 through the Context held since construction.
 */
package olx.com.delorean.chat.presenter;

import android.content.Context;

import com.letgo.ar.R;

import olx.com.delorean.domain.chat.entity.ChatDefaultDataProvider;
import olx.com.delorean.util.ImageUtils2;

public class ChatDefaultDataProviderImpl implements ChatDefaultDataProvider {
  private Context context;

  public ChatDefaultDataProviderImpl(Context context) {
    this.context = context;
  }

  @Override
  public String getDefaultAdTitle() {
    // Both title methods pass the fixed argument "Tradeo" to fill the resource's format
    // placeholder, if it has one.
    return context.getString(R.string.default_chat_ad_title, "Tradeo");
  }

  @Override
  public String getDefaultProfileTitle() {
    return context.getString(R.string.default_chat_profile_title, "Tradeo");
  }

  @Override
  public String getDefaultAdPrice() {
    return context.getString(R.string.default_chatad_price);
  }

  @Override
  public String getDefaultImageUri(String path) {
    // Maps the path to an avatar drawable resource id, then turns that id into a drawable URI
    // string.
    return ImageUtils2.drawableUri(ImageUtils2.getAvatarResId(path));
  }
}
