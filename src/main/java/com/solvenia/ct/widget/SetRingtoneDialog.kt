/*
 * Lets the user apply a SongBean as the alarm sound or the phone ringtone. The two options act as
 * a radio pair through their selected state, with ringtone selected by default in initView;
 * confirm requests WRITE_SETTINGS and then passes the song's path and name to DangUtils with the
 * matching RingtoneManager type.
 */
package com.solvenia.ct.widget

import android.Manifest
import android.media.RingtoneManager
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick
import com.solvenia.ct.R
import com.solvenia.ct.bean.SongBean
import com.solvenia.ct.databinding.DialogSetRingtoneBinding
import com.solvenia.ct.manager.PermissionManager
import com.solvenia.ct.util.DangUtils
import com.common.frame.utils.Utils

class SetRingtoneDialog() : BaseDialogFragment<DialogSetRingtoneBinding>() {

    /**
     * Read lazily under the key the secondary constructor writes; yields null if the argument is
     * missing or is not a SongBean.
     */
    private val data by lazy { arguments?.get("data") as? SongBean }

    constructor(data: SongBean?) : this() {
        dialogArgument.putParcelable("data", data)
    }

    /**
     * Exactly one option is ever selected, so confirm only has to check alarmOption.
     */
    private fun setSelect(isAlarms: Boolean) {
        binding.alarmOption.isSelected = isAlarms
        binding.ringOption.isSelected = !isAlarms
    }

    override fun getLayoutId() = R.layout.dialog_set_ringtone
    override fun getMargin() = dpToPx(60)
    override fun initListener() {
        binding.alarmOption.setOnClickListener { setSelect(true) }
        binding.ringOption.setOnClickListener { setSelect(false) }
        binding.confirmText.setSingleClick {
            PermissionManager.requirePermission(Manifest.permission.WRITE_SETTINGS, "设置铃声") {
                // With no song, nothing is set and the dialog stays open.
                data?.let {
                    if (binding.alarmOption.isSelected) {
                        DangUtils.setMYRingtone(Utils.app, it.path, RingtoneManager.TYPE_ALARM, it.name)
                        dismissAllowingStateLoss()
                    } else {
                        DangUtils.setMYRingtone(Utils.app, it.path, RingtoneManager.TYPE_RINGTONE, it.name)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        binding.cancelText.setSingleClick { dismissAllowingStateLoss() }
    }

    override fun initView() {
        binding.ringOption.isSelected = true
    }
}
