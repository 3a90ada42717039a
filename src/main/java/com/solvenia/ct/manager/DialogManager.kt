/*
 * Builds and shows the app's prompt dialogs, and carries out the work their buttons start. Most
 * entry points look up the foreground activity through ActivityManager and do nothing when it is
 * not a FragmentActivity. Reward prompts either play a rewarded video ad and then run the caller's
 * callback, or send the user to the VIP screen. The song dialogs change the given SongBean in
 * place, save it through SongManager, hand it to PlayerManager and post events so other screens
 * refresh. The member prompt first refreshes member status from the server and is shown only to
 * non-members.
 */
package com.solvenia.ct.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.navigateTo
import com.common.frame.extension.postEvent
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.FileUtil
import com.solvenia.ct.R
import com.solvenia.ct.ad.AdManager
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.isMember
import com.solvenia.ct.constant.userInfo
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.http.updateMemberStatus
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.ui.main.MainActivity
import com.solvenia.ct.ui.recommend.RecommendVideoActivity
import com.solvenia.ct.ui.vip.VipActivity
import com.solvenia.ct.widget.EditSongInfoDialog
import com.solvenia.ct.widget.LyricsErrorDialog
import com.solvenia.ct.widget.LyricsSyncDialog
import com.solvenia.ct.widget.RewardTipsDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlinx.coroutines.launch

object DialogManager {

    /**
     * Shared builder for ad-gated prompts. The left button loads the rewarded ad named by key and
     * runs callback when AdManager reports back. The right button opens the VIP screen instead.
     */
    private fun showRewardTipDialog(
        key: String,
        title: String,
        content: String,
        btnText: String,
        callback: () -> Unit
    ) {
        val activity = ActivityManager.currentActivity as? FragmentActivity ?: return
        RewardTipsDialog()
            .setTitle(title)
            .setContent(content)
            .setBtnText(btnText)
            .setLeftCallback {
                AdManager.loadRewardVideoAd(activity, key) { callback() }
            }
            .setRightCallback {
                activity.navigateTo(VipActivity::class.java)
            }
            .show(activity)
    }

    /**
     * Same dialog as the reward prompt, but with a cancel label and only a left action, so no ad
     * is involved.
     */
    private fun showMainTipDialog(
        title: String,
        content: String,
        btnText: String,
        callback: () -> Unit
    ) {
        val activity = ActivityManager.currentActivity as? FragmentActivity ?: return
        RewardTipsDialog()
            .setTitle(title)
            .setContent(content)
            .setBtnText(btnText)
            .setCancelText("取消")
            .setLeftCallback { callback() }
            .show(activity)
    }

    fun showEditSongInfoDialog(
        activity: FragmentActivity?,
        item: SongBean?,
        isFormSongMenu: Boolean = false,
        callback: (SongBean) -> Unit
    ) {
        if (item == null) return
        val dialog = EditSongInfoDialog(item.name, item.author)
        // The listener overwrites name and author on the caller's own SongBean before anything is
        // saved.
        dialog.listener = { songName, singerName ->
            item.name = songName
            item.author = singerName
            // Files stored in the app's own audio folder are renamed to match the new title
            if (item.path.contains(Constant.parentAudioPath)) {
                val suffix = FileUtil.getFileSuffix(item.path)
                // The new name is the edited title plus the old suffix. For example, a title of
                // "Song" with a path ending in ".mp3" gives "Song.mp3", made unique within the
                // folder.
                val newFileName = FileUtil.getUniqueFileName(Constant.parentAudioPath, songName + suffix)
                val result = FileUtil.rename(item.path, newFileName)
                // When the rename fails, path keeps its old value, so the saved record still
                // points at the file that exists.
                if (result) {
                    item.path = Constant.parentAudioPath + newFileName
                }
            }
            activity?.lifecycleScope?.launch {
                SongManager.update(item)
                postEvent("songInfoUpdate", item)
                callback(item)
                if (isFormSongMenu) {
                    postEvent("songMenuUpdate")
                }
                // songUpdate is posted with false only while the foreground activity is something
                // other than MainActivity.
                if (ActivityManager.currentActivity !is MainActivity) {
                    postEvent("songUpdate", false)
                }
            }
        }
        dialog.show(activity)
    }

    fun showExtractRewardTipDialog(callback: () -> Unit) {
        showRewardTipDialog(
            "YOUR_EXTRACT_REWARD_AD_ID", "音乐解析完成！",
            "只差最后一步",
            "看广告视频添加音乐",
            callback
        )
    }

