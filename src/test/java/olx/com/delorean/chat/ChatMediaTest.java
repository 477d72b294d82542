package olx.com.delorean.chat;

import static olx.com.delorean.Steps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.letgo.ar.R;
import com.zenvovik.xmppchat.utils.MessageUtils;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import olx.com.delorean.Replacement;
import olx.com.delorean.Steps;
import olx.com.delorean.activities.ChatImageActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.message.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatMediaTest {

    /**
     * Job 50 (image and voice): in the conversation Ana opens from her inbox, a photo picked in the gallery (a picked
     * file that is no picture is refused) and a voice note held on the send button are uploaded to the chat API's
     * media path and reach the buyer as the URLs it serves them at; the photo, loaded from there, shows in the
     * conversation and a tap on it opens it full screen.
     */
    @Test
    public void aPhotoAndAVoiceNoteReachTheBuyer() throws Exception {
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", "Can you send me a photo?");
        waitFor("the message kept", () -> Chat.logged("XMPP message 1002_ar@ar -> 1001_ar@ar: Can you send me a photo?"));
        Chat.login("ana@example.com", "secret1");
        Chat.service();
        ChatActivity chat = Chat.open(Chat.inbox(), "Can you send me a photo?");
        shadowOf(DeloreanApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

        File notes = new File(chat.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "notes.txt");
        Files.write(notes.toPath(), "not a picture".getBytes());
        pick(chat, notes);
        assertEquals(chat.getString(R.string.image_type_not_supported), ShadowToast.getTextOfLatestToast());
        File photo = new File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "iphone-back.jpg");
        jpeg(new FileOutputStream(photo));
        pick(chat, photo);
        MamPacket sent = media(buyer, 1);
        String image = sent.getBody();
        assertEquals("an image to the buyer's app", 1, MessageUtils.getMessageType(sent));
        assertEquals("image/jpeg", new URL(image).openConnection().getContentType());
        Steps.waitFor("the photo in the conversation", () -> chat.findViewById(R.id.message_image) != null
                && ((ImageView) chat.findViewById(R.id.message_image)).getDrawable() != null);
        Steps.screenshot(chat, "chat-media");
        chat.findViewById(R.id.message_image).performClick();
        ChatImageActivity full = Steps.next(chat);
        assertEquals(image, full.getIntent().getStringExtra("image_url"));
        full.finish();

        View hold = chat.findViewById(R.id.holding_btn_layout);
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        byte[] voice = "a short voice note".getBytes();
        Files.write(new File(recording(chat)).toPath(), voice);
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        String note = media(buyer, 2).getBody();
        try (InputStream in = new URL(note).openStream()) {
            assertArrayEquals(voice, in.readAllBytes());
        }
        Steps.waitFor("the voice note in the conversation", () -> chat.findViewById(R.id.outgoing_voice_message) != null
                && chat.findViewById(R.id.outgoing_voice_message).isShown());
    }

    /** A small photo, as the camera or the gallery keeps it. */
    private static void jpeg(OutputStream out) throws Exception {
        try (out) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Picks the file in the gallery that the conversation's menu opens. */
    private static void pick(Activity chat, File file) throws Exception {
        shadowOf(chat).clickMenuItem(R.id.action_share_gallery_image);
        Steps.waitFor("the gallery", () -> shadowOf(chat).peekNextStartedActivity() != null);
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** The buyer's nth message that carries a URL of the chat API's media path, once it came. */
    private static MamPacket media(Chat.Peer buyer, int nth) throws Exception {
        String base = Replacement.base() + "/chat/v1/media/";
        Supplier<List<MamPacket>> media = () -> buyer.received.stream()
                .filter(p -> p.getBody() != null && p.getBody().startsWith(base)).collect(Collectors.toList());
        waitFor("media message " + nth + " on the buyer's device", () -> media.get().size() >= nth);
        return media.get().get(nth - 1);
    }

    /** Where the send button's recorder writes (the host's recorder writes nothing; the test puts the sound there). */
    static String recording(Activity chat) throws Exception {
        View button = ((android.view.ViewGroup) chat.findViewById(R.id.send_msg_btn_container)).getChildAt(0);
        Field path = button.getClass().getDeclaredField("recordedFilePath");
        path.setAccessible(true);
        return (String) path.get(button);
    }
}
