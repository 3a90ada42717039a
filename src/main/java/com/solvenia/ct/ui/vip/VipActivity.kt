/*
 * Runs the membership purchase screen. initView fills the plan and feature lists, sets up the
 * WeChat/Alipay picker from appInfo.dataDictionary, and asks the view model for plans; the
 * "getPayList" result in handleEvent selects a plan and calls showAgree to build the button and
 * agreement text. Tapping the open button passes through showTipsDialog, then pay(). Auto-renew
 * plans go through showSubscribeDialog to viewModel.aliPay and return as the "aliPay" event. Other
 * plans open a web payment page. Shared state is adapter.position, spannedString and backImage's
 * selected flag, which records that the agreement was accepted.
 */
package com.solvenia.ct.ui.vip

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View

import com.common.frame.base.BaseActivity
import com.common.frame.base.SimpleAdapter
import com.common.frame.base.setHtmlText
import com.common.frame.extension.appendClickable
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.setSpannedString
import com.common.frame.widget.CommonTipsDialog
import com.hjq.toast.Toaster
import com.solvenia.ct.R
import com.solvenia.ct.adapter.VipAdapter
import com.solvenia.ct.bean.FunctionItem
import com.solvenia.ct.bean.PayBean
import com.solvenia.ct.bean.PayData
import com.solvenia.ct.constant.Constant
import com.solvenia.ct.constant.appInfo
import com.solvenia.ct.constant.isMember
import com.solvenia.ct.constant.isShowNewUser
import com.solvenia.ct.databinding.ActivityVipBinding
import com.solvenia.ct.databinding.ItemVipFunctionBinding
import com.solvenia.ct.http.NetManager
import com.solvenia.ct.manager.RouteManager
import com.solvenia.ct.pay.PayListener
import com.solvenia.ct.pay.PayUtil
import com.solvenia.ct.ui.main.MainActivity
import com.solvenia.ct.ui.web.WebActivity
import com.solvenia.ct.widget.NewUserDialog
import com.solvenia.ct.widget.SubscribeDialog

class VipActivity : BaseActivity<VipViewModel, ActivityVipBinding>() {

    /**
     * Holds the plans. Its position is the selected plan, which pay and showTipsDialog read.
     * initView must assign it before initListener or handleEvent touch it, or the lateinit access
     * throws.
     */
    lateinit var adapter: VipAdapter
    lateinit var functionAdapter: SimpleAdapter<FunctionItem, ItemVipFunctionBinding>

    override fun layoutId() = R.layout.activity_vip

    override fun showTitleBar() = false

    override fun fitsSystemWindows() = false

    /**
     * Each action casts result to its own type, so a mismatched result throws ClassCastException.
     */
    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "getPayList" -> {
                val payData = result as PayData
                // When no plan has defaultshow == 1 the first plan is selected. The position is set
                // before setList so the list is drawn with the default plan already selected.
                adapter.position = payData.memberList.indexOfFirst { it.defaultshow == 1 }.coerceAtLeast(0)
                adapter.setList(payData.memberList)
                // On an empty list the coerced position is still 0, so this guard stops getItem(0)
                // from going out of range.
                if (adapter.itemCount > 0) {
                    val payBean = adapter.getItem(adapter.position)
                    showAgree(payBean)
                    // The flag is cleared before the dialog is shown, so a later plan reload does
                    // not show the new-user dialog again.
                    if (payBean.apppay && isShowNewUser) {
                        isShowNewUser = false
                        NewUserDialog(payBean).also { dialog ->
                            dialog.listener = { bean ->
                                showTipsDialog {
                                    showSubscribeDialog(bean)
                                }
                            }
                        }.show(this)
                    }
                }
            }
            "aliPay" -> {
                // result is the order string from the view model. Only success is handled here,
                // and it shows a toast and navigates to MainActivity.
                PayUtil.startAliPay(this, result as String, object : PayListener() {
                    override fun paySuccess() {
                        Toaster.show("支付成功")
                        navigateTo(MainActivity::class.java)
                    }
                })
            }

