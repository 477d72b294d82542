/*
 * Makes a new PushNotificationBuilder on every create call. The one CustomLayoutRegistry is made
 * with the factory and returned on every access.
 */
package com.solrarel.plush.factory

import android.app.Application
import com.solrarel.plush.notification2.CustomLayoutRegistry
import com.solrarel.plush.notification2.PushNotificationBuilder

class PlushFactoryImpl:PlushFactory {
    override fun create(application: Application): PushNotificationBuilder {
        return PushNotificationBuilder(application)
    }
    override val registry: CustomLayoutRegistry = CustomLayoutRegistry()
}
