package olx.com.delorean.activities;

import olx.com.delorean.view.posting.PostingActivity;

/**
 * Edits a published ad. The ad's draft is put in the draft repository by the intent builder, and
 * a draft with an ad id skips the category step; on success the edited ad opens.
 */
public class PostingEditActivity extends PostingActivity {
}
