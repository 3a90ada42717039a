/*
 * Shows the device's local videos in a list and lets the user pick one to extract its audio.
 * loadVideoData fetches the video folders once through PictureSelector's media loader, puts a
 * merged folder in front, and caches the result in videoFolderList. initView shows that merged
 * folder, and showSelectVideoPop reuses the same folders so the user can switch to another one.
 * Tapping an item checks for an audio track before opening ExtractAudioActivity, and tapping an
 * item's child view opens a preview. initListener reads the lateinit adapter, so initView must run
 * first.
 */
package com.solvenia.ct.ui.video

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.common.frame.base.BaseFragment
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.navigateTo
import com.common.frame.utils.Utils
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.solvenia.ct.R
import com.solvenia.ct.adapter.AllVideoAdapter
import com.solvenia.ct.databinding.FragmentAllVideoBinding
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.ui.add.ExtractAudioActivity
import com.solvenia.ct.widget.SelectVideoPopup
import com.umeng.socialize.utils.DeviceConfigInternal

class AllVideoFragment : BaseFragment<BaseViewModel,FragmentAllVideoBinding>() {

    /**
     * Stays null until the first load finishes; it is then shared by the list and the folder
     * popup.
     */
    private var videoFolderList:MutableList<LocalMediaFolder>?=null

    /**
     * Created on first use and reused, so its listener is only registered once.
     */
    private var selectVideoPop: SelectVideoPopup? = null

    lateinit var adapter:AllVideoAdapter

    // Loads the video folders once, with an "all videos" folder in front, and reuses them afterwards
    private fun loadVideoData(callback: (MutableList<LocalMediaFolder>) -> Unit){
        // An empty cache counts as not loaded. After a load the list is never empty, because the
        // merged folder is always added.
        if(videoFolderList==null||videoFolderList!!.isEmpty()){
            PictureSelector.create(this)
                .dataSource(SelectMimeType.ofVideo())
                .isPageStrategy(false)
                .buildMediaLoader()
                .loadAllAlbum { folders ->
                    val folder = LocalMediaFolder()
                    folder.folderName = "全部视频"
                    folders.forEach {
                        // The merged folder gathers the videos of every folder the loader
                        // returned, less the loader's own all-media folder, which holds them all again.
                        if (it.bucketId != PictureConfig.ALL.toLong()) folder.data.addAll(it.data)
                    }
                    // Index 0 is where initView reads from, so the first list shown is the merged
                    // folder.
                    folders.add(0, folder)
                    videoFolderList = folders
                    callback.invoke(folders)
                }
        }else{
            // On a cache hit the callback runs at once, not after the loader's asynchronous
            // result.
            videoFolderList?.let(callback)
        }
    }

    override fun initListener() {
        adapter.setOnItemClickListener { position ->
            NetManager.save("视频提取音乐")
            hasAudio(adapter.getItem(position))
        }
        // Opens the preview with the item's realPath under "path" instead of extracting audio.
        adapter.setOnItemChildClickListener { _, _, position ->
            navigateTo(VideoPreviewActivity::class.java, "path" to adapter.getItem(position).realPath)
        }
    }

    override fun initView() {
        adapter = AllVideoAdapter()
        binding.recyclerView.adapter = adapter
        loadVideoData {
            // Guards the it[0] access below.
            if (it.size > 0) {
                adapter.setList(it[0].data)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_all_video
    }

    fun showSelectVideoPop() {
        if (selectVideoPop == null) {
            selectVideoPop = SelectVideoPopup(context ?: Utils.app).apply {
                setListener {
                    // Choosing a folder in the popup replaces the whole list with that folder's
                    // videos.
                    this@AllVideoFragment.adapter.setList(it.data)
                }
            }
        }
        loadVideoData {
            selectVideoPop?.setData(it)
            selectVideoPop?.showPopupWindow()
        }
    }

    override fun initData() {
    }


    /**
     * Reads METADATA_KEY_HAS_AUDIO, which is "yes" only when the file has an audio track. Any
     * other value, including null, leads to the toast instead of navigation.
     */
    private fun hasAudio(item: LocalMedia) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(DeviceConfigInternal.context, Uri.parse(item.realPath))
            val hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
            if (hasAudio == "yes") {
                // For a local file, realPath is both the original and the working path, and
                // isLocal marks it as not coming from a link.
                navigateTo(
                    ExtractAudioActivity::class.java,
                    "originalUrl" to item.realPath,
                    "path" to item.realPath,
                    "isLocal" to true
                )
            } else {
                Toaster.show("请检查视频是否有声音")
            }
        } catch (e: IllegalArgumentException) {
            Toaster.show("路径异常")
        } finally {
            // Runs on success, on no audio and on a caught bad path, so the retriever is released
            // each time.
            retriever.release()
        }
    }
}
