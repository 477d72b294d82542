/*
 * Holds one notification's fields as mutable properties with empty defaults. Labels sit in a
 * private set that grows only through addLabel. isNew is derived by comparing status with the
 * companion's STATUS_NEW.
 */
package com.solrarel.notificationhub.model

open class Notification2(

    var id: String? = "",

    var title: String? = "",

    var body: String? = "",

    var imageUrl: String? = "",

    var deeplink: String? = "",

    var extraDeeplinks: List<String> = mutableListOf(),

    var source: String? = "",

    var extra: Map<String, Any?> = hashMapOf(),

    private var labels: MutableSet<String> = hashSetOf(),

    var status: String = "",

    var timestamp: Long = 0L,


    var isRtl: Boolean = false
) {

    val isNew: Boolean
        get() = STATUS_NEW == status

    /**
     * With the default HashSet, the first label follows hash order rather than insertion order. An
     * empty set yields "".
     */
    val firstLabel: String
        get() = labels.elementAtOrNull(0) ?: ""

    fun addLabel(label: String?) {
        // A null label is skipped, and adding a label that is already present leaves the set
        // unchanged.
        label?.let { labels.add(it) }
    }

    companion object {
        @JvmField
        var STATUS_NEW = "new"

        @JvmField
        var STATUS_SEEN = "seen"

        @JvmField
        var STATUS_OPENED = "opened"
    }
}
