/*
 * Keeps an ordered list of live activities and a count of started ones, both fed by the
 * application's lifecycle callbacks. Created and resumed activities move to the end of the list
 * and destroyed ones leave it, so currentActivity is the last one shown. startedCount turns into
 * foreground signals on its steps from 0 to 1 and from 1 to 0, and these go to every callback in
 * foregroundObservers in the order the owners were first added.
 */
package com.common.frame.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the app's open activities, newest in front, and whether the app is in the foreground.
 * It starts tracking when the first BaseActivity is created (see [register]).
 */
object ActivityManager : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()
    private val foregroundObservers = LinkedHashMap<Any, (isForeground: Boolean) -> Unit>()
    private var startedCount = 0
    private var registered: Application? = null

    /**
     * The activity in front, or null when none is open.
     */
    val currentActivity: Activity?
        get() = activities.lastOrNull()

    /**
     * Registers the lifecycle callbacks once. Called before an activity's own super.onCreate, so
     * that activity is tracked too.
     */
    fun register(application: Application) {
        // A second register with another application unregisters the first, so callbacks never
        // arrive twice.
        if (registered === application) return
        registered?.unregisterActivityLifecycleCallbacks(this)
        registered = application
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Finishes every open activity whose class simple name is [simpleName].
     */
    fun finishActivity(simpleName: String) {
        // filter builds a new list, so the tracked list can change while the activities finish.
        activities.filter { it.javaClass.simpleName == simpleName }.forEach { it.finish() }
    }

    fun finishAllActivity() {
        activities.toList().forEach { it.finish() }
    }

    /**
     * Calls [callback] with true when the app comes to the foreground and with false when it goes
     * to the background, until [removeObserver] is called with the same owner.
     */
    fun observeForeground(owner: Any, callback: (isForeground: Boolean) -> Unit) {
        foregroundObservers[owner] = callback
    }

    fun removeObserver(owner: Any) {
        foregroundObservers.remove(owner)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.remove(activity)
        // Removing first keeps each activity in the list only once.
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // A starts and then B: the count of 1 reports true and 2 reports nothing; once both stop,
        // it falls to 0 and reports false.
        startedCount++
        if (startedCount == 1) notifyForeground(true)
    }

    override fun onActivityResumed(activity: Activity) {
        // The resumed activity is the one in front.
        if (activities.remove(activity)) activities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // An activity started before register would otherwise push the count below zero when it
        // stops.
        if (startedCount > 0) {
            startedCount--
            if (startedCount == 0) notifyForeground(false)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    private fun notifyForeground(isForeground: Boolean) {
        // Copied, so a callback may add or remove observers while the loop runs.
        foregroundObservers.values.toList().forEach { it(isForeground) }
    }
}
