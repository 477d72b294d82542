/*
 * Shows the make-offer dialog in a bare activity for an ad with raw price 1005 and drives it the
 * way a user would: set the price field, tap the positive button, let the main looper run. A sent
 * offer is seen through the listener, which stores the message; a refused one through the error
 * text on the field's input layout, while the dialog stays open. Each show and each tap is
 * followed by idling the main looper, so posted work runs before anything is asserted.
 */
package olx.com.delorean.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.letgo.ar.R;

import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.view.PostingCurrencyFieldView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 33: an offer is sent only when it lies within 70–130% of the ad's raw price; otherwise the dialog stays open
 * and shows the bound.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeOfferDialogTest {

    private String sentMessage;
    private MakeOfferDialog dialog;
    private AlertDialog alert;

    @Before
    public void setUp() {
        // As when a country is chosen: the session components that the posting fields inject from.
        Country country = GsonFactory.getGson().fromJson(
                "{\"site_code\":\"letgoar\",\"protocol\":\"https\",\"api_domain\":\"api.example.com\"}", Country.class);
        // Saved in the repository and set on the application before the dialog exists, since the
        // price field injects from the session components when it is created.
        DeloreanApplication.getInstance().getAppComponent().getCountryRepository().saveCountry(country);
        DeloreanApplication.getInstance().setCountry(country);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatAd ad = new ChatAd.ChatAdBuilder().setId("7").setRawPrice(1005f).setPrice("$ 1005").build();
        // ${price} in the template is replaced by the offered value, as the sent message shows.
        dialog = MakeOfferDialog.newInstance(ad, null, "I offer ${price} for it");
        dialog.setListener(new MakeOfferDialog.MakeOfferListener() {
            @Override
            public void onOfferSubmitted(ChatAd ad, ChatProfile profile, String offerMessage, String offerPrice) {
                sentMessage = offerMessage;
            }

            @Override
            public void onOfferCancel() {
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "offer");
        shadowOf(Looper.getMainLooper()).idle();
        // Only available after the looper has run the fragment transaction that creates the
        // dialog.
        alert = (AlertDialog) dialog.getDialog();
    }

    @Test
    public void offerWithinRangeIsSent() {
        assertEquals("prefilled with the whole price", "1005", field().getText());
        // 130% of 1005 is 1306.5, so 1306 is the highest whole offer accepted.
        submit("1306");
        assertEquals("I offer 1306 for it", sentMessage);
    }

    @Test
    public void offersOutsideTheRangeKeepTheDialogOpen() {
        // 70% of 1005 is 703.5, so 703 is too low and the error names 704, the lowest whole offer
        // allowed; 1307 lies above 1306.5 and the error names 1306.
        submit("703");
        assertEquals("Make offer value low: 704", error());
        submit("1307");
        assertEquals("Make offer value high: 1306", error());
        submit("");
        assertEquals("Make offer value empty", error());
        // The listener never ran for any of the three offers, so no message was stored.
        assertNull(sentMessage);
    }

    private PostingCurrencyFieldView field() {
        return alert.findViewById(R.id.make_offer_value);
    }

    private void submit(String offer) {
        field().setText(offer);
        Screens.tap(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String error() {
        // The error sits on the first TextInputLayout found inside the field view; null when it
        // shows none.
        CharSequence error = Screens.first(field(), TextInputLayout.class).getError();
        return error == null ? null : error.toString();
    }
}
