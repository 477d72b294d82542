/*
 * Holds the drawable, title, margin, message, button and gravity settings for the
 * empty-notifications state. Only the drawable, margin and button resource can change after
 * construction, through setters that return the same instance.
 */
package com.solrarel.notificationhub.views.emptystate

/**
 * Configuration holder for the empty state presented when no notifications exist.
 */
class EmptyStateConfig(
    drawableRes: Int? = null,
    titleRes: Int? = null,
    margin: Int = 0,
    message: String? = null,
    buttonRes: Int? = null,
    gravity: Int = 0,
    buttonText: String? = null
) {
    var drawableRes: Int? = drawableRes
        private set
    var titleRes: Int? = titleRes
        private set
    var margin: Int = margin
        private set

    var message: String? = message
        private set

    var buttonRes: Int? = buttonRes
        private set

    var gravity: Int = gravity
        private set

    var buttonText: String? = buttonText
        private set

    /**
     * Returning this lets calls chain, e.g. EmptyStateConfig().setDrawableRes(a).setMargin(8)
     * updates one object.
     */
    fun setDrawableRes(drawableRes: Int): EmptyStateConfig {
        this.drawableRes = drawableRes
        return this
    }


    fun setMargin(margin: Int): EmptyStateConfig {
        this.margin = margin
        return this
    }

    fun setButtonRes(buttonRes: Int): EmptyStateConfig {
        this.buttonRes = buttonRes
        return this
    }
}
