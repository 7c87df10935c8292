/*
 * Turns a commonpay action into a CommonPayActionBean and hands it to the charge tool's common pay
 * dialog. doAction parses pid, appid and goodsnum, and decodes extra as a JSON map of strings.
 * getActivity picks the activity the dialog is shown on. It skips one step further down
 * BaseApp.gStack when the first hit is the H5JumpNativeActivity springboard page.
 */
package com.duowan.kiwi.springboard.impl.to.assets

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.core.ActionHandler
import app.core.ActionParams
import app.core.ParseUtil2
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.entity.CommonPayActionBean
import com.duowan.kiwi.springboard.api.ActionParamUtils
import com.duowan.kiwi.springboard.impl.pages.H5JumpNativeActivity
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.utils.json.JsonUtils
import com.draviria.krouter.annotation.RouterAction

@RouterAction(desc = "通用支付", hyAction = "commonpay")
class CommonPayAction : ActionHandler {

    companion object {
        const val GOODS_NUM = "goodsnum"
        const val APP_ID = "appid"
        const val PID = "pid"
        const val EXTRA = "extra"
    }

    private fun getActivity(): FragmentActivity? {
        // 命中 H5JumpNativeActivity 时，要往前走一步获取真实的 Activity；
        var activity = BaseApp.gStack.getBelowActivity(0)
        if (activity is H5JumpNativeActivity) {
            activity = BaseApp.gStack.getBelowActivity(1)
        }
        // Anything that is not a FragmentActivity becomes null, and that null is passed on to
        // showCommonPayDialog unchanged.
        return activity as? FragmentActivity
    }

    override fun doAction(context: Context?, fg: ActionParams?) {
        // Without params no dialog is shown at all.
        fg ?: return
        val pid = ParseUtil2.parseLong(ActionParamUtils.getNotNullString(fg, PID), 0)
        val appId = ParseUtil2.parseInt(ActionParamUtils.getNotNullString(fg, APP_ID), 0)
        // goodsnum defaults to 1, so a missing or unparsable count means one item, whereas pid and
        // appid default to 0.
        val goodNum = ParseUtil2.parseInt(ActionParamUtils.getNotNullString(fg, GOODS_NUM), 1)
        val extra = ActionParamUtils.getNotNullString(fg, EXTRA)
        // A null parse result is replaced by an empty HashMap in the bean, and the raw extra
        // string is passed along beside the parsed map.
        val commonPayMap: Map<String, String>? = JsonUtils.parseJson(
            extra,
            object : TypeToken<Map<String, String?>>() {}.type
        )

        var bean: CommonPayActionBean? = null
        bean = CommonPayActionBean(
            pid,
            appId,
            goodNum,
            extra,
            commonPayMap ?: HashMap()
            )
        ServiceCenter2.getService(IChargeToolModule::class.java).showCommonPayDialog(getActivity(), bean)
    }
}
