/*
 * Offers several ways to add music: extracting audio via SelectVideoActivity, scanning local
 * storage, opening a tutorial page, or searching by keyword. initData logs the visit and shows the
 * search row only when the dictionary's search description has text. initListener gates each entry
 * behind a permission check before navigating.
 */
package com.solvenia.ct.ui.add

import android.view.View
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.solvenia.ct.R
import com.solvenia.ct.ad.AdManager
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.setExperienceTips
import com.solvenia.ct.databinding.ActivityAddMusicBinding
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.PermissionManager
import com.solvenia.ct.ui.search.SearchActivity
import com.solvenia.ct.ui.video.SelectVideoActivity
import com.solvenia.ct.ui.web.WebActivity

/**
 * 添加音乐界面
 */
class AddMusicActivity : BaseActivity<BaseViewModel, ActivityAddMusicBinding>() {

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun layoutId(): Int = R.layout.activity_add_music

    override fun initView() {
        //加载Banner
        AdManager.loadBannerAd(this, "YOUR_BANNER_AD_ID", binding.banner)
    }

    override fun initData() {
        //保存进入添加音乐页面记录
        NetManager.save("进入添加音乐页面")
        //展示搜索提示
        val searchdesc = appInfo.dataDictionary.searchdesc
        // Null, empty or whitespace-only text hides the row, so the hint set below is only seen
        // when it has content.
        binding.llSearch.visibility = if (searchdesc.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.etSearch.hint = appInfo.dataDictionary.searchdesc
    }

    override fun initListener() {
        //返回
        binding.ivBack.setSingleClick {
            finish()
        }
        //提取音乐(position 0)
        binding.llExtractMusic.setSingleClick {
            // Both extract entries use the same manage-storage permission label and differ only in
            // the position extra, 0 here and 1 below.
            PermissionManager.requireManageStoragePermission("提取音乐") {

                navigateTo<SelectVideoActivity>("position" to 0)

            }

        }
        //提取音乐(position 1)
        binding.llExtractVideo.setSingleClick {
            PermissionManager.requireManageStoragePermission("提取音乐") {

                navigateTo<SelectVideoActivity>("position" to 1)

            }
        }
        //本地扫描
        binding.llLocalScan.setSingleClick {
            // Local scan asks for the ordinary storage permission, not manage-storage.
            PermissionManager.requireStorePermission("搜索手机内歌曲文件") {
                navigateTo<ScanResultActivity>()

            }
        }
        //视频教程
        binding.llTutorial.setSingleClick {
            WebActivity.startTo(this, appInfo.dataDictionary.syjc, "视频教程")
        }
        //体验提示
        binding.tvExperienceTips.setExperienceTips()
        //搜索,输入为空时使用默认搜索词
        binding.btnSearch.setSingleClick {
            var etKeyword = binding.etSearch.text.toString()
            // Input such as "   " is replaced by the dictionary's default search word, so
            // SearchActivity always receives a keyword from here.
            if (etKeyword.isBlank()) {
                etKeyword = appInfo.dataDictionary.searchword
            }
            navigateTo<SearchActivity>("keyword" to etKeyword)
        }
    }

}
