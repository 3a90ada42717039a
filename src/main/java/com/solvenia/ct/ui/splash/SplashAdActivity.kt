/*
 * Standalone splash-ad screen that loads an ad into its container as soon as its data is
 * initialised. It finishes when the ad closes or cannot be shown.
 */
package com.solvenia.ct.ui.splash

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.solvenia.ct.R
import com.solvenia.ct.ad.AdListener
import com.solvenia.ct.ad.AdManager
import com.solvenia.ct.databinding.ActivitySplashAdBinding

class SplashAdActivity : BaseActivity<BaseViewModel, ActivitySplashAdBinding>() {

    override fun initView() {
        hideToolbar()
    }

    override fun initData() {
        loadAd()
    }

    override fun layoutId() = R.layout.activity_splash_ad

    private fun loadAd() {
        AdManager.loadSplashAd(
            this,
            binding.splashContainer,
            object : AdListener {
                override fun onAdCloseOrNotCanShowAd() {
                    finish()
                }
            }
        )
    }

    /**
     * Finishing here means that once the screen is no longer visible, it is not returned to.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }
}
