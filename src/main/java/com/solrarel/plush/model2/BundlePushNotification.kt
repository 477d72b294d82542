/*
 * Reads each notification property on demand from the wrapped bundle, mostly under
 * "plush."-prefixed keys, through BundleHelper. Four keys hold JSON (led, action, groupAction,
 * cells), which Gson parses into PlushLed, PlushAction and PlushExtraCell. Parse failures fall
 * back to empty or -1 values instead of throwing. Nothing is cached, so each property access,
 * including those inside the has* checks, reads and parses the bundle again. A few properties
 * ignore the bundle and return fixed values.
 */
package com.solrarel.plush.model2

import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrarel.plush.log.PlushLogger
import com.solrarel.plush.model.ExtraCell
import com.solrarel.plush.model.PushNotification
import com.solrarel.plush.model.PushNotification.Led
import com.solrarel.plush.util.BundleHelper

internal class BundlePushNotification : PushNotification {
    private val gson: Gson

    /**
     * One Gson instance per notification, reused by every JSON-backed getter.
     */
    internal constructor(bundle: Bundle?) : super(bundle) {
        gson = Gson()
    }

    override val pushType: String
        get() = BundleHelper.getString(bundle, "plush.plushType", "")

    override val isRightAligned: Boolean
        get() = BundleHelper.getString(bundle, "plush.alignment", "left") == "right"

    override val isSilent: Boolean
        get() = BundleHelper.getBoolean(bundle, "silent", false)

    override val title: String
        get() = BundleHelper.getString(bundle, "plush.title", "")

    /**
     * Defaults to 2 and is clamped to the range -2..2, so 5 becomes 2 and -7 becomes -2.
     */
    override val priority: Int
        get() = Math.min(2, Math.max(-2, BundleHelper.getInt(bundle, "plush.priority", 2)))

    override val vibrationPattern: LongArray
        get() {
            // strip braces, whitespace and quotes before splitting on commas
            val `val` = BundleHelper.getString(bundle, "plush.vibration", "").replace("[\\{\\}\\s\"]".toRegex(), "")
            // For "{100, 200, x}" the cleaned text is "100,200,x"; dropLastWhile removes trailing
            // empty tokens, so an empty value gives no tokens at all.
            val tokens = `val`.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val vibrationPattern: MutableList<Long> = ArrayList()
            for (token in tokens) {
                try {
                    // Tokens that are not numbers, such as "x" or the empty token in "1,,2", are
                    // skipped, so the example yields [100, 200].
                    vibrationPattern.add(token.toLong())
                } catch (ignored: Exception) {
                }
            }
            val res = LongArray(vibrationPattern.size)
            var i = 0
            for (`object` in vibrationPattern) {
                res[i++] = `object`
            }
            return res
        }

    override val led: Led
        get() {
            var led: Led
            try {
                val ledJson = BundleHelper.getString(bundle, "plush.led", "")
                // If the JSON parses to null or a field is missing, the missing field takes -1 or
                // an empty colour; any parse exception yields Led(-1, -1, "") and is not logged.
                val `object`: PlushLed? = gson.fromJson(ledJson, LedTypeToken().type)
                val on = `object`?.onMillis ?: -1
                val off = `object`?.offMillis ?: -1
                val color = `object`?.color ?: ""
                led = Led(on, off, color)
            } catch (e: Exception) {
                led = Led(-1, -1, "")
            }
            return led
        }

    override val isDismissible: Boolean
        get() = BundleHelper.getBoolean(bundle, "plush.dismissible", true)

    override val contentColor: String
        get() = BundleHelper.getString(bundle, "plush.contentColor", "")

    override val titleColor: String
        get() = BundleHelper.getString(bundle, "plush.titleColor", "")

    /**
     * Defaults to "none"; shouldShowContextIcon and isContextIconNone compare this value against
     * "gone" and "none".
     */
    override val contextIcon: String
        get() = BundleHelper.getString(bundle, "plush.contextIcon", "none", false, false)

    override val action: String
        get() {
            var action = ""
            try {
                val actionJson = BundleHelper.getString(bundle, "plush.action", "")
                // A null parse result or a missing value gives an empty action; exceptions are
                // logged and also give an empty action.
                val base: PlushAction? = gson.fromJson(actionJson, ActionTypeToken().getType())
                action = base?.value ?: ""
            } catch (e: Exception) {
                PlushLogger.logError(e)
            }
            return action
        }

    override val groupAction: String
        get() {
            var groupAction = ""
            try {
                val groupActionJson = BundleHelper.getString(bundle, "plush.groupAction", "")
                // Same parsing as action, but reads the groupAction key.
                val base: PlushAction? = gson.fromJson(groupActionJson, GroupActionTypeToken().getType())
                groupAction = base?.value ?: ""
            } catch (e: Exception) {
                PlushLogger.logError(e)
            }
            return groupAction
        }

