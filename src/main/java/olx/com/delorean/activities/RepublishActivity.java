package olx.com.delorean.activities;

/**
 * Republishes an ad through the edit flow; the intent builder stores the ad's draft before start.
 */
public class RepublishActivity extends PostingEditActivity {
}
