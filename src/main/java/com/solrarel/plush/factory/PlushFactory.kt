/*
 * Declares a source of PushNotificationBuilder instances and the CustomLayoutRegistry that goes
 * with them.
 */
package com.solrarel.plush.factory

import android.app.Application
import com.solrarel.plush.notification2.CustomLayoutRegistry
import com.solrarel.plush.notification2.PushNotificationBuilder

interface PlushFactory {
    fun create(application: Application): PushNotificationBuilder
    val registry: CustomLayoutRegistry
}
