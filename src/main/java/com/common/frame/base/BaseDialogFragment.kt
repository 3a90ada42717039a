/*
 * Gives dialogs one shared life cycle. onCreate fixes the style and cancelability, onCreateView
 * inflates the binding, onViewCreated runs the hooks, and onStart sizes and places the window each
 * time the dialog starts. The shown flag limits the showDialog callback to the first start,
 * although onStart runs again whenever the app comes back from the background. The show overloads
 * pick the fragment manager and default the tag to the class's simple name.
 */
package com.common.frame.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A dialog showing the layout [getLayoutId] bound to [binding]. Once the view exists the hooks
 * run in the order initView, initListener, initViewObservable. The window is sized by
 * [getWidth] (MATCH_PARENT less [getMargin] on each side), [getHeight] and [getGravity].
 * Subclasses need a no-argument constructor; values they must keep go into [dialogArgument].
 */
abstract class BaseDialogFragment<DB : ViewDataBinding> : DialogFragment() {

    lateinit var binding: DB
        private set

    /**
     * Called once with this dialog when it first shows.
     */
    var showDialog: ((DialogFragment) -> Unit)? = null

    /**
     * Set on the first onStart and never reset, so showDialog fires once per instance.
     */
    private var shown = false

    /**
     * The arguments bundle, created on first use; values put here survive recreation.
     */
    val dialogArgument: Bundle
        get() = arguments ?: Bundle().also { arguments = it }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initListener() {
    }

    open fun initViewObservable() {
    }

    /**
     * Space in px left free on the left and right of a MATCH_PARENT wide dialog.
     */
    open fun getMargin(): Int = 0

    /**
     * Width in px, or MATCH_PARENT.
     */
    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Height in px, MATCH_PARENT or WRAP_CONTENT.
     */
    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    /**
     * False keeps the dialog open on back and outside taps.
     */
    open fun cancelable(): Boolean = true

    /**
     * False lets a full height dialog reach under the status bar.
     */
    open fun fitsSystemWindows(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the dialog's title area, so only the layout shows.
        setStyle(STYLE_NO_TITLE, 0)
        // Read from the subclass once per creation; DialogFragment applies it to both the back key
        // and outside touches.
        isCancelable = cancelable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // container only supplies layout params; attachToRoot is false because DialogFragment adds
        // the returned view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the layout's LiveData to the view's lifecycle, so updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
        initListener()
        initViewObservable()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val width = getWidth()
            // Example: a screen 1080 px wide with getMargin 40 gives 1080 - 80 = 1000 px. A fixed
            // width such as 600 is used as it is, and the margin is ignored.
            window.setLayout(
                if (width == ViewGroup.LayoutParams.MATCH_PARENT) resources.displayMetrics.widthPixels - 2 * getMargin() else width,
                getHeight()
            )
            window.setGravity(getGravity())
            if (!fitsSystemWindows()) {
                // The window must draw system bar backgrounds for the transparent status bar
                // colour to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
        if (!shown) {
            shown = true
            showDialog?.invoke(this)
        }
    }

    /**
     * Shows the dialog over [activity]; nothing happens when it is null.
     */
    fun show(activity: FragmentActivity?) {
        activity ?: return
        // The class's simple name is the tag, so two dialogs of the same class share one tag.
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    fun show(activity: FragmentActivity, tag: String) {
        show(activity.supportFragmentManager, tag)
    }

    /**
     * Shows the dialog as a child of [fragment].
     */
    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, javaClass.simpleName)
    }
}
