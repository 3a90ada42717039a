/*
 * Runs a runtime permission request and reports the result through a Callback built by a receiver
 * lambda. request checks each permission first and answers at once when none is missing. Otherwise
 * it adds a headless RequestFragment carrying the permissions and the callback, and the fragment
 * makes the system request in onCreate. On the answer the fragment checks every permission again
 * with isGranted, removes itself and calls at most one of the two handlers.
 */
package com.common.frame.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permission requests with callbacks:
 * `PermissionsHelper.request(activity, perms) { onAllGranted { } ; onDenied { denied -> } }`.
 */
object PermissionsHelper {

    private const val TAG = "PermissionsHelper"

    /**
     * Holds the two handlers set from the request lambda. Either may stay null, and then that
     * outcome passes silently.
     */
    class Callback {
        internal var allGranted: (() -> Unit)? = null
        internal var denied: ((List<String>) -> Unit)? = null

        fun onAllGranted(block: () -> Unit) {
            allGranted = block
        }

        /**
         * Gets the permissions that were refused.
         */
        fun onDenied(block: (denied: List<String>) -> Unit) {
            denied = block
        }
    }

    /**
     * Asks for the [permissions] not yet granted, then calls onAllGranted or onDenied once. With
     * all granted already, onAllGranted runs at once without asking.
     */
    fun request(activity: FragmentActivity, permissions: Array<String>, block: Callback.() -> Unit) {
        val callback = Callback().apply(block)
        // Only the missing permissions decide whether to ask, but the fragment gets the full
        // array, so the final check covers every permission.
        val missing = permissions.filterNot { isGranted(activity, it) }
        if (missing.isEmpty()) {
            callback.allGranted?.invoke()
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        // commitAllowingStateLoss lets the request start even after the activity has saved its
        // state.
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
    }

    /**
     * MANAGE_EXTERNAL_STORAGE is not a runtime grant, so it is read from isExternalStorageManager
     * and always counts as refused below Android 11 (R).
     */
    private fun isGranted(context: Context, permission: String): Boolean =
        if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Headless fragment that makes the system request and removes itself on the answer.
     */
    class RequestFragment : Fragment() {
        internal var permissions: Array<String> = emptyArray()
        internal var callback: Callback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (callback == null) {
                // Recreated by the system without its request: nothing to answer.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val context = context ?: return
            // The answer is read again from the current grant state rather than from grantResults,
            // so MANAGE_EXTERNAL_STORAGE is judged the same way as in request. The denied list
            // keeps the order of the requested array.
            val denied = this.permissions.filterNot { isGranted(context, it) }
            val callback = callback
            // The callback is cleared before a handler runs, so a repeated result cannot answer
            // twice.
            this.callback = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (denied.isEmpty()) callback?.allGranted?.invoke() else callback?.denied?.invoke(denied)
        }

        private companion object {
            const val REQUEST_CODE = 0x5045
        }
    }
}
