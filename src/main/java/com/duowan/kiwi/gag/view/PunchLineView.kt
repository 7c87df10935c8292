/*
 * Shows a single emoticon image and passes taps on it to a callback supplied by the caller.
 * setData stores the EmojiInfo, and for types 1 and 2 it finds the emoticon through the emoticon
 * service, sets its bitmap and installs a click listener. That listener picks the lock or the
 * unlock callback based on the emoticon price, the package state and trial availability from the
 * input-bar service. setViewHeight changes only the layout height and then rebinds the stored
 * data.
 */
package com.duowan.kiwi.gag.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.core.AppUtils3
import app.core.ServiceCenter2
import com.duowan.HUYA.EmojiInfo
import com.duowan.HUYA.ExpressionEmoticon
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.gag.R
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.facebook.drawee.view.SimpleDraweeView

class PunchLineView : SimpleDraweeView {
    @JvmField
    var mListener: OnPunchLineViewClickCallback? = null
    @JvmField
    var mEmojiInfo: EmojiInfo? = null

    /**
     * 在自己业务中继承该接口实现逻辑
     *
     */
    interface OnPunchLineViewClickCallback {
        /**
         * 点击用表情解锁
         * @param emojiInfo
         * @param showRechargePanel
         */
        fun onPunchLineLock(emojiInfo: EmojiInfo, showRechargePanel: Boolean)
        fun onPunchLineUnlock(view: View, emojiInfo: ExpressionEmoticon)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Default size before any setViewHeight call: wrap-content width and DEFAULT_HEIGHT
        // height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DEFAULT_HEIGHT)
        scaleType = ImageView.ScaleType.FIT_XY
        adjustViewBounds = true
    }

    /**
     * True only when the package exists, its lExpireTime is earlier than the current millisecond
     * clock and iStatus is 1. A missing package gives false.
     */
    private fun isPunchLineStateValid(packageId: Long): Boolean {
        ServiceCenter2.getService(IInputBarComponent::class.java).module.getEmojiPackage(packageId)?.let {
            if (it.lExpireTime < System.currentTimeMillis() && it.iStatus == 1) {
                return true
            }
        }
        return false
    }

    /**
     * Gives false when no emoji list response is cached, and otherwise reports whether
     * iTrialAvailable equals 1.
     */
    private fun isPunchLineTrialAvailable(): Boolean {
        ServiceCenter2.getService(IInputBarComponent::class.java).module.getEmojiListRsp()?.let {
            return it.iTrialAvailable == 1
        }
        return false
    }

    /**
     * When the id is unknown, returns false and leaves the image and the click listener unchanged.
     * setData ignores the return value.
     */
    private fun parseEmoticonInfo(emojiInfo: EmojiInfo): Boolean {
        val key = emojiInfo.sId
        val emoticon = ServiceCenter2.getService(IEmoticonComponent::class.java).module.getEmoticonById(key)
        if (emoticon == null) {
            KLog.info(TAG, "emoticon is invalid key = $key")
            return false
        } else {
            KLog.info(TAG, "emoticon = $emoticon, key = $key")
            setImageBitmap(ServiceCenter2.getService(IEmoticonComponent::class.java).module.getEmoticonBitmapWithKey(emoticon.sName))
        }
        setOnClickListener { view ->
            if (emoticon.iPrice <= 0 && !isPunchLineStateValid(emojiInfo.lPackageId) && !isPunchLineTrialAvailable()) {
                val isShowRechargePanel = ServiceCenter2.getService(IInputBarComponent::class.java).ui.showEmotionUnLockFragment(
                        AppUtils3.getActivity(context), emojiInfo.lPackageId, emoticon.sId, 1)
                mListener?.onPunchLineLock(emojiInfo, isShowRechargePanel)
            } else {
                mListener?.onPunchLineUnlock(view, emoticon)
            }

        }
        return true
    }

    fun setData(emojiInfo: EmojiInfo?) {
        mEmojiInfo = emojiInfo
        if (emojiInfo == null) {
            KLog.info(TAG, "setData emojiInfo is null")
            return
        }
        // For any other type, setData only stores the info, and the image and click listener stay
        // as they were.
        when (emojiInfo.iType) {
            1, 2 -> //从本地或者下载的表情中取到图片设置为ImageView的内容
                parseEmoticonInfo(emojiInfo)
        }

    }

    fun setOnPunchLineViewClickCallback(listener: OnPunchLineViewClickCallback?) {
        mListener = listener
    }

    /**
     * 显示用表情设置自定义高度
     * @param height
     */
    fun setViewHeight(height: Int) {
        KLog.info(TAG, "setViewHeight height=$height")
        // Changes the existing params in place, so with no params set only the height is skipped.
        // The call to setData then applies the image and the listener again.
        val param = layoutParams
        param?.let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = height
        }
        setData(mEmojiInfo)
    }

    companion object {
        const val TAG = "PunchLineView"
        /**
         * Read once from the app context when the companion is first loaded, so BaseApp.gContext
         * must already be set by then.
         */
        @JvmField
        val DEFAULT_HEIGHT = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.punch_line_height)
    }
}
