/*
 * Lets view models talk to their screen only through LiveData. setDataEvent carries results, the
 * SingleLiveEvents carry loading, finish and toast commands, and the screen's observers turn these
 * into UI calls. request builds on launchUI to run a call in viewModelScope with the loading
 * dialog around it, and turns every outcome into either success with the response data or error
 * with an ApiException. viewModelScope is cancelled when the view model is cleared, so a call
 * still running at that point reaches neither callback.
 */
package com.common.frame.base

import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.frame.bean.Data
import com.common.frame.bean.HttpResponse
import com.common.frame.net.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * View model of the framework's screens. The screen that owns it (BaseActivity, BaseFragment)
 * observes the events below: dataEvent reaches its handleEvent(action, result),
 * showLoadingDialog and dismissLoadingDialog show and hide its loading dialog, finishEvent
 * finishes it and toastEvent shows a toast.
 */
open class BaseViewModel : ViewModel() {

    /**
     * A plain LiveData, so its last value is replayed to any new observer.
     */
    val dataEvent = MutableLiveData<Data>()

    /**
     * The value is the text shown in the loading dialog.
     */
    val showLoadingDialog = SingleLiveEvent<String>()

    val dismissLoadingDialog = SingleLiveEvent<Any>()

    val finishEvent = SingleLiveEvent<Any>()

    val toastEvent = SingleLiveEvent<String>()

    /**
     * Hands [result] to the screen's handleEvent under [action].
     */
    fun setDataEvent(result: Any, action: String) {
        val data = Data(action, result)
        // setValue only works on the main thread, so other threads use postValue. postValue
        // delivers later, and if called again before delivery it keeps only the last value.
        if (Looper.myLooper() == Looper.getMainLooper()) dataEvent.value = data else dataEvent.postValue(data)
    }

    @JvmName("setDataEventOf")
    fun Any.setDataEvent(action: String) {
        setDataEvent(this, action)
    }

    /**
     * Runs [block] in viewModelScope on the main thread. An exception ends the block and is
     * logged; it does not crash the app.
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> Log.e("BaseViewModel", "launchUI", e) }, block = block)

    /**
     * Shows the loading dialog while this flow runs (when [show] is true) and dismisses it when
     * the flow completes, fails or is cancelled.
     */
    fun <T> Flow<T>.showLoad(show: Boolean = true): Flow<T> = onStart {
        // The value is set directly, which requires the flow to be collected on the main thread.
        if (show) showLoadingDialog.value = LOADING_TEXT
    }.onCompletion {
        if (show) dismissLoadingDialog.call()
    }

    /**
     * Runs [api] and passes its data to [success] when the server answers with success.
     * Any other answer, a failure or running longer than [timeout] ms (0: no limit) calls
     * [error] with the code and msg instead. The loading dialog shows [loadingText] meanwhile
     * unless [showLoading] is false.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> request(
        api: suspend () -> HttpResponse<T>,
        loadingText: String = LOADING_TEXT,
        showLoading: Boolean = true,
        timeout: Long = 0,
        error: (ApiException) -> Unit = {},
        success: (T) -> Unit
    ): Job = launchUI {
        // Uses value and not postValue, which works because viewModelScope launches on the main
        // dispatcher.
        if (showLoading) showLoadingDialog.value = loadingText
        val result: Any? = try {
            // Example: with timeout 5000 and an api that takes 8 s, TimeoutCancellationException
            // is thrown after 5 s. With timeout 0, the call waits as long as the api does.
            val response = if (timeout > 0) withTimeout(timeout) { api() } else api()
            // A response that reports failure becomes an ApiException with its own code and msg,
            // so both failure paths end in the same check below.
            if (response.isSuccess()) response else ApiException(response.code, response.msg)
        } catch (e: TimeoutCancellationException) {
            ApiException(ApiException.LOCAL_ERROR, "请求超时")
        } catch (e: CancellationException) {
            // The screen is gone: neither block runs.
            throw e
        } catch (e: Exception) {
            // Any other failure, such as a lost connection, becomes a local error that carries the
            // exception's message or a fixed text.
            ApiException(ApiException.LOCAL_ERROR, e.message ?: "网络异常")
        } finally {
            // In finally, so the dialog is dismissed on success, failure and cancellation alike.
            if (showLoading) dismissLoadingDialog.call()
        }
        if (result is ApiException) {
            error(result)
        } else {
            // Data may be null for calls whose answer carries none; the block then gets null.
            success((result as HttpResponse<T>).data as T)
        }
    }

    /**
     * The same request, called on the api: `NetManager.x().request({ data -> })`.
     */
    fun <T> (suspend () -> HttpResponse<T>).request(
        success: (T) -> Unit,
        error: (ApiException) -> Unit = {}
    ): Job = this@BaseViewModel.request(api = this, error = error, success = success)

    companion object {
        const val LOADING_TEXT = "加载中..."
    }
}
