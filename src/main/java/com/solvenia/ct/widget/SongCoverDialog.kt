/*
 * Shows a song's cover in a full-height, heavily dimmed dialog and offers two actions. The first
 * picks an image from the album, copies it into the cover folder, updates the song's coverUrl,
 * then stores the song and notifies the listener, the player and event subscribers. The second
 * saves the current cover image locally and then closes the dialog. The song arrives through the
 * fragment arguments.
 */
package com.solvenia.ct.widget

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.loadImage
import com.common.frame.extension.postEvent
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.FileUtil
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.databinding.DialogSongCoverBinding
import com.solvenia.ct.db.SongManager
import com.solvenia.ct.manager.PictureManager
import com.solvenia.ct.player.PlayerManager
import kotlinx.coroutines.launch

class SongCoverDialog() : BaseDialogFragment<DialogSongCoverBinding>() {

    /**
     * Reads the song lazily from the arguments filled by the secondary constructor. It is null
     * when the argument is missing or is not a SongBean, and both actions then stop early.
     */
    private val data by lazy { arguments?.get("data") as? SongBean }

    constructor(data: SongBean?):this(){
        dialogArgument.apply {
            putParcelable("data",data)
        }
    }

    private var listener:((String)->Unit)? = null

    /**
     * Called with the new cover path once it is saved.
     */
    fun setListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    fun setListener(listener: Listener) {
        // Wraps the Listener in a lambda that drops the cover path, so this caller only learns
        // that a save happened.
        this.listener = { listener.onSuccess() }
    }

    interface Listener {
        fun onSuccess()
    }

    override fun getLayoutId(): Int  = R.layout.dialog_song_cover

    override fun getHeight(): Int  = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.dimAmount = 0.9f
    }

    override fun initView() {
        binding.ivCover.loadImage(data?.coverUrl, R.drawable.ic_song_cover)
    }

    override fun initListener() {

        binding.constraintLayout.setSingleClick {
            dismissAllowingStateLoss()
        }

        // Pick a new cover from the album, copy it locally and save it on the song
        binding.titleText.setSingleClick {
            PictureManager.openAlbum { media ->
                val realPath = media.realPath
                val suffix = FileUtil.getFileSuffix(realPath)
                // The timestamp gives each copy a new name, while the source's suffix keeps its
                // file type.
                val coverPath = Constant.songMenuCoverPath + System.currentTimeMillis() + suffix
                // The view and the song change only after the copy succeeds.
                if (FileUtil.copyFile(media.realPath, coverPath)) {
                    val data = data ?: return@openAlbum
                    binding.ivCover.loadImage(coverPath)
                    data.coverUrl = coverPath
                    // Runs in the dialog's lifecycle scope, doing the store first and then
                    // notifying the listener, the player and event subscribers.
                    lifecycleScope.launch {
                        SongManager.update(data)
                        listener?.invoke(coverPath)
                        PlayerManager.updateSong(data)
                        postEvent("songInfoUpdate",data)
                    }
                }
            }
        }

        binding.subtitleText.setSingleClick {
            val data = data ?: return@setSingleClick
            // Both callback arguments are ignored, and the dialog closes once the callback fires.
            FileUtil.saveImgToLocal(data.coverUrl) { _, _ ->
                dismissAllowingStateLoss()
            }
        }
    }
}
