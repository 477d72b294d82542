/*
 * Stores three independent JSON values under separate preference keys through
 * PreferenceDataSource. Each setter writes one key, and each getter reads that key back as the
 * given class, passing null as the fallback. clearPostingDraft touches only the draft key, so a
 * pending draft and the posted ad survive it.
 */
package olx.com.delorean.data.posting.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import olx.com.delorean.data.repository.datasource.PreferenceDataSource;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;

/**
 * Keeps the draft being edited, the draft waiting to be posted and the last posted ad as JSON in
 * preferences.
 */
public class PostingDraftDeviceStorage extends PreferenceDataSource implements PostingDraftRepository {

    private static final String POSTING_DRAFT = "posting_draft";
    private static final String POSTING_PENDING = "posting_pending";
    private static final String POSTED_AD = "posted_ad";

    public PostingDraftDeviceStorage(SharedPreferences sharedPreferences, Gson gson) {
        super(sharedPreferences, gson);
    }

    @Override
    public void setPostingDraft(PostingDraft draft) {
        setJsonPreference(POSTING_DRAFT, draft);
    }

    @Override
    public void setPostingPending(PostingDraft draft) {
        // Written under its own key, so saving a pending draft leaves the draft being edited as it
        // was.
        setJsonPreference(POSTING_PENDING, draft);
    }

    @Override
    public PostingDraft getPostingDraft() {
        return getJsonPreference(POSTING_DRAFT, PostingDraft.class, null);
    }

    @Override
    public PostingDraft getPostingPending() {
        return getJsonPreference(POSTING_PENDING, PostingDraft.class, null);
    }

    @Override
    public void clearPostingDraft() {
        // Writes null under the draft key through the same path the setter uses, so what
        // getPostingDraft reads next is whatever setJsonPreference stores for null.
        setJsonPreference(POSTING_DRAFT, null);
    }

    @Override
    public void setPostedAd(AdItem item) {
        setJsonPreference(POSTED_AD, item);
    }

    @Override
    public AdItem getPostedAd() {
        return getJsonPreference(POSTED_AD, AdItem.class, null);
    }
}
