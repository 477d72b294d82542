/*
 * Describes an image to load by URL or resource id; urlOrResId gives the URL when it is non-empty,
 * else the id as text, for example "0" when neither is set.
 */
package com.solrarel.plush.model

data class ImageRequestParams(
    val requestUrl: String? = null,
    val requestResId: Int = 0,
    var shouldBeCircle: Boolean = false,
    var addPadding: Boolean = false
) {
    val urlOrResId: String
        get() = if (hasRequestUrl()) requestUrl.orEmpty() else requestResId.toString()

    fun hasRequestUrl(): Boolean = !requestUrl.isNullOrEmpty()
}
