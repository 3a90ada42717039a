/*
 * Retrofit declaration of the backend's endpoints, covering start-up, link parsing, song search,
 * lyrics and covers, logins, account info, payment and feedback. Every method suspends and returns
 * the server's HttpResponse wrapper around the typed payload. All calls are POST except
 * getPayList, and arguments travel in the query string, with two exceptions: save sends a body and
 * saveAudio sends a whole map. No method declares its own headers.
 */
package com.solvenia.ct.http

import com.common.frame.bean.HttpResponse
import com.solvenia.ct.bean.AppInfo
import com.solvenia.ct.bean.ExperienceBean
import com.solvenia.ct.bean.MineData
import com.solvenia.ct.bean.ParseBean
import com.solvenia.ct.bean.PayData
import com.solvenia.ct.bean.RecommendVideoData
import com.solvenia.ct.bean.SearchBean
import com.solvenia.ct.bean.UserBean
import com.solvenia.ct.bean.ViVoMusicBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HttpApi {
    /**
     * All fourteen values go in the query string even though the method is POST, so the body stays
     * empty.
     */
    @POST("/start/up")
    suspend fun getAppInfo(
        @Query("udid") udid: String,
        @Query("channel") channel: String, // 渠道
        @Query("sysOs") sysOs: String,   //操作系统
        @Query("productVersion") productVersion: String,
        @Query("sysVersion") sysVersion: String,
        @Query("deviceBrand") deviceBrand: String, //手机品牌
        @Query("deviceModel") deviceModel: String, //手机型号
        @Query("androidid") androidid: String,
        @Query("imei") imei: String,
        @Query("mac") mac: String,
        @Query("umengPid") umengPid: String,
        @Query("oaid") oaid: String,
        @Query("efrom") efrom: String,
        @Query("openvp") openVpn: Boolean
    ): HttpResponse<AppInfo>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null url is sent with no url
     * parameter at all.
     */
    @POST("/parse/video")
    suspend fun parse(@Query("url") url: String?): HttpResponse<ParseBean>

    @POST("/parse/songSearch")
    suspend fun songSearch(
        @Query("cursor") cursor: Int,
        @Query("keyword") keyword: String?
    ): HttpResponse<List<SearchBean>>

    /**
     * Cursor is a String here, while the search calls page with an Int, and count defaults to 15
     * when callers omit it.
     */
    @POST("/parse/recommendedSong")
    suspend fun getRecommendedSong(@Query("cursor") cursor: String, @Query("count") count: Int = 15): HttpResponse<RecommendVideoData>

    /**
     * Callers build the RequestBody, so they choose its media type and encoding.
     */
    @POST("/event/save")
    suspend fun save(@Body body: RequestBody): HttpResponse<*>

    /**
     * Each map entry becomes its own query parameter.
     */
    @POST("/parse/save")
    suspend fun saveAudio(@QueryMap map: HashMap<String, String>): HttpResponse<*>

    @POST("/parse/Lyrics")
    suspend fun getLyrics(
        @Query("title") title: String,
        @Query("artist") artist: String,
        @Query("total") total: Long
    ): HttpResponse<String>

    /**
     * Either name may be null, and Retrofit then omits that parameter from the query.
     */
    @POST("/parse/musicCover")
    suspend fun getMusicCover(
        @Query("songName") songName: String?,
        @Query("singerName") singerName: String?
    ): HttpResponse<String>

    @POST("/user/wxlogin")
    suspend fun wxLogin(@Query("code") code: String): HttpResponse<UserBean>

    @POST("/user/oneclick")
    suspend fun oauth(@Query("token") token: String,@Query("accessToken") accessToken: String): HttpResponse<UserBean>

    @POST("/user/qqlogin")
    suspend fun qqLogin(@Query("openid") openId: String,@Query("access_token") accessToken: String): HttpResponse<UserBean>

    @POST("/user/vcode")
    suspend fun getCode(@Query("p") phone: String): HttpResponse<Any>

    @POST("/user/vlogin")
    suspend fun login(
        @Query("udid") udid: String,
        @Query("p") phone: String,
        @Query("code") code: String,
        @Query("sysOs") sysOs: String
    ): HttpResponse<UserBean>

    @POST("/user/myInfo")
    suspend fun myInfo(@Query("sysOs") sysOs: String): HttpResponse<MineData>

    @GET("/paylist/android")
    suspend fun getPayList(): HttpResponse<PayData>

    @POST("/auto/azssfy/apppay")
    suspend fun aliPay(@Query("paymentId") paymentId: String): HttpResponse<String>

    /**
     * Uses the same path as cancel below, and the two differ only in their declared response type.
     */
    @POST("/user/cancel")
    suspend fun userCancel(): HttpResponse<Any>

    @POST("/parse/vivoMusic")
    suspend fun getViVoMusic(): HttpResponse<List<ViVoMusicBean>>

    @POST("/parse/free")
    suspend fun parseFree(): HttpResponse<Any>

    @POST("/parse/experience")
    suspend fun experience(): HttpResponse<ExperienceBean>

    @POST("/parse/freeVideo")
    suspend fun parseFreeVideo(@Query("url") url: String?): HttpResponse<ParseBean>

    /**
     * Because of the defaults, callers that pass only cursor and keyword send count 15 and type 2.
     */
    @POST("/parse/freeSongSearch")
    suspend fun freeSongSearch(
        @Query("cursor") cursor: Int,
        @Query("keyword") keyword: String?,
        @Query("count") count: Int = 15, @Query("type") type: Int = 2
    ): HttpResponse<List<SearchBean>>

    @POST("/start/umengpid")
    suspend fun umengpid(@Query("umengPid") umengPid: String):HttpResponse<*>

    @POST("/user/cancel")
    suspend fun cancel():HttpResponse<*>

    @POST("/lmessage/leaveMessage")
    suspend fun feedback(@Query("userId") userId: String, @Query("udid") udid: String,@Query("content") content: String):HttpResponse<Any>

}