    override val backgroundImage: String
        get() = BundleHelper.getString(bundle, "plush.backgroundImage", "")

    override val backgroundColor: String
        get() = BundleHelper.getString(bundle, "plush.backgroundColor", "")

    override val isLargeIconRounded: Boolean
        get() = BundleHelper.getBoolean(bundle, "plush.largeIconRounded", false)

    override val largeIcon: String
        get() = BundleHelper.getString(bundle, "plush.largeIcon", "none", false, false)

    override val extraCells: Map<String, ExtraCell>
        get() {
            val cellsJson = BundleHelper.getString(bundle, "plush.cells", "")
            var extraCells: List<PlushExtraCell?>
            try {
                val `object`: List<PlushExtraCell?>? = gson.fromJson(cellsJson, ExtraCellListTypeToken().type)
                // Elements of the parsed list may be null, and a null list or a parse exception
                // yields no cells.
                extraCells = if (`object` != null) `object` else ArrayList()
            } catch (e: Exception) {
                extraCells = ArrayList()
            }
            try {
                // cells are keyed by their 1-based position in the payload
                val mappedResult: MutableMap<String, ExtraCell> = HashMap<String, ExtraCell>()
                var resultKey = 1
                for (cell in extraCells) {
                    // Keys are 1-based positions as strings, so two cells become "1" and "2"; a
                    // null element still takes a key and yields an ExtraCell whose fields are all
                    // null.
                    mappedResult[Integer.toString(resultKey++)] = ExtraCell(
                        cell?.title?.background,
                        cell?.button?.background,
                        cell?.button?.color,
                        cell?.title?.color,
                        cell?.button?.text,
                        cell?.title?.text,
                        cell?.image,
                        cell?.action?.value
                    )
                }
                return mappedResult
            } catch (e: Exception) {
                PlushLogger.logError(e)
                return HashMap()
            }
        }

    override val pushId: String
        get() = BundleHelper.getString(bundle, "plush.pushId", "")

    /**
     * Reads "silent" directly from the bundle rather than through BundleHelper, so this returns
     * null when the value is absent or not a String, while isSilent reads the same key as a
     * boolean.
     */
    override val silentValue: String?
        get() = bundle.getString("silent")

    override val content: String
        get() = BundleHelper.getString(bundle, "plush.content", "")

    override val fcmToken: String?
        get() = BundleHelper.getString(bundle, "plush.fcmToken", "")

    override val groupKey: String?
        get() = BundleHelper.getString(bundle, "plush.groupKey", "")

    override val threadKey: String?
        get() = BundleHelper.getString(bundle, "plush.threadKey", "")

    /**
     * Fixed values that ignore the bundle: never persistent, no sub text, style 1, no custom
     * layout and an empty summary.
     */
    override val isPersistent: Boolean
        get() = false

    override val subText: String?
        get() = null

    override val style: Int
        get() = 1

    override val isCustomLayout: Boolean
        get() = false

    override val summaryText: String
        get() = ""

    override fun shouldShowContextIcon(): Boolean {
        // Only "gone" hides the icon; the default "none" still counts as shown, and
        // isContextIconNone reports it separately.
        return contextIcon != "gone"
    }

    override fun isContextIconNone(): Boolean {
        return contextIcon == "none"
    }

    override fun hasVibration(): Boolean {
        // True only when at least one token in the vibration value parsed as a number.
        return vibrationPattern.isNotEmpty()
    }

    override fun hasLed(): Boolean {
        val led = this.led
        // Needs a non-empty colour and both times different from -1; each call re-parses the LED
        // JSON.
        return !TextUtils.isEmpty(led.color) && led.offTime != -1 && led.onTime != -1
    }

    override fun hasBackgroundImage(): Boolean {
        return !TextUtils.isEmpty(backgroundImage)
    }

    override fun hasBackgroundColor(): Boolean {
        return !TextUtils.isEmpty(backgroundColor)
    }

    override fun hasContentColor(): Boolean {
        return contentColor.isNotEmpty()
    }

    override fun hasTitleColor(): Boolean {
        return titleColor.isNotEmpty()
    }

    override fun hasLargeIcon(): Boolean {
        // Only the literal "none" counts as absent, so any other value, including an empty one,
        // counts as having a large icon.
        return "none" != largeIcon
    }

    /**
     * Subclassing TypeToken captures the generic types that Gson needs to parse each JSON key.
     */
    private class ActionTypeToken : TypeToken<PlushAction?>()
    private class GroupActionTypeToken : TypeToken<PlushAction?>()
    private class LedTypeToken : TypeToken<PlushLed?>()
    private class ExtraCellListTypeToken : TypeToken<List<PlushExtraCell>?>()
}
