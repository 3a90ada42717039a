package com.common.frame.base

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.common.frame.bean.HttpResponse
import com.common.frame.net.ApiException
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration

/** BaseViewModel.request: which block runs for an answer, a refusal, a failure, a timeout and a closed screen. */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelRequestTest {

    private val store = ViewModelStore()
    private val viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(BaseViewModel::class.java)
    private val loading = mutableListOf<String?>()
    private val results = mutableListOf<Any?>()

    init {
        viewModel.showLoadingDialog.observeForever { loading += it }
        viewModel.dismissLoadingDialog.observeForever { loading += "dismissed" }
    }

    private fun <T> send(timeout: Long = 0, api: suspend () -> HttpResponse<T>) {
        viewModel.request(api, loadingText = "登录中...", timeout = timeout, error = { results += it }) { results += it }
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun error(i: Int) = results[i] as ApiException

    @Test
    fun successHandsTheDataOverWhileTheLoadingDialogShows() {
        send { delay(10); HttpResponse(200, "success", listOf("晨光")) }
        assertEquals(listOf<String?>("登录中..."), loading)
        idle(20)
        assertEquals(listOf<Any?>(listOf("晨光")), results)
        assertEquals(listOf("登录中...", "dismissed"), loading)
    }

    @Test
    fun refusalAndFailureGoToTheErrorBlock() {
        send<String> { HttpResponse(500, "验证码错误", null) }
        send<String> { throw IOException("connection refused") }
        idle()
        assertEquals(500, error(0).code)
        assertEquals("验证码错误", error(0).msg)
        assertEquals(ApiException.LOCAL_ERROR, error(1).code)
        assertEquals("connection refused", error(1).msg)
        assertEquals(2, loading.count { it == "dismissed" })
    }

    @Test
    fun slowRequestTimesOutAndAClosedScreenGetsNoAnswer() {
        send(timeout = 100) { delay(5_000); HttpResponse(200, "success", "late") }
        idle(200)
        assertEquals(1, results.size)
        assertEquals(ApiException.LOCAL_ERROR, error(0).code)
        assertEquals("请求超时", error(0).msg)

        send { delay(1_000); HttpResponse(200, "success", "after close") }
        store.clear()
        idle(2_000)
        assertEquals(1, results.size)
    }
}
