/*
 * Hosts a MineFragment in the container view, with no title bar and without fitting system
 * windows.
 */
package com.solvenia.ct.ui.mine

import com.common.frame.base.ContainerActivity
import com.common.frame.extension.addFragment
import com.solvenia.ct.R

class MineActivity : ContainerActivity() {
    override fun fitsSystemWindows(): Boolean = false
    override fun showTitleBar(): Boolean = false

    override fun initView() {
        addFragment(R.id.container, MineFragment())
    }
}
