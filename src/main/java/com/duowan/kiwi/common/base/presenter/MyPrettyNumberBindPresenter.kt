/*
 * Loads a user's ID bind records page by page and hands them to MyPrettyNumberBindFragment.
 * requestHuyaIdBindRecords checks login, then resets or keeps the page cursor and asks
 * IUserInfoModule for records. Its callbacks move to the main thread before touching the view or
 * the cursor. Being logged out, an error or a non-zero return code each give the view an empty
 * list. convertBindRecord and bindRecordView are helpers that turn raw records into dated models
 * and fill one row's two text views.
 */
package com.duowan.kiwi.common.base.presenter

import android.view.View
import android.widget.TextView
import com.duowan.HUYA.GetUserHuyaIdSwitchRecordRsp
import com.duowan.HUYA.UserHuyaIdSwitchRecord
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.PullFragment
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.base.model.MyPrettyNumberBindModel
import com.duowan.kiwi.common.fragment.MyPrettyNumberBindFragment
import com.duowan.kiwi.userinfo.base.api.userinfo.HuyaIdWupCallback
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.mtp.data.exception.DataException
import com.duowan.ark.util.thread.ThreadUtils
import com.dallevex.mtp.utils.TimeUtil
import app.core.BaseLifeCycleComponent
import app.core.CrashSafeListUtil
import app.core.ServiceCenter2

class MyPrettyNumberBindPresenter(@JvmField val mView: MyPrettyNumberBindFragment) :
    BaseLifeCycleComponent() {

    /**
     * Cursor sent with the next request: reset to 0 on ReplaceAll and replaced by the server's
     * lPageCursor after each successful response.
     */
    @JvmField
    var page: Long = 0

    /**
     * Worked number: 1600000000 becomes 1600000000000 before it reaches TimeUtil, so the input
     * must not already be in milliseconds.
     */
    private fun formatBy(mills: Long, format: String): String {
        // the record time is in seconds
        val time = TimeUtil.getFormattedTime(
            format,
            mills * 1000L
        )
        if (ArkValue.debuggable()) {
            KLog.debug("Marlowe** mills: $mills, timeUtil date time: $time")
        }
        return time
    }

    /**
     * A null view makes this a no-op. A null info fills both fields with empty text, so the
     * content row shows only its fixed prefix.
     */
    fun bindRecordView(view: View?, info: MyPrettyNumberBindModel?) {
        KLog.info(MyPrettyNumberBindPresenter::class.java.getSimpleName(), "bindRecordView run.")
        if (view != null) {
            val bindTime = view.findViewById<TextView>(R.id.my_huya_id_item_title)
            val bindHuyaId = view.findViewById<TextView>(R.id.my_huya_id_item_content)
            val title: String
            val content: String
            title = info?.bindTime ?: ""
            content = info?.huyaId ?: ""
            bindTime.text = title
            bindHuyaId.text = "虎牙号：$content"
        }
    }

    /**
     * Keeps input order and maps each record to a model with 0 first, its bound ID and its op time
     * as yyyy.MM.dd. Null input gives an empty list.
     */
    fun convertBindRecord(data: List<UserHuyaIdSwitchRecord>?): List<MyPrettyNumberBindModel> {
        val result: MutableList<MyPrettyNumberBindModel> =
            ArrayList<MyPrettyNumberBindModel>()
        if (data != null) {
            for (datum in data) {
                val bindTime = formatBy(datum.lOpTs, "yyyy.MM.dd")
                val huyaId = datum.sBindHuyaId
                CrashSafeListUtil.add(
                    result,
                    MyPrettyNumberBindModel(0, huyaId, bindTime)
                )
            }
        }
        return result
    }

    fun requestHuyaIdBindRecords(refreshType: PullFragment.RefreshType?) {
        // A null refresh type returns without telling the view anything.
        if (refreshType == null) {
            return
        }
        val login = ServiceCenter2.getService<ILoginComponent>(ILoginComponent::class.java)
        val isLogin = login.getLoginModule().isLogin()
        // A logged-out user gets an empty list at once and no request is sent.
        if (!isLogin) {
            mView.updateData(emptyList())
            return
        }

        // Only ReplaceAll restarts from the first page. Any other refresh type goes on from the
        // stored cursor.
        if (refreshType == PullFragment.RefreshType.ReplaceAll) {
            page = 0
        }
        // Passes the current cursor and 100 to the module. Cached and fresh responses are handled
        // the same way, since fromCache is ignored.
        ServiceCenter2.getService<IUserInfoModule>(IUserInfoModule::class.java)
            .getHuyaIdBindRecord(page, 100,
                object : HuyaIdWupCallback<GetUserHuyaIdSwitchRecordRsp?> {
                    override fun onError(exception: DataException?, fromCache: Boolean) {
                        // An error clears the list instead of leaving earlier rows, and the update
                        // is posted to the main thread.
                        ThreadUtils.runOnMainThread {
                            mView.updateData(emptyList())
                        }
                    }

                    override fun onResponse(data: GetUserHuyaIdSwitchRecordRsp?, fromCache: Boolean) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(this::class.java.simpleName, "onResponse: " + data)
                        }

                        ThreadUtils.runOnMainThread {
                            // Success needs a non-null response with return code 0. Anything else
                            // shows a failure toast and empties the view.
                            if (data != null && data.iRetCode == 0) {
                                // Stored so that a later request that is not ReplaceAll asks for
                                // the page after this one.
                                page = data.lPageCursor
                                val result: List<UserHuyaIdSwitchRecord>? = data.vRecord
                                mView.updateData(result ?: emptyList())
                            } else {
                                ToastUtil.showToast("获取失败")
                                mView.updateData(emptyList())
                            }
                        }
                    }
                })
    }
}
