package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
import java.util.stream.IntStream;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.activities.ChatImageActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.message.activity.ChatActivity;
import olx.com.delorean.main.BottomNavActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatMediaTest {

    /** The inbox's late refreshes land in this test, not in the next one's start. */
    @After
    public void tearDown() throws InterruptedException {
        Screens.quiet();
    }

    /**
     * Job 50 (image, camera photo and voice): in the conversation Ana opens from her inbox, a photo picked in the
     * gallery (a picked file that is no picture is refused), a photo the camera app writes through the content Uri it
     * is handed and a voice note held on the send button are uploaded to the chat API's media path and reach the buyer
     * as the URLs it serves them at; the photos, loaded from there, show in the conversation and a tap on one opens it
     * full screen.
     */
    @Test
    public void aPhotoAndAVoiceNoteReachTheBuyer() throws Exception {
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", "Can you send me a photo?");
        waitFor("the message kept", () -> Chat.logged("XMPP message 1002_ar@ar -> 1001_ar@ar: Can you send me a photo?"));
        Screens.signIn("ana@example.com", "secret1");
        ChatActivity chat = Chat.open(Chat.inbox(), "Can you send me a photo?");
        shadowOf(DeloreanApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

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
        Screens.waitFor("the photo in the conversation", () -> chat.findViewById(R.id.message_image) != null
                && ((ImageView) chat.findViewById(R.id.message_image)).getDrawable() != null);
        Screens.tap(chat.findViewById(R.id.message_image));
        ChatImageActivity full = Screens.next(chat);
        assertEquals(image, full.getIntent().getStringExtra("image_url"));
        full.finish();
        Screens.back(chat, full);

        shadowOf(chat).clickMenuItem(R.id.action_share_camera_image);
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        Intent capture = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        jpeg(chat.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class)));
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, null);
        MamPacket taken = media(buyer, 2);
        assertEquals("the camera's photo to the buyer's app", 1, MessageUtils.getMessageType(taken));
        assertEquals("image/jpeg", new URL(taken.getBody()).openConnection().getContentType());
        Screens.waitFor("both photos in the conversation", () -> photos(chat) == 2);
        Screens.screenshot(chat, "chat-media");

        View hold = chat.findViewById(R.id.holding_btn_layout);
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        byte[] voice = "a short voice note".getBytes();
        Files.write(new File(recording(chat)).toPath(), voice);
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        String note = media(buyer, 3).getBody();
        try (InputStream in = new URL(note).openStream()) {
            assertArrayEquals(voice, in.readAllBytes());
        }
        Screens.waitFor("the voice note in the conversation", () -> chat.findViewById(R.id.outgoing_voice_message) != null
                && chat.findViewById(R.id.outgoing_voice_message).isShown());
    }

    /**
     * Job 50 (receiving image and voice): a photo and a voice note that the buyer uploads to the chat API and sends
     * show in Ana's open conversation, the photo loaded from its URL (a tap opens it full screen); the voice note's
     * play control plays it through the conversation's voice player to its end.
     */
    @Test
    public void aPhotoAndAVoiceNoteFromTheBuyerShowAndPlay() throws Exception {
        BottomNavActivity home = Chat.online("ana@example.com", "secret1", "1001");
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5004", "Is the MacBook still for sale?");
        waitFor("the row", () -> ChatScreensTest.tab(home, "ALL").contains("Is the MacBook still for sale?"));
        Screens.tapRow(home.findViewById(R.id.rv_delorean_list), "Is the MacBook still for sale?");
        ChatActivity chat = Screens.next(home);

        File photo = File.createTempFile("macbook", ".jpg");
        jpeg(new FileOutputStream(photo));
        JsonObject image = buyer.upload("images", "image", photo, "image/jpeg");
        buyer.send("1001", "5004", MessageUtils.createImageMessage(Uri.fromFile(photo).toString(),
                image.get("url").getAsString(), image.get("thumbnailUrl").getAsString()));
        File recording = File.createTempFile("voice", ".m4a");
        Files.write(recording.toPath(), "a short voice note".getBytes());
        JsonObject voice = buyer.upload("voice", "voice", recording, "audio/mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.get("url").getAsString()),
                new MediaInfo(3000, 200));
        buyer.send("1001", "5004", MessageUtils.createVoiceMessage(Uri.fromFile(recording).toString(),
                voice.get("url").getAsString(), voice.get("shortUrl").getAsString(), 3000));

        waitFor("the photo in the conversation", () -> chat.findViewById(R.id.message_image) != null
                && ((ImageView) chat.findViewById(R.id.message_image)).getDrawable() != null);
        waitFor("the voice note in the conversation", () -> chat.findViewById(R.id.incoming_voice_message) != null
                && chat.findViewById(R.id.incoming_voice_message).isShown());
        Screens.screenshot(chat, "chat-media-received");
        Screens.tap(chat.findViewById(R.id.message_image));
        assertEquals(image.get("url").getAsString(),
                ((ChatImageActivity) Screens.next(chat)).getIntent().getStringExtra("image_url"));
        View note = chat.findViewById(R.id.incoming_voice_message);
        assertEquals("00:03", ((TextView) note.findViewById(R.id.voice_msg_duration)).getText().toString());
        Screens.tap(note.findViewById(R.id.voice_action_btn));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("PLAYING", String.valueOf(note.findViewById(R.id.voice_action_btn).getTag()));
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals("PAUSED", String.valueOf(note.findViewById(R.id.voice_action_btn).getTag()));
    }

    /**
     * Job 50 (several photos picked at once): the gallery's multiple pick (ClipData of file Uris, which the content
     * query answers with no cursor) crashed the conversation; both photos now reach the buyer.
     */
    @Test
    public void photosPickedTogetherReachTheBuyer() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", "Can you send me more photos?");
        waitFor("the message kept", () -> Chat.logged("XMPP message 1002_ar@ar -> 1001_ar@ar: Can you send me more photos?"));
        ChatActivity chat = Chat.open(Chat.inbox(), "Can you send me more photos?");
        shadowOf(DeloreanApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File front = new File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "front.jpg");
        File back = new File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "back.jpg");
        jpeg(new FileOutputStream(front));
        jpeg(new FileOutputStream(back));

        shadowOf(chat).clickMenuItem(R.id.action_share_gallery_image);
        Screens.waitFor("the gallery", () -> shadowOf(chat).peekNextStartedActivity() != null);
        ClipData both = ClipData.newRawUri("photos", Uri.fromFile(front));
        both.addItem(new ClipData.Item(Uri.fromFile(back)));
        Intent picked = new Intent();
        picked.setClipData(both);
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, picked);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, MessageUtils.getMessageType(media(buyer, 1)));
        assertEquals(1, MessageUtils.getMessageType(media(buyer, 2)));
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
        Screens.waitFor("the gallery", () -> shadowOf(chat).peekNextStartedActivity() != null);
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

    /** How many photos the conversation shows. */
    private static long photos(Activity chat) {
        ViewGroup list = chat.findViewById(R.id.message_list);
        return IntStream.range(0, list.getChildCount())
                .mapToObj(i -> (ImageView) list.getChildAt(i).findViewById(R.id.message_image))
                .filter(image -> image != null && image.getDrawable() != null).count();
    }

    /** Where the send button's recorder writes (the host's recorder writes nothing; the test puts the sound there). */
    static String recording(Activity chat) throws Exception {
        View button = ((android.view.ViewGroup) chat.findViewById(R.id.send_msg_btn_container)).getChildAt(0);
        Field path = button.getClass().getDeclaredField("recordedFilePath");
        path.setAccessible(true);
        return (String) path.get(button);
    }
}
