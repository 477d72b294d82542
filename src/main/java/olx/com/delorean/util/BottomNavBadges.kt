/*
 * Extension helpers on the Material bottom navigation view. They reach item views by casting
 * children, add a badge per item and show or hide it, restyle the third item, and attach a hold
 * gesture to the fifth. bottomMenuView and getItemView underlie the rest and throw if a child is
 * missing or of another type. addBadge must run for an item before setBadgeCount can show anything
 * on it.
 */
package olx.com.delorean.util

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.letgo.ar.R
import olx.com.delorean.view.my.account.help.HelpActivity

fun BottomNavigationView.bottomMenuView(): BottomNavigationMenuView {
    return getChildAt(0) as BottomNavigationMenuView
}

fun BottomNavigationMenuView.getItemView(index: Int): BottomNavigationItemView {
    return getChildAt(index) as BottomNavigationItemView
}

/**
 * Only toggles the badge's visibility and never writes the count. If the item has no
 * badge_container view, nothing happens.
 */
fun BottomNavigationView.setBadgeCount(index: Int, count: Int) {
    val itemView = bottomMenuView().getItemView(index)
    itemView.findViewById<View>(R.id.badge_container)?.run {
        if (count > 0) {
            visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the badge's layout space, so the icon does not
            // move.
            visibility = View.INVISIBLE
        }
    }
}

fun BottomNavigationView.addBadge(index: Int) {
    val menuView = bottomMenuView()

    // menuView only supplies layout params. attachToRoot is false, so the badge is attached to the
    // item view instead.
    val badge = LayoutInflater.from(context).inflate(
            R.layout.bottom_navigation_badge,
            menuView,
            false
    )
    menuView
            .getItemView(index)
            .addView(badge)
}

@SuppressLint("RestrictedApi")
fun BottomNavigationView.styleCenterItem() {
    val menuView = bottomMenuView()
    val itemView = menuView.getChildAt(2) as BottomNavigationItemView
    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))

    val color = ContextCompat.getColor(context, R.color.textColorPrimary)
    val colorStateList = ColorStateList.valueOf(color)

    itemView.setIconTintList(colorStateList)
    itemView.setTextColor(colorStateList)
    itemView.setShifting(false)
    // Checked styling is forced on the third item, whatever item is actually selected.
    itemView.setChecked(true)
}

// Holding the fifth item for longer than the threshold opens the help screen.
@SuppressLint("ClickableViewAccessibility")
fun BottomNavigationView.setHelpOnHold() {
    (bottomMenuView().getChildAt(4) as BottomNavigationItemView).setOnTouchListener(object : View.OnTouchListener {
        // A value of 0 means no press is being tracked.
        private var lastTouchDown = 0L
        private val holdThresholdMs = 5000L

        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchDown = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP -> {
                    // A 6000 ms hold opens help, while a 3000 ms hold falls through to normal
                    // handling.
                    if (lastTouchDown > 0L) {
                        val click = System.currentTimeMillis() - lastTouchDown
                        if (click > holdThresholdMs) {
                            lastTouchDown = 0L
                            context.startActivity(HelpActivity.createIntent())
                            // The UP event is consumed here and is not passed on to the view's own
                            // handler.
                            return true
                        }
                    }
                    lastTouchDown = 0L
                }
            }
            // The event is forwarded so that ordinary taps still behave as clicks.
            return view?.onTouchEvent(event) ?: false
        }
    })
}
