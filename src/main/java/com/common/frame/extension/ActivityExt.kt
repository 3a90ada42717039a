/*
 * Kotlin extensions for moving between screens and for holding fragments. Extras given as pairs or
 * as a map all end in arrayToBundle, so an activity and a fragment build the same kind of Bundle.
 * intentExtras and argumentsExtras read those values back lazily on the receiving side. The two
 * addFragment helpers place fragments either into a container view or as ViewPager2 pages, and
 * openSetting leaves the app for its system settings page.
 */
package com.common.frame.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Starts [clazz] with the pairs as intent extras (String, numbers, Boolean, Parcelable,
 * Serializable or null).
 */
fun Activity.navigateTo(clazz: Class<*>, vararg extras: Pair<String, Any?>) {
    startActivity(Intent(this, clazz).putExtras(extras.arrayToBundle()))
}

fun Activity.navigateTo(clazz: Class<*>, extras: Map<String, Any?>) {
    navigateTo(clazz, *extras.toList().toTypedArray())
}

inline fun <reified T : Activity> Activity.navigateTo(vararg extras: Pair<String, Any?>) {
    // T::class.java is available here because T is reified and the function is inlined at each
    // call site.
    navigateTo(T::class.java, *extras)
}

fun Fragment.navigateTo(clazz: Class<*>, vararg extras: Pair<String, Any?>) {
    navigateTo(clazz, extras.arrayToBundle())
}

fun Fragment.navigateTo(clazz: Class<*>, bundle: Bundle) {
    // requireContext throws when the fragment is not attached, so this works only for an attached
    // fragment.
    startActivity(Intent(requireContext(), clazz).putExtras(bundle))
}

/**
 * bundleOf throws IllegalArgumentException for a value type that a Bundle cannot hold.
 */
fun Array<out Pair<String, Any?>>.arrayToBundle(): Bundle = bundleOf(*this)

/**
 * The intent extra [key], read on first use; null when missing.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Activity.intentExtras(key: String): Lazy<T?> = lazy { intent?.extras?.get(key) as T? }

/**
 * The argument [key], read on first use; [default] when missing.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.argumentsExtras(key: String, default: T): Lazy<T> = lazy { arguments?.get(key) as T? ?: default }

/**
 * Adds [fragment] into the view [containerId] of this activity.
 */
fun FragmentActivity.addFragment(@IdRes containerId: Int, fragment: Fragment) {
    // commit schedules the transaction, so the fragment is not yet attached when this returns.
    supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
}

/**
 * Shows [fragments] as the pages of this ViewPager2, all kept alive; [isUserInputEnabled] false
 * leaves page changes to the code (e.g. a tab bar).
 */
fun ViewPager2.addFragment(activity: FragmentActivity, fragments: List<Fragment>, isUserInputEnabled: Boolean) {
    this.isUserInputEnabled = isUserInputEnabled
    // ViewPager2 rejects a limit of 0, so an empty list still gets 1.
    offscreenPageLimit = fragments.size.coerceAtLeast(1)
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int) = fragments[position]
    }
}

/**
 * Opens this app's page in the system settings.
 */
fun Activity.openSetting() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    )
}
