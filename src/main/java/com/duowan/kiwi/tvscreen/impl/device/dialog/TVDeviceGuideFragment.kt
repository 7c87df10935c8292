/*
 * Shows the install guide for the TV casting receiver: a highlighted headline naming the best
 * bitrate, an embedded web page, a back image and a rescan action. It shares TVDeviceViewModel
 * with the other dialog fragments through the activity. It calls rescan and onGuideBack on that
 * model and observes deviceListStatus to decide whether the back image is visible. A show event is
 * reported on first resume, and a click event on each rescan.
 */
package com.duowan.kiwi.tvscreen.impl.device.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.common.base.fragment.BaseBindingFragment
import com.duowan.kiwi.tvscreen.impl.R
import com.duowan.kiwi.tvscreen.impl.databinding.TvFragmentGuideBinding
import com.duowan.kiwi.tvscreen.impl.util.HuyaDeviceUtil
import com.dallevex.cast.control.Device
import com.dallevex.hybrid.webview.fragment.HYWebFragment
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import app.core.ServiceCenter2

class TVDeviceGuideFragment : BaseBindingFragment<TvFragmentGuideBinding>(), View.OnClickListener, OnBackPressedListener {

    private val viewModel: TVDeviceViewModel by activityViewModels()

    /**
     * Uses the same page-to-location mapping as the rescan report; only the event id differs.
     */
    private fun reportOnFirstShow() {
        val currentRef = RefManager.getInstance().getCurrentReportRefInfo() ?: RefInfo()
        // 默认TV投屏弹窗
        var curLocation = "TV投屏弹窗"
        if (TextUtils.equals(currentRef.curpage, "首页")) {
            curLocation = "有料/TV投屏弹窗"
        } else if (!TextUtils.equals(currentRef.curpage, "沉浸式播放页")
            && !TextUtils.equals(currentRef.curpage, "视频详情页")
        ) {
            curLocation = "投屏列表弹窗"
        }
        val refInfo = RefInfo.RefInfoBuilder(currentRef.curpage)
            .setPrePage(currentRef.prepage)
            .setPreLocation(currentRef.prelocation)
            .setClickLocation(currentRef.clickLocation)
            .setCurLocation(curLocation)
            .build()
        ServiceCenter2.getService(INewReportModule::class.java)
            .eventWithRef("show/hdj_install_explain", refInfo)
    }

    private fun reportOnRescanClicked() {
        val currentRef = RefManager.getInstance().getCurrentReportRefInfo() ?: RefInfo()
        // 默认TV投屏弹窗
        var curLocation = "TV投屏弹窗"
        if (TextUtils.equals(currentRef.curpage, "首页")) {
            curLocation = "有料/TV投屏弹窗"
        } else if (!TextUtils.equals(currentRef.curpage, "沉浸式播放页")
            && !TextUtils.equals(currentRef.curpage, "视频详情页")
        ) {
            curLocation = "投屏列表弹窗"
        }
        val refInfo = RefInfo.RefInfoBuilder(currentRef.curpage)
            .setPrePage(currentRef.prepage)
            .setPreLocation(currentRef.prelocation)
            .setClickLocation(currentRef.clickLocation)
            .setCurLocation(curLocation)
            .build()
        ServiceCenter2.getService(INewReportModule::class.java)
            .eventWithRef("click/toupin_retest", refInfo)
    }

    /**
     * Handles the press only while the fragment is visible, passing it to the view model. When the
     * guide is not visible it returns false, so the host can deal with the press itself.
     */
    override fun onBackPressed(): Boolean {
        if (isVisible) {
            viewModel.onGuideBack()
            return true
        }
        return false
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        binding.imageView.setOnClickListener(this)
        binding.textView.setOnClickListener(this)

        // This device, with a fixed manufacturer and model, exists only to ask HuyaDeviceUtil for
        // a bitrate name. A vid of 0 selects the live name, and any other vid selects the VOD
        // name.
        val device = Device()
        device.manufacturer = "HY"
        device.modelName = "HYTV"

        val maxBitrate = if (viewModel.vid == 0L) {
            HuyaDeviceUtil.getMaxLiveBitrateName(device)
        } else {
            HuyaDeviceUtil.getMaxVodBitrateName(device)
        }
        val guideText = BaseApp.gContext.resources.getString(
            R.string.kiwi_cast_guide_highlight,
            BaseApp.gContext.resources.getString(R.string.kiwi_cast_guide_highlight_app, maxBitrate),
        )
        // 高亮文本中 [6, 14) 的部分
        val span = SpannableString(guideText)
        // The fixed offsets need the formatted text to be at least 14 characters long, otherwise
        // setSpan throws.
        span.setSpan(ForegroundColorSpan(resources.getColor(R.color.cw_08)), 6, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.titleText.text = span

        // Checking the tag first avoids adding a second web fragment when the view is bound again
        // while the child survives. Committing now makes the child findable at once and still
        // works after state has been saved.
        if (childFragmentManager.findFragmentByTag(WEB_FRAGMENT) == null) {
            val webFragment: Fragment = HYWebFragment()
            val bundle = Bundle()
            bundle.putString("url", guideUrl)
            webFragment.arguments = bundle

            childFragmentManager.beginTransaction()
                .add(R.id.video_connected, webFragment, WEB_FRAGMENT)
                .commitNowAllowingStateLoss()
        }

        // Null values are skipped. Only the two guide states change the back image: InstallGuide
        // shows it and InstallGuideOnly hides it, while any other state leaves it unchanged.
        viewModel.deviceListStatus.observe(viewLifecycleOwner) { bean ->
            bean ?: return@observe
            when (bean) {
                DeviceListStatus.InstallGuide -> {
                    binding.imageView.visibility = View.VISIBLE
                }

                DeviceListStatus.InstallGuideOnly -> {
                    binding.imageView.visibility = View.GONE
                }

                else -> Unit
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Routes through onBackPressed, so the same visibility check applies, and its boolean
            // result is ignored.
            binding.imageView.id -> onBackPressed()
            binding.textView.id -> {
                viewModel.rescan()
                reportOnRescanClicked()
            }

            else -> Unit
        }
    }

    /**
     * Reports the guide show event from the base class's first-resume hook.
     */
    override fun onFirstResume() {
        super.onFirstResume()

        reportOnFirstShow()
    }

    /**
     * Read from dynamic config under key_cast_click_url, falling back to GUIDE_URL. The value is
     * resolved on first use in onBindView and then kept for the fragment's lifetime.
     */
    private val guideUrl: String by lazy {
        ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(
            "key_cast_click_url",
            GUIDE_URL,
        )
    }

    companion object {
        const val TAG = "TVDeviceGuideFragment"
        /**
         * Tag under which the child web fragment is added and looked up.
         */
        const val WEB_FRAGMENT = "TVDeviceGuideWebFragment"
        /**
         * Guide page used when dynamic config gives no value for the key.
         */
        const val GUIDE_URL = "https://guide.example/h5/download/index.html"
    }
}
