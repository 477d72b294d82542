/*
 * Holds the optional colours, texts, image and deeplink of one extra notification cell, with
 * checks for which values are present.
 */
package com.solrarel.plush.model

data class ExtraCell(
    val titleBackgroundColor: String? = null,
    val buttonBackgroundColor: String? = null,
    val buttonTextColor: String? = null,
    val titleTextColor: String? = null,
    val buttonText: String? = null,
    val titleText: String? = null,
    val imageUri: String? = null,
    val deeplink: String? = null
) {

    /**
     * Title and button text count as present whenever they are non-null, so an empty string
     * passes; every other check also rejects empty strings.
     */
    fun hasTitleText() = this.titleText != null
    fun hasImageUri() = !this.imageUri.isNullOrEmpty()
    fun hasButtonText() = this.buttonText != null
    fun hasTitleBackgroundColor() = !this.titleBackgroundColor.isNullOrEmpty()
    fun hasButtonBackgroundColor() = !this.buttonBackgroundColor.isNullOrEmpty()
    fun hasButtonTextColor() = !this.buttonTextColor.isNullOrEmpty()
    fun hasTitleTextColor() = !this.titleTextColor.isNullOrEmpty()
    fun hasDeeplink() = !this.deeplink.isNullOrEmpty()
}
