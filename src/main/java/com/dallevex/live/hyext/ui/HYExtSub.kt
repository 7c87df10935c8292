/*
 * Ties one extension entry to a fast-entrance widget. On construction it registers itself as the
 * widget's click listener, loads the extension icon and shows the entrance. A click opens the
 * extension through HYExtHelper, using the fragment manager passed to setFragmentManager, so
 * nothing opens until that has been called. showText and showTip forward state text and tips to
 * the widget, and empty text is dropped or clears the state.
 */
package com.dallevex.live.hyext.ui

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.duowan.MidExtQuery.ExtMain
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.dallevex.live.hyext.api.IHYExtSub
import com.dallevex.live.hyext.common.module.HYExtUI
import com.dallevex.live.hyext.utils.HYExtHelper
import com.dallevex.live.interact.IInteractActionCallback
import com.dallevex.live.interact.IInteractFastEntrance
import com.dallevex.live.interact.InteractReportHelper
import com.dallevex.live.interact.InteractTipData
import com.dallevex.live.utils.image.ImageLoaderListener
import app.core.ChannelInfoProperties
import app.core.ImageLoader2

class HYExtSub(fastEntrance: IInteractFastEntrance, val mExtMain: ExtMain) : View.OnClickListener, IHYExtSub {
    private var mFastEntrance: IInteractFastEntrance? = fastEntrance
    var mFragmentMgr: FragmentManager? = null

    init {
        fastEntrance.setEntranceClickListener(this)

        // The icon URL may be null; a loaded bitmap becomes the item icon, and a failed load sets
        // the default drawable instead.
        ImageLoader2.loadBitmap(ArkValue.gContext, mExtMain.extVersionDetail?.extIcon, object : ImageLoaderListener<Bitmap> {
            override fun onLoadSuccess(bitmap: Bitmap?) {
                fastEntrance.updateItemIcon(bitmap)
            }

            override fun onFail() {
                fastEntrance.updateItemIcon(R.drawable.ic_defalut)
            }
        })

        fastEntrance.show()
    }


    override fun getExtUid(): String = mExtMain.extUuid.orEmpty()

    override fun onClick(v: View?) {
        onOpenExt()
        // The extra begin-live report fires only when this extension's uuid equals the pay-live
        // setting property; TextUtils.equals also counts two nulls as equal.
        if (TextUtils.equals(mExtMain.extUuid, ChannelInfoProperties.payLiveSettingExtProp.get())) {
            InteractReportHelper.reportClickBeginLiveModelEntry(2)
        }
    }

    override fun onExtClose() {
        mFastEntrance?.hideState()
    }

    override fun onOpenExt() {
        val uid = mExtMain.extUuid
        // With no fragment manager set, the extension is not opened and no click report is sent.
        mFragmentMgr?.also {
            HYExtHelper.openExtByType(uid, it, null, null)
            InteractReportHelper.reportClickActiveChannel(mExtMain.extName.orEmpty())
        }
    }

    override fun setFragmentManager(fm: FragmentManager?) {
        mFragmentMgr = fm
    }

    override fun showText(text: String?) {
        // Null or empty text clears any shown state rather than showing a blank label.
        if (TextUtils.isEmpty(text)) {
            L.info(TAG, "showText: content empty")
            mFastEntrance?.hideState()
            return
        }
        text?.also {
            mFastEntrance?.showState(it)
        }
    }

    override fun showTip(content: String?, uuid: String, activity: FragmentActivity?) {
        if (TextUtils.isEmpty(content)) {
            L.info(TAG, "showTip: content empty")
            return
        }
        // The tip id is the uuid's hash, so repeated tips for the same uuid share one id;
        // content!! cannot fail because isEmpty already rejected null.
        val tipData = InteractTipData(uuid.hashCode(), content!!, "", null, true)
        mFastEntrance?.showTip(tipData)
    }

    override fun showTip(text: String?, toastAction: String?, toastActionId: String?, callback: HYExtUI.ToastActionCallback?, uuid: String, activity: FragmentActivity?) {
        if (TextUtils.isEmpty(text)) {
            L.info(TAG, "showTip: toast text empty")
            return
        }
        // If either the action label or its id is missing, the tip is shown without an action,
        // through the two-argument showTip.
        if (TextUtils.isEmpty(toastAction) || TextUtils.isEmpty(toastActionId)) {
            showTip(text, uuid, activity)
            return
        }

        val action = object : IInteractActionCallback {
            override fun doAction() {
                // The callback gets this extension's own uuid, while the open check below tests
                // the uuid parameter, so the two can differ.
                callback?.onToastAction(mExtMain.extUuid, toastActionId, toastAction)
                if (TextUtils.equals(uuid, ChannelInfoProperties.payLiveSettingExtProp.get())) {
                    onOpenExt()
                }
            }
        }
        // Both non-null assertions hold because text, toastAction and toastActionId were checked
        // non-empty above.
        val tipData = InteractTipData(uuid.hashCode(), text!!, toastAction!!, action, true)

        val icon = ArkValue.gContext.getDrawable(R.drawable.ext_interact_logo)
        tipData.drawable = icon

        mFastEntrance?.showTip(tipData)
    }

    companion object {
        const val TAG = "HYExtSub"
    }
}
