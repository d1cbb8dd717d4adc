/*
 * Walks the app as a user would from a cold start. For each screen it prints the class name,
 * followed by the names of that screen's non-clickable images. The walk keeps one current screen:
 * open builds and prints it, and images walks its view tree depth first. A tap replaces the
 * current screen only when the intent it starts names a component; implicit intents have their
 * action and data printed instead.
 */
package com.welveza.yg2lotto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Not a test: the device's part in starting the app, run by `mvn -q test -Dtest=Launch`.
 * It starts the launcher activity, lets 2.5 s pass, then clicks the views named in
 * -Dtaps=id1,id2,... on the screen in front, opening each activity that a click starts.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent starts the splash screen; after 2500 ms of looper time its delayed
        // start has fired, so the next started activity is the first menu screen.
        var screen = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        screen = open(shadowOf(screen).nextStartedActivity)
        // An empty or absent taps property yields no names, so only the first screens are printed.
        for (tap in System.getProperty("taps", "").split(",").filter { it.isNotEmpty() }) {
            // Taps are layout id names, turned into ids at run time through the resources.
            screen.findViewById<View>(screen.resources.getIdentifier(tap, "id", app.packageName)).performClick()
            val next = shadowOf(screen).nextStartedActivity
            // A click that starts an implicit intent leaves the current screen in place for the
            // next tap.
            if (next.component == null) println("${next.action} ${next.data}") else screen = open(next)
        }
    }

    /** Starts the activity that the intent names, and prints its name and the images it shows. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        println(screen.javaClass.simpleName + images(screen.window.decorView))
        return screen
    }

    /** The drawable names that the views which take no click show. */
    private fun images(view: View): String = when {
        // Clickable images are skipped so buttons don't appear among the printed names; output
        // follows the tree's child order.
        view is ImageView && !view.hasOnClickListeners() && view.drawable != null ->
            " " + view.resources.getResourceEntryName(shadowOf(view.drawable).createdFromResId)
        view is ViewGroup -> (0 until view.childCount).joinToString("") { images(view.getChildAt(it)) }
        else -> ""
    }
}
