package com.common.frame.web

/**
 * Base of the objects a page's WebView exposes to JavaScript; subclasses add the
 * JavascriptInterface methods.
 */
open class WebViewJS
