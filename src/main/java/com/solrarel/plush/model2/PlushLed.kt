/*
 * Gson-mapped LED settings: "on" and "off" integers defaulting to 0, plus a color string.
 */
package com.solrarel.plush.model2

import com.google.gson.annotations.SerializedName

data class PlushLed (
    @SerializedName("on") val onMillis: Int = 0,
    @SerializedName("off") val offMillis: Int = 0,
    @SerializedName("color") val color: String? = null
)
