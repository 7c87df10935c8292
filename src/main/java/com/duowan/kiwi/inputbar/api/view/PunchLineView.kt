/*
 * Shows one punch-line emoticon as a fixed-height image and sends each tap either to a lock flow
 * or to sending the emoticon. setData stores the EmojiInfo and, for types 1 and 2, looks the
 * emoticon up in the emoticon module, sets its bitmap and installs a click listener. On click,
 * package and trial state from the input-bar module decide between opening the punch-line dialog
 * and reporting onPunchLineLock, or sending the dynamic emoticon and reporting onPunchLineUnlock.
 * setViewHeight resizes the view and re-runs setData with the stored info.
 */
package com.duowan.kiwi.inputbar.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.duowan.HUYA.EmojiInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.api.R
import ryxq.ActivityHelper
import app.core.ServiceCenter2

class PunchLineView : androidx.appcompat.widget.AppCompatImageView {

    interface OnPunchLineViewClickCallback {
        fun onPunchLineLock(emojiInfo: EmojiInfo, showRechargePanel: Boolean)
        fun onPunchLineUnlock(view: View, emojiInfo: EmojiInfo)
    }

    @JvmField
    var mEmojiInfo: EmojiInfo? = null
    @JvmField
    var mListener: OnPunchLineViewClickCallback? = null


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
        // Layout params are set at construction so setViewHeight always has params to edit; the
        // height starts at the inputbar_height dimension.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            DEFAULT_HEIGHT)
        scaleType = ImageView.ScaleType.FIT_XY
        adjustViewBounds = true
    }

    private fun isPunchLineStateValid(packageId: Long): Boolean {
        val ep = ServiceCenter2.getService(IInputBarComponent::class.java).getModule().getEmojiPackage(packageId) ?: return false
        // True only when the package exists, its lExpireTime is earlier than the current millis
        // and iStatus equals 1; a missing package counts as false.
        return ep.lExpireTime < System.currentTimeMillis() && ep.iStatus == 1
    }

    private fun isPunchLineTrialAvailable(): Boolean {
        val emojiListRsp = ServiceCenter2.getService(IInputBarComponent::class.java).getModule().getEmojiListRsp() ?: return false
        return emojiListRsp.iTrialAvailable == 1
    }

    private fun parseEmoticonInfo(emojiInfo: EmojiInfo): Boolean {
        val id = emojiInfo.sId
        val emoticonInfo = ServiceCenter2.getService(IEmoticonComponent::class.java).getModule().getEmoticonById(id) ?:
            run {
                KLog.info(TAG, "emoticon is invalid key = $id")
                return false
            }

        KLog.info(TAG, "emoticon = $emoticonInfo, key = $id")

        setImageBitmap(ServiceCenter2.getService(IEmoticonComponent::class.java).getModule().getEmoticonBitmapWithKey(emoticonInfo.sName))
        // The locked branch runs only when the emoticon's price is zero or less and both the
        // package check and the trial check fail; for example, an emoticon priced 5 always goes to
        // the send branch.
        setOnClickListener { v ->
            if (emoticonInfo.iPrice <= 0 && !isPunchLineStateValid(emojiInfo.lPackageId) && !isPunchLineTrialAvailable()) {
                val isShow = ServiceCenter2.getService(IInputBarComponent::class.java).getUI()
                    .showPunchLineDialogFragment(ActivityHelper.getActivity(getContext()), emojiInfo.lPackageId)
                mListener?.onPunchLineLock(emojiInfo, isShow)
            } else {
                ServiceCenter2.getService(IInputBarComponent::class.java).getModule().sendDynamicEmoticonIfCan(ActivityHelper.getActivity(context), id, null, null, null)
                mListener?.onPunchLineUnlock(v, emojiInfo)
            }
        }
        return true
    }

    fun setData(emojiInfo: EmojiInfo?) {
        mEmojiInfo = emojiInfo
        // A null info is still stored, so a later setViewHeight re-run also stops here.
        emojiInfo ?: run {
            KLog.info(TAG, "setData emojiInfo is null")
            return
        }

        // Other iType values leave the current image and click listener unchanged.
        when(emojiInfo.iType) {
            EMOJI_STATIC_TYPE,
            EMOJI_DYNAMIC_TYPE ->
                parseEmoticonInfo(emojiInfo)
        }
    }

    fun setOnPunchLineViewClickCallback(listener: OnPunchLineViewClickCallback?) {
        mListener = listener
    }

    fun setViewHeight(height: Int) {
        KLog.info(TAG, "setViewHeight height=$height")
        layoutParams?.let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = height
        }
        // Re-applies the stored info so the bitmap and listener are set again after the size
        // change.
        setData(mEmojiInfo)
    }

    companion object {
        const val TAG = "PunchLineView"
        private const val EMOJI_STATIC_TYPE = 1
        private const val EMOJI_DYNAMIC_TYPE = 2
        @JvmField
        val DEFAULT_HEIGHT = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.inputbar_height)
    }
}
