/*
 * Holds the observable fields for the profile screen and keeps them in step with the app-wide
 * login and membership state. updateInfo copies the cached login data into the fields, and myInfo
 * fetches account info from the server. It also sends events: memberStatusChange when membership
 * flips, and myInfo or userCancel to the bound fragment.
 */
package com.solvenia.ct.ui.mine

import androidx.databinding.ObservableField
import com.common.frame.base.BaseViewModel
import com.common.frame.bean.Data
import com.common.frame.extension.postEvent
import com.hjq.toast.Toaster
import com.solvenia.ct.bean.MineBean
import com.solvenia.ct.constant.isLogin
import com.solvenia.ct.constant.userInfo
import com.solvenia.ct.http.NetManager

class MineViewModel : BaseViewModel() {
    private val vipTipsStr: String = "解锁您的专属功能"
    var vipTips = ObservableField(vipTipsStr)

    val isMember = ObservableField(true)

    val login = ObservableField(true)
    val userName = ObservableField("未登录")
    val headImage = ObservableField("")
    val dynamicList = mutableListOf<MineBean>()

    /**
     * Clears the global login state first, so updateInfo and myInfo then see a logged-out user.
     */
    fun logout() {
        com.solvenia.ct.constant.logout()
        updateInfo()
        isMember.set(false)
        myInfo()
        vipTips.set(vipTipsStr)
    }

    fun updateInfo() {
        login.set(isLogin)
        userName.set(if (isLogin) userInfo.userName else "未登录")
        headImage.set(if (isLogin) userInfo.headImage else "")
    }

    fun myInfo() {
        request(
            api = NetManager.myInfo(),
            showLoading = false
        ) {
            isMember.set(it.memberStatus)
            // compare against the cached member state, not this view model's field
            if (com.solvenia.ct.constant.isMember != it.memberStatus) {
                postEvent("memberStatusChange", it.memberStatus)
            }
            com.solvenia.ct.constant.isMember = it.memberStatus
            vipTips.set(if (it.memberStatus) "会员截止" + it.expireDate else vipTipsStr)
            // Sends new entries only when the response holds at least one item that is not already
            // shown. A response made up entirely of shown items causes no reload.
            if (!dynamicList.containsAll(it.dynamicList)) {
                dataEvent.value = Data("myInfo", it.dynamicList)
            }
        }

    }

    /**
     * Only a successful request runs the block: it logs out, shows a toast and sends userCancel.
     */
    fun userCancel() {
        request(
            api = NetManager.userCancel()
        ) {
            logout()
            Toaster.show("注销成功")
            dataEvent.value = Data("userCancel", "")
        }

    }
}
