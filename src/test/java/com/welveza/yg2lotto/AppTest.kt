/*
 * Drives the app's screens under Robolectric and checks four things: where each button leads, the
 * lists of drawn values passed between screens, the images those values select, and the banner
 * each screen loads. The helpers work as a chain. One builds a screen through its startup
 * lifecycle. One clicks a view and reads back, from the activity's shadow, the intent the click
 * started. The last maps image views to the resource ids of their drawables. Each test opens fresh
 * activities and shares no screen with another.
 */
package com.welveza.yg2lotto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Sets the component on the passed intent itself, then runs the whole startup lifecycle
     * through setup, so the layout and anything done at creation exist before assertions run.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get()

    /** Clicks the view and returns the intent that the click started. */
    private fun click(screen: Activity, id: Int): Intent {
        screen.findViewById<View>(id).performClick()
        // nextStartedActivity hands back the oldest start not yet read, so each click's intent is
        // read exactly once; it is null when the click started nothing.
        return shadowOf(screen).nextStartedActivity
    }

    /**
     * Each entry is the resource id the drawable was created from, so tests compare against
     * R.drawable ids rather than pixels.
     */
    private fun shown(screen: Activity, vararg ids: Int) =
        ids.map { shadowOf(screen.findViewById<ImageView>(it).drawable).createdFromResId }

    /**
     * Builds the same "result" integer-list extra the draw screen passes on, so result screens can
     * be opened with chosen values.
     */
    private fun withResult(values: List<Int>) = Intent().putIntegerArrayListExtra("result", ArrayList(values))

    @Test
    fun launcherOpensSplashWhichOpensMainAfterTwoAndAHalfSecondsAndFinishes() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Splash::class.java.name, launch.component!!.className)
        // Created only: showing the screen moves the clock on by a frame.
        val splash = Robolectric.buildActivity(Splash::class.java, launch).create().get()
        // 2499 ms keeps the clock one millisecond short of the delay, so nothing may have started
        // yet; the next 1 ms reaches exactly 2500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // Left before the delay ends (back): nothing opens.
        val left = Robolectric.buildActivity(Splash::class.java, launch).create().destroy().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertNull(shadowOf(left).nextStartedActivity)
    }

    @Test
    fun mainMenuOpensResultsAndIntroOnTopOfItself() {
        val main = open(MainActivity::class.java)
        assertEquals(Tong::class.java.name, click(main, R.id.mainbtn1).component!!.className)
        assertEquals(Num1::class.java.name, click(main, R.id.mainbtn2).component!!.className)
        // Main stays unfinished, so both screens stack on top of it and back returns to it.
        assertFalse(main.isFinishing)
    }

    @Test
    fun resultsButtonHandsTheResultsPageToAWebViewer() {
        val intent = click(open(Tong::class.java), R.id.btntong)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://m.dhlottery.co.kr/gameResult.do?method=index720", intent.dataString)
        // With no component the intent is implicit, left for any installed viewer to resolve.
        assertNull(intent.component)
    }

    @Test
    fun introOpensTheDrawScreen() {
        assertEquals(Num2::class.java.name, click(open(Num1::class.java), R.id.numbtn1).component!!.className)
    }

    /** Taps the draw button 200 times; each tap must open the given screen with a "result" list. */
    private fun draws(button: Int, next: Class<*>): List<List<Int>> {
        // One instance serves all 200 taps, so whatever it keeps between taps carries over.
        val num2 = open(Num2::class.java)
        return List(200) {
            val intent = click(num2, button)
            assertEquals(next.name, intent.component!!.className)
            intent.getIntegerArrayListExtra("result")!!
        }
    }

    @Test
    fun drawSevenPassesSevenIndependentValuesFrom1To10AndLogsTheMissingInterstitial() {
        val draws = draws(R.id.num2btn1, Num3::class.java)
        assertTrue(draws.all { it.size == 7 })
        assertEquals((1..10).toSet(), draws.flatten().toSet())
        // A list with a repeat shows the picks are independent: seven picks from ten are all
        // distinct with probability 604800/10^7 ≈ 0.06, so 200 draws almost surely include a
        // repeat.
        assertTrue(draws.any { it.toSet().size < 7 })
        // More than one distinct list rules out a fixed result.
        assertTrue(draws.toSet().size > 1)
        // With no interstitial loaded the draw still goes ahead and logs this message under tag
        // "TAG".
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == "The interstitial wasn't loaded yet." })
    }

    @Test
    fun drawFourPassesFourDistinctValuesFrom1To10() {
        val draws = draws(R.id.num2btn2, Num4::class.java)
        assertTrue(draws.all { it.size == 4 && it.toSet().size == 4 })
        assertEquals((1..10).toSet(), draws.flatten().toSet())
    }

    /**
     * Slot views in the order the drawn values fill them; the four-value screen uses the a, c, d
     * and e slots.
     */
    private val seven = intArrayOf(R.id.a00, R.id.b00, R.id.c00, R.id.d00, R.id.e00, R.id.f00, R.id.j00)
    private val four = intArrayOf(R.id.a01, R.id.c01, R.id.d01, R.id.e01)

    @Test
    fun showSevenShowsEachDrawnValueFromItsSlotsSet() {
        val intent = click(open(Num2::class.java), R.id.num2btn1)
        val bases = listOf(R.drawable.a00, R.drawable.b00, R.drawable.c00, R.drawable.d00, R.drawable.e00, R.drawable.f00, R.drawable.j00)
        // Relies on each slot's ten drawables having consecutive ids from its 00 base, so value v
        // maps to base + v - 1; value 3 in the first slot gives a00 + 2.
        assertEquals(intent.getIntegerArrayListExtra("result")!!.zip(bases) { v, base -> base + v - 1 },
            shown(open(Num3::class.java, intent), *seven))
    }

    @Test
    fun showFourShowsEachDrawnValueFromTheACDAndESets() {
        val intent = click(open(Num2::class.java), R.id.num2btn2)
        val bases = listOf(R.drawable.a00, R.drawable.c00, R.drawable.d00, R.drawable.e00)
        assertEquals(intent.getIntegerArrayListExtra("result")!!.zip(bases) { v, base -> base + v - 1 },
            shown(open(Num4::class.java, intent), *four))
    }

    @Test
    fun valuesOneAndTenShowTheEndsOfEachSetAndTooFewValuesKeepTheLayoutImages() {
        // Value 1 in slot a gives a00 and value 10 in slot b gives b09, the two ends of a slot's
        // range.
        assertEquals(listOf(R.drawable.a00, R.drawable.b09, R.drawable.c01, R.drawable.d08, R.drawable.e04, R.drawable.f05,
            R.drawable.j09), shown(open(Num3::class.java, withResult(listOf(1, 10, 2, 9, 5, 6, 10))), *seven))
        // Six values for seven slots, or no extra at all, leaves every slot on the layout's blank
        // image rather than filling some of them.
        assertEquals(List(7) { R.drawable.blank }, shown(open(Num3::class.java, withResult(listOf(1, 2, 3, 4, 5, 6))), *seven))
        assertEquals(List(7) { R.drawable.blank }, shown(open(Num3::class.java), *seven))
        assertEquals(List(4) { R.drawable.blank }, shown(open(Num4::class.java, withResult(listOf(10, 1, 5))), *four))
    }

    @Test
    fun everyScreenButSplashLoadsItsBanner() {
        // Splash is not checked here.
        val banners = mapOf(MainActivity::class.java to R.id.adView, Num1::class.java to R.id.adView1,
            Num2::class.java to R.id.adView2, Num3::class.java to R.id.adView3, Num4::class.java to R.id.adView4,
            Tong::class.java to R.id.adView5)
        for ((screen, id) in banners) {
            val banner = open(screen).findViewById<AdView>(id)
            assertEquals(AdSize.BANNER, banner.adSize)
            // isLoading shows a load request was already started during setup.
            assertTrue(banner.isLoading)
        }
    }
}
