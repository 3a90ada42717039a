/*
 * Drives the app under Robolectric from its launcher activity through every screen it opens,
 * printing each window's texts and saving it as a PNG. start sets the server URL property and
 * restores the saved app files. It then loops: build an activity from the pending intent, let
 * background work finish with settle, show the activity and any dialog fragments, click a dialog
 * answer or a guide button, and take the next started activity from the shadow application. show
 * numbers screenshots through the shared shots counter, so the files sort in the order the screens
 * were visited.
 */
package com.solvenia.ct

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=StartApp).
 * Serves the backend stand-in on localhost, points the app at it, starts the launcher activity the
 * manifest names by its MAIN/LAUNCHER intent, answers the agreement dialog with -Dct.answer
 * (agree or refuse), follows each screen the app opens, prints its texts and saves a screenshot
 * of each window in -Dct.out. The app's files (settings, database) are kept in -Dct.state, so a
 * second run starts where the first left off.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * The output directory is created when the instance is made, before any screenshot is written.
     */
    private val out = File(System.getProperty("ct.out", "target/start")).apply { mkdirs() }
    private var shots = 0

    @Test
    fun start() {
        // Set before any activity is built, so the app reads the URL that BackendServer.start
        // returns.
        System.setProperty("ct.baseUrl", BackendServer.start())
        val app = RuntimeEnvironment.getApplication()
        val state = File(System.getProperty("ct.state", "target/app-state"))
        // Copying into dataDir before the first activity is built lets the app find its earlier
        // settings and database. On a first run there is no state directory and the app starts
        // with empty files.
        if (state.isDirectory) state.copyRecursively(app.dataDir, overwrite = true)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // resolveActivity finds this package's MAIN/LAUNCHER activity, and the !! ends the run if
        // there is none. setClassName makes the query intent explicit, so the loop can load the
        // class from its component name.
        var intent: Intent? = launcher.setClassName(app, app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name)
        val answer = System.getProperty("ct.answer", "agree")
        // The loop ends once a screen starts no further activity, after its dialogs and guide
        // steps.
        while (intent != null) {
            // setup drives the activity through create, start, resume and visible. asSubclass
            // throws if the named class is not an Activity.
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            settle()
            show(activity)
            if (activity is FragmentActivity) {
                for (dialog in activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()) {
                    show(activity, dialog)
                    // Any ct.answer value other than agree clicks the refusal label. A dialog
                    // without a window gets no click.
                    dialog.dialog?.window?.decorView?.let { click(it, if (answer == "agree") "同意" else "不同意") }
                    settle()
                }
            }
            // nextStartedActivity removes the earliest recorded start, so each started intent is
            // followed exactly once.
            intent = shadowOf(app).nextStartedActivity
            // A screen that waits for the user (the first-start guide) is stepped on as a user would.
            var steps = 0
            // Stops after at most six clicks, or when a click starts an activity, the activity
            // finishes, or no visible view shows either label.
            while (intent == null && !activity.isFinishing && steps++ < 6 && click(activity.window.decorView, "下一步", "立即体验")) {
                settle()
                show(activity)
                intent = shadowOf(app).nextStartedActivity
            }
            if (intent == null) println("== ${activity.javaClass.simpleName} stays${if (activity.isFinishing) " finishing" else ""}")
        }
        // Written back after the loop, so the next run resumes with the files this run left.
        app.dataDir.copyRecursively(state, overwrite = true)
        BackendServer.stop()
    }

    /** Steps the main looper and its clock while background work (HTTP, database) finishes. */
    private fun settle() {
        // Each round advances the looper clock 100 ms and then sleeps 100 ms of real time, so
        // background threads can post their results. Thirty rounds give about 3 s of both.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    private fun show(activity: Activity, dialog: DialogFragment? = null) {
        // Draws the dialog's own window when a dialog is given, otherwise the activity's decor
        // view.
        val root = (dialog?.dialog?.window ?: activity.window).decorView
        val name = activity.javaClass.simpleName + (dialog?.let { "-" + it.javaClass.simpleName } ?: "")
        println("== $name: " + AppTest.texts(root).joinToString(" | "))
        // A view that has not been laid out has zero size, so 320×480 is used to give createBitmap
        // positive dimensions.
        val w = root.width.takeIf { it > 0 } ?: 320
        val h = root.height.takeIf { it > 0 } ?: 480
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The two-digit counter makes names such as 03-<activity>-<dialog>.png sort in visit
        // order.
        File(out, "%02d-%s.png".format(++shots, name)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Searches depth-first for the first visible TextView whose trimmed text equals one of the
     * labels. A hidden parent hides its whole subtree, and any stops at the first click, so at
     * most one view is clicked.
     */
    private fun click(view: View, vararg text: String): Boolean = when {
        view.visibility != View.VISIBLE -> false
        // performClick's result is ignored: a matching view counts as clicked even if it has no
        // listener.
        view is TextView && view.text?.toString()?.trim() in text -> view.performClick().let { true }
        view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), *text) }
        else -> false
    }
}
