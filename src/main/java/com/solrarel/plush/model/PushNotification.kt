/*
 * Defines a push notification as a Parcelable wrapper around a Bundle, with abstract properties
 * and checks that subclasses derive from that bundle. Parceling writes only the bundle. Restoring
 * reads the bundle back and passes it through fromBundle, so the concrete type comes from the
 * companion's factory. By default that factory builds a BundlePushNotification, so callers create
 * and restore instances the same way.
 */
package com.solrarel.plush.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.solrarel.plush.model2.BundlePushNotification

abstract class PushNotification protected constructor(bundle: Bundle?) : Parcelable {
    /**
     * A null bundle is replaced by an empty one, so subclasses can read from it without null
     * checks.
     */
    val bundle: Bundle = bundle ?: Bundle()

    abstract fun hasVibration(): Boolean
    abstract fun hasLed(): Boolean
    abstract fun hasBackgroundImage(): Boolean
    abstract fun hasBackgroundColor(): Boolean
    abstract fun hasContentColor(): Boolean
    abstract fun hasTitleColor(): Boolean
    abstract fun hasLargeIcon(): Boolean
    abstract fun shouldShowContextIcon(): Boolean
    abstract fun isContextIconNone(): Boolean

    abstract val isSilent: Boolean
    abstract val pushType: String
    abstract val isRightAligned: Boolean
    abstract val title: String
    abstract val priority: Int
    abstract val vibrationPattern: LongArray
    abstract val led: Led
    abstract val isDismissible: Boolean
    abstract val contentColor: String
    abstract val titleColor: String
    abstract val contextIcon: String
    abstract val action: String
    abstract val groupAction: String
    abstract val backgroundImage: String
    abstract val backgroundColor: String
    abstract val isLargeIconRounded: Boolean
    abstract val largeIcon: String
    abstract val extraCells: Map<String, ExtraCell>
    abstract val pushId: String
    abstract val silentValue: String?
    abstract val content: String
    abstract val summaryText: String
    abstract val fcmToken: String?
    abstract val groupKey: String?
    abstract val threadKey: String?
    abstract val isPersistent: Boolean
    abstract val subText: String?
    abstract val style: Int
    abstract val isCustomLayout: Boolean

    /**
     * Delegates to the bundle because the bundle is the only thing written to the parcel.
     */
    override fun describeContents(): Int {
        return bundle.describeContents()
    }

    /**
     * Only the bundle is written; any state a subclass keeps outside it is lost across parceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(bundle)
    }

    /**
     * LED timing and colour; BundlePushNotification uses -1 times and an empty colour to mean no
     * LED is configured.
     */
    data class Led(val onTime: Int, val offTime: Int, val color: String) {
        override fun toString(): String {
            return "Led(on=$onTime, off=$offTime, color=$color)"
        }
    }

    /**
     * Lets the companion choose which concrete PushNotification to build from a bundle.
     */
    interface Factory {
        fun create(bundle: Bundle?): PushNotification
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotification?> =
            object : Parcelable.Creator<PushNotification?> {
                // Reads the bundle with this class's class loader and rebuilds it through
                // fromBundle, so the result is whatever the factory returns, not necessarily the
                // class that was written.
                override fun createFromParcel(parcel: Parcel): PushNotification? {
                    return fromBundle(
                        parcel.readBundle(
                            PushNotification::class.java.classLoader
                        )
                    )
                }

                override fun newArray(size: Int): Array<PushNotification?> {
                    return arrayOfNulls(size)
                }
            }
        /**
         * Private and set here to build BundlePushNotification; fromBundle and CREATOR both go
         * through it.
         */
        private var factory: Factory = object : Factory {
            override fun create(bundle: Bundle?): PushNotification {
                return BundlePushNotification(bundle)
            }
        }

        /**
         * Shared entry point for creating and unparceling notifications.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle?): PushNotification {
            return factory.create(bundle)
        }
    }
}
