/*
 * Shows the player's queue in a bottom sheet, where the user can switch, remove or clear songs and
 * change the play mode; each action is sent to PlayerManager.service. initView builds the adapter
 * from PlayerManager.getQueue() and marks the current song. initListener then wires clicks onto
 * that adapter, so initView must run first. While the sheet is open, "playSongChange" events on
 * the main thread move the highlight. The EventBus registration made in initView is undone in
 * onDestroy.
 */
package com.solvenia.ct.widget

import android.os.RemoteException
import android.view.Gravity
import com.common.frame.base.BaseDialogFragment
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick
import com.common.frame.widget.CommonTipsDialog
import com.solvenia.ct.R
import com.solvenia.ct.adapter.PlayListAdapter
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.DialogPlayListBinding
import com.solvenia.ct.player.PlayerManager
import com.solvenia.ct.player.playqueue.PlayQueueManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayListDialog : BaseDialogFragment<DialogPlayListBinding>() {

    lateinit var adapter: PlayListAdapter

    override fun getGravity() = Gravity.BOTTOM
    override fun getHeight() = 500.dpToPx()
    override fun getLayoutId(): Int = R.layout.dialog_play_list

    override fun initView() {
        EventBus.getDefault().register(this)
        var list = PlayerManager.getQueue()
        binding.nameText.text = "当前播放列表  (${list.size})"
        adapter = PlayListAdapter(list).apply {
            // indexOf passes -1 when nothing is playing or the current song is not in the queue.
            setPosition(list.indexOf(PlayerManager.getCurrentSong()))
        }
        binding.playlistView.adapter = adapter
        PlayQueueManager.updatePlayMode(binding.tvLoop, true)
    }

    override fun initListener() {
        binding.tvLoop.setOnClickListener {
            PlayQueueManager.updatePlayMode(binding.tvLoop, true, true)
        }
        binding.ivDelete.setSingleClick {
            CommonTipsDialog().setTitle("").setContent("清空当前播放列表?").setRightCallback {
                try {
                    PlayerManager.service?.clearPlaylist()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                // The adapter is emptied right after the call, even when the service is null or
                // the call threw.
                adapter.setList(mutableListOf())
                dismissAllowingStateLoss()
            }.show(activity)
        }
        adapter.setOnItemClickListener { position ->
            val item = adapter.getItem(position)
            adapter.setSelect(position)
            // The adapter row is mapped back to a queue index by item equality. A song that is no
            // longer in the queue therefore gives -1 to playAt.
            val index = PlayerManager.getQueue().indexOf(item)
            try {
                PlayerManager.service?.playAt(index)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            var item = adapter.getItem(position)
            if (view.id == R.id.ivDelete) {
                try {
                    PlayerManager.service?.removeSong(item)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                // Keeps the highlight on the same song. With row 3 selected, deleting row 1 moves
                // the selection to 2, while deleting row 5 leaves it at 3.
                adapter.setPosition(if (position < adapter.position) adapter.position - 1 else adapter.position)
                adapter.notifyDataSetChanged()
                // The count is read from the adapter's data after the removal, not from
                // PlayerManager's queue.
                binding.nameText.text = "当前播放列表  (${adapter.data.size})"
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        when (msg.code) {
            "playSongChange" -> {
                var item = msg.data as? SongBean
                // A song not present in this list, or none (a cleared queue), gives -1, which clears the selection.
                adapter.setSelect(adapter.data.indexOf(item))
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
