/*
 * Shows a fullscreen dialog with the virtual images the server returns for one gift item type, and
 * lets the user wear, keep or unlock one. When the view is created it builds the list adapter and
 * requests the image list. The response, or null on error, is stored on the main thread and the
 * last applied image is preselected. Each selection, whether from the response or an adapter
 * click, goes through setMSelection into onSelectionChanged, which refreshes the button, texts and
 * preview. Saving a choice sends a request and, on response, dismisses the dialog and notifies
 * listener.
 */
package com.duowan.kiwi.props.impl.imagepanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.duowan.HUYA.GetSpGiftListReq
import com.duowan.HUYA.GetSpGiftListRsp
import com.duowan.HUYA.SaveUserSpGiftReq
import com.duowan.HUYA.SaveUserSpGiftRsp
import com.duowan.HUYA.SpGiftVirtualImageInfo
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.impl.databinding.FragmentImagePanelBinding
import com.duowan.kiwi.props.impl.wupfunction.WupFunction.WupUIFunction
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP
import com.duowan.ark.util.thread.ThreadUtils
import app.core.KRouterCore
import app.core.ServiceCenter2

class ImagePanelDialogFragment : BaseFullscreenDialogFragment() {

    companion object {

        const val KEY_ITEM_TYPE = "itemType"

        fun newInstance(itemType: Int) = ImagePanelDialogFragment().apply {
            arguments = bundleOf(KEY_ITEM_TYPE to itemType)
        }
    }

    interface ImagePanelSaveConfCallback {
        fun onImagePanelSaveConfSuccess()
    }

    /**
     * Item type read from the arguments, defaulting to 0; both server requests are skipped unless
     * it is positive.
     */
    private val mItemType: Int by argument(KEY_ITEM_TYPE, 0)

    lateinit var binding: FragmentImagePanelBinding

    private var mCurRsp: GetSpGiftListRsp? = null //获取可用虚拟形象列表

    private lateinit var mImagePanelAdapter: ImagePanelAdapter

    var listener: ImagePanelSaveConfCallback? = null

    private var mSelection: String? = null

    /**
     * Server-reported id of the last applied image; a selection matching it gets the "wearing"
     * button state.
     */
    private var mLastImageId: String? = null

    /**
     * Returns the first image in the current response with this id, or null when there is no
     * response, no list or no match.
     */
    private fun getImageInfoById(imageId: String?) =
        mCurRsp?.vImgDetailList?.firstOrNull { it.sImageId == imageId }

    /**
     * Formats a millisecond span as whole days when it is at least one day, otherwise as optional
     * hours plus minutes. For example 5,400,000 gives day 0, hour 1 and min 90 - 60 = 30, so
     * "1小时30分钟", while 90,000,000 gives "1天". Negative minutes are shown as 0.
     */
    private fun getTimeBetween(endTime: Long, startTime: Long): String {
        val between = endTime - startTime

        val day = between / (24 * 60 * 60 * 1000)
        val hour = (between / (60 * 60 * 1000) - day * 24)
        val min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60)
        val sb = StringBuilder()

        if (day > 0) {
            sb.append(day)
            sb.append("天")
        } else {
            if (hour > 0) {
                sb.append(hour)
                sb.append("小时")
            }

            sb.append(if (min < 0) 0 else min)
            sb.append("分钟")
        }

