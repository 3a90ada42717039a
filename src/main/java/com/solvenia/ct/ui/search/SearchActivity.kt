/*
 * Runs a song search screen: it reads the query from the text field or a dictionary fallback, asks
 * the view model for result pages and renders them in a paged list. Results and paging signals
 * come back through handleEvent as string actions, which fill the adapter and advance the cursor.
 * When the view model reports "searchNoFree", a dialog can switch the screen into a free-search
 * mode that later page loads keep using. Tapping a row either opens a download dialog, in "quick"
 * mode, or opens the extraction screen.
 */
package com.solvenia.ct.ui.search

import com.common.frame.base.BaseActivity
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.FileUtil
import com.common.frame.widget.CommonTipsDialog
import com.solvenia.ct.R
import com.solvenia.ct.adapter.SearchAdapter
import com.solvenia.ct.bean.SearchBean
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.isShowSearchTips
import com.solvenia.ct.databinding.ActivitySearchBinding
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.PermissionManager
import com.solvenia.ct.ui.add.ExtractAudioActivity
import com.solvenia.ct.ui.video.VideoPreviewActivity
import com.solvenia.ct.widget.DownloadDialog
import com.solvenia.ct.widget.SearchTipsDialog

class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>() {

    lateinit var adapter: SearchAdapter
    /**
     * Read once on first access; it is null when the extra is missing or is not a String.
     */
    private val key by lazy { intent.extras?.get("keyword") as? String }
    /**
     * This flag and freeKeyword are set only by the SearchTipsDialog listener, and search() clears
     * both once the query text stops matching.
     */
    var isFreeSearch = false

    /**
     * Ensures the search tips dialog appears at most once per activity instance. Its current value
     * is also passed as the loading flag for a free search.
     */
    private var isFirst = true
    var freeKeyword = ""

    private fun search(showLoading: Boolean) {
        var keyword = binding.searchEditText.text.toString()
        // The same blank-to-searchword fallback is repeated in handleEvent and the item click, so
        // freeKeyword compares against the same resolved text. For example, if "abc" was accepted
        // for free search and the field now reads "abd", the flags reset and searchSong runs.
        if (keyword.isBlank()) {
            keyword = appInfo.dataDictionary.searchword
        }
        if (isFreeSearch && keyword == freeKeyword) {
            viewModel.freeSongSearch(freeKeyword, showLoading)
        } else {
            isFreeSearch = false
            freeKeyword = ""
            viewModel.searchSong(keyword, showLoading)
        }
    }

    private fun showSearchTips() {
        // In "quick" mode rows open the download dialog instead of extraction, so this tip is
        // skipped there.
        if (isShowSearchTips && appInfo.dataDictionary.mode != "quick") {
            CommonTipsDialog().setTitle("混馨提示").setContent("""点击<b>提取</b>，下载到本地永久免费播放""").setLeftText("不再提醒").setLeftCallback {
                // Clearing the flag makes every later call skip this dialog.
                isShowSearchTips = false
            }.show(this)
        }
    }


    override fun layoutId() = R.layout.activity_search

    override fun showTitleBar() = false

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        binding.searchEditText.hint = appInfo.dataDictionary.searchdesc
        adapter = SearchAdapter()
        binding.searchResultList.adapter = adapter
        // The adapter must be assigned before initListener runs, because reading an unassigned
        // lateinit property throws.
        binding.searchEditText.setText(key)
        search(true)
    }

    override fun initData() {

    }

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "searchSong" -> {
                val list = result as MutableList<SearchBean>
                // A zero cursor means the page replaces the list; any other value appends it.
                if (viewModel.cursor == 0) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }
                adapter.loadMoreModule.loadMoreComplete()
                // The paging offset grows by the server's page size of 15 per delivered page: 0,
                // then 15, then 30. A cursor of 0 means the next result replaces the list instead
                // of appending.
                viewModel.cursor += 15

                if (isFirst) {
                    isFirst = false
                    showSearchTips()
                }
            }

            "searchNoFree" -> {
                val tips = result as? String
                // Paging stops before the dialog is offered. A free search only starts if the user
                // accepts.
                adapter.loadMoreModule.loadMoreEnd()
                var keyword = binding.searchEditText.text.toString()
                if (keyword.isBlank()) {
                    keyword = appInfo.dataDictionary.searchword
                }
                SearchTipsDialog(tips, keyword).apply {
                    // Storing the keyword and flag means later load-more calls through search()
                    // keep calling freeSongSearch while the text is unchanged.
                    listener = {
                        freeKeyword = keyword
                        isFreeSearch = true
                        viewModel.freeSongSearch(keyword, isFirst)
                    }
                }.show(this@SearchActivity)
            }

            "searchComplete" -> {
                adapter.loadMoreModule.loadMoreComplete()
            }

            "searchEnd" -> {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun initListener() {

        adapter.setOnLoadMoreListener {
            search(false)
        }

        binding.searchEmptyText.setSingleClick {
            // Resetting the offset makes the retried search replace the current list. The
            // load-more footer is re-armed in handleEvent when the first page arrives.
            viewModel.cursor = 0
            search(true)
        }

        adapter.setOnItemClickListener { position ->
            val data = adapter.getItem(position)
            // A blank song name falls back to the resolved keyword before the extraction screen
            // opens.
            if (appInfo.dataDictionary.mode == "quick") {
                showDownloadDialog(data)
            } else {
                var keyword = binding.searchEditText.text.toString()
                if (keyword.isBlank()) {
                    keyword = appInfo.dataDictionary.searchword
                }
                navigateTo(
                    ExtractAudioActivity::class.java,
                    "originalUrl" to data.videoUrl,
                    "path" to data.videoUrl,
                    "isSearch" to true,
                    "isFree" to data.isFree,
                    "songName" to data.songName.ifBlank { keyword },
                    "singerName" to data.singerName
                )
            }
        }

        // A tap on a child view inside a row opens a video preview instead of the row action.
        adapter.setOnItemChildClickListener { _, _, position ->
            val data = adapter.getItem(position)
            navigateTo(VideoPreviewActivity::class.java, "path" to data.videoUrl)
        }
    }

    private fun showDownloadDialog(data: SearchBean) {

        // The permission is requested before anything else. parseFree then supplies the isFree
        // value used if the dialog is cancelled.
        PermissionManager.requireManageStoragePermission("下载音频") {
            viewModel.parseFree { isFree ->
                val dialog = DownloadDialog(data)
                // For the returned url, the song name is its file name without extension, and a
                // blank singer gets a default label.
                dialog.listener = { url ->
                    val fileName = FileUtil.getFileNameNoExtension(url)
                    val singerName = data.singerName.ifBlank { "未知歌手" }
                    val songBean = SongBean(fileName, singerName, url, data.total)
                    viewModel.addSong(songBean)
                    NetManager.save("极速下载音乐成功")
                    NetManager.save("链接保存成功")
                }
                // Cancelling falls back to extraction, passing isFree from parseFree rather than
                // the row's own value.
                dialog.cancelListener = {
                    navigateTo(
                        ExtractAudioActivity::class.java,
                        "originalUrl" to data.videoUrl,
                        "path" to data.videoUrl,
                        "isSearch" to true,
                        "isFree" to isFree,
                        "songName" to data.songName,
                        "singerName" to data.singerName
                    )
                }
                dialog.show(this)
            }
        }
    }
}
