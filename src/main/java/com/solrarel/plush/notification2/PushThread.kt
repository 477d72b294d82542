/*
 * Collects the lines of one notification thread into a NotificationCompat style fixed at
 * construction: "inbox" gives an InboxStyle, and any other styleType gives a MessagingStyle.
 * appendLine adds each line to that style and counts it. setText only changes the messaging form.
 * As a data class, equality uses only threadKey and styleType.
 */
package com.solrarel.plush.notification2

import androidx.core.app.NotificationCompat

data class PushThread constructor(val threadKey: String, val styleType: String?) {

    companion object;

    constructor(threadId: String) : this(threadId, "messaging")

    private var title: String? = ""
    private var initialText: String? = ""
    var count: Int = 0
        private set

    /**
     * initialText is declared above, so it is already "" when createStyle runs. The messaging
     * display name therefore stays empty.
     */
    val style: NotificationCompat.Style = createStyle()

    private fun createStyle() = when (styleType) {

        "messaging" -> NotificationCompat.MessagingStyle(initialText ?: "")
        "inbox" -> NotificationCompat.InboxStyle()
        else -> NotificationCompat.MessagingStyle(initialText ?: "")
    }

    fun setTitle(title: String?) {
        this.title = title
    }


    fun appendLine(line: String, date: Long?): NotificationCompat.Style {
        if (style is NotificationCompat.MessagingStyle) {
            style.addMessage(line,
                date ?: System.currentTimeMillis(), null as CharSequence?)
            count++
        } else if (style is NotificationCompat.InboxStyle) {
            style.addLine(line)
            count++
        }
        return style
    }

    fun addLine(line: String) = appendLine(line, null)

    fun setText(s: String?) {
        if (style is NotificationCompat.MessagingStyle) {
            style.setConversationTitle(s ?: "")
        }
    }

}
