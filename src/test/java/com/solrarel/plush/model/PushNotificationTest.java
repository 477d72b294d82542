/*
 * Builds intents whose extras are all Strings and checks what PushNotification.fromBundle makes of
 * them. The first test feeds a full payload and reads back each typed field, including the JSON
 * action, LED and cells. The second feeds out-of-range, malformed and empty values, then a null
 * bundle, and checks the fallbacks.
 */
package com.solrarel.plush.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A push payload arrives as String extras (MessageService puts every data value in the broadcast as a String)
 * and CoreReceiver turns the extras into a PushNotification with fromBundle.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * keyValues is read in pairs, key then value. An odd count makes keyValues[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private static PushNotification parse(String... keyValues) {
        // The action string only labels the intent, since fromBundle is handed just the extras.
        Intent intent = new Intent("com.solrarel.plush.action.CORE_PUSH_RECEIVED");
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        return PushNotification.fromBundle(intent.getExtras());
    }

    @Test
    public void payloadIsParsedIntoANotification() {
        // Every value is a String even where the field is numeric or JSON, for example priority
        // "1" and vibration "{100, 200}".
        PushNotification push = parse(
                "plush.pushId", "id-1",
                "plush.title", "New offer",
                "plush.content", "You got 5",
                "plush.action", "{\"type\":\"deep_link\",\"value\":\"app://chat/1\"}",
                "plush.priority", "1",
                "plush.vibration", "{100, 200}",
                "plush.led", "{\"on\":300,\"off\":600,\"color\":\"#ff0000\"}",
                "plush.cells", "[{\"title\":{\"text\":\"A\"},\"action\":{\"value\":\"app://a\"}},"
                        + "{\"button\":{\"text\":\"B\",\"color\":\"#000\"},\"image\":\"http://img/b\"}]",
                "silent", "false");

        assertEquals("id-1", push.getPushId());
        assertEquals("New offer", push.getTitle());
        assertEquals("You got 5", push.getContent());
        // getAction yields the value field of the action JSON, not its type.
        assertEquals("app://chat/1", push.getAction());
        assertEquals(1, push.getPriority());
        // The braced, comma-separated vibration string becomes a long array.
        assertArrayEquals(new long[]{100, 200}, push.getVibrationPattern());
        assertEquals(new PushNotification.Led(300, 600, "#ff0000"), push.getLed());
        assertTrue(push.hasLed());
        assertFalse(push.isSilent());
        Map<String, ExtraCell> cells = push.getExtraCells();
        // Cells are keyed by their 1-based position in the JSON array, as strings: the first cell
        // is "1" and the second "2".
        assertEquals(2, cells.size());
        assertEquals("A", cells.get("1").getTitleText());
        assertEquals("app://a", cells.get("1").getDeeplink());
        assertEquals("B", cells.get("2").getButtonText());
        assertEquals("http://img/b", cells.get("2").getImageUri());
    }

    @Test
    public void missingOrBrokenFieldsFallBack() {
        PushNotification push = parse(
                "plush.priority", "9",
                "plush.vibration", "{100, x, 200}",
                "plush.led", "{\"on\":300,\"off\":600}",
                "plush.action", "not json",
                "plush.cells", "[oops",
                "plush.contextIcon", "");

        // Priority is clamped to -2..2, so 9 gives 2 and -7 gives -2.
        assertEquals(2, push.getPriority());
        assertEquals(-2, parse("plush.priority", "-7").getPriority());
        // The part that is not a number, x, is dropped and the rest kept, so {100, x, 200} still
        // gives 100 and 200.
        assertArrayEquals(new long[]{100, 200}, push.getVibrationPattern());
        // an LED without a color is no LED, and broken LED JSON gives -1 times
        assertFalse(push.hasLed());
        // A lone { is not valid JSON, so the result has -1 for on and off and an empty color.
        assertEquals(new PushNotification.Led(-1, -1, ""), parse("plush.led", "{").getLed());
        // An action that is not JSON yields an empty string, and an unclosed cells array yields no
        // cells.
        assertEquals("", push.getAction());
        assertTrue(push.getExtraCells().isEmpty());
        // an empty context icon keeps the default
        assertTrue(push.isContextIconNone());
        // Fields missing from the payload take defaults: no large icon, dismissible, and a null
        // silent value because no silent key was sent.
        assertFalse(push.hasLargeIcon());
        assertTrue(push.isDismissible());
        assertNull(push.getSilentValue());

        // A null bundle still produces an object, with an empty title and no vibration, instead of
        // throwing.
        PushNotification empty = PushNotification.fromBundle((Bundle) null);
        assertEquals("", empty.getTitle());
        assertFalse(empty.hasVibration());
    }
}
