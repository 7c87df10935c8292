/*
 * Wires the IM input bar for a normal chat. The constructor inflates the emoji input layout from a
 * ViewStub and sets up quick replies, rate-checked sending, voice and picture sending, a
 * more-panel item that opens a skill score card dialog, and the saved draft. Voice and picture
 * sending share one MediaPublisher, and each upload it makes carries the current login token. The
 * interface overrides pass focus, back, keyboard, order-state and activity-result events to the
 * inflated bar, so they need the constructor to have finished. saveDraft writes the current text
 * back to the session.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.normal.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.upload.api.FileUploadHelper
import com.duowan.kiwi.huyamedia.api.protocol.MediaPublisher
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.FrequencyControl
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.dallevex.pitaya.im.impl.card.skillscorecard.IMSkillScoreCardPresenter
import com.dallevex.pitaya.im.impl.fragment.IMMessageListFragment
import com.dallevex.pitaya.im.impl.fragment.IMMessageListPresenter
import com.dallevex.pitaya.im.impl.fragment.inputbar.IMMessageInputBar
import com.dallevex.pitaya.im.impl.fragment.inputbar.normal.quickreply.QuickReplyUtil
import com.dallevex.pitaya.im.impl.picture.IMPictureSender
import com.dallevex.pitaya.im.impl.speaker.IMSpeakerController
import com.dallevex.pitaya.mvp.common.LocalStore
import app.core.CommonParams
import app.core.KRouterCore
import app.core.ServiceCenter2

class IMNormalEmojiInputBarAdapter constructor(
        private val imFragment: IMMessageListFragment,
        private val imPresenter: IMMessageListPresenter,
        rootView: View
) : IMMessageInputBar {

    /**
     * Read through the presenter on every access rather than cached, so it follows whatever
     * session the presenter holds.
     */
    private val msgSession: IImModel.MsgSession
        get() = imPresenter.msgSession

    private var mQuickReplyUtil: QuickReplyUtil? = null
    private val mediaPublisher: MediaPublisher
    private val speaker: IMSpeakerController
    private val pictureSender: IMPictureSender
    private lateinit var mInputBar: PitayaIMEmojiInputBar

    /**
     * Persisted through LocalStore under its key. It starts true, so the red dot shows until the
     * item is first clicked, and then it stays false.
     */
    private var gameScoreRedDot: Boolean by LocalStore(key = "ImInputGameScore", defaultValue = true)

    companion object {
        const val SEND_PICTURE_REQUEST = 54312
    }

    /**
     * mediaPublisher must be built first, because speaker and pictureSender both take it and so
     * share one uploader.
     */
    init {
        mediaPublisher = MediaPublisher(object : FileUploadHelper.UploadInfoGetter {
            private val url: String
            init {
                // The base URL is chosen once per adapter by environment; only the query
                // parameters change on each upload.
                url = if (ArkValue.isTestEnv()) {
                    "https://q-webtest.upload.example/api/index.php?m=FileUploadApi&do=uploadDynamicFile"
                } else {
                    "https://q.upload.example/api/index.php?m=FileUploadApi&do=uploadDynamicFile"
                }
            }

            override fun getUid(): Long {
                return ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
            }

            // Fetches a fresh token on every call. For example, isNeedCompress=true appends
            // isNeedCompress=1, and false appends 0.
            override fun getUploadUri(isNeedCompress: Boolean): Uri {
                val module = ServiceCenter2.getService(ILoginComponent::class.java).loginModule
                val token = module.getToken(CommonParams.getServerPort())
                return Uri.parse(url).buildUpon()
                        .appendQueryParameter("token", token.token)
                        .appendQueryParameter("tokenType", token.tokenType.toString())
                        .appendQueryParameter("uid", token.uid.toString())
                        .appendQueryParameter("isNeedCompress", if (isNeedCompress) "1" else "0")
                        .build()
            }

            override fun isLogin(): Boolean {
                return ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin
            }
        })
        speaker = IMSpeakerController(imFragment, imPresenter, mediaPublisher)
        pictureSender = IMPictureSender(imPresenter, mediaPublisher)

        val emojiStrVs : ViewStub = rootView.findViewById(R.id.vs_root_view_emotion);

        emojiStrVs.let {
            // A ViewStub can be inflated only once because it removes itself from its parent, so
            // this constructor must run only once per rootView.
            val rootEmojiView = it.inflate();

            val quickReplyList = rootEmojiView.findViewById<RecyclerView>(R.id.quick_reply_list)
            val msgSessionId = msgSession.msgSessionId
            mQuickReplyUtil = QuickReplyUtil { action -> imFragment.keepScrollingBottom(action) }
            mQuickReplyUtil!!.initReplyList(quickReplyList, msgSessionId)
            mQuickReplyUtil!!.onReplyClicked = { content -> imPresenter.sendMsg(content) }
            // Quick-reply setup and teardown follow the inflated view's window attachment, while
            // onResume below follows the fragment lifecycle.
            rootEmojiView.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {
                    mQuickReplyUtil?.onCreate()
                }

                override fun onViewDetachedFromWindow(v: View?) {
                    mQuickReplyUtil?.onDestroy()
                }
            })

            mInputBar = rootEmojiView.findViewById(R.id.input_bar);
            // Returns false without sending when FrequencyControl.onMsgSend reports a positive
            // wait, after showing that wait in a toast and reporting an event. Otherwise it
            // returns the result of sendMsg.
            mInputBar.setOnSendClickListener { str ->
                val time = FrequencyControl.onMsgSend()
                if (time > 0) {
                    ToastUtil.showToast(imFragment.resources.getString(R.string.im_message_too_fast, time))
                    ServiceCenter2.getService(IReportModule::class.java).event("Status/HuyaLetterTooFast")
                    false
                } else {
                    imPresenter.sendMsg(str)
                }
            }
            mInputBar.setOnEmojiViewTotallyShowListener {
                // Waits 200 ms before scrolling; if the fragment has no view yet, nothing is
                // posted.
                imFragment.view?.postDelayed({
                    imFragment.scrollToBottom()
                }, 200)
            }
            mInputBar.setOnSpeakButtonTouchListener(speaker.onSpeakerButtonTouchListener)

            val morePanelAdapter = mInputBar.morePanelAdapter
            // isShowRetDot is a lambda that rereads gameScoreRedDot, so after the flag is cleared,
            // notifyItemChanged redraws the item without the dot.
            morePanelAdapter.setItems(listOf(PanelItem(R.drawable.ic_invite_casta, "游戏战绩",
                    isShowRetDot = { gameScoreRedDot }) { _, pos ->
                gameScoreRedDot = false
                morePanelAdapter.notifyItemChanged(pos)
                mInputBar.toggleMorePanel(false)
                // The dialog class comes from the router path and is cast to DialogFragment. The
                // presenter is passed with putBinder, which requires it to be an IBinder.
                val dialog = KRouterCore.getInstance()
                        .getPageClass("accompanyPitaya/skill_licence_dialog")
                        .newInstance() as DialogFragment
                val bundle = Bundle()
                bundle.putBinder("skill_licence_presenter", IMSkillScoreCardPresenter(msgSession.msgSessionId))
                dialog.arguments = bundle
                dialog.show(imFragment.childFragmentManager, "SkillScoreCardDialogFragment")
            }))

            // A non-blank draft is run through the emoticon module's matchText to get spanned
            // text; a null or blank draft leaves the field empty.
            if (!msgSession.msgDraft.isNullOrBlank()) {
                val module = ServiceCenter2.getService(IEmoticonComponent::class.java).module
                //设置草稿消息
                mInputBar.setInputSpanString(module.matchText(BaseApp.gContext, msgSession.msgDraft))
            } else {
                mInputBar.setInputString("")
            }

            imFragment.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    mQuickReplyUtil?.onResume()
                }
            })
        }
    }

    override fun clearFocus() {
        mInputBar.clearFocus()
    }

    /**
     * Only the picture request code is handled, and only the first picked item is sent. A missing
     * extra, an empty list or a non-MediaEntity first element does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SEND_PICTURE_REQUEST -> {
                val medias = data?.getSerializableExtra("PHOENIX_RESULT") as? ArrayList<*>
                val media = medias?.firstOrNull() as? MediaEntity
                media?.let { _ ->
                    mInputBar.toggleMorePanel(false)
                    pictureSender.send(media)
                }
            }
        }
    }

    /**
     * When the emoji pager is shown, clears focus and consumes the key; otherwise returns whatever
     * toggleMorePanel(false) reports.
     */
    override fun onBackPressed(): Boolean {
        return if (mInputBar.isSmileViewPagerShown) {
        mInputBar.clearFocus()
        true
    } else {
        mInputBar.toggleMorePanel(false)
    }
    }

    /**
     * Scrolls to the bottom only while the edit field has focus.
     */
    override fun onKeyboardStateChanged() {
        if (mInputBar.isEditFocused) {
        imFragment.scrollToBottom()
    }
    }

    override fun onOrderStateChanged(orderState: Boolean, master: Boolean) {
        mQuickReplyUtil?.onOrderStateChanged(orderState, master)
    }

    /**
     * onFinish receives the text that was saved, on both success and failure; only status code 200
     * is logged as success.
     */
    override fun saveDraft(onFinish: ((String) -> Unit)?) {
        val msg = mInputBar.inputString

        ServiceCenter2.getService(IImComponent::class.java).updateDraftMsgSession(msg,
                msgSession, object : IImModel.MsgCallBack<Boolean>() {

            override fun callBack(statusCode: Int, result: Boolean?) {
                if (statusCode == 200) {
                    KLog.info("IMMessageListFragment", "update draft done:$result")
                } else {
                    KLog.error("IMMessageListFragment", "update draft error")
                }
                onFinish?.invoke(msg)
            }
        })
    }
}