    fun showLyricsErrorDialog(
        activity: FragmentActivity?,
        item: SongBean?,
        syncCallback: (() -> Unit)? = null,
        errorCallback: ((SongBean) -> Unit)? = null
    ) {
        if (item == null) return
        val dialog = LyricsErrorDialog()
        // The listener receives the label of the chosen option. The sync label opens the offset
        // dialog. Any other label counts as a lyrics error: the lyrics are cleared, a flag is set
        // so they are searched for again, and the song is saved and pushed to the player.
        dialog.listener = {
            if (it == "歌词不同步") {
                showLyricsSyncDialog(activity, item, syncCallback)
                NetManager.saveAd("歌词不同步", item.author, item.name)
            } else {
                NetManager.saveAd("歌词错误", item.author, item.name)
                item.lyrics = ""
                item.isAgainSearchLyrics = true
                SongManager.updateSong(item)
                PlayerManager.updateSong(item)
                errorCallback?.invoke(item)
            }
        }
        dialog.show(activity)
    }

    fun showLyricsSyncDialog(
        activity: FragmentActivity?,
        item: SongBean?,
        callback: (() -> Unit)? = null,
    ) {
        if (item == null) return
        val dialog = LyricsSyncDialog()
        dialog.listener = { isLeft, value ->
            if (isLeft) {
                // value is converted from seconds to milliseconds. A left choice gives a negative
                // offset, so 1.5 to the left becomes -1500. toLong truncates, so 0.0004 becomes 0.
                item.lyricsOffset = -(value * 1000).toLong()
            } else {
                item.lyricsOffset = (value * 1000).toLong()
            }
            SongManager.updateSong(item)
            PlayerManager.updateSong(item)
            callback?.invoke()
        }
        dialog.show(activity)
    }

    fun showMemberDialog() {
        val activity = ActivityManager.currentActivity as? FragmentActivity ?: return
        activity.lifecycleScope.launch {
            loadMemberDialog()
        }
    }

    /**
     * 会员弹窗：先向服务器确认会员状态，仍不是会员时提示开通会员
     */
    private suspend fun loadMemberDialog() {
        // Any exception from the request yields null. The stored status then stays unchanged, and
        // isMember alone decides whether the prompt appears.
        val data = try {
            NetManager.myInfo().invoke().data
        } catch (e: Exception) {
            null
        }
        data?.let { updateMemberStatus(it) }
        if (isMember) return
        showMainTipDialog("开通会员", "开通会员畅享无限制提取音乐，无广告打扰", "立即开通") {
            // Uses the activity in front when the button is tapped, which may differ from the one
            // that launched the coroutine.
            ActivityManager.currentActivity?.navigateTo(VipActivity::class.java)
        }
    }

    fun showRecommendVideoTipsDialog(activity: FragmentActivity) {
        showMainTipDialog(
            "热门推荐音乐",
            "",
            "立即体验"
        ) {
            activity.navigateTo(RecommendVideoActivity::class.java)
        }
    }

    fun showRemoveAdTipsDialog(activity: FragmentActivity) {
        showMainTipDialog(
            "无广告畅快使用",
            "",
            "一键移除所有广告"
        ) {
            activity.navigateTo(VipActivity::class.java)
        }
    }

    fun showSearchRewardTipDialog(callback: () -> Unit) {
        showRewardTipDialog(
            "YOUR_SEARCH_REWARD_AD_ID", "温馨提示",
            "",
            "看广告视频解锁",
            callback
        )
    }

    fun shareToFriend() {
        val activity = ActivityManager.currentActivity ?: return
        // Inserts the user's invite code right after each "inviteCode=" in the configured URL. For
        // example, "...?inviteCode=" with code ABC becomes "...?inviteCode=ABC". If the marker is
        // absent, the URL is left unchanged.
        val shareUrl = appInfo.dataDictionary.shareUrl.replace("inviteCode=", "inviteCode=${userInfo.inviteCode}")
        val web = UMWeb(shareUrl).apply {
            title = appInfo.dataDictionary.shareTitle
            setThumb(UMImage(activity, R.mipmap.ic_logo))
            description = appInfo.dataDictionary.shareContent
        }
        ShareAction(activity)
            .withMedia(web)
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
            .open()
    }
}