            "getMyInfo" -> if (result as Boolean) {
                finish()
            }

        }
    }

    /**
     * Built by showAgree and reused as the body of the confirmation dialog in showTipsDialog. It
     * stays null until the first plan is shown.
     */
    var spannedString: SpannedString? = null

    private fun showAgree(payBean: PayBean) {
        binding.tvOpen.setHtmlText(payBean.button)
        // Auto-renew and free plans do not use the channel picker. INVISIBLE keeps its space so
        // the layout does not shift when switching plans. With neither channel it stays removed.
        binding.clPay.visibility = if (!appInfo.dataDictionary.wxpay && !appInfo.dataDictionary.alipay) View.GONE
            else if (payBean.apppay || payBean.money == "0") View.INVISIBLE else View.VISIBLE
        SpannableStringBuilder().also { builder ->
            builder.append("支付即表示同意")
                .appendClickable("《用户服务协议》", R.color.color_theme) {
                    WebActivity.startTo(this, Constant.userAgreeUrl, "用户服务协议")
                }
            // Auto-renew plans get three links (service, auto-renew, payment). Other plans get
            // only the service and payment links.
            if (payBean.apppay) {
                builder.append("、").appendClickable("《自动续费协议》", R.color.color_theme) {
                    WebActivity.startTo(this, appInfo.dataDictionary.autoAgree, "自动续费协议")
                }
            }
            builder.append("及")
                .appendClickable("《支付协议》", R.color.color_theme) {
                    WebActivity.startTo(this, appInfo.dataDictionary.paymentAgree, "支付协议")
                }
        }.also { spannedString = SpannedString(it) }
        binding.tvPayAgree.setSpannedString(spannedString)
    }

    override fun initListener() {
        binding.topImage.setSingleClick {
            finish()
        }
        binding.tvOpen.setSingleClick {
            showTipsDialog {
                pay()
            }
        }
        // Changing plans rebuilds the button text, the picker visibility and the agreement links
        // for the new plan.
        adapter.setOnItemClickListener { _, _, position ->
            val payBean = adapter.getItem(position)
            adapter.setSelect(position)
            showAgree(payBean)
        }
        // The two channel rows behave as a radio pair. Clicking the row that is already selected
        // changes nothing.
        binding.llWechatPay.setOnClickListener {
            if (!it.isSelected) {
                binding.llWechatPay.isSelected = true
                binding.llAliPay.isSelected = false
            }
        }
        binding.llAliPay.setOnClickListener {
            if (!it.isSelected) {
                binding.llWechatPay.isSelected = false
                binding.llAliPay.isSelected = true
            }
        }
        // Toggles the acceptance flag. While it is selected, showTipsDialog skips the
        // confirmation.
        binding.backImage.setOnClickListener {
            it.isSelected = !it.isSelected
        }
    }

    private fun pay() {
        RouteManager.preLogin {
            // Reads the plan from adapter.position, the same index that setSelect and getPayList
            // update.
            val payBean = adapter.data[adapter.position]
            if (payBean.apppay) {
                showSubscribeDialog(payBean)
            } else {
                // pay type only applies when at least one channel is shown
                val payType = if (binding.llWechatPay.visibility == View.VISIBLE ||
                    binding.llAliPay.visibility == View.VISIBLE
                ) {
                    // Example: with only Alipay enabled, the WeChat row is GONE and the Alipay row
                    // is visible and selected, giving "alipay". With neither enabled, both rows
                    // are GONE and the type is empty.
                    if (binding.llWechatPay.isSelected) "wxpay" else "alipay"
                } else {
                    ""
                }
                // With plan id 12 and WeChat selected, this gives
                // memberlock?paymentId=12&ptype=wxpay.
                val url = "${appInfo?.dataDictionary?.memberlock}?paymentId=${payBean.id}&ptype=$payType"
                WebActivity.startTo(this, url, "支付")
                // Logs the purchase tap together with the plan id.
                NetManager.save("立即开通-${payBean.id}")
            }
        }
    }

    private fun showTipsDialog(leftCallback: (() -> Unit)? = null, callback: () -> Unit) {
        // Free plans (money "0") and already accepted terms go straight to callback. Otherwise the
        // user must confirm first.
        if (!binding.backImage.isSelected && adapter.getItem(adapter.position).money != "0") {
            CommonTipsDialog()
                .setSpanned(spannedString)
                .setLeftText("取消")
                .setRightText("继续")
                .setLeftCallback {
                    leftCallback?.invoke()
                }
                .setRightCallback {
                    // Accepting marks the flag, so later purchases in this screen skip the dialog.
                    binding.backImage.isSelected = true
                    callback()
                }
                .show(this)
        } else {
            callback()
        }
    }

    private fun showSubscribeDialog(payBean: PayBean) {
        // When autotips is on, the subscribe dialog is shown first and its listener starts the
        // Alipay order. Otherwise the order starts after RouteManager.preLogin.
        if (appInfo.dataDictionary.autotips) {
            SubscribeDialog(payBean).also { dialog ->
                dialog.listener = { bean ->
                    viewModel.aliPay(bean.id)
                }
            }.show(this)
        } else {
            RouteManager.preLogin {
                viewModel.aliPay(payBean.id)
            }
        }
    }

    override fun initView() {
        adapter = VipAdapter()
        binding.secondaryList.adapter = adapter
        functionAdapter = SimpleAdapter(2, R.layout.item_vip_function, mutableListOf(
            FunctionItem(R.drawable.ic_vip_gnwxz, "功能无限制"),
            FunctionItem(R.drawable.ic_vip_sptqyp, "视频提取音频"),
            FunctionItem(R.drawable.ic_vip_qcgg, "去除广告"),
            FunctionItem(R.drawable.ic_vip_wsyz, "无损音质"),
            FunctionItem(R.drawable.ic_vip_zyjfdj, "专业客服对接"),
            FunctionItem(R.drawable.ic_vip_cxxgnsj, "持续新功能升级")
        ))
        binding.primaryList.adapter = functionAdapter
        // This sets the picker's starting state. showAgree later hides it per plan.
        binding.clPay.visibility = if (appInfo.dataDictionary.wxpay || appInfo.dataDictionary.alipay)
            View.VISIBLE else View.GONE
        if (appInfo.dataDictionary.wxpay) {
            binding.llWechatPay.isSelected = true
        } else {
            binding.llWechatPay.visibility = View.GONE
        }
        if (appInfo.dataDictionary.alipay) {
            // Alipay is preselected only when WeChat is absent, so exactly one row is selected
            // whenever either channel exists.
            binding.llAliPay.isSelected = !appInfo.dataDictionary.wxpay
        } else {
            binding.llAliPay.visibility = View.GONE
        }
        // The reply arrives as the "getPayList" action in handleEvent.
        viewModel.getPayList()
    }

    override fun onRestart() {
        super.onRestart()
        // Only non-members refresh their info on return, for example after coming back from the
        // payment web page.
        if (!isMember) {
            viewModel.getMyInfo()
        }
    }

    override fun initData() {
        // Logs entry to the payment page.
        NetManager.save("进入付费页面")
    }

}
