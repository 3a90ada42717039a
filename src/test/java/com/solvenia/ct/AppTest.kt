package com.solvenia.ct

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the job tests share: the backend stand-in on localhost with the app pointed at it, the
 * agreement already given (as after the first start), activities started by intent, and the main
 * looper stepped while background work (HTTP, Room, ffmpeg) finishes.
 */
object AppTest {
    val app get() = RuntimeEnvironment.getApplication()

    /** Serves the backend stand-in afresh and points the app at it; call first in a test. */
    fun backend(): String {
        val base = BackendServer.start()
        BackendServer.reset()
        // Set before agreed() and start() run any app code, so every request built after this goes
        // to this server.
        System.setProperty("ct.baseUrl", base)
        return base
    }

    /** The state after an agreed first start: MyApp initialised, no guide. */
    fun agreed() {
        // Both flags are set before init(), so init runs as it would after an agreed, non-first
        // start.
        com.solvenia.ct.constant.isShowAgreement = true
        com.solvenia.ct.constant.isFirstStart = false
        MyApp.instance.init()
        idle()
    }

    /** Starts an activity by intent, as the app does, and lets it settle. */
    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T {
        // setClass forces the component to the given type, so an intent taken from nextStarted()
        // starts that class; setup() drives the activity through create, start and resume.
        val activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()
        idle()
        return activity
    }

    /** Steps the main looper until [done] holds (background work posts back to it), at most [ms]. */
    fun idle(ms: Long = 300, done: () -> Boolean = { false }) {
        // The loop runs at least once, even when ms is 0. Each pass drains the looper, tests done
        // and sleeps 20 ms so background threads can post. On timeout it drains once more and
        // returns without failing, so callers assert afterwards.
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts a person sees under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Null or blank text yields nothing; only this view's own visibility is checked, and an
        // invisible group hides its whole subtree.
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The next activity the app started, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}
