/*
 * Storage contract for the posting flow: it keeps a draft and a pending draft, can clear the
 * draft, and records the ad that was last posted.
 */
package olx.com.delorean.domain.posting.repository;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.posting.entity.PostingDraft;

public interface PostingDraftRepository {

    void setPostingDraft(PostingDraft draft);

    void setPostingPending(PostingDraft draft);

    PostingDraft getPostingDraft();

    PostingDraft getPostingPending();

    void clearPostingDraft();

   void setPostedAd(AdItem item);

    AdItem getPostedAd();


}
