/*
 * Callback contract through which chat screens report that a ChatAd was viewed, shared, marked
 * sold or removed.
 */
package olx.com.delorean.chat.listener;

import olx.com.delorean.domain.chat.entity.ChatAd;

public interface ChatAdListener {

  void onAdViewed(ChatAd ad);

  void onAdShared(ChatAd ad);

  void onAdMarkedSold(ChatAd ad);

  void onAdRemoved(ChatAd ad);
}
