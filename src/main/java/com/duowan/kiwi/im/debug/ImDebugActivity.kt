/*
 * Debug screen that reads counts, a sender uid and a timestamp from text fields, then gets fake
 * sessions from FakeDataGenerator. It hands them to IImComponent.debugReceiveMsg as if they had
 * arrived. Each insert button runs its handler through ThreadUtils.runAsync. The handler reads the
 * login uid, builds the list and shows a toast with the requested count. Each button has its own
 * count field, but the uid and time fields are shared by both. The action bar's right button opens
 * the conversation list.
 */
package com.duowan.kiwi.im.debug

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.core.ParseUtil2
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.KiwiBaseActivity
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.im.api.IImComponent
import com.dallevex.kiwiui.widget.KiwiButton
import com.duowan.ark.util.thread.ThreadUtils
import com.draviria.krouter.annotation.RouterPath

@RouterPath(desc = "私信debug页面", path = "im/imDebug")
class ImDebugActivity : KiwiBaseActivity() {

    /**
     * Runs at construction, before onCreate, so the login check is requested as soon as the
     * activity object exists.
     */
    init {
        ServiceCenter2.getService(ILoginComponent::class.java).getLoginEnsureHelper().ensureLogin(this)
    }

    companion object {
        const val TAG = "ImDebugActivity"
    }

    /**
     * Count for the first insert button. Any exception while reading or parsing is logged and
     * turned into 0, and 0 is also passed to the parser as its fallback.
     */
    private fun getPendingInsertCount(): Int {
        return try {
            ParseUtil2.parseInt(findViewById<EditText>(R.id.et_1).text.toString(), 0)
        } catch (e: Exception) {
            KLog.error(TAG, e)
            0
        }
    }

    /**
     * Same pattern as getPendingInsertCount, but reads the second button's count field.
     */
    private fun getPendingInsertCount2(): Int {
        return try {
            ParseUtil2.parseInt(findViewById<EditText>(R.id.et_2).text.toString(), 0)
        } catch (e: Exception) {
            KLog.error(TAG, e)
            0
        }
    }

    /**
     * Time shared by both insert paths. A value of 0 makes the generator draw a random time for
     * each message; any other value is written as-is to every message's lTime.
     */
    private fun getPendingInsertCount2Time(): Long {
        return try {
            ParseUtil2.parseLong(findViewById<EditText>(R.id.et_2_time).text.toString(), 0L)
        } catch (e: Exception) {
            KLog.error(TAG, e)
            0
        }
    }

    /**
     * Sender uid shared by both insert paths. Only getRandomMsgItem2 uses a nonzero value as the
     * sender; getRandomMsgItem gives each session its own random id.
     */
    private fun getPendingInsertCount2Uid(): Long {
        return try {
            ParseUtil2.parseLong(findViewById<EditText>(R.id.et_2_uid).text.toString(), 0L)
        } catch (e: Exception) {
            KLog.error(TAG, e)
            0
        }
    }

    /**
     * With count 5, this produces 5 sessions holding 1 to 11 messages each. The toast still
     * reports 5, even though the total number of messages is larger. A count of 0 sends an empty
     * list.
     */
    private fun onInsertDataClicked() {
        val uid = ServiceCenter2.getService(ILoginModule::class.java).uid
        val count = getPendingInsertCount()
        val senderUid = getPendingInsertCount2Uid()
        val createTime = getPendingInsertCount2Time()
        val msgList = FakeDataGenerator().getRandomMsgItem(uid, count, senderUid, createTime)
        ServiceCenter2.getService(IImComponent::class.java).debugReceiveMsg(msgList)
        ToastUtil.showToast("插入$count 条数据成功")
    }

    /**
     * With count 3 and 12345 in the uid field, this produces 3 sessions whose lId and sender are
     * all 12345, with one message each.
     */
    private fun onInsertDataClicked2() {
        val uid = ServiceCenter2.getService(ILoginModule::class.java).uid
        val count = getPendingInsertCount2()
        val senderUid = getPendingInsertCount2Uid()
        val createTime = getPendingInsertCount2Time()
        val msgList = FakeDataGenerator().getRandomMsgItem2(uid, count, senderUid, createTime)
        ServiceCenter2.getService(IImComponent::class.java).debugReceiveMsg(msgList)
        ToastUtil.showToast("插入$count 条情书成功")
    }

    /**
     * Opens the conversation list, passing false. The button is shown because
     * enableActionbarRightButtonVisiable returns true.
     */
    override fun onActionbarRightButtonClick(v: View?) {
        RouterHelper.imConversationList(this, false)
    }


    /**
     * Insert work is queued with ThreadUtils.runAsync, so generation and delivery run outside the
     * click callback. The refresh button calls its handler directly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_debugf)

        findViewById<KiwiButton>(R.id.kb_insert_data).setOnClickListener {
            ThreadUtils.runAsync { onInsertDataClicked() }
        }
        findViewById<KiwiButton>(R.id.kb_insert_data2).setOnClickListener {
            ThreadUtils.runAsync { onInsertDataClicked2() }
        }
        findViewById<KiwiButton>(R.id.kb_refresh_love_letter).setOnClickListener {
            refreshLoveLetterTest()
        }
    }

    private fun refreshLoveLetterTest() {
    }

    override fun getActionbarRightButtonText(): CharSequence {
        return "会话界面"
    }

    override fun enableActionbarRightButtonVisiable(): Boolean {
        return true
    }

}
