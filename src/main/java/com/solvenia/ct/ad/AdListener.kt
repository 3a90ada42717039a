package com.solvenia.ct.ad

/**
 * 广告回调
 */
interface AdListener {
    /**
     * 广告关闭，或不能展示广告(无广告、加载失败、不允许显示)
     */
    fun onAdCloseOrNotCanShowAd()
}
