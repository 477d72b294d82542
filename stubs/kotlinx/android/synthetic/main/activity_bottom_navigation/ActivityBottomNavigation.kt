/*
 * Stands in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic), which can't run
 * with the current Kotlin compiler: the view properties of layout activity_bottom_navigation that
 * the code uses, each found by its id.
 */
package kotlinx.android.synthetic.main.activity_bottom_navigation

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.letgo.ar.R

val Activity.navigation_nav: BottomNavigationView
    get() = findViewById<BottomNavigationView>(R.id.navigation_nav)!!
