/*
 * Shows the audio found on the device and lets the user add either the selected songs or all of
 * them. Setup attaches the adapter and then runs a scan. The scan turns the results into SongBean
 * entries, shows how many there are and fills the adapter. The buttons read the adapter's
 * selection or data and pass those items to the view model's addSong. Each add click calls
 * NetManager.save first, even when the list turns out empty.
 */
package com.solvenia.ct.ui.add

import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseActivity
import com.common.frame.base.setHtmlText
import com.common.frame.extension.getString
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.FileUtil
import com.hjq.toast.Toaster
import com.luck.picture.lib.config.SelectMimeType
import com.solvenia.ct.R
import com.solvenia.ct.adapter.ScanResultAdapter
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.ActivityScanResultBinding
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.PictureManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ScanResultActivity : BaseActivity<ScanResultViewModel, ActivityScanResultBinding>() {
    /**
     * Set in initView before scan runs, because the scan callback calls adapter.setList.
     */
    lateinit var adapter: ScanResultAdapter

    // Merges the audio files stored in the app's own "Audio" folder with the audio from the media store.
    private fun scan() {
        showLoading()
        PictureManager.obtainMediaData(selectMimeType = SelectMimeType.ofAudio()) {
            lifecycleScope.launch {
                val songs = arrayListOf<SongBean>()
                it.forEach {
                    songs.add(SongBean(FileUtil.getFileNameNoExtension(it.fileName), "", it.realPath, it.duration))
                }
                // The directory listing runs on the IO dispatcher, and the coroutine resumes on
                // the lifecycle scope's dispatcher before it touches the views.
                val files = withContext(Dispatchers.IO) {
                    FileUtil.listFilesInDir(File(getExternalFilesDir(null), "Audio"))
                }
                val res = arrayListOf<SongBean>()
                // A null listing adds nothing, and folder files get duration 0 because no metadata
                // is read.
                files?.forEach {
                    res.add(SongBean(FileUtil.getFileNameNoExtension(it.name), "", it.absolutePath, 0L))
                }
                // Folder files come first, then media store entries, with no removal of
                // duplicates, so 3 folder files and 5 media entries give a count of 8.
                res.addAll(songs)
                dismissLoading()
                binding.tvScanResult.setHtmlText(getString(R.string.scan_result_text, res.size))
                adapter.setList(res)
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_scan_result

    override fun initView() {
        adapter = ScanResultAdapter()
        binding.rvSong.adapter = adapter

        scan()
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.btnAddSelected.setSingleClick {
            NetManager.save("本地导入音乐")
            val list = arrayListOf<SongBean>()
            adapter.selectList.forEach {
                // The flag is cleared on the same objects the adapter holds before they go to
                // addSong.
                it.isSelect = false
                list.add(it)
            }
            if (list.isEmpty()) {
                Toaster.show("请选择要添加的歌曲")
                return@setSingleClick
            }
            viewModel.addSong(list)
        }
        binding.btnRescan.setSingleClick {
            scan()
        }
        binding.btnAddAll.setSingleClick {
            NetManager.save("本地导入音乐")
            if (adapter.data.isEmpty()) {
                Toaster.show("本地没有音乐")
                return@setSingleClick
            }
            val list = arrayListOf<SongBean>()
            adapter.data.forEach {
                it.isSelect = false
                list.add(it)
            }
            viewModel.addSong(list)
        }
    }
}
