/*
 * Supplies the container layout and an empty initView, so a subclass only adds its fragment. The
 * plain BaseViewModel serves as its view model.
 */
package com.common.frame.base

import com.common.frame.R
import com.common.frame.databinding.ActivityContainerBinding

/**
 * A screen whose page is an empty view with id container, for a subclass to put a fragment in.
 */
open class ContainerActivity : BaseActivity<BaseViewModel, ActivityContainerBinding>() {

    override fun layoutId(): Int = R.layout.activity_container

    override fun initView() {
    }
}
