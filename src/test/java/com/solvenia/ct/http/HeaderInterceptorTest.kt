/*
 * Checks the headers HeaderInterceptor puts on a request by sending one through the client
 * RetrofitHelper builds around it. A last interceptor records the request and answers it without
 * network. One test sends a device id with no login and the other a logged-in user with no device
 * id. u_sign is compared with an MD5 computed the same way here, and because androidId and
 * userInfo are global, restore puts back the values seen when the test instance was made.
 */
package com.solvenia.ct.http

import com.common.frame.net.RetrofitHelper
import com.solvenia.ct.bean.UserBean
import com.solvenia.ct.constant.androidId
import com.solvenia.ct.constant.userInfo
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

/** The headers every request carries, as NetManager's client adds them. */
@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorTest {

    /**
     * JUnit makes a new instance for each test method, so this pair holds the values from before
     * that test changed them.
     */
    private val before = androidId to userInfo

    /** Settings outlive a test in the shared sandbox. */
    @After
    fun restore() {
        androidId = before.first
        userInfo = before.second
    }

    /** Sends one request through the app's client and returns it as it would leave. */
    private fun send(): Request {
        var sent: Request? = null
        val client = RetrofitHelper.okHttpClient(HeaderInterceptor()).newBuilder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build()
        // execute is synchronous, so sent is set by the time it returns, and close releases the
        // made-up body.
        client.newCall(Request.Builder().url("http://127.0.0.1/start/up").build()).execute().close()
        return sent!!
    }

    private fun md5(s: String) =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun signIsMd5OfUdidAndTheSentTimestamp() {
        androidId = "a1b2c3d4"
        userInfo = UserBean()
        val request = send()
        val timestamp = request.header("u_timestamp")!!
        // The sign input is udid, the timestamp read back from the request, and a fixed salt
        // joined with '&'. The trailing literal must be the same salt text the interceptor
        // appends.
        assertEquals(md5("udid=a1b2c3d4&timestamp=$timestamp&SIGN_SALT_PLACEHOLDER"), request.header("u_sign"))
        assertEquals("a1b2c3d4", request.header("u_udid"))
        assertEquals("funcs", request.header("u_efrom"))
        assertEquals("android", request.header("u_sysos"))
        assertEquals("0", request.header("u_userId"))
        // Not logged in: no token and no relation
        assertNull(request.header("token"))
        assertNull(request.header("u_token"))
        assertNull(request.header("u_relationId"))
    }

    @Test
    fun loggedInUserSendsTokenUnderBothNamesAndNoEmptyHeader() {
        // An empty androidId leaves u_udid off the request, yet the sign is still computed over an
        // empty udid, as the last assertion shows.
        androidId = ""
        userInfo = UserBean(token = "tok-9", userId = "10001", relationId = "r-7")
        val request = send()
        assertEquals("tok-9", request.header("u_token"))
        assertEquals("tok-9", request.header("token"))
        assertEquals("10001", request.header("u_userId"))
        assertEquals("r-7", request.header("u_relationId"))
        assertNull(request.header("u_udid"))
        assertEquals(md5("udid=&timestamp=${request.header("u_timestamp")}&SIGN_SALT_PLACEHOLDER"), request.header("u_sign"))
    }
}
