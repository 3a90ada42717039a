/*
 * Works out the app's distribution channel and reads a few device facts. getChannel tries its
 * sources in order. First it reads a JSON string from ChannelConfig, using the first slot and else
 * the second, and looks up the key hume_channel_id. Next it tries the MTA_CHANNEL application
 * meta-data, then ChannelReaderUtil, and finally falls back to "guanfang". ChannelConfig is loaded
 * on the first call, and its initialized flag skips the load on later calls. The vendor checks
 * only search the resulting channel string for a substring.
 */
package com.solvenia.ct.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.common.frame.extension.tryCatch
import com.common.frame.utils.DeviceUtil
import com.common.frame.utils.Utils
import com.tencent.vasdolly.helper.ChannelReaderUtil
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale
import java.util.Objects

object AppUtil {

    /**
     * 判断是否是huawei
     */
    fun isHuaWei(): Boolean = getChannel().contains("huawei")

    /**
     * 判断是否是vivo
     */
    fun isViVo(): Boolean = getChannel().contains("vivo")

    /**
     * 判断是否是xiaomi
     */
    fun isXiaoMi(): Boolean = getChannel().contains("xiaomi")

    /**
     * 判断是否是xiaomi设备
     */
    fun isXiaoMiDevice(): Boolean {
        // Unlike the channel checks, this compares the device manufacturer, lowercased, for exact
        // equality.
        return DeviceUtil.manufacturer.lowercase(Locale.getDefault()) == "xiaomi"
    }

    /**
     * 获得渠道
     */
    fun getChannel(): String {
        val context = Utils.app
        if (!ChannelConfig.initialized) {
            ChannelConfig.load(context)
            ChannelConfig.initialized = true
        }
        if (!ChannelConfig.initialized) {
            ChannelConfig.load(context)
            ChannelConfig.initialized = true
        }
        val channelJsonStr: String = if (!TextUtils.isEmpty(ChannelConfig.channelJsons[0])) {
            ChannelConfig.channelJsons[0]
        } else if (!TextUtils.isEmpty(ChannelConfig.channelJsons[1])) {
            ChannelConfig.channelJsons[1]
        } else {
            ""
        }
        // channelMap stays null when the JSON string is empty or any part of parsing throws. In
        // that case the lookup below is skipped and the next source is tried.
        var channelMap: HashMap<String, String>? = null
        if (!TextUtils.isEmpty(channelJsonStr)) {
            try {
                val json = JSONObject(channelJsonStr)
                val keys = json.keys()
                channelMap = HashMap()
                while (keys.hasNext()) {
                    val key = keys.next().toString()
                    channelMap[key] = json.getString(key)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                channelMap = null
            }
        }

        var channelResult: String? = ""
        if (channelMap != null && channelMap.size > 0) {
            // If the map has no hume_channel_id key, this yields null, which the isEmpty check
            // below treats like an empty string.
            channelResult = channelMap["hume_channel_id"]
        }
        if (TextUtils.isEmpty(channelResult)) {
            channelResult = getMetaDataChannel()
        }
        if (TextUtils.isEmpty(channelResult)) {
            channelResult = ChannelReaderUtil.getChannel(Utils.app)
        }
        // isNullOrBlank also treats a whitespace-only result as missing, which the isEmpty checks
        // above do not. For example, a meta-data value of " " ends up as "guanfang".
        if (channelResult.isNullOrBlank()) {
            channelResult = "guanfang"
        }
        return channelResult
    }

    /**
     * 从 meta-data 获得渠道
     */
    private fun getMetaDataChannel(): String {
        var channel = ""
        val pm: PackageManager = Utils.app.packageManager
        tryCatch {
            val ai =
                pm.getApplicationInfo(Utils.app.packageName, PackageManager.GET_META_DATA)
            // If the meta-data bundle or the MTA_CHANNEL key is absent, an exception is thrown
            // before channel is assigned. channel then keeps its empty starting value.
            channel = Objects.requireNonNull(ai.metaData.get("MTA_CHANNEL")).toString()
        }
        return channel
    }

    @SuppressLint("MissingPermission")
    fun getIMEI(): String {
        var deviceId = ""
        tryCatch {
            val telephonyManager =
                Utils.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // getImei is looked up and invoked by reflection. If any step throws, deviceId is
            // never assigned and the method returns the empty string.
            deviceId = telephonyManager.javaClass.getMethod("getImei")
                .invoke(telephonyManager) as String
        }

        return deviceId
    }

}
