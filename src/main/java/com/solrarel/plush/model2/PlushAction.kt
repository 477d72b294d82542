/*
 * Gson-mapped action; type defaults to "deep_link" in the Kotlin constructor.
 */
package com.solrarel.plush.model2

import com.google.gson.annotations.SerializedName

data class PlushAction (
    @SerializedName("type")  val type: String? = "deep_link",
    @SerializedName("value") val value: String? = null
)
