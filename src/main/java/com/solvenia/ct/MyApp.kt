/*
 * Holds the process-wide state of the app. The companion keeps the instance set in onCreate, the
 * wxApi made in init and a flag for the background music import. onCreate only sets up Toaster,
 * while init, which runs after consent, sets up the device identifiers, wxApi, Umeng and the ad
 * SDK. The sleep timer runs on a main-thread Handler, where startTimeJob replaces any pending run
 * of timeCloseTask.
 */
package com.solvenia.ct

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import com.common.frame.net.NetLaunchManager
import com.hjq.toast.Toaster
import com.solvenia.ct.ad.AdInitializer
import com.solvenia.ct.bean.TimeCloseBean
import com.solvenia.ct.constant.androidId
import com.solvenia.ct.constant.imei
import com.solvenia.ct.constant.lastTimeCloseTimestamp
import com.solvenia.ct.constant.timeCloseData
import com.solvenia.ct.constant.umPid
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.util.AppUtil
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback

class MyApp : Application() {

    companion object {
        const val WX_APP_ID = "YOUR_WX_APP_ID"
        private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
        private const val UMENG_PUSH_SECRET = "YOUR_UMENG_PUSH_SECRET"

        /**
         * Set in onCreate; as with any lateinit, reading it earlier throws.
         */
        lateinit var instance: MyApp

        /**
         * 首次启动的背景音乐导入已结束(或无需导入)
         */
        var requestViVoMusicFinish = false

        /**
         * 微信登录、分享
         */
        var wxApi: IWXAPI? = null
    }

    /**
     * SDKs are set up once per process; a later init only asks the ad SDK again for "adLoad".
     */
    private var sdkInitialized = false

    /**
     * Uses the main looper, so timeCloseTask runs on the main thread whatever thread started the
     * timer.
     */
    private val timeHandler = Handler(Looper.getMainLooper())

    /** 定时关闭到点：暂停播放，定时回到"不开启" */
    private val timeCloseTask = Runnable {
        try {
            // When service is null the pause is skipped. A RemoteException from the service is
            // only printed, and the setting is reset in either case.
            PlayerManager.service?.pause()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        timeCloseData = TimeCloseBean()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Toaster.init(this)
    }

    /**
     * 定时关闭：item.time 分钟后暂停播放；已有的定时被替换
     */
    fun startTimeJob(item: TimeCloseBean) {
        // Removing first keeps at most one pending run, since the same Runnable would otherwise be
        // queued twice.
        stopTimeJob()
        lastTimeCloseTimestamp = System.currentTimeMillis()
        // item.time is in minutes: 30 gives 30 * 60000 = 1800000 ms.
        timeHandler.postDelayed(timeCloseTask, item.time * 60_000L)
    }

    fun stopTimeJob() {
        timeHandler.removeCallbacks(timeCloseTask)
    }

    /**
     * 同意隐私协议后初始化：设备标识、微信、友盟(推送、分享)和广告SDK
     * The ad SDK's answer posts "adLoad", which the splash waits for.
     */
    fun init() {
        if (!sdkInitialized) {
            sdkInitialized = true
            initDeviceId()
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true).apply {
                registerApp(WX_APP_ID)
            }
            initUmeng()
        }
        AdInitializer.init(this)
    }

    @SuppressLint("HardwareIds")
    private fun initDeviceId() {
        if (androidId.isBlank()) {
            // A stored identifier is kept, so each one is read only while its stored value is
            // blank. A null ANDROID_ID is stored as empty and read again on the next init.
            androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        }
        if (imei.isBlank()) {
            imei = AppUtil.getIMEI()
        }
    }

    private fun initUmeng() {
        UMConfigure.init(this, UMENG_APP_KEY, AppUtil.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, UMENG_PUSH_SECRET)
        PushAgent.getInstance(this).register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                // The push device token is reported once per new value.
                if (deviceToken.isNotBlank() && deviceToken != umPid) {
                    umPid = deviceToken
                    NetLaunchManager.launchRequest { NetManager.umPid(deviceToken) }
                }
            }

            override fun onFailure(errCode: String, errDesc: String) {
            }
        })
    }
}
