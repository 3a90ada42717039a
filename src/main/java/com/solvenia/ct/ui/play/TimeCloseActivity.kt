/*
 * Lets the user choose when playback should stop: one of five preset durations in a list, a
 * not-enabled row, or a custom time entered through TimeCloseDialog. Every choice follows the same
 * order: write timeCloseData, start or stop the timer job on MyApp.instance, then call
 * setSelectTimeClose to redraw the selection. The adapter is created in initView and used in
 * initListener, so initView must run first or the lateinit access throws.
 */
package com.solvenia.ct.ui.play

import android.view.View
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.base.SimpleAdapter
import com.common.frame.extension.setSingleClick
import com.solvenia.ct.MyApp
import com.solvenia.ct.R
import com.solvenia.ct.bean.TimeCloseBean
import com.solvenia.ct.constant.lastCustomTime
import com.solvenia.ct.constant.timeCloseData
import com.solvenia.ct.databinding.ActivityTimeCloseBinding
import com.solvenia.ct.databinding.ItemTimeCloseBinding
import com.solvenia.ct.widget.TimeCloseDialog

class TimeCloseActivity : BaseActivity<BaseViewModel, ActivityTimeCloseBinding>() {
    lateinit var adapter: SimpleAdapter<TimeCloseBean, ItemTimeCloseBinding>

    private fun setSelectTimeClose(item: TimeCloseBean) {
        // indexOf returns -1 for an item that is not one of the five presets, such as the custom
        // or not-enabled choice. The separate icons below show the custom and not-enabled states.
        adapter.position = adapter.data.indexOf(item)
        // Rebinds every row, so the row that was selected before is redrawn as well.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        // The titles double as identifiers here, so a changed title string changes which icon is
        // shown.
        binding.ivSelect.visibility = if (item.title == "不开启") View.VISIBLE else View.GONE
        binding.ivSelectCustomTime.visibility = if (item.title == "自定义时间") View.VISIBLE else View.GONE
    }

    override val pageName: String get() {
        return "定时关闭"
    }

    override fun initData() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_time_close
    }

    override fun initView() {
        val myList = mutableListOf(
            TimeCloseBean("10分钟", 10),
            TimeCloseBean("20分钟", 20),
            TimeCloseBean("30分钟", 30),
            TimeCloseBean("60分钟", 60),
            TimeCloseBean("90分钟", 90)
        )
        adapter = SimpleAdapter(2, R.layout.item_time_close, myList)
        binding.timeList.adapter = adapter
        // Restores the selection that timeCloseData holds when the screen opens.
        setSelectTimeClose(timeCloseData)
    }

    override fun initListener() {
        binding.clNotOpen.setOnClickListener {
            //停止定时关闭
            val item = TimeCloseBean()
            timeCloseData = item
            MyApp.instance.stopTimeJob()
            setSelectTimeClose(item)
        }
        adapter.setOnItemClickListener {
            val item = adapter.getItem(it)
            timeCloseData = item
            MyApp.instance.startTimeJob(item)
            setSelectTimeClose(item)
        }
        binding.clCustomTime.setSingleClick {
            //修改自定义的选中状态
            val dialog = TimeCloseDialog(timeCloseData)
            dialog.listener = {
                //使用自定义时间
                val item = TimeCloseBean("自定义时间", it)
                timeCloseData = item
                lastCustomTime = it
                MyApp.instance.startTimeJob(item)
                setSelectTimeClose(item)
            }
            dialog.show(this@TimeCloseActivity)
        }
    }

}
