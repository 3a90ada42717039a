package com.solvenia.ct.ui.recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 推荐视频的条目(item_play_video)
 */
class RecyclerItemNormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
