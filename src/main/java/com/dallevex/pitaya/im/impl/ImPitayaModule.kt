/*
 * Supplies the hooks the IM component calls through IImExternalModule, plus the moment-sharing
 * entry from IImPitayaModule. Creating the conversation item layout, the conversation holder and
 * both action bars is handed to the IM component's uiModule, which is looked up from
 * ServiceCenter2 on every call rather than kept. Message history requests go straight to
 * ImMessageQuery. The other hooks only log or return a fixed value: filterConversationSession,
 * collapseStrangersSession and useNobleFeature return false.
 */
package com.dallevex.pitaya.im.impl

import android.app.Activity
import android.content.Context
import android.view.View
import app.core.ImMessageQuery
import app.core.KRouterCore
import app.core.MsgSessionViewBase
import app.core.ServiceCenter2
import com.duowan.HUYA.MsgHistoryRsp
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImExternalModule
import com.duowan.kiwi.im.api.IImModel
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import com.dallevex.pitaya.im.api.IImPitayaModule
import com.draviria.krouter.KRBuilder

@Service
class ImPitayaModule : AbsXService(), IImPitayaModule, IImExternalModule {

    companion object {
        const val TAG = "ImPitayaModule"
    }

    /**
     * The conversation row's layout and holder come from the IM component's UI module.
     */
    override fun getConversationItemLayoutId(): Int {
        KLog.info(TAG, "getConversationItemLayoutId")
        return ServiceCenter2.getService(IImComponent::class.java).uiModule.conversationItemLayoutId
    }

    /**
     * Zero is returned as the header layout id, so no header layout is supplied from here.
     */
    override fun getConversationHeaderLayoutId(): Int {
        KLog.info(TAG, "createConversationHeaderHolder")
        return 0
    }

    override fun createIMConversionHolder(convertView: View?): ViewHolder {
        KLog.info(TAG, "createIMConversionHolder")
        return ServiceCenter2.getService(IImComponent::class.java).uiModule.createIMConversionHolder(convertView)
    }

    /**
     * Deprecated and called nowhere; there is no header holder to hand on to, so this always throws.
     */
    override fun createConversationHeaderHolder(convertView: View?): ViewHolder {
        KLog.info(TAG, "createConversationHeaderHolder")
        return null!!
    }

    /**
     * Logs only, so dataCallback is never invoked and a caller waiting on it gets no result.
     */
    override fun queryUserExtraInfo(
        `object`: IImModel.MsgSession?,
        curUid: Long,
        dataCallback: IImExternalModule.QuerySuccessCallback<IImModel.MsgSession>?
    ) {
        KLog.info(TAG, "queryUserExtraInfo")
    }

    override fun collapseStrangersSession(): Boolean {
        return false
    }

    /**
     * Logs only; the holder is left as the caller passed it.
     */
    override fun bindIMConversation(
        holder: ViewHolder?,
        msgSession: IImModel.MsgSession?,
        isStrangerSession: Boolean,
        position: Int
    ) {
        KLog.info(TAG, "bindIMConversation")
    }

    /**
     * Both action bar factories hand over to the IM component's UI module.
     */
    override fun createImActionBar2(parent: View?): MsgSessionViewBase {
        KLog.info(TAG, "createImActionBar2")
        return ServiceCenter2.getService(IImComponent::class.java).uiModule.createImActionBar2(parent)
    }

    override fun createImActionBar(parent: Activity?): MsgSessionViewBase {
        KLog.info(TAG, "createImActionBar")
        return ServiceCenter2.getService(IImComponent::class.java).uiModule.createImActionBar(parent)
    }

    override fun configStatusBar(activity: Activity?) {
        KLog.info(TAG, "configStatusBar")
    }

    override fun useNobleFeature(): Boolean {
        KLog.info(TAG, "useNobleFeature")

        return false
    }

    /**
     * Passes all three arguments on to ImMessageQuery unchanged and adds no handling of its own.
     */
    override fun requestImMsgHistory(
        isSendSession: Boolean,
        msgId: String?,
        callback: IImExternalModule.DataCallback<MsgHistoryRsp>
    ) {
        ImMessageQuery.requestImMsgHistory(isSendSession, msgId, callback)
    }

    override fun filterConversationSession(msgSession: IImModel.MsgSession?): Boolean {
        KLog.info(TAG, "filterConversationSession")
        
        return false
    }

    /**
     * Opens the IM share page by route string and names the fragment to host through
     * addCustomClass. The moment travels as extras: share type 1, plus momentId and momentType
     * under the key_im_share keys, along with a title and a show_back flag. start(context)
     * launches with whatever context was passed, which may be null.
     */
    override fun shareMomentInfoToIm(context: Context?, momentId: Long, momentType: Int) {
        val builder: KRBuilder = KRouterCore.builderFromString("im/IMShare")
        builder.addCustomClass("fragment_class", "im/IMShareFragment")
        builder.withString("title", "选择联系人")
            .withBoolean("show_back", true)
            .withInt("key_im_share_type", 1)
            .withLong("key_im_share_momentId", momentId)
            .withInt("key_im_share_moment_type", momentType)
            .start(context)
    }
}
