/*
 * Caches asset typefaces by path in a process-wide map, so each path is loaded only once; a null
 * path or any load exception returns null.
 */
package com.solrarel.notificationhub.util

import android.content.Context
import android.graphics.Typeface

object FontCache {
    private val typefaces: HashMap<String?, Typeface> = HashMap()

    fun getTypeface(context: Context, fontPath: String?): Typeface? {
        try {
            if (fontPath != null && !typefaces.containsKey(fontPath)) {
                val typeface = Typeface.createFromAsset(context.assets, fontPath)
                typefaces[fontPath] = typeface
            }

            return typefaces[fontPath]
        } catch (e: Exception) {
            return null
        }
    }
}
