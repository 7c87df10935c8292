package com.dallevex.kiwi.loveletter.impl

import android.content.Context
import com.duowan.HUYA.CheckLoveNoteEntranceIdentityReq
import com.duowan.HUYA.CheckLoveNoteEntranceIdentityRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.im.wupfunction.WupFunction
import com.dallevex.kiwi.loveletter.api.ILoveLetterModule
import com.dallevex.kiwi.loveletter.api.ILoveLetterModule.Scene
import com.dallevex.mtp.data.exception.DataException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * 情书的开关和各场景的权限。权限按场景的 type 位记在一个掩码里，由 checkAuthority 向服务端查询后更新
 */
class LoveLetterModule : ILoveLetterModule {

    private val mFeatureOn = MutableStateFlow(false)

    /**
     * 已获得权限的场景：Scene.getType() 的按位或
     */
    private val mAuthority = MutableStateFlow(0)

    override fun isLetterFeatureOn(): Boolean = mFeatureOn.value

    override fun setLetterFeatureOn(featureOn: Boolean) {
        mFeatureOn.value = featureOn
    }

    override fun isLetterFeatureOnFlow(): Flow<Boolean> = mFeatureOn

    override fun checkAuthority(vararg scenes: Scene) {
        var sceneType = 0
        for (scene in scenes) {
            sceneType = sceneType or scene.getType()
        }
        val request = CheckLoveNoteEntranceIdentityReq(WupHelper.getUserId(), WupHelper.getUid(), sceneType)
        object : WupFunction.WupUIFunction<CheckLoveNoteEntranceIdentityReq, CheckLoveNoteEntranceIdentityRsp>(request) {
            override fun getFuncName(): String = "checkLoveNoteEntranceIdentity"

            override fun getRspProxy(): CheckLoveNoteEntranceIdentityRsp = CheckLoveNoteEntranceIdentityRsp()

            override fun onResponse(response: CheckLoveNoteEntranceIdentityRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                val granted = response != null && response.iHaveIdentity != 0
                mAuthority.value = if (granted) mAuthority.value or sceneType else mAuthority.value and sceneType.inv()
                KLog.info(TAG, "checkAuthority sceneType = %s, granted = %s", sceneType, granted)
            }

            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "checkAuthority sceneType = %s, error = %s", sceneType, error)
            }
        }.execute()
    }

    override fun isAuthority(scene: Scene): Boolean = mAuthority.value and scene.getType() != 0

    override fun getAuthorityFlow(scene: Scene): Flow<Boolean> =
        mAuthority.map { it and scene.getType() != 0 }.distinctUntilChanged()

    override fun toLoveLetter(context: Context, defaultTab: Int) {
        // 情书页（收件箱/找老板）不在本工程内，只记录
        KLog.info(TAG, "toLoveLetter defaultTab = %s: the love letter page is not here", defaultTab)
    }

    override fun onRead(targetUid: Long, msgId: Long) {
        KLog.info(TAG, "onRead targetUid = %s, msgId = %s", targetUid, msgId)
    }

    override fun onReadAll(targetUid: Long) {
        KLog.info(TAG, "onReadAll targetUid = %s", targetUid)
    }

    override fun onReply(targetUid: Long, msgId: Long, replyMsgId: Long) {
        KLog.info(TAG, "onReply targetUid = %s, msgId = %s, replyMsgId = %s", targetUid, msgId, replyMsgId)
    }

    companion object {
        private const val TAG = "LoveLetterModule"
    }
}
