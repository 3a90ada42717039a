/*
 * Runs view models against the local backend that AppTest.backend serves before each test, and
 * checks what they emit on dataEvent or show as toasts when the server refuses a request or
 * answers with nothing. Each test records events with a permanent observer and waits in await
 * while the main looper is stepped. Where it matters, a test also checks what BackendServer
 * received.
 */
package com.solvenia.ct.http

import backend.BackendServer
import com.common.frame.base.BaseViewModel
import com.common.frame.bean.Data
import com.solvenia.ct.AppTest
import com.solvenia.ct.bean.SearchBean
import com.solvenia.ct.constant.isLogin
import com.solvenia.ct.constant.userInfo
import com.solvenia.ct.ui.login.LoginViewModel
import com.solvenia.ct.ui.search.SearchViewModel
import com.solvenia.ct.ui.video.VideoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** What the view models make of the backend's refusals and empty answers, through the app's NetManager. */
@RunWith(RobolectricTestRunner::class)
class BackendPathsTest {

    @Before
    fun serve() {
        AppTest.backend()
    }

    /** Steps the main looper until the answer has been handled. */
    private fun await(done: () -> Boolean) {
        // Gives AppTest.idle a limit of 10_000 to wait for the condition. If the condition still
        // fails, the test ends here with a clear message rather than at a later assertion.
        AppTest.idle(10_000, done)
        assertTrue("no answer in time", done())
    }

    /**
     * observeForever needs no lifecycle owner. The list fills on the main thread as the looper is
     * stepped.
     */
    private fun events(viewModel: BaseViewModel) =
        mutableListOf<Data>().also { list -> viewModel.dataEvent.observeForever { list += it } }

    @Test
    fun searchWithNoResultGivesAnEmptyPage() {
        val viewModel = SearchViewModel()
        val events = events(viewModel)
        viewModel.searchSong("没有这首歌", false)
        await { events.isNotEmpty() }
        assertEquals("searchSong", events.single().action)
        assertEquals(emptyList<SearchBean>(), events.single().result)
        // last() takes the most recent request the server recorded for this path.
        val sent = BackendServer.received("/parse/freeSongSearch").last()
        // The keyword is sent as typed, with type and cursor both sent as "0" for this search.
        assertEquals(listOf("没有这首歌", "0", "0"), listOf(sent["keyword"], sent["type"], sent["cursor"]))
    }

    @Test
    fun unknownVideoLinkIsRefusedWithTheServersMessage() {
        val viewModel = VideoViewModel()
        val events = events(viewModel)
        viewModel.parse("https://v.example.com/share/nothing-here")
        await { ShadowToast.getLatestToast() != null }
        assertEquals("无法解析该链接，请检查后重试", ShadowToast.getTextOfLatestToast())
        // A refused link produces the toast only and no data event.
        assertTrue(events.isEmpty())
    }

    @Test
    fun loginWithAWrongCodeLeavesTheUserLoggedOut() {
        val viewModel = LoginViewModel()
        val events = events(viewModel)
        viewModel.phone.set("13800000000")
        viewModel.sendCode()
        await { events.any { it.action == "getCode" } }
        val sent = BackendServer.codeFor("13800000000")
        // Picks a code that is sure to differ from the one sent, whichever it was.
        val wrong = if (sent == "0000") "1111" else "0000"
        viewModel.code.set(wrong)
        viewModel.isChecked.set(true)
        viewModel.login()
        await { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(isLogin)
        // With no successful login, the stored user keeps "0" as its id.
        assertEquals("0", userInfo.userId)
        assertEquals(wrong, BackendServer.received("/user/vlogin").last()["code"])
    }
}