        return sb.toString()
    }

    private fun onSelectionChanged(selection: String?, imageId: String?) {
        val imageInfo: SpGiftVirtualImageInfo? = getImageInfoById(imageId)
        // The first matching case wins: "1" for the last applied image, "2" for type 1, "0" when
        // an unlock URL exists, else empty. The code drives the button text, its click action and
        // the reported "type".
        val operate = when {
            imageInfo != null && imageInfo.sImageId == mLastImageId -> "1"
            imageInfo?.iVirtualImageType == 1 -> "2"
            !FP.empty(imageInfo?.sImgGetUrl) -> "0"
            else -> ""
        }
        val button = binding.subtitleText.apply {
            text = when (operate) {
                "1" -> "正在佩戴"
                "2" -> "就用这个"
                "0" -> "去解锁"
                else -> ""
            }
        }
        //文字为空时隐藏
        FP.empty(button.text).so {
            button.visibility = View.GONE
            button
        } ?: run { button.visibility = View.VISIBLE }

        // Operate "1" does nothing on click, but every click is reported along with operate and
        // imageId.
        button.setOnClickListener {
            when (operate) {
                "1" -> {}
                "2" -> {
                    trySaveConf(imageId)//配置守护模型
                }
                "0" -> {
                    hide()
                    KRouterCore.builderFromString(imageInfo?.sImgGetUrl).navigate(activity)//跳转解锁地址
                }
            }
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                    "click/button_dage",
                    RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
                    mapOf(
                            "type" to operate,
                            "image_id" to imageId
                    )
            )
        }
        // The selected look is used only for the image currently worn.
        button.isSelected = operate == "1"

        binding.descriptionText.text = imageInfo?.sImageName

        // With no image info, iPeriodType is null rather than 0, so the expiry form is shown with
        // a remaining time of 0, giving "0分钟".
        binding.footerText.text = if (imageInfo?.iPeriodType == 0) {
            "（永久使用权）"
        } else {
            "（${getTimeBetween(imageInfo?.lRemainTime ?: 0, 0)}后过期）"
        }

        // 显示模型渲染图
        val imageView = binding.imageView2
        ImageLoader.getInstance()
                .displayImage(imageInfo?.sImageFile, "", imageView, null, null, true)

        val footerText2 = binding.footerText2.apply {
            text = when (imageInfo?.iVirtualImageType) {
                1 -> "已解锁"
                2 -> "待解锁"
                else -> ""
            }
        }
        FP.empty(binding.footerText2.text).so {
            footerText2.visibility = View.GONE
            footerText2
        } ?: run { footerText2.visibility = View.VISIBLE }

        // The adapter highlight uses selection; setMSelection passes the same id for both
        // arguments.
        mImagePanelAdapter.selectImageId = selection
        mImagePanelAdapter.notifyDataSetChanged()
    }

    /**
     * Single entry point for selection changes, used by the response handler and by adapter
     * clicks.
     */
    private fun setMSelection(imageId: String?) {
        mSelection = imageId

        onSelectionChanged(imageId, imageId)
    }

    /**
     * A null response clears the list, and the null selection blanks the button and the second
     * footer.
     */
    private fun handleGetSpGiftListRsp(rsp: GetSpGiftListRsp?) {
        mCurRsp = rsp
        mLastImageId = rsp?.sLastImgId//记录上次应用的ID，显示正在佩戴

        // The selection is applied before the adapter list is replaced, so the adapter is notified
        // again below.
        setMSelection(rsp?.sLastImgId)//进来就是选出上次渲染的模型
        mImagePanelAdapter.imageList = rsp?.vImgDetailList ?: arrayListOf()
        mImagePanelAdapter.notifyDataSetChanged()
    }

    /**
     * A silent no-op unless the user is logged in and the item type is positive. On error only
     * super runs, so the dialog stays open.
     */
    private fun trySaveConf(imageId: String?) {
        if (ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin && mItemType > 0) {
            object : WupUIFunction.SaveSpGiftDefauleConf(SaveUserSpGiftReq().apply {
                this.tId = WupHelper.getUserId()
                this.sImageId = imageId
                this.iItemType = mItemType
            }) {
                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                }

                override fun onResponse(response: SaveUserSpGiftRsp?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)

                    // Dismissal and the listener callback are posted to the main thread.
                    ThreadUtils.runOnMainThread {
                        hide()
                        listener?.onImagePanelSaveConfSuccess()
                    }
                    KLog.info("ImagePanelDialogFragment", "saveSpGiftDefauleConf message = ${response?.sMessage}")
                }
            }.execute()
        }
    }

    /**
     * Also requires a positive presenter uid, which is sent as lPid.
     */
    private fun tryUpdateInfo() {//请求虚拟模型列表
        if (ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin &&
                ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid > 0 &&
                mItemType > 0) {
            object : WupUIFunction.GetSpGiftList(GetSpGiftListReq().apply {
                this.tId = WupHelper.getUserId()
                this.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
                this.iItemType = mItemType
            }) {
                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)

                    // The error path still refreshes the UI, with an empty list.
                    ThreadUtils.runOnMainThread {
                        handleGetSpGiftListRsp(null)
                    }
                }

                override fun onResponse(response: GetSpGiftListRsp?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)

                    ThreadUtils.runOnMainThread {
                        handleGetSpGiftListRsp(response)
                    }
                }
            }.execute()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentImagePanelBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping any view in the group dismisses the dialog.
        binding.group.setAllOnClickListener {
            hide()
        }

        // The adapter starts empty, and its click callback sends the tapped image id to
        // setMSelection.
        mImagePanelAdapter = ImagePanelAdapter(arrayListOf()) {
            setMSelection(it)
        }

        binding.recyclerView.apply {
            adapter = mImagePanelAdapter
        }

        tryUpdateInfo()
    }

    /**
     * dismissAllowingStateLoss still dismisses after the state has been saved; any exception is
     * logged and not rethrown.
     */
    private fun hide() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            KLog.error("ImagePanelDialogFragment", "hide")
        }
    }
}
