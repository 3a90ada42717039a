/*
 * Wraps a Retrofit HttpApi service with request factories for the music app's account, search,
 * lyrics, payment, parsing and event-logging calls. Most public functions do not touch the network
 * themselves. They return a suspend lambda that the caller hands to a runner such as
 * NetLaunchManager.request, so the request happens only when that lambda is invoked. The logging
 * functions build a JSON or map body at once and pass the call to NetLaunchManager.launchRequest
 * instead. Every call goes through the lazily built apiService, and getMyInfo merges the fetched
 * user into the shared userInfo.
 */
package com.solvenia.ct.http

import android.util.Base64
import com.common.frame.bean.HttpResponse
import com.common.frame.net.NetLaunchManager
import com.common.frame.net.RetrofitHelper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solvenia.ct.bean.AdEventBean
import com.solvenia.ct.bean.AppInfo
import com.solvenia.ct.bean.EventBean
import com.solvenia.ct.bean.ExperienceBean
import com.solvenia.ct.bean.MineData
import com.solvenia.ct.bean.ParseBean
import com.solvenia.ct.bean.PayData
import com.solvenia.ct.bean.RecommendVideoData
import com.solvenia.ct.bean.SearchBean
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.bean.UserBean
import com.solvenia.ct.bean.ViVoMusicBean
import com.solvenia.ct.constant.androidId
import com.solvenia.ct.constant.userInfo
import com.solvenia.ct.util.AppUtil
import java.lang.reflect.Modifier
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetManager {

    /**
     * Fallback host, used only when the ct.baseUrl system property is absent.
     */
    private const val BASE_URL = "https://music.example"

    /**
     * Used only to serialize event beans; it writes null fields as JSON null, unlike the plain
     * Gson given to Retrofit's converter below.
     */
    private val gson: Gson by lazy {
        GsonBuilder().serializeNulls().setLenient().create()
    }

    /**
     * Built once on first access, so a ct.baseUrl property set after that point has no effect.
     */
    val apiService: HttpApi by lazy {
        val builder = Retrofit.Builder()
        // The OkHttp client comes from RetrofitHelper with HeaderInterceptor attached, so every
        // apiService call passes through that interceptor.
        val client = RetrofitHelper.okHttpClient(HeaderInterceptor())
        builder.client(client)
        builder.addConverterFactory(GsonConverterFactory.create(Gson()))
        builder.baseUrl(System.getProperty("ct.baseUrl") ?: BASE_URL)
        builder.build().create(HttpApi::class.java)
    }

    fun userCancel(): suspend () -> HttpResponse<Any> = { apiService.userCancel() }

    fun experience(): suspend () -> HttpResponse<ExperienceBean> = { apiService.experience() }

    fun oauth(token: String, accessToken: String): suspend () -> HttpResponse<UserBean> = { apiService.oauth(token, accessToken) }

    fun getAppInfo(): suspend () -> HttpResponse<AppInfo> = { requestAppInfo() }

    fun getViVoMusic(): suspend () -> HttpResponse<List<ViVoMusicBean>> = { apiService.getViVoMusic() }

    /**
     * Encoding runs when getCode is called, not when the returned lambda runs; for example "abc"
     * becomes "YWJj", and Base64.DEFAULT adds a line break after it.
     */
    fun getCode(account: String): suspend () -> HttpResponse<Any> {
        // 账号以 Base64 编码后提交
        val encoded = Base64.encodeToString(account.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        return { apiService.getCode(encoded) }
    }

    /**
     * Unlike getMusicCover, this suspends and calls the endpoint directly instead of returning a
     * lambda.
     */
    suspend fun getAudioCover(songName: String? = null, singerName: String? = null) = apiService.getMusicCover(songName, singerName)

    fun getMusicCover(songName: String? = null, singerName: String? = null): suspend () -> HttpResponse<String> =
        { apiService.getMusicCover(songName, singerName) }

    /**
     * Same endpoint as freeSongSearch but with type 0 instead of 2; both ask for 15 results per
     * page starting from cursor.
     */
    fun songSearch(cursor: Int, keyword: String?): suspend () -> HttpResponse<List<SearchBean>> =
        { apiService.freeSongSearch(count = 15, type = 0, keyword = keyword, cursor = cursor) }

    fun freeSongSearch(cursor: Int, keyword: String?): suspend () -> HttpResponse<List<SearchBean>> =
        { apiService.freeSongSearch(count = 15, type = 2, keyword = keyword, cursor = cursor) }

    fun getRecommendedSong(cursor: String): suspend () -> HttpResponse<RecommendVideoData> =
        { apiService.getRecommendedSong(count = 15, cursor = cursor) }

    fun getLyrics(title: String, artist: String, total: Long): suspend () -> HttpResponse<String> =
        { apiService.getLyrics(title, artist, total) }

    fun getPayList(): suspend () -> HttpResponse<PayData> = { apiService.getPayList() }

    fun aliPay(paymentId: String): suspend () -> HttpResponse<String> = { apiService.aliPay(paymentId) }

    /**
     * 获取用户信息
     */
    fun myInfo(): suspend () -> HttpResponse<MineData> = { apiService.myInfo("android") }

    /**
     * userId and androidId are read when the lambda runs, not when feedback is called.
     */
    fun feedback(content: String): suspend () -> HttpResponse<Any> =
        { apiService.feedback(userId = userInfo.userId, udid = androidId, content = content) }

    /**
     * As in getCode, the phone is encoded eagerly, while androidId is read only when the lambda
     * runs.
     */
    fun login(phone: String, code: String): suspend () -> HttpResponse<UserBean> {
        // 手机号以 Base64 编码后提交
        val encoded = Base64.encodeToString(phone.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        return { apiService.login(androidId, encoded, code, "android") }
    }

    fun wxLogin(code: String): suspend () -> HttpResponse<UserBean> =
        { apiService.wxLogin(code) }

    fun qqLogin(openId: String, accessToken: String): suspend () -> HttpResponse<UserBean> =
        { apiService.qqLogin(openId, accessToken) }

    fun parse(url: String?): suspend () -> HttpResponse<ParseBean> = { apiService.parse(url) }

    fun parseFreeVideo(url: String?): suspend () -> HttpResponse<ParseBean> = { apiService.parseFreeVideo(url) }

    fun parseFree(): suspend () -> HttpResponse<Any> = { apiService.parseFree() }

    suspend fun umPid(deviceToken: String) = apiService.umengpid(deviceToken)

    /**
     * Sends one "view" ad event in the background; the function returns nothing, so the caller
     * gets no result from the request.
     */
    fun saveAd(title: String, innerMedia: String = "", outerMedia: String = "", referer: String = "", power: String = "", mode: String = "") {
        val adEventBean = AdEventBean(userInfo.userId, title, innerMedia, outerMedia, referer, mode, power, "view")
        // If serialization throws, an empty body is still posted.
        val json = try {
            gson.toJson(adEventBean)
        } catch (e: Exception) {
            ""
        }
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        NetLaunchManager.launchRequest({
            apiService.save(requestBody)
        })
    }

    /**
     * Delegates with an empty url and etypeInt 0, so events sent this way are always logged as
     * "view".
     */
    fun save(title: String, mode: String = "") {
        save("", 0, title, mode)
    }

    fun save(url: String = "", etypeInt: Int = 0, title: String, mode: String = "") {
        // 0 记为浏览，其余记为点击
        val etype = if (etypeInt == 0) "view" else "click"
        val eventBean = EventBean(userInfo.userId, url, etype, title, mode, "", "")

        // Unlike saveAd, a serialization failure prints the stack trace before falling back to an
        // empty body.
        val str = try {
            gson.toJson(eventBean)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val requestBody = str.toRequestBody("application/json;charset=UTF-8".toMediaType())

        NetLaunchManager.launchRequest({
            apiService.save(requestBody)
        })
    }

    /**
     * Sent as a field map rather than JSON; channel is fetched from AppUtil.getChannel() on each
     * call.
     */
    fun saveAudio(originalUrl: String, songName: String, singerName: String, saveType: String) {
        val map = hashMapOf("udid" to androidId, "userId" to userInfo.userId, "originalUrl" to originalUrl, "songName" to songName, "singerName" to singerName, "saveType" to saveType, "channel" to AppUtil.getChannel())
        NetLaunchManager.launchRequest({
            apiService.saveAudio(map = map)
        })
    }

    /**
     * Suspending forms for callers that run their own coroutine; saveAd(body) posts to the same
     * save endpoint as save(body).
     */
    suspend fun save(body: RequestBody) = apiService.save(body)
    suspend fun saveAd(body: RequestBody) = apiService.save(body)
    suspend fun saveAudio(map: HashMap<String, String>) = apiService.saveAudio(map)

    /**
     * Mutates item in place once the cover request succeeds; a null cover is stored as an empty
     * string.
     */
    fun updateMusicCover(item: SongBean) {
        NetLaunchManager.request(getMusicCover(item.name, item.author), callback = {
            onSuccess { cover, _, _ ->
                item.coverUrl = cover ?: ""
            }
        })
    }

    /**
     * Only a non-null user in the response changes userInfo. Its non-null fields overwrite those
     * of the current userInfo, and fields the server leaves null keep their local values.
     */
    fun getMyInfo() {
        NetLaunchManager.request(myInfo(), callback = {
            onSuccess { data, _, _ ->
                data?.user?.let { userInfo = it.cloneObjectProperties(userInfo) }
            }
        })
    }
}

/**
 * Copies every non-null field of this object into target, an object of the same class, and
 * returns target. userInfo reads back a fresh copy each time, so the caller assigns the result.
 */
private fun <T : Any> T.cloneObjectProperties(target: T): T {
    // Only fields declared by the runtime class itself are copied; inherited fields and static
    // fields are skipped.
    javaClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.forEach {
        it.isAccessible = true
        // Null values are skipped rather than written, which is what lets target keep its existing
        // value for them.
        it.get(this)?.let { value -> it.set(target, value) }
    }
    return target
}
