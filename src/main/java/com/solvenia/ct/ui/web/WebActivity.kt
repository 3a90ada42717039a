/*
 * Shows a page from a URL passed in the intent, with JavaScript and DOM storage on, a progress
 * bar, an error view with tap-to-reload, and back navigation through the page history. startTo
 * puts the url and title into the intent, and both fall back to empty strings when they are
 * missing. The JavaScript bridge is registered under JS_NAME in initView and removed in onDestroy
 * before the WebView is destroyed.
 */
package com.solvenia.ct.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.solvenia.ct.R
import com.solvenia.ct.databinding.ActivityWebBinding
import com.solvenia.ct.util.AndroidXunJS

/**
 * 网页：协议、教程、H5支付等，页面可通过 AndroidXunJS 调用应用
 */
class WebActivity : BaseActivity<BaseViewModel, ActivityWebBinding>() {

    companion object {
        /**
         * 页面里 JavaScript 调用应用时使用的对象名
         */
        const val JS_NAME = "AndroidXunJS"

        fun startTo(context: Context?, url: String?, title: String?) {
            // A null context does nothing.
            context ?: return
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily from the extras; a missing url loads an empty string, and a missing title lets
     * the page's own title be used.
     */
    private val url by lazy { intent.extras?.getString("url").orEmpty() }
    private val title by lazy { intent.extras?.getString("title").orEmpty() }

    override fun layoutId(): Int = R.layout.activity_web

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initView() {
        setToolbarTitle(title)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            addJavascriptInterface(AndroidXunJS(), JS_NAME)
            webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // Only a failed page itself shows the error view, not a failed image or script.
                    if (request?.isForMainFrame == true) {
                        binding.error.visibility = View.VISIBLE
                    }
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    binding.progressBar.progress = newProgress
                    // The bar hides at 100 and shows again when a new load reports less.
                    binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // The page's own title is used only when none was passed in.
                    if (this@WebActivity.title.isBlank() && !title.isNullOrBlank()) {
                        setToolbarTitle(title)
                    }
                }
            }
        }
    }

    override fun initData() {
        // The error view is hidden before the load; it comes back only when the main frame fails.
        binding.error.visibility = View.GONE
        binding.webView.loadUrl(url)
    }

    override fun initListener() {
        //加载失败，点击重新加载
        binding.error.setOnClickListener {
            binding.error.visibility = View.GONE
            // Retries the current page after hiding the error view.
            binding.webView.reload()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks the page history first and leaves the screen only when there is no history
        // left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The bridge is removed and the WebView destroyed before super.onDestroy, while the
        // binding is still usable.
        binding.webView.removeJavascriptInterface(JS_NAME)
        binding.webView.destroy()
        super.onDestroy()
    }
}
