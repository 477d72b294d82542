/*
 * Gson-mapped extra cell: an optional title and button, an image string and a PlushAction, with
 * every field nullable and null by default.
 */
package com.solrarel.plush.model2

import com.google.gson.annotations.SerializedName

data class PlushExtraCell (
    @SerializedName("title") val title: Title? = null,
    @SerializedName("button") val button: Button? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("action") val action: PlushAction? = null
) {
    /**
     * Title and Button hold the same three strings (text, color, background) but stay separate
     * types, each bound to its own JSON key.
     */
    data class Title (
        @SerializedName("text") val text: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("background") val background: String? = null
    )
    data class Button (
        @SerializedName("text") val text: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("background") val background: String? = null
    )
}
