/*
 * Screen for creating a song list, or for editing one passed in the intent extras under "data".
 * initView fills the fields from the passed bean and adds a delete button, and initListener
 * handles picking a cover and saving. coverPath is shared state: it is set from the bean, replaced
 * when a cover is picked, cleared if the copy fails, then written into the saved bean.
 */
package com.solvenia.ct.ui.song

import android.view.View
import com.common.frame.base.BaseActivity
import com.common.frame.base.loadImg
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.FileUtil
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongMenuBean
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.databinding.ActivityAddEditSongMenuBinding
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.PictureManager

class AddEditSongMenuActivity : BaseActivity<AddEditSongMenuViewModel, ActivityAddEditSongMenuBinding>() {
    /**
     * Null when the extra is missing or is not a SongMenuBean; null means create mode and non-null
     * means edit mode.
     */
    private val data by lazy {
        intent.extras?.get("data") as? SongMenuBean
    }
    /**
     * Local path of the chosen cover; empty means no cover.
     */
    var coverPath = ""
    override val pageName: String
        get() = "创建歌单"

    override fun initData() {

    }

    override fun initView() {
        data?.run {
            // The qualified receiver is needed because the bean has its own coverPath property.
            this@AddEditSongMenuActivity.coverPath = this.coverPath
            binding.ivCover.loadImg(coverPath)
            binding.etName.setText(this.name)
            binding.etDesc.setText(desc)
            setToolbarTitle("编辑歌单")
            rightButton.apply {
                text = "删除"
                setTextColor(com.common.frame.extension.getColor(R.color.color_F03D2E))
                setSingleClick {
                    viewModel.deleteSongMenu(this@run)
                }
            }
        }
    }

    override fun initListener() {
        mutableListOf<View>(binding.ivCover, binding.ivArrows).setSingleClick {
            // The picked file is copied into the cover directory under a millisecond timestamp
            // plus its suffix, and the copy's path is kept rather than the original.
            PictureManager.openAlbum(callback = {
                val suffix = FileUtil.getFileSuffix(it.realPath)
                coverPath = Constant.songMenuCoverPath + "${System.currentTimeMillis()}$suffix"
                if (FileUtil.copyFile(it.realPath, coverPath)) {
                    binding.ivCover.loadImg(coverPath)
                } else {
                    // Resetting the path keeps a failed copy from being saved.
                    coverPath = ""
                    Toaster.show("设置封面失败")
                }
            })
        }
        binding.tvSave.setSingleClick {
            NetManager.save("创建歌单")
            val songMenuName = binding.etName.text.toString() //歌单名称
            val songMenuDesc = binding.etDesc.text.toString() //歌单简介
            if (songMenuName.isBlank()) {
                Toaster.show("输入歌单名称")
            } else {
                // In edit mode the passed bean is changed in place; otherwise a new bean is built.
                val bean = data?.apply {
                    this.coverPath = this@AddEditSongMenuActivity.coverPath
                    this.name = songMenuName
                    this.desc = songMenuDesc
                } ?: SongMenuBean(coverPath, songMenuName, songMenuDesc)
                // The second argument is true only in create mode.
                viewModel.save(bean, data == null)
                // The screen closes straight after calling save, without waiting for its result.
                this@AddEditSongMenuActivity.finish()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_add_edit_song_menu
    }

}
