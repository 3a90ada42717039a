/*
 * Takes a pasted video link and opens ExtractAudioActivity for it. A tap first asks
 * VideoManager.isCanPlay whether the link plays as is: if it does, the link is used directly; if
 * not, the view model parses it, using parseFreeVideo when it matches the trial URL. Parse and
 * trial results come back through handleEvent. The data field holds the trial bean. It prefills
 * the input and supplies song and singer extras to both navigation paths.
 */
package com.solvenia.ct.ui.video

import android.view.View
import com.common.frame.base.BaseFragment
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.bean.ExperienceBean
import com.solvenia.ct.bean.ParseUrlBean
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.showExperienceTips
import com.solvenia.ct.databinding.FragmentLinkVideoBinding
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.VideoManager
import com.solvenia.ct.ui.add.ExtractAudioActivity
import com.solvenia.ct.ui.web.WebActivity

class LinkVideoFragment : BaseFragment<VideoViewModel, FragmentLinkVideoBinding>() {

    /**
     * Set from the fragment arguments or from an "experience" result. When it is null, the
     * songName and singerName extras are null.
     */
    var data: ExperienceBean? = null

    override fun initData() {
        data = arguments?.getParcelable("data")
        setExperienceData()
    }

    override fun initListener() {
        //开通体验
        binding.tvExperienceTips.setSingleClick {
            viewModel.experience()
        }
        //提取音乐
        binding.textView3.setSingleClick {
            val url = binding.linkEditText.text.toString()
            // Stops before the NetManager.save logging and any network call when the field is
            // empty or only whitespace.
            if (url.isBlank()) {
                Toaster.show("请输入视频链接")
                return@setSingleClick
            }
            NetManager.save("链接提取音乐")
            VideoManager.isCanPlay(url) {
                if (it) {
                    // Clears the input before leaving, so the field is empty when the user comes
                    // back.
                    binding.linkEditText.setText("")
                    navigateTo(
                        ExtractAudioActivity::class.java,
                        "originalUrl" to url,
                        "path" to url,
                        "songName" to data?.songName,
                        "singerName" to data?.singerName
                    )
                } else {
                    // Both sides are trimmed, so a pasted trial link with extra spaces still takes
                    // the free parse. With no trial data, the right side is null and the regular
                    // parse is used.
                    if(url.trim()==data?.experienceurl?.trim()){
                        viewModel.parseFreeVideo(url)
                    }else{
                        viewModel.parse(url)
                    }
                }
            }
        }
        //视频教程
        binding.textView.setSingleClick {
            WebActivity.startTo(context, appInfo.dataDictionary.syjc, "视频教程")
        }
    }

    override fun initView() {
        // Read once when the view is built; a later change to showExperienceTips does not update
        // it.
        binding.tvExperienceTips.visibility = if (showExperienceTips) View.VISIBLE else View.GONE
    }

    override fun layoutId(): Int {
        return R.layout.fragment_link_video
    }

    private fun setExperienceData() {
        data?.let {
            binding.linkEditText.setText(it.experienceurl)
            Toaster.show("点击提取音乐按钮提取音乐")
        }
    }

    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "parse" -> {
                // The cast assumes the view model posts a ParseUrlBean with "parse".
                val bean = result as ParseUrlBean
                binding.linkEditText.setText("")
                // originalUrl keeps the pasted link, and path carries the parsed address the
                // extractor will load.
                navigateTo(
                    ExtractAudioActivity::class.java,
                    "originalUrl" to bean.originalUrl,
                    "path" to bean.parseUrl,
                    "isFree" to bean.isFree,
                    "songName" to data?.songName,
                    "singerName" to data?.singerName
                )
            }
            "experience" -> {
                // Replacing data changes the trial URL used by the free-parse match and the names
                // passed on later extractions.
                data = result as ExperienceBean
                setExperienceData()
            }
        }
    }
}
