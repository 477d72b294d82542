/*
 * Declares the one call for showing or hiding the bottom bar.
 */
package olx.com.delorean.main

interface BottomNavVisibility {

    fun setBottomNavVisible(visible: Boolean)
}
