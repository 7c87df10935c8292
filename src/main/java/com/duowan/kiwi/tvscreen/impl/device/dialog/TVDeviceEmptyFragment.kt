/*
 * Shows the no-device-found state of the casting dialog and passes its two taps to the
 * activity-scoped TVDeviceViewModel. One tap rescans and also reports a click event; the other
 * switches to the install guide.
 */
package com.duowan.kiwi.tvscreen.impl.device.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.common.base.fragment.BaseBindingFragment
import com.duowan.kiwi.tvscreen.impl.databinding.TvFragmentEmptyBinding
import app.core.ServiceCenter2

class TVDeviceEmptyFragment : BaseBindingFragment<TvFragmentEmptyBinding>(), View.OnClickListener {

    /**
     * activityViewModels gives the same instance that TVDeviceGuideFragment gets in this activity,
     * so rescan and guide calls change state they both see.
     */
    private val viewModel: TVDeviceViewModel by activityViewModels()

    /**
     * Picks the report location from the current page. A curpage of "首页" gives "有料/TV投屏弹窗",
     * "沉浸式播放页" or "视频详情页" keeps the default, and any other value, null included, gives "投屏列表弹窗".
     * The other ref fields are copied as they are.
     */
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

    private fun setListeners() {
        // 重新投屏
        binding.secondTextView.setOnClickListener(this)
        // 安装引导
        binding.weightText.setOnClickListener(this)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        setListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.secondTextView.id -> {
                viewModel.rescan()
                reportOnRescanClicked()
            }

            binding.weightText.id -> {
                viewModel.showInstallGuide()
            }

            else -> Unit
        }
    }

    companion object {
        val TAG = "TVDeviceEmptyFragment"

        /**
         * The arguments are an empty Bundle, and the fragment reads none of them.
         */
        fun newInstance(): TVDeviceEmptyFragment {
            val args = Bundle()
            val fragment = TVDeviceEmptyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
