/*
 * Sends device, app and network details to the app-info endpoint.
 */
package com.solvenia.ct.http

import com.common.frame.utils.DeviceUtil
import com.common.frame.utils.NetworkUtil
import com.common.frame.utils.Utils
import com.solvenia.ct.constant.androidId
import com.solvenia.ct.constant.imei
import com.solvenia.ct.constant.mac
import com.solvenia.ct.constant.oaid
import com.solvenia.ct.constant.umPid
import com.solvenia.ct.util.AppUtil

/**
 * Arguments are positional and must match getAppInfo's parameter order; androidId fills two slots
 * and the VPN check runs on each call.
 */
suspend fun requestAppInfo() = NetManager.apiService.getAppInfo(
    androidId,
    AppUtil.getChannel(),
    "android",
    Utils.getAppVersionName(),
    DeviceUtil.sdkVersionName,
    DeviceUtil.manufacturer,
    DeviceUtil.model,
    androidId,
    imei,
    mac,
    umPid,
    oaid,
    Utils.appPackageName,
    NetworkUtil.isVPN()
)
