/*
 * Builds every screen in layers. onCreate sets a shared frame layout with a title bar and a
 * container, inflates the subclass's page into that container, binds the view model as a layout
 * variable and subscribes to its events, and only then runs the subclass hooks. The view model is
 * created lazily, so observeViewModel is normally what first creates it. One loading dialog per
 * activity is reused by showLoading and dismissLoading, whether the subclass calls them or the
 * view model's events do. onDestroy undoes the EventBus registration and closes the dialog before
 * the activity goes.
 */
package com.common.frame.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.common.frame.R
import com.common.frame.bean.MessageEvent
import com.common.frame.databinding.ActivityBaseBinding
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.listener.BindEventListener
import com.common.frame.widget.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A screen made of a title bar and the layout [layoutId] bound to [binding], with the view model
 * [VM] named by the subclass's type argument. The hooks run in onCreate in the order
 * initView, initData, initListener. A subclass marked with [BindEventListener] is registered on
 * EventBus until onDestroy and gets every MessageEvent in [onReceiveEvent].
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    /**
     * Set in onCreate before initView runs; as a lateinit it throws if read any earlier.
     */
    lateinit var binding: DB
        private set

    /**
     * The class comes from the subclass's declared type argument, found by walking its generic
     * superclasses. ViewModelProvider(this) keeps the instance across configuration changes, so a
     * recreated screen gets the view model it had before.
     */
    val viewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass(javaClass, BaseActivity::class.java)) }

    private lateinit var baseBinding: ActivityBaseBinding

    /**
     * Created on the first showLoading and then reused; null means no dialog has been shown yet.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * The title shown in the title bar.
     */
    open val pageName: String
        get() = ""

    /**
     * The text button at the right end of the title bar; reading it shows it.
     */
    val rightButton: TextView
        get() = baseBinding.tvRight.also { it.visibility = View.VISIBLE }

    abstract fun layoutId(): Int

    abstract fun initView()

    open fun initData() {
    }

    open fun initListener() {
    }

    /**
     * False hides the title bar.
     */
    open fun showTitleBar(): Boolean = true

    /**
     * False lays the page out under the transparent status bar; the layout then keeps clear of
     * it itself.
     */
    open fun fitsSystemWindows(): Boolean = true

    /**
     * Gets each result the view model sends through setDataEvent.
     */
    open fun handleEvent(action: String, result: Any) {
    }

    /**
     * Gets each posted MessageEvent while the class is marked with [BindEventListener].
     */
    open fun onReceiveEvent(code: String, data: Any?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityManager.register(application)
        super.onCreate(savedInstanceState)
        // The frame layout becomes the content view, and the system bars and title bar are set up
        // from it before the page is inflated.
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base)
        setupSystemBars()
        setupTitleBar()

        // attachToRoot is false and the view is added by hand on the next line, so binding.root is
        // the page's own root and not the container.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId(), baseBinding.flActivityContainer, false)
        baseBinding.flActivityContainer.addView(binding.root)
        binding.setVariable(BR_VIEW_MODEL, viewModel)
        // Lets LiveData used in the layout's expressions update the views while the activity is
        // alive.
        binding.lifecycleOwner = this
        // Observers are in place before the hooks, so an event sent from initView or initData is
        // not lost; LiveData delivers it once the activity is started.
        observeViewModel()

        initView()
        initData()
        initListener()

        // Only annotated classes are registered. EventBus needs a subscriber with a @Subscribe
        // method, and onBaseMessageEvent gives every subclass one.
        if (javaClass.isAnnotationPresent(BindEventListener::class.java)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Matches the conditional registration in onCreate, because screens without the annotation
        // were never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Closes the dialog while the activity still exists, so it is not left attached to a
        // destroyed window.
        dismissLoading()
        super.onDestroy()
    }

    /**
     * EventBus entry of [onReceiveEvent], on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaseMessageEvent(event: MessageEvent) {
        onReceiveEvent(event.code, event.data)
    }

    fun setToolbarTitle(title: String) {
        baseBinding.tvTitle.text = title
    }

    fun hideToolbar() {
        baseBinding.titleBar.visibility = View.GONE
    }

    fun showLoading(tips: String = BaseViewModel.LOADING_TEXT) {
        // A finishing or destroyed activity has no usable window for a dialog, so the call is
        // dropped.
        if (isFinishing || isDestroyed) return
        // For example, two calls with texts A and then B reuse the same dialog, which stays shown
        // and then reads B.
        val dialog = loadingDialog ?: LoadingDialog(this).also {
            it.setCancelable(false)
            loadingDialog = it
        }
        dialog.setTips(tips)
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoading() {
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    private fun setupTitleBar() {
        baseBinding.titleBar.visibility = if (showTitleBar()) View.VISIBLE else View.GONE
        baseBinding.tvTitle.text = pageName
        baseBinding.ivBack.setOnClickListener { onBackPressed() }
    }

    private fun setupSystemBars() {
        if (fitsSystemWindows()) {
            baseBinding.root.fitsSystemWindows = true
        } else {
            // With a transparent status bar, LAYOUT_FULLSCREEN together with LAYOUT_STABLE draws
            // the page behind the bar at a fixed inset.
            window.statusBarColor = Color.TRANSPARENT
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    private fun observeViewModel() {
        // dataEvent is a plain LiveData, so a recreated activity that observes the same view model
        // receives the last Data again in handleEvent. The other four are SingleLiveEvents and are
        // not replayed.
        viewModel.dataEvent.observe(this) { handleEvent(it.action, it.result) }
        // A null value, as sent by call(), falls back to the default loading text.
        viewModel.showLoadingDialog.observe(this) { showLoading(it ?: BaseViewModel.LOADING_TEXT) }
        viewModel.dismissLoadingDialog.observe(this) { dismissLoading() }
        viewModel.finishEvent.observe(this) { finish() }
        viewModel.toastEvent.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }
}
