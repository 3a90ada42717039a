/*
 * Mirrors BaseActivity for fragments, but ties everything to the view rather than the fragment.
 * Binding, observers, EventBus registration and the loading dialog all begin in onViewCreated and
 * end in onDestroyView. The view model is scoped to the fragment, so it outlives a view that is
 * destroyed and recreated, for example on the back stack. The loading dialog is built on the
 * hosting activity, because a fragment is not a Context.
 */
package com.common.frame.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.common.frame.bean.MessageEvent
import com.common.frame.listener.BindEventListener
import com.common.frame.widget.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A fragment showing the layout [layoutId] bound to [binding], with its own view model [VM]
 * named by the subclass's type argument. Once the view exists the hooks run in the order
 * initData, initView, initListener. A subclass marked with [BindEventListener] is registered on
 * EventBus while its view exists and gets every MessageEvent in [onReceiveEvent].
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var binding: DB
        private set

    /**
     * ViewModelProvider(this) scopes the view model to this fragment and not to the activity, so
     * sibling fragments get separate instances.
     */
    val viewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass(javaClass, BaseFragment::class.java)) }

    private var loadingDialog: LoadingDialog? = null

    abstract fun layoutId(): Int

    abstract fun initView()

    open fun initData() {
    }

    open fun initListener() {
    }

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading viewModel here creates it on first use.
        binding.setVariable(BR_VIEW_MODEL, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Observers use viewLifecycleOwner, so each new view adds fresh observers and the old ones
        // go with the old view. With the fragment as owner, they would pile up with every view
        // recreation.
        observeViewModel()

        // Here initData runs before initView, the reverse of the order in BaseActivity.
        initData()
        initView()
        initListener()

        if (javaClass.isAnnotationPresent(BindEventListener::class.java)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        // Unregistered together with the view, so a fragment on the back stack without a view
        // receives no events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        dismissLoading()
        super.onDestroyView()
    }

    /**
     * EventBus entry of [onReceiveEvent], on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaseMessageEvent(event: MessageEvent) {
        onReceiveEvent(event.code, event.data)
    }

    fun showLoading(tips: String = BaseViewModel.LOADING_TEXT) {
        // No dialog is shown while the fragment is not attached to an activity.
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = loadingDialog ?: LoadingDialog(activity).also {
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

    private fun observeViewModel() {
        val owner = viewLifecycleOwner
        // A new view on the same view model receives the last dataEvent again, because it is a
        // plain LiveData.
        viewModel.dataEvent.observe(owner) { handleEvent(it.action, it.result) }
        viewModel.showLoadingDialog.observe(owner) { showLoading(it ?: BaseViewModel.LOADING_TEXT) }
        viewModel.dismissLoadingDialog.observe(owner) { dismissLoading() }
        // Finishes the host activity, since the fragment has no screen of its own to close.
        viewModel.finishEvent.observe(owner) { activity?.finish() }
        viewModel.toastEvent.observe(owner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
    }
}
