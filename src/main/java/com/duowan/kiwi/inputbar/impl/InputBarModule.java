/*
 * Backs the live-room input bar as a service. When a room's live info arrives, it sends a batch of
 * network requests: emoji list, message formats, input-guide hints, bar decoration, associate
 * config, activity tips, gift-entrance label and bottom-bar entries. Each result goes into a
 * DependencyProperty or LiveData that views attach to through the bind/unbind pairs. Server pushes
 * are registered in init() and routed by URI in onCastPush, and they update the same holders.
 * Activity tips wait in a locked deque, filled by a query or a push and taken one at a time by
 * fetchActTips after mFetchActRunnable posts an event. onStart registers everything, onStop
 * unregisters it, and leaving a channel resets the per-room state.
 */
package com.duowan.kiwi.inputbar.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.duowan.ActAiChat.GetAIGCChatMessageReq;
import com.duowan.ActAiChat.GetAIGCChatMessageRsp;
import com.duowan.HUYA.ActTipsInfo;
import com.duowan.HUYA.AuthUserMessageFormatReq;
import com.duowan.HUYA.AuthUserMessageFormatRsp;
import com.duowan.HUYA.EmojiInfo;
import com.duowan.HUYA.EmojiPackage;
import com.duowan.HUYA.FormatSimpleBase;
import com.duowan.HUYA.GetActTipsListReq;
import com.duowan.HUYA.GetActTipsListRsp;
import com.duowan.HUYA.GetEmojiListReq;
import com.duowan.HUYA.GetEmojiListRsp;
import com.duowan.HUYA.GetGiftEntranceIconReq;
import com.duowan.HUYA.GetGiftEntranceIconRsp;
import com.duowan.HUYA.GetInputGuideSettingListReq;
import com.duowan.HUYA.GetInputGuideSettingListRsp;
import com.duowan.HUYA.GetLiveRoomBottomBarReq;
import com.duowan.HUYA.GetLiveRoomBottomBarRsp;
import com.duowan.HUYA.GetMsgAssociateConfReq;
import com.duowan.HUYA.GetMsgAssociateConfRsp;
import com.duowan.HUYA.GetMsgBarDecoReq;
import com.duowan.HUYA.GetMsgBarDecoRsp;
import com.duowan.HUYA.GetUserMessageFormatListReq;
import com.duowan.HUYA.GetUserMessageFormatListRsp;
import com.duowan.HUYA.GiftEntranceLabelNotify;
import com.duowan.HUYA.InputConfig;
import com.duowan.HUYA.InputConfigNoticeMsg;
import com.duowan.HUYA.MessageFormatInfo;
import com.duowan.HUYA.MessageSenceFormatInfo;
import com.duowan.HUYA.NobleInfo;
import com.duowan.HUYA.ObtainBubbleMsgDecoNotify;
import com.duowan.HUYA.ObtainDecoNotify;
import com.duowan.HUYA.OpenEmojiTrialNotice;
import com.duowan.HUYA.SendExpressionEmoticonRsp;
import com.duowan.HUYA.SendSettingInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.barragecount.api.IBarrageCountModule;
import com.duowan.kiwi.barragecount.api.data.BarrageCountData;
import com.duowan.kiwi.barragecount.api.data.BarrageCountStatus;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.barrage.ISendMessageListener;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.common.util.OncePerDayHelper;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.api.associate.AssociateResult;
import com.duowan.kiwi.inputbar.api.bean.AssociateConf;
import com.duowan.kiwi.inputbar.api.bean.InputConf;
import com.duowan.kiwi.inputbar.api.bean.InputConfigRecord;
import com.duowan.kiwi.inputbar.api.bean.MessageStyleInfo;
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem;
import com.duowan.kiwi.inputbar.api.event.InputBarEvent;
import com.duowan.kiwi.inputbar.api.listener.IAuthMessageStyleListener;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;
import com.duowan.kiwi.inputbar.api.utils.FansOrderEntryInfo;
import com.duowan.kiwi.inputbar.api.view.InputEntryData;
import com.duowan.kiwi.inputbar.impl.associate.AssociatedFormatManager;
import com.duowan.kiwi.inputbar.impl.dialog.PendantObtainToast;
import com.duowan.kiwi.inputbar.impl.util.ActTipsDelayer;
import com.duowan.kiwi.inputbar.impl.util.InputEntryUtil;
import com.duowan.kiwi.inputbar.impl.view.barragebubble.BubbleNewInfoMgr;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil;
import com.duowan.kiwi.inputbar.impl.wup.InputBarWupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.pay.event.OnFirstRechargeSuccess;
import com.duowan.kiwi.pay.event.PayCallback;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import app.core.ChatBarStyle;
import app.core.LoginResult;
import app.core.MatchMessageStyleBarUtil;
import app.core.BindingHelper;
import app.core.EmoticonSender;
import app.core.ConfigStore2;
import app.core.TextSender;
import app.core.AssociateTask;
import app.core.ServiceCenter2;
import app.core.UserSession;
import app.core.ListUtils;
import app.core.OpenEmojiEvent;
import app.core.MapUtils;
import app.core.SafeQueueOps;
import app.core.ColorChangedEvent;

/**
 * Most bindable values live in static fields, so they are shared by every instance. They are
 * cleared only by reset() or by the individual reset methods, not when the object goes away.
 */
@Service
public class InputBarModule extends AbsXService implements IInputBarModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {
    public static final String TAG = "InputBarModule";

    /**
     * Read once by isGlobalAssociateEnable() with a default of true; later changes to the config
     * are not picked up by a running instance.
     */
    public static final String KEY_ASSOCIATE_ENABLE = "hyadr_associate_enable";//是否开启联想模块

    /**
     * Second argument of the AssociatedFormatManager constructor, default 100, read only once when
     * the instance field is built.
     */
    public static final String KEY_ASSOCIATE_CACHE_POOL_SIZE = "hyadr_associate_cache_pool_size";

    /**
     * First argument of the AssociatedFormatManager constructor, default 1000, also read only when
     * the service instance is built.
     */
    public static final String KEY_ASSOCIATE_INTERVAL = "hyadr_associate_interval";

    // 弹幕相关
    public static DependencyProperty<Integer> sBarrageColor = new DependencyProperty<>(ChatBarStyle.DEFAULT_BARRAGE_COLOR);
    /**
     * Starts true and changes only through setIsFansMessageStyleBar; reset() leaves it as it is.
     */
    public static DependencyProperty<Boolean> sIsFansMessageStyleBar = new DependencyProperty<>(true);//是否为粉丝弹幕

    /**
     * Read by sendTextIfCan; a null value or the noble style means the message is sent with
     * default colour, format and scene.
     */
    public static DependencyProperty<MessageStyleItem> sMessageStyleItem = new DependencyProperty<>(null);//当前弹幕模板

    /**
     * Built in getUserMessagerFormatList from every format that has a bullet format. It is set to
     * an empty list when that request fails and reset when the channel is left.
     */
    public static DependencyProperty<List<MessageStyleInfo>> sDynamicMessageStyleList = new DependencyProperty<>(null);//动态弹幕列表

    /**
     * Cleared after a successful send while association is on, and by reset() and
     * resetCurrentAssociateResult().
     */
    public static DependencyProperty<AssociateResult> sCurrentAssociateResult = new DependencyProperty<>(null);//联想结果
    /**
     * Written by onShowVirtualMatchLiveRoomEnter, which re-notifies instead of setting when the
     * incoming value equals the held one.
     */
    public static DependencyProperty<Boolean> sVirtualMatchEntrance = new DependencyProperty<>(false);//虚拟赛事直播间块入口数据
    /**
     * Replaced on every associate-config response. isAssociateEnable() and getCurrentSenceType()
     * read it, and reset() does not clear it.
     */
    public static DependencyProperty<AssociateConf> sAssociateConf = new DependencyProperty<>(null);//联想配置
    /**
     * Holds both the currently valid input-guide configs and the full server list. It is replaced
     * by the guide request, the input-config push, updateInputConfig, showCurInputConfig and
     * emptyInputConfigs.
     */
    public final static DependencyProperty<InputConf> sInputConfig = new DependencyProperty<>(null);// 输入栏引导
    /**
     * Its vList has already been narrowed to supported emoji types before it is stored here; null
     * means either no data or a failed request.
     */
    public static DependencyProperty<GetEmojiListRsp> sEmojiList = new DependencyProperty<>(null); // 表情列表数据
    /**
     * Reset when the decoration request fails and when the room is left.
     */
    public static DependencyProperty<GetMsgBarDecoRsp> sMsgBarDecoRsp = new DependencyProperty<>(null);//弹幕区气泡数据
    /**
     * Previous status passed to BarrageCountStatus.isHideOnEditTriggered; it is reset whenever the
     * barrage-count data says it cannot show.
     */
    public final static DependencyProperty<BarrageCountStatus> sLastBarrageCountStatus = new DependencyProperty<>(BarrageCountStatus.Hide);
    //弹幕栏金句列表
    public static DependencyProperty<GetAIGCChatMessageRsp> sAIGCChatMessageRsp = new DependencyProperty<>(null);

    // 活动公告相关
    public DependencyProperty<Boolean> mHasActTipsRedDot = new DependencyProperty<>(false);//公告是否显示小红点
    /**
     * An instance field despite the s prefix; while it is true, getAIGCChatMessage skips its
     * request.
     */
    public DependencyProperty<Boolean> sIsEditing = new DependencyProperty<>(false);//UI状态 是否在输入框中

    /**
     * Pending activity tips in arrival order. Writers and fetchFirst change it inside
     * synchronized(this); the head is taken first.
     */
    public Deque<ActTipsInfo> mActTipsList = new LinkedList<>();
    /**
     * Per-day record of the ids of tips shown in iShowMode 1, kept under the fixed cache key
     * below. isFiltered checks it and fetchActTips marks it.
     */
    public OncePerDayHelper<String> mActFilter = new OncePerDayHelper.StringOncePerDayHelper() {
        @Override
        public String getCacheKey() {
            return "key_act_tips_info_cache";
        }
    };

    //直播间底部Bar入口
    public final MutableLiveData<List<InputEntryData>> mInputEntryDataList = new MutableLiveData<>();

    //礼物入口标签
    public final MutableLiveData<GetGiftEntranceIconRsp> mGetGiftEntranceIconRsp = new MutableLiveData<>();

    //联想管理职责
    public final AssociatedFormatManager mAssociateManager = new AssociatedFormatManager(
            ServiceCenter2.getService(IDynamicConfigModule.class).getLong(KEY_ASSOCIATE_INTERVAL, 1000L),
            ServiceCenter2.getService(IDynamicConfigModule.class).getInt(KEY_ASSOCIATE_CACHE_POOL_SIZE, 100)
    );

    //联想id generator
    public final AtomicInteger mAssociateIdGenerator = new AtomicInteger();

    /**
     * Stays null until isGlobalAssociateEnable() first reads the dynamic config. After that the
     * cached Boolean is used for the whole life of the service, because reset() does not clear it.
     */
    public Boolean mConfigEnableAssociateMessage = null;//联想总开关， 默认是打开的
    //弹幕场景类型列表
    public final CopyOnWriteArrayList<Long> mSenceTypes = new CopyOnWriteArrayList<>();

    /*
     * 推送的活动公告加入队列
     */
    private void addActTipsList(ActTipsInfo actTipsInfo) {

        // Tips that isFiltered rejects, meaning a once-per-day tip already shown today, are
        // dropped before they reach the queue.
        if (actTipsInfo != null) {
            if (isFiltered(actTipsInfo, "onPush")) {
                return;
            }

            synchronized (this) {
                SafeQueueOps.offer(mActTipsList, actTipsInfo);
            }

            // A zero delay replaces any pending fetch, so the UI is told at once that a tip is
            // waiting. The red dot then follows this single pushed tip and overwrites whatever the
            // last query set.
            postNextActNotice(0);
            mHasActTipsRedDot.set(actTipsInfo.iRedDot == 1);
        }
    }

    /**
     * Sends the AB-test key with its value converted to a string as the bottom-bar request's extra
     * info map.
     */
    private Map<String, String> buildLiveRoomBottomBarExtInfo() {
        Map<String, String> maps = new HashMap<>();
        MapUtils.put(maps, InputBarABTest.getLiveRoomBottomToolBarKey(), "" + InputBarABTest.getLiveRoomBottomToolBarValue());
        return maps;
    }

    /**
     * Empties the queue, stops the ActTipsDelayer and removes any pending mFetchActRunnable, so no
     * tip event fires after leaving a room or after clearActTips().
     */
    private void clearAndCancelPolling() {
        synchronized (this) {
            SafeQueueOps.clear(mActTipsList);
        }
        ActTipsDelayer.INSTANCE.cancel();
        BaseApp.removeRunOnMainThread(mFetchActRunnable);
    }

    /**
     * Returns null when the queue is empty; otherwise it removes and returns the head under the
     * same lock the writers use.
     */
    private ActTipsInfo fetchFirst() {
        if (mActTipsList.isEmpty()) {
            return null;
        }

        synchronized (this) {
            return SafeQueueOps.poll(mActTipsList);
        }
    }

    /**
     * Keeps only emojis whose iType passes isSupportPunchLineType, that is 1 or 2. Null input
     * gives a new empty list, so callers always get a non-null list. Example: items with types [1,
     * 3, 2] come back as the items with types [1, 2].
     */
    @NonNull
    private ArrayList<EmojiInfo> filterNotSupportType(@Nullable List<EmojiInfo> emojiInfodata) {
        ArrayList<EmojiInfo> result;
        if (emojiInfodata == null) {
            KLog.info(TAG, "[filterNotSupportType] list = null");
            result = new ArrayList<EmojiInfo>();
            return result;
        }
        result = new ArrayList<EmojiInfo>();
        KLog.info(TAG, "[filterNotSupportType] emoji list size = " + emojiInfodata.size());
        for (EmojiInfo item : emojiInfodata) {
            if (isSupportPunchLineType(item.iType)) {
                ListUtils.add(result, item);
            }
        }
        KLog.info(TAG, "[filterNotSupportType] result list size = " + result.size());
        return result;
    }

    /**
     * 获取表情列表
     */
    private void getEmojiList() {
        // The request names the current room's presenter and carries iFromType 2.
        GetEmojiListReq req = new GetEmojiListReq();
        req.setTId(WupHelper.getUserId());
        req.setLPid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        req.setIFromType(2);
        HttpFunction<GetEmojiListRsp> function = new InputBarWupFunction.GetEmojiList(req) {
            @Override
            public void onResponse(GetEmojiListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                if (rsp != null && rsp.vList != null) {
                    KLog.info(TAG, "getEmojiList sucess emojilist size = " + rsp.vList.size());
                    // The filtered list replaces vList before it is published, so getEmojiInfos
                    // and every binder see only supported types.
                    rsp.vList = filterNotSupportType(rsp.vList);
                    sEmojiList.set(rsp);
                } else {
                    KLog.error(TAG, "getEmojiList empty emojiList");
                    // A response without a list publishes null, the same as an error, so views
                    // treat both as having no emoji data.
                    sEmojiList.set(null);
                }
            }

            @Override
            public void onError(DataException e, boolean cache) {
                super.onError(e, cache);
                sEmojiList.set(null);
            }
        };
        function.execute();
        // The running request is registered with the live-info module under the presenter uid, as
        // every room request in this class is.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.getLPid(), function);
    }

    private void getGiftEntranceLabel() {
        // When logged out the request is skipped entirely, and the label LiveData keeps its
        // previous value.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }

        GetGiftEntranceIconReq req = new GetGiftEntranceIconReq();
        req.tId = WupHelper.getUserId();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        HttpFunction<GetGiftEntranceIconRsp> function = new InputBarWupFunction.GetGiftEntranceIcon(req) {
            @Override
            public void onError(DataException e, boolean cache) {
                super.onError(e, cache);
            }

            @Override
            @MainThread
            public void onResponse(GetGiftEntranceIconRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                // postValue is used because this LiveData is also written from non-main threads.
                // handleGiftEntranceLabelNotify later edits this same response object in place.
                mGetGiftEntranceIconRsp.postValue(rsp);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }

    /**
     * Builds the persistent Config key for a guide config's next valid time. Example: iConfid 12
     * gives "inputConf_12", and a null config gives "inputConf_null".
     */
    private String getInputConfigKey(InputConfig defaultInputConfig) {
        return defaultInputConfig == null ? "inputConf_null" : String.format("inputConf_%s", defaultInputConfig.iConfid);
    }

    /**
     * clearNotPersistentList is true when a room's live info arrives and false when called from
     * requestInputConfigs. A null presenterUid means the current room's presenter.
     */
    private void getInputGuideSettingList(final boolean clearNotPersistentList, @Nullable Long presenterUid) {
        KLog.info(TAG, "getInputGuideSettingList");
        GetInputGuideSettingListReq req = new GetInputGuideSettingListReq();
        req.tId = WupHelper.getUserId();
        req.lPid = presenterUid == null ? ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() : presenterUid;
        HttpFunction<GetInputGuideSettingListRsp> function = new InputBarWupFunction.GetInputGuideSettingList(req) {
            @Override
            public void onResponse(GetInputGuideSettingListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "[getInputGuideSettingList] onResponse: \n" + rsp);
                if (rsp == null) {
                    KLog.error(TAG, "[getInputGuideSettingList] response is null, return.");
                    return;
                }
                List<InputConfig> inputConfigList = rsp.vInputConfig;
                // An empty or missing list only logs and keeps the previous InputConf. The push
                // handler, by contrast, empties the configs in that case.
                if (!FP.empty(inputConfigList)) {
                    // 清空非持久化的已发送配置记录
                    if (clearNotPersistentList) {
                        // The list is cleared before the validity filter runs, so configs marked
                        // as sent in the previous room pass isInputConfigValid again.
                        InputConfigRecord.INSTANCE.setNotPersistentSendConfigList(new ArrayList<InputConfig>());
                    }
                    List<InputConfig> tempList = new ArrayList<>();
                    for (InputConfig inputConfig : inputConfigList) {
                        if (isInputConfigValid(inputConfig)) {
                            ListUtils.add(tempList, inputConfig);
                        }
                    }
                    // InputConf keeps the valid subset and the full list, so updateInputConfig can
                    // filter again later without a new request. Its hint text, with the default
                    // hint resource passed in, is handed to the user session.
                    InputConf inputConf = new InputConf(tempList, inputConfigList);
                    UserSession.getInstance().setNick(inputConf.hintText(R.string.input_issue_default_hint));
                    sInputConfig.set(inputConf);
                    return;
                }
                KLog.error(TAG, "[getInputGuideSettingList] inputConfigList is nullOrEmpty.");
            }

            @Override
            public void onError(DataException e, boolean cache) {
                super.onError(e, cache);
                KLog.error(TAG, "[getInputGuideSettingList] onError, cause: " + e.getMessage());
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }

    private void getMsgAssociateConf() {
        KLog.info(TAG, "getMsgAssociateConf");
        GetMsgAssociateConfReq req = new GetMsgAssociateConfReq();
        req.setTId(WupHelper.getUserId());
        req.setLPid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        HttpFunction<GetMsgAssociateConfRsp> function = new InputBarWupFunction.GetMsgAssociateConf(req) {
            @Override
            public void onResponse(GetMsgAssociateConfRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // The AssociateConf wrapper is built from whatever arrived, even a null response,
                // and it is published on every response.
                AssociateConf associateConf = new AssociateConf(rsp);
                //更新hint
                if (associateConf.getConf() != null && associateConf.isAssociateConfEnable()) {
                    // The associate input-box text becomes the hint only when no input-guide
                    // config is held or its confList() is empty, so guide hints take priority over
                    // associate text.
                    InputConf inputConfig = ServiceCenter2.getService(IInputBarModule.class).getInputConfig();
                    if (inputConfig == null || inputConfig.confList().isEmpty()) {
                        UserSession.getInstance().setNick(associateConf.getConf().sInputBoxText);
                    }
                }
                sAssociateConf.set(associateConf);
            }

            @Override
            public void onError(DataException e, boolean cache) {
                super.onError(e, cache);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.getLPid(), function);
    }

    /**
     * Used both for the pulled response and for the push of the same type. A missing response or a
     * missing message list sets the property to null.
     */
    private void handleAIGCChatMessage(final GetAIGCChatMessageRsp rsp) {
        if (rsp == null || rsp.vMessages == null ) {
            KLog.error(TAG, "getAIGCChetMessage empty messages");
            sAIGCChatMessageRsp.set(null);
        } else {
            KLog.info(TAG, "handleAIGCChatMessage， GetAIGCChatMessageRsp ：" + rsp);
            KLog.info(TAG, "getAIGCChetMessage sucess messages size = " + rsp.vMessages.size());
            sAIGCChatMessageRsp.set(rsp);
        }
    }

    /**
     * 礼物入口标签推送
     *
     * @param giftEntranceLabelNotify 推送数据
     */
    private void handleGiftEntranceLabelNotify(GiftEntranceLabelNotify giftEntranceLabelNotify) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "handleGiftEntranceLabelNotify " + giftEntranceLabelNotify);
        }
        // The push is applied only when a gift-entrance response is already held and its label
        // list is not empty; otherwise it is dropped.
        GetGiftEntranceIconRsp iconRsp = mGetGiftEntranceIconRsp.getValue();
        if (giftEntranceLabelNotify != null && giftEntranceLabelNotify.labelInformation != null && iconRsp != null && !FP.empty(iconRsp.labelInformation)) {
            // The pushed label is removed and then inserted at index 0, which puts it at the head.
            // The held response is changed in place and posted again so observers see the new
            // order.
            ListUtils.remove(iconRsp.labelInformation, giftEntranceLabelNotify.labelInformation);
            ListUtils.add(iconRsp.labelInformation, 0, giftEntranceLabelNotify.labelInformation);
            mGetGiftEntranceIconRsp.postValue(iconRsp);
        }
    }

    /**
     * 处理输入栏引导配置变更通知。
     */
    private void handleInputConfChangeNotice(InputConfigNoticeMsg msg) {
        // The notice replaces the guide configs directly, without a new request, using the same
        // validity filter as the pull path.
        KLog.info(TAG, "[handleInputConfChangeNotice] InputConfigNoticeMsg: " + msg);
        if (msg == null) {
            KLog.error(TAG, "[handleInputConfChangeNotice] invalid notice.");
            return;
        }
        List<InputConfig> inputConfigList = msg.vInputConfig;
        if (!FP.empty(inputConfigList)) {
            // Notices for a different presenter are ignored, so a late push from an earlier room
            // cannot overwrite this room's hints.
            if (msg.lPid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                KLog.error(TAG, "[handleInputConfChangeNotice] notice pid is " + msg.lPid);
                return;
            }
            List<InputConfig> tempList = new ArrayList<>();
            for (InputConfig inputConfig : inputConfigList) {
                if (isInputConfigValid(inputConfig)) {
                    ListUtils.add(tempList, inputConfig);
                }
            }
            InputConf inputConf = new InputConf(tempList, inputConfigList);
            UserSession.getInstance().setNick(inputConf.hintText(R.string.input_issue_default_hint));
            sInputConfig.set(inputConf);
        } else {
            KLog.error(TAG, "[handleInputConfChangeNotice] inputConfigList is nullOrEmpty.");
            // An empty pushed list clears the configs through emptyInputConfigs, unlike the pull
            // path, which keeps the old ones.
            emptyInputConfigs();
        }
    }

    private void handleObtainBubbleMsgDecoNotify(ObtainBubbleMsgDecoNotify notify) {
        if (notify == null) {
            return;
        }
        int type = notify.iType;
        // Only iType 1 and 2 save new bubble info and post BubbleNewEvent(true); other types are
        // ignored.
        if (type == 1 || type == 2) {
            BubbleNewInfoMgr.INSTANCE.save();
            ArkUtils.send(new InputBarEvent.BubbleNewEvent(true));
        }
    }

    private void handleObtainDecoNotify(final ObtainDecoNotify obtainDecoNotify) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[handleObtainDecoNotify] obtainDecoNotify =%s", obtainDecoNotify);
        }
        // The toast is posted to the main thread whatever thread delivered the push.
        ThreadUtils.runOnMainThread(() -> PendantObtainToast.Companion.show(BaseApp.gContext, obtainDecoNotify));
    }

    /**
     * 处理表情授权推送。
     */
    private void handleOpenEmojiTrialNotice(OpenEmojiTrialNotice notice) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[handleOpenEmojiTrialNotice] openEmojiTrialNotice =%s", notice);
        }
        // Any trial notice reloads the whole emoji list; the notice's content is only logged.
        getEmojiList();
    }

    private void init() {
        // Registers this object twice as a live-info dispatcher: once at SuperHigh on an async
        // thread and once at Middle on a child thread. onLivingInfoDispatched tells the two calls
        // apart by priority, and unregister removes both.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async, "输入栏：InputBarModule");
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "输入栏：InputBarModule");

        // Noble info sets the bar colour: the noble colour for the level when ChatBarStyle allows
        // it, otherwise the default colour.
        ServiceCenter2.getService(INobleComponent.class).getModule().bindNobleInfo(this, new ViewBinder<InputBarModule, NobleInfo>() {
            @Override
            public boolean bindView(@NonNull InputBarModule componentViewComponent, @Nullable NobleInfo nobleInfo) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "nobleInfo: " + nobleInfo);
                }
                if (ChatBarStyle.isNobleColorEnabled(nobleInfo)) {
                    int nobleBarrageColor = ChatBarStyle.getNobleBarrageColor(nobleInfo.iNobleLevel);
                    sBarrageColor.set(nobleBarrageColor);
                } else {
                    sBarrageColor.set(ChatBarStyle.DEFAULT_BARRAGE_COLOR);
                }

                return false;
            }
        });

        // Every barrage-count data change goes to onBindBarrageCountData until unregister unbinds
        // it.
        ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().bind(this, this::onBindBarrageCountData);

        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        // Each push URI is paired with the class it decodes to. onCastPush casts using the same
        // pairing, so a new push has to be added in both places.
        pushService.regCastProto(this, 1450, ActTipsInfo.class);
        pushService.regCastProto(this, 6590, ObtainDecoNotify.class);
        pushService.regCastProto(this, 1441, OpenEmojiTrialNotice.class);
        pushService.regCastProto(this, 6586, ObtainBubbleMsgDecoNotify.class);
        pushService.regCastProto(this, 6542, GiftEntranceLabelNotify.class);
        pushService.regCastProto(this, 7773, InputConfigNoticeMsg.class);
        pushService.regCastProto(this, 2001301, GetAIGCChatMessageRsp.class);
        KLog.info(TAG, "zhangsanInput** InputBarModule init. " + System.currentTimeMillis());
    }

    /**
     * Null tips count as filtered. Only iShowMode 1 tips are checked against the once-per-day
     * record; tips in other modes always pass. Example: a mode-1 tip whose sTipsId was marked
     * today returns true and is logged with the caller tag.
     */
    private boolean isFiltered(ActTipsInfo actTipsInfo, String from) {
        if (actTipsInfo == null) {
            return true;
        }

        if (actTipsInfo.iShowMode == 1) {
            if (mActFilter.isConsumed(actTipsInfo.sTipsId)) {
                KLog.info(TAG, "[ActTips] filtered [%s_%s] today duplicated from %s", actTipsInfo.sTipsId, actTipsInfo.sBubbleText, from);
                return true;
            }
        }
        return false;
    }

    /**
     * @return 总开关是否开启联想输入
     */
    private boolean isGlobalAssociateEnable() {
        // The first call reads the dynamic config, with a default of true; later calls return the
        // cached value.
        if (mConfigEnableAssociateMessage == null) {
            mConfigEnableAssociateMessage = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(KEY_ASSOCIATE_ENABLE, true);
        }
        return mConfigEnableAssociateMessage;
    }

    /**
     * A config is invalid while it sits in the in-memory sent list. Otherwise the stored
     * next-valid time is compared with now, but only when tSettingInfo exists and its iStatus is
     * 0. Example: a stored time of now + 60000 keeps the config invalid for the next minute.
     */
    private boolean isInputConfigValid(InputConfig inputConfig) {
        KLog.info(TAG, "[isInputConfigValid] inputConfig: " + inputConfig);
        // A config with no stored time defaults to the current time, which cannot be later than
        // the currentTimeMillis check that follows, so it passes.
        long validTime = Config.getInstance(BaseApp.gContext).getLong(getInputConfigKey(inputConfig), System.currentTimeMillis());
        KLog.info(TAG, "[isInputConfigValid] curTime: " + System.currentTimeMillis() + ", validTime: " + validTime);
        boolean isInContinuousSend = InputConfigRecord.INSTANCE.isNotPersistentSendConfig(inputConfig);
        boolean isValid = !isInContinuousSend;
        SendSettingInfo sendSettingInfo = inputConfig.tSettingInfo;
        if (sendSettingInfo != null && sendSettingInfo.iStatus == 0 && isValid) {
            isValid = validTime <= System.currentTimeMillis();
            KLog.info(TAG, "[isInputConfigValid] isInValidTime: " + isValid);
        }
        KLog.info(TAG, "[isInputConfigValid] isInputConfigValid: " + isValid);
        return isValid;
    }

    /**
     * When counting cannot show, the last status goes back to its initial value. When it can show
     * and isHideOnEditTriggered reports the transition, the current guide hint is shown again, but
     * only inside a channel.
     */
    private void onBindBarrageCountData(InputBarModule owner, BarrageCountData barrageCountData) {
        if (!barrageCountData.getCanShow()) {
            sLastBarrageCountStatus.reset();
        }

        if (barrageCountData.getCanShow()) {
            if (BarrageCountStatus.isHideOnEditTriggered(sLastBarrageCountStatus, barrageCountData.getStatus())) {
                if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
                    showCurInputConfig();
                }
            }
        }
    }

    @Override
    public void saveBarrageCountConfig(Object config) {
    }

    /**
     * Removing before posting keeps at most one pending runnable; a later call with a shorter
     * delay replaces an earlier, longer one.
     */
    private void postNextActNotice(long delayMillis) {
        //同时仅用一个runnable 负责下次活动公告触发
        BaseApp.removeRunOnMainThread(mFetchActRunnable);
        BaseApp.runOnMainThreadDelayed(mFetchActRunnable, delayMillis);
    }

    //查询活动公告列表
    private void queryActNoticeList(long lPid) {
        GetActTipsListReq req = new GetActTipsListReq();
        req.tId = WupHelper.getUserId();
        req.lPid = lPid;

        HttpFunction<GetActTipsListRsp> function = new InputBarWupFunction.GetActTipsList(req) {
            @Override
            public void onResponse(GetActTipsListRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The returned list replaces the whole queue through setActTipsList.
                setActTipsList(response.vNoticeList);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }

    /**
     * Does nothing unless the new-entry-style AB test is on; in that case the entry LiveData keeps
     * its last value.
     */
    private void requestInputEntryDataList(long presenterUid, int gameId) {
        boolean isNewEntryStyle = InputBarABTest.isNewEntryStyle();
        KLog.info(TAG, "requestInputEntryDataList, isNewEntryStyle: %s.", isNewEntryStyle);
        if (!isNewEntryStyle) {
            return;
        }
        GetLiveRoomBottomBarReq req = new GetLiveRoomBottomBarReq();
        req.tId = WupHelper.getUserId();
        req.lPid = presenterUid;
        req.iGameId = gameId;
        req.mpExtInfo = buildLiveRoomBottomBarExtInfo();
        KLog.info(TAG, "requestInputEntryDataList, request: %s.", req);
        HttpFunction<GetLiveRoomBottomBarRsp> function = new InputBarWupFunction.GetLiveRoomBottomBar(req) {
            @Override
            public void onResponse(GetLiveRoomBottomBarRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The response first goes through InputEntryUtil.simulateResponseIfDebug, and the
                // null check applies to what that returns.
                response = InputEntryUtil.simulateResponseIfDebug(response);
                KLog.info(TAG, "requestInputEntryDataList, response: %s.", response);
                if (response == null) {
                    return;
                }
                List<InputEntryData> inputEntryDataList = InputEntryUtil.convertDataList2Local(response.vConf, response.vEntrance);
                KLog.info(TAG, "requestInputEntryDataList, entryList size: %s.", inputEntryDataList.size());
                // The fans-order and accompany entries are made mutually exclusive before sorting.
                // updateInputEntryVisible repeats the same two steps in the same order.
                InputEntryUtil.mutexFansOrderAndAccompany(inputEntryDataList);
                InputEntryUtil.sortInputEntryDataListByRule(inputEntryDataList);
                mInputEntryDataList.postValue(inputEntryDataList);
            }

            @Override
            public void onError(DataException e, boolean cache) {
                super.onError(e, cache);
                KLog.error(TAG, "requestInputEntryDataList, error: " + e);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }

    /**
     * 重置绑定状态
     */
    private void reset() {
        // Clears per-room state. sBarrageColor, sIsFansMessageStyleBar, sEmojiList, sAssociateConf
        // and sAIGCChatMessageRsp are not reset here.
        sMessageStyleItem.reset();
        mGetGiftEntranceIconRsp.postValue(null);
        sDynamicMessageStyleList.reset();
        sCurrentAssociateResult.reset();
        sVirtualMatchEntrance.reset();
        ListUtils.clear(mSenceTypes);
        mAssociateManager.quit();
        mHasActTipsRedDot.reset();
        sMsgBarDecoRsp.reset();
        sIsEditing.reset();
        sInputConfig.reset();
        sLastBarrageCountStatus.reset();
        InputConfigRecord.INSTANCE.clearNotPersistentSendConfigList();
        // LiveData.setValue must run on the main thread, and onLeaveChannel calls reset on a
        // background thread, so this update is posted to the main thread. The gift response uses
        // postValue for the same reason.
        BaseApp.runOnMainThread(() -> mInputEntryDataList.setValue(null));
        FansOrderEntryInfo.INSTANCE.setVisible(false);
    }

    /**
     * Filters the given list in place, so the caller's list is changed, then replaces the queue in
     * one step. hasRedDot is true if any remaining tip has iRedDot 1. A null or empty list leaves
     * the queue and red dot as they are. Example: of three tips, a mode-1 tip already shown today
     * is removed, and the queue then holds the other two.
     */
    private void setActTipsList(List<ActTipsInfo> actTipsList) {
        if (!ListUtils.empty(actTipsList)) {

            Iterator<ActTipsInfo> iterator = ListUtils.iterator(actTipsList);
            boolean hasRedDot = false;
            while (iterator.hasNext()) {
                ActTipsInfo val = iterator.next();
                if (isFiltered(val, "queryList")) {
                    iterator.remove();
                    continue;
                }

                if (val.iRedDot == 1 && !hasRedDot) {
                    hasRedDot = true;
                }
            }

            KLog.info(TAG, "[ActTips] setActTipsList = %s", ListUtils.size(actTipsList));
            synchronized (this) {
                SafeQueueOps.clear(mActTipsList);
                SafeQueueOps.addAll(mActTipsList, actTipsList);
            }

            postNextActNotice(0);
            mHasActTipsRedDot.set(hasRedDot);

        }
    }

    /**
     * Undoes init. Each of the two dispatcher priorities has to be removed separately.
     */
    private void unregister() {
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ServiceCenter2.getService(INobleComponent.class).getModule().unBindNobleInfo(this);
        ServiceCenter2.getService(IBarrageCountModule.class).getDataSource().unbind(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle);
    }

    /**
     * Stores now plus validInterval seconds as the next valid time of the current config. Example:
     * validInterval 30 at time T stores T + 30000 under getInputConfigKey(current()).
     * isInputConfigValid then rejects that config until then, if its status is 0.
     */
    private void updateInputConfigValidTime() {
        if (getInputConfig() == null) {
            KLog.error(TAG, "[updateInputConfigValidTime] inputConfig is null.");
            return;
        }
        int configId = getInputConfig().configId();
        long validInterval = getInputConfig().validInterval();
        long currentTimeMillis = System.currentTimeMillis();
        long futureTimeInterval = 1000 * validInterval;
        long validTime = currentTimeMillis + futureTimeInterval;
        Config.getInstance(BaseApp.gContext).setLong(getInputConfigKey(getInputConfig().current()), validTime);
        KLog.info(TAG, "[updateInputConfigValidTime] configId: " + configId + ", validInterval: " + validInterval + ", validTime: " + validTime);
    }

    /**
     * 根据GetUserMessageFormatListRsp的数据记录动态弹幕的senceType
     *
     * @param senceFormatInfos 场景格式列表
     */
    private void updateSenceArray(@NotNull ArrayList<MessageSenceFormatInfo> senceFormatInfos) {
        // Rebuilt from scratch on every response, and only scenes with iFlag > 0 are kept, stored
        // as Long. Example: flags [1, 0, 2] keep the first and third scene types. An empty result
        // makes isAssociateEnable() return false.
        ListUtils.clear(mSenceTypes);
        for (MessageSenceFormatInfo senceFormatInfo : senceFormatInfos) {
            if (senceFormatInfo.iFlag > 0) {
                ListUtils.add(mSenceTypes, 1L * senceFormatInfo.iSenceType);
            }
        }
        KLog.info(TAG, "setSenceTypes = %s", mSenceTypes);
    }

    @Override
    public void askForNextActTips(long delay) {
        // The next tip event is scheduled only while tips remain, but the delayer is cancelled
        // either way.
        if (!SafeQueueOps.isEmpty(mActTipsList)) {
            postNextActNotice(delay);
        }
        ActTipsDelayer.INSTANCE.cancel();
    }

    @Override
    public void authUserMessageFormat(final long formatId, final int senceType,
                                      final IAuthMessageStyleListener styleListener) {
        // A separate auth request for one format in the current room. A null response ends
        // quietly. An error shows a failure toast, and the listener is not called in either case.
        AuthUserMessageFormatReq req = new AuthUserMessageFormatReq();
        req.tId = WupHelper.getUserId();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.iSenceType = senceType;
        req.lFormatId = formatId;

        InputBarWupFunction.AuthUserMessageFormat function = new InputBarWupFunction.AuthUserMessageFormat(req) {
            @Override
            public void onResponse(AuthUserMessageFormatRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, "authUserMessageFormat onResponse",
                        "formatId=" + formatId + " senceType=" + senceType);
                if (response == null) {
                    return;
                }
                if (styleListener != null) {
                    styleListener.onSuccess(formatId, response);
                }
            }

            @Override
            public void onError(DataException e, boolean cache) {
                KLog.info(TAG, "authUserMessageFormat onError",
                        "formatId=" + formatId + " senceType=" + senceType);
                ToastUtil.showToastResId(R.string.auth_style_failed);
                super.onError(e, cache);
            }
        };
        function.execute();
    }

    /**
     * Each bind/unbind pair below ties a view model to one property through BindingHelper, and the
     * matching unbind detaches it.
     */
    @Override
    public <V> void bindAIGCChatMessageRsp(V viewModel, ViewBinder<V, GetAIGCChatMessageRsp> viewBinder) {
        BindingHelper.bindingView(viewModel, sAIGCChatMessageRsp, viewBinder);
    }

    @Override
    public <V> void bindActTipsRedDot(V viewModel, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(viewModel, mHasActTipsRedDot, viewBinder);
    }

    @Override
    public <V> void bindAssociateConf(V viewModel, ViewBinder<V, AssociateConf> viewBinder) {
        BindingHelper.bindingView(viewModel, sAssociateConf, viewBinder);
    }

    @Override
    public <V> void bindBarrageColor(V viewModel, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(viewModel, sBarrageColor, viewBinder);
    }

    @Override
    public <V> void bindCurrentAssociateResult(V viewModel, ViewBinder<V, AssociateResult> viewBinder) {
        BindingHelper.bindingView(viewModel, sCurrentAssociateResult, viewBinder);
    }

    @Override
    public <V> void bindCurrentMessageStyleItem(V viewModel, ViewBinder<V, MessageStyleItem> viewBinder) {
        BindingHelper.bindingView(viewModel, sMessageStyleItem, viewBinder);
    }

    @Override
    public <V> void bindDynamicMessageStyleList(V viewModel, ViewBinder<V, List<MessageStyleInfo>> viewBinder) {
        BindingHelper.bindingView(viewModel, sDynamicMessageStyleList, viewBinder);
    }

    @Override
    public <V> void bindEmojiListRsp(V viewModel, ViewBinder<V, GetEmojiListRsp> viewBinder) {
        BindingHelper.bindingView(viewModel, sEmojiList, viewBinder);
    }

    @Override
    public <V> void bindInputConfig(V viewModel, ViewBinder<V, InputConf> viewBinder) {
        BindingHelper.bindingView(viewModel, sInputConfig, viewBinder);
    }

    @Override
    public <V> void bindIsEditing(V viewModel, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(viewModel, sIsEditing, viewBinder);
    }

    @Override
    public <V> void bindIsFansMessageStyleBar(V viewModel, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(viewModel, sIsFansMessageStyleBar, viewBinder);
    }

    @Override
    public <V> void bindMsgBarDecoRsp(V viewModel, ViewBinder<V, GetMsgBarDecoRsp> viewBinder) {
        BindingHelper.bindingView(viewModel, sMsgBarDecoRsp, viewBinder);
    }

    @Override
    public <V> void bindVirtualMatchEntrance(V viewModel, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(viewModel, sVirtualMatchEntrance, viewBinder);
    }

    @Override
    public void clearActTips() {
        clearAndCancelPolling();
    }

    @Override
    public void clearActTipsRedDot() {
        mHasActTipsRedDot.reset();
    }

    @Override
    public void emptyInputConfigs() {
        // Replaces the held config with its empty() form; nothing happens when no config is held.
        if (getInputConfig() != null) {
            sInputConfig.set(getInputConfig().empty());
        }
    }

    /*
     * 消费活动通知
     */
    @Override
    public ActTipsInfo fetchActTips(String from) {
        // Consumption is marked when the tip is fetched, not when it is pushed. A mode-1 tip
        // therefore counts as shown only once it is taken, and later queries or pushes of the same
        // id that day are filtered.
        ActTipsInfo actTipsInfo = fetchFirst();

        if (actTipsInfo != null) {
            if (actTipsInfo.iShowMode == 1) {
                mActFilter.markConsumed(actTipsInfo.sTipsId);
            }
            KLog.info(TAG, "[ActTips] fetch %s to show from %s", actTipsInfo, from);
        }
        return actTipsInfo;
    }

    @Override
    public void getAIGCChatMessage(final boolean canShow) {
        // Skipped when not allowed or while the user is typing. Otherwise the previous result is
        // cleared to null before the request, so old messages are not left bound while waiting.
        if (!canShow) {
            return;
        }
        if (sIsEditing.get()) {
            return;
        }
        sAIGCChatMessageRsp.set(null);
        GetAIGCChatMessageReq req = new GetAIGCChatMessageReq();
        req.setLUid(WupHelper.getUserId().getLUid());
        req.setLPid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        KLog.info(TAG, "getAIGCChatMessage req = " + req);
        HttpFunction<GetAIGCChatMessageRsp> function = new InputBarWupFunction.GetAIGCChetMessage(req) {
            @Override
            public void onResponse(GetAIGCChatMessageRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                handleAIGCChatMessage(rsp);
            }

            @Override
            public void onError(DataException e, boolean cache) {
                super.onError(e, cache);
                KLog.error(TAG, "getAIGCChetMessage onError : " + e);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.getLPid(), function);
    }

    @Override
    public AssociateConf getAssociateConf() {
        return sAssociateConf.get();
    }

    @Override
    public int getBarrageColor() {
        return sBarrageColor.get();
    }

    @Nullable
    @Override
    public String getCacheSpeakText() {
        return UserSession.getInstance().getUid();
    }

    @Override
    public MessageStyleItem getCurrentMessageStyleItem() {
        return sMessageStyleItem.get();
    }

    @Override
    public int getCurrentSenceType() {
        // Returns the scene type from the associate config, or -1 when no config, or no inner
        // conf, has arrived.
        AssociateConf associateConf = getAssociateConf();
        if (associateConf != null && associateConf.getConf() != null) {
            return associateConf.getConf().iSenceType;
        }
        return -1;
    }

    @Override
    public List<MessageStyleInfo> getDynamicMessageStyleList() {
        return sDynamicMessageStyleList.get();
    }

    @Override
    public List<EmojiInfo> getEmojiInfos(long packageId) {
        // Scans the held emoji list for entries with the given package id. It returns an empty
        // list, never null, when nothing matches or no list is held.
        List<EmojiInfo> result = new ArrayList<>();
        GetEmojiListRsp value = sEmojiList.get();
        if (value != null && !FP.empty(value.vList)) {
            List<EmojiInfo> vList = value.vList;
            for (EmojiInfo emojiInfo : vList) {
                if (emojiInfo != null && emojiInfo.lPackageId == packageId) {
                    ListUtils.add(result, emojiInfo);
                }
            }
        }
        KLog.info(TAG, "getEmojiInfos result size=" + result.size());
        return result;
    }

    @Override
    public GetEmojiListRsp getEmojiListRsp() {
        return sEmojiList.get();
    }

    @Nullable
    @Override
    public EmojiPackage getEmojiPackage(long packageId) {
        // Returns the first package with the given id, or null when there is no list or no match.
        GetEmojiListRsp value = sEmojiList.get();
        if (value != null && !FP.empty(value.vPackage)) {
            List<EmojiPackage> vPackage = value.vPackage;
            for (EmojiPackage pack : vPackage) {
                if (pack != null && pack.lPackageId == packageId) {
                    return pack;
                }
            }
        }
        return null;
    }

    @Override
    public LiveData<GetGiftEntranceIconRsp> getGetGiftEntranceIconRsp() {
        return mGetGiftEntranceIconRsp;
    }

    @Override
    public  InputConf getInputConfig() {
        return sInputConfig.get();
    }

    @Override
    public MutableLiveData<List<InputEntryData>> getInputEntryDataList() {
        return mInputEntryDataList;
    }

    @Override
    public void getMsgBarDecoEntrance() {
        // Needs both a login and a channel; otherwise it returns without touching the held
        // decoration.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()
                || !ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
            KLog.error(TAG, "getMsgBarDecoEntrance not login or not in channel");
            return;
        }
        GetMsgBarDecoReq req = new GetMsgBarDecoReq();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.tId = WupHelper.getUserId();
        HttpFunction<GetMsgBarDecoRsp> function = new InputBarWupFunction.GetMsgBarDecoEntrance(req) {
            @Override
            public void onResponse(GetMsgBarDecoRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                sMsgBarDecoRsp.set(rsp);
            }

            @Override
            public void onError(DataException e, boolean cache) {
                super.onError(e, cache);
                sMsgBarDecoRsp.reset();
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }

    @Nullable
    @Override
    public GetMsgBarDecoRsp getMsgBarDecoRsp() {
        return sMsgBarDecoRsp.get();
    }

    /**
     * 获取动态弹幕和联想弹幕
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void getUserMessagerFormatList() {
        KLog.info(TAG, "getUserMessagerFormatList");

        GetUserMessageFormatListReq req = new GetUserMessageFormatListReq();
        req.tId = WupHelper.getUserId();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        HttpFunction<GetUserMessageFormatListRsp> function = new InputBarWupFunction.GetUserMessagerFormatList(req) {
            @Override
            public void onResponse(GetUserMessageFormatListRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "getUserMessagerFormatList onResponse " + response);
                }
                // A null response or an empty format list returns early, leaving the previous
                // style list and scene types in place.
                if (response == null || FP.empty(response.vFormatList)) {
                    KLog.info(TAG, "getUserMessagerFormatList empty response ");
                    return;
                }

                // Scene types are recorded before the style list is built, and from every scene,
                // including scenes skipped below for having no formats.
                updateSenceArray(response.vFormatList);
                List<MessageStyleInfo> dynamicMessageStyleList = new ArrayList<>();
                for (int i = 0; i < response.vFormatList.size(); i++) {
                    MessageSenceFormatInfo senceFormat = ListUtils.get(response.vFormatList, i, null);
                    if (senceFormat == null) {
                        continue;
                    }
                    List<MessageFormatInfo> vFormat = senceFormat.vFormat;
                    if (FP.empty(vFormat)) {
                        continue;
                    }
                    for (int j = 0; j < vFormat.size(); j++) {
                        MessageFormatInfo messageFormatInfo = ListUtils.get(vFormat, j, null);
                        if(messageFormatInfo==null){
                            continue;
                        }
                        FormatSimpleBase tFormat = messageFormatInfo.tFormat;
                        if (tFormat != null) {
                            // Only formats with a bullet format become a MessageStyleInfo, each
                            // carrying its scene's type and flag. Example: a scene with three
                            // formats, one of them lacking tBulletFormat, adds two entries.
                            if (tFormat.tBulletFormat != null) {
                                MessageStyleInfo style = new MessageStyleInfo(senceFormat.iSenceType, senceFormat.iFlag,
                                        messageFormatInfo);
                                ListUtils.add(dynamicMessageStyleList, style);
                            }
                        }
                    }
                }
                KLog.info(TAG, "dynamic messagestyle list size = " + dynamicMessageStyleList.size());
                sDynamicMessageStyleList.set(dynamicMessageStyleList);
            }

            @Override
            public void onError(DataException e, boolean cache) {
                super.onError(e, cache);
                KLog.info(TAG, "getUserMessagerFormatList onError ");
                List<MessageStyleInfo> dynamicMessageStyleList = new ArrayList<>();
                // Errors publish an empty list instead of null, unlike the empty-response path,
                // which keeps the old list.
                sDynamicMessageStyleList.set(dynamicMessageStyleList);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);


    }

    /**
     * The single runnable that postNextActNotice posts and removes by identity, so it must remain
     * one shared instance. It only sends OnActTipsInfoEvent.
     */
    public Runnable mFetchActRunnable = () -> ArkUtils.send(new InputBarEvent.OnActTipsInfoEvent());

    @Override
    public void invalidCurInputConfig(boolean isValid) {
        if (getInputConfig() == null) {
            KLog.error(TAG, "[invalidCurInputConfig] inputConfig is null.");
            return;
        }
        // true puts the current config on a timed wait stored in Config. false adds it to the
        // in-memory sent list, which lasts until reset() or until a guide request with
        // clearNotPersistentList true clears it.
        if (isValid) {
            KLog.info(TAG, "[invalidCurInputConfig] updateInputConfigValidTime.");
            updateInputConfigValidTime();
        } else {
            KLog.info(TAG, "[invalidCurInputConfig] addToNotPersistentHasSentList.");
            InputConfigRecord.INSTANCE.addToNotPersistentSendConfigList(getInputConfig().current());
        }
    }

    /**
     * @return 判断是否需要显示关键字联想输入栏
     */
    @Override
    public boolean isAssociateEnable() {
        AssociateConf conf = getAssociateConf();
        boolean associateConfEnable = conf != null && conf.isAssociateConfEnable();
        boolean globalEnable = isGlobalAssociateEnable();
        // All three conditions must hold: the global switch is on, there is at least one flagged
        // scene type from the format list, and the associate config is enabled. Example: an
        // enabled config with no flagged scenes gives false.
        boolean result = globalEnable && !mSenceTypes.isEmpty() && associateConfEnable;
        KLog.info(TAG, "isAssociateEnable = " + associateConfEnable + ", result = " + result);
        return result;
    }

    @Override
    public boolean isEditing() {
        return sIsEditing.get();
    }

    @Override
    public boolean isFansMessageStyleBar() {
        return sIsFansMessageStyleBar.get();
    }

    @Override
    public boolean isNewEntryStyle() {
        return InputBarABTest.isNewEntryStyle();
    }

    @Override
    public boolean needShowMagazineViewUseTip() {
        return ConfigStore2.needShowMagazineViewUseTip();
    }

    @Override
    public void observeInputEntryDataList(@NonNull LifecycleOwner owner, Observer<List<InputEntryData>> observer) {
        mInputEntryDataList.observe(owner, observer);
    }

    @Override
    public void onCastPush(int uri, Object proto) {
        // Each cast relies on the URI-to-class pairing registered in init; unknown URIs are
        // ignored.
        switch (uri) {
            case 6590:
                handleObtainDecoNotify((ObtainDecoNotify) proto);
                break;
            case 1450:
                addActTipsList((ActTipsInfo) proto);
                break;
            case 6586:
                handleObtainBubbleMsgDecoNotify((ObtainBubbleMsgDecoNotify) proto);
                break;
            case 7773:
                handleInputConfChangeNotice((InputConfigNoticeMsg) proto);
                break;
            case 6542:
                handleGiftEntranceLabelNotify((GiftEntranceLabelNotify) proto);
                break;
            case 1441:
                handleOpenEmojiTrialNotice((OpenEmojiTrialNotice) proto);
                break;
            case 2001301:
                handleAIGCChatMessage((GetAIGCChatMessageRsp) proto);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onFirstRechargeSuccess(OnFirstRechargeSuccess event) {
        KLog.info(TAG, "[onFirstRechargeSuccess]");
        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
            //重新获取动态弹幕
            getUserMessagerFormatList();
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        // Polling is cancelled before the state is reset. When leaving is an inner switch,
        // TextSender's state is reset as well.
        clearAndCancelPolling();
        reset();
        if (event.switchInner) {
            TextSender.resetOnSwitchInner();
        }
    }

    @Override
    public void onLivingInfoDispatched(LiveChannelEvent.GetLivingInfoEvent message, ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        long presenterUid = message.liveInfo.getPresenterUid();
        int gameId = message.liveInfo.getGameId();
        // The SuperHigh call fetches only the gift label. The Middle call sends the other seven
        // room requests and passes true so the sent-guide list starts fresh for the room.
        if (priority == ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh) {
            getGiftEntranceLabel();
        } else if (priority == ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle) {
            requestInputEntryDataList(presenterUid, gameId);
            getUserMessagerFormatList();
            getEmojiList();
            getInputGuideSettingList(true, null);
            getMsgBarDecoEntrance();
            getMsgAssociateConf();
            queryActNoticeList(presenterUid);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginIn(LoginResult event) {
        // Login and logout both reload the same five user-dependent requests, but only inside a
        // channel.
        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
            getEmojiList();
            getMsgAssociateConf();
            getGiftEntranceLabel();
            getMsgBarDecoEntrance();
            getUserMessagerFormatList();
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginOut(EventLogin.LoginOut event) {
        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
            getEmojiList();
            getMsgAssociateConf();
            getGiftEntranceLabel();
            getMsgBarDecoEntrance();
            getUserMessagerFormatList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenEmojiAuthNotice(OpenEmojiEvent event) {
        KLog.info(TAG, "onOpenEmojiAuthNotice");
        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
            getEmojiList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceivedColorChanged(ColorChangedEvent event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "colorSelected: " + event);
        }

        if (event == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "received is null");
            }
            return;
        }

        int colorSelected = event.getColorSelected();
        // This one colour value is ignored and the current colour stays; any other value becomes
        // the bar colour.
        if (colorSelected == -8947849) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "received is default color null");
            }
            return;
        }

        sBarrageColor.set(colorSelected);
    }

    /**
     * 充值成功后刷新表情列表
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeSuccess(PayCallback.OnGetEmotionPlayInfoResult event) {
        if (event == PayCallback.OnGetEmotionPlayInfoResult.RechargeSuccess) {
            getEmojiList();
        }
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onShowVirtualMatchLiveRoomEnter(LiveChannelEvent.ShowVirtualMatchLiveRoomBarEntrance event) {
        //值未变化时重新通知，否则更新
        if (sVirtualMatchEntrance.get() == event.showGuide) {
            sVirtualMatchEntrance.reNotify();
        } else {
            sVirtualMatchEntrance.set(event.showGuide);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        init();
    }

    @Override
    public void onStop() {
        super.onStop();

        unregister();
    }

    @Override
    public long postAssociateMessage(String sessionKey, boolean canAssociate, IInputBarModule.OnAssociateCallback callback) {
        // Returns the task's start time when a task is queued and 0 otherwise. An empty key
        // returns 0 without a callback, no network calls onFailed(3), and association switched off
        // calls onFailed(2). When the copy call returns false, 0 is returned without a callback.
        if (TextUtils.isEmpty(sessionKey)) {
            return 0L;
        }

        if (NetworkUtils.isNetworkAvailable()) {
            if (isAssociateEnable()) {
                ArrayList<Long> senceArray = new ArrayList<>();
                boolean empty = ListUtils.addAll(senceArray, mSenceTypes, false);
                if (empty) {
                    // Each task gets the next id from the atomic generator and its own copy of the
                    // scene types, so later updateSenceArray calls do not change a queued task.
                    AssociateTask task = new AssociateTask(mAssociateIdGenerator.getAndIncrement(), senceArray, sessionKey, callback, canAssociate);
                    mAssociateManager.accept(task);
                    return task.getStartTime();
                }
            } else {
                if (callback != null) {
                    callback.onFailed(2);
                }
            }
        } else {
            if (callback != null) {
                callback.onFailed(3);
            }
        }
        return 0;
    }

    /**
     * 恢复暗提示
     */
    @Override
    public void recoveryHint() {
        ConfigStore2.recoveryHint();
    }

    @Override
    public void requestInputConfigs(@Nullable Long presenterUid) {
        getInputGuideSettingList(false, presenterUid);
    }

    @Override
    public void resetBarrageColor() {
        // Clears the chosen colour and style selections, then restores the noble colour when the
        // current noble info allows it, or resets to the default colour otherwise.
        ChatBarStyle.resetSelectedColor();
        MatchMessageStyleBarUtil.resetAll();
        MessageStyleBarSelectionUtil.INSTANCE.setDefaultSelection();
        KLog.info(TAG, "leave channel page live room !");
        NobleInfo nobleInfo = ServiceCenter2.getService(INobleComponent.class).getModule().getCurrentNobleInfo();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[resetActivityColor] currentNobleInfo: " + nobleInfo);
        }
        if (ChatBarStyle.isNobleColorEnabled(nobleInfo)) {
            int color = ChatBarStyle.getNobleBarrageColor(nobleInfo.iNobleLevel);
            sBarrageColor.set(color);
        } else {
            sBarrageColor.reset();
        }
    }

    /**
     * 重置当前联想结果
     */
    @Override
    public void resetCurrentAssociateResult() {
        sCurrentAssociateResult.reset();
    }

    @Override
    public void resetInputConfig() {
        sInputConfig.reset();
    }

    /**
     * 重置常规模式弹幕
     */
    @Override
    public void resetSpeakContainer() {
        UserSession.getInstance().clear();
    }

    @Override
    public void reuseMessageStyleFormatId() {
        // 复用缓存的弹幕样式格式Id
        MessageStyleBarSelectionUtil.INSTANCE.reuseCacheFormatId();
    }

    @Override
    public boolean sendDynamicEmoticonIfCan(final Activity content, String voiceFilePath, IShowSpeakLimitListener showSpeakLmtListener,
                                            Function1<String, Unit> falseCallback, Function1<SendExpressionEmoticonRsp, Unit> successCallback) {
        return EmoticonSender.sendDynamicEmoticonIfCan(content, voiceFilePath, showSpeakLmtListener, falseCallback, successCallback);
    }

    @Override
    public boolean sendTextDefaultIfCan(final Activity activity, String ckey, @NonNull IShowSpeakLimitListener showSpeakLmtListener, ISendMessageListener listener) {
        // Always sends with colour -1, format id -1 and scene type 1, ignoring the selected
        // message style.
        return TextSender.sendTextIfCan(activity, ckey, -1, -1L,
                1, showSpeakLmtListener, listener);
    }

    @Override
    public boolean sendTextIfCan(final Activity activity, String ckey, @NonNull IShowSpeakLimitListener showSpeakLimitListener, ISendMessageListener listener) {
        // Delegates to the five-argument overload with the DEFAULT send source.
        return sendTextIfCan(activity, ckey, showSpeakLimitListener, IPubTextModule.SendMsgFromType.DEFAULT, listener);
    }

    @Override
    public void setCacheSpeakText(String text) {
        UserSession.getInstance().setUid(text);
    }

    @Override
    public void setCurrentAssociateResult(AssociateResult currentAssociateResult) {
        sCurrentAssociateResult.set(currentAssociateResult);
    }

    @Override
    public void setCurrentMessageStyleItem(MessageStyleItem messageStyleItem) {
        sMessageStyleItem.set(messageStyleItem);
    }

    @Override
    public void setDefaultMessageStyleItem() {
        MessageStyleBarSelectionUtil.INSTANCE.setDefaultSelection();
    }

    @Override
    public void setEditing(boolean isEditing) {
        sIsEditing.set(isEditing);
    }

    @Override
    public void setIsFansMessageStyleBar(boolean mIsFancMessageStyleBarTemp) {
        KLog.info(TAG, "setIsFansMessageStyleBar: %s", mIsFancMessageStyleBarTemp);
        sIsFansMessageStyleBar.set(mIsFancMessageStyleBarTemp);
    }

    @Override
    public void showCurInputConfig() {
        // Sets the property again from newOne() of the held config, so binders are notified once
        // more; with nothing held it resets. The log uses a fixed phrase when no config exists.
        if (getInputConfig() != null) {
            sInputConfig.set(getInputConfig().newOne());
        } else {
            resetInputConfig();
        }
        if (getInputConfig() != null) {
            KLog.info(TAG, "[showCurInputConfig] " + getInputConfig().hintText(R.string.barrage_sendbar_hint));
        } else {
            KLog.info(TAG, "[showCurInputConfig] 说点什么吧");
        }
    }

    @Override
    public void showNextInputConfig() {
        if (getInputConfig() != null) {
            KLog.info(TAG, "[showNextInputConfig] updateInputConfig.");
            // Unlike showCurInputConfig, this filters the full list again through
            // updateInputConfig, dropping any config just invalidated by invalidCurInputConfig.
            updateInputConfig();
        } else {
            KLog.info(TAG, "[showNextInputConfig] resetInputConfig.");
            resetInputConfig();
        }
        if (getInputConfig() != null) {
            KLog.info(TAG, "[showNextInputConfig] " + getInputConfig().hintText(R.string.barrage_sendbar_hint));
        } else {
            KLog.info(TAG, "[showNextInputConfig] 说点什么吧");
        }
    }

    @Override
    public void startActTipsPolling() {
        ActTipsDelayer.INSTANCE.startPolling();
    }

    @Override
    public <V> void unbindAIGCChatMessageRsp(V viewModel) {
        BindingHelper.unbinding(viewModel, sAIGCChatMessageRsp);
    }

    @Override
    public <V> void unbindActTipsRedDot(V viewModel) {
        BindingHelper.unbinding(viewModel, mHasActTipsRedDot);
    }

    @Override
    public <V> void unbindAssociateConf(V viewModel) {
        BindingHelper.unbinding(viewModel, sAssociateConf);
    }

    @Override
    public <V> void unbindBarrageColor(V viewModel) {
        BindingHelper.unbinding(viewModel, sBarrageColor);
    }

    @Override
    public <V> void unbindCurrentAssociateResult(V viewModel) {
        BindingHelper.unbinding(viewModel, sCurrentAssociateResult);
    }

    @Override
    public <V> void unbindCurrentMessageStyleItem(V viewModel) {
        BindingHelper.unbinding(viewModel, sMessageStyleItem);
    }

    @Override
    public <V> void unbindDynamicMessageStyleList(V viewModel) {
        BindingHelper.unbinding(viewModel, sDynamicMessageStyleList);
    }

    @Override
    public <V> void unbindEmojiListRsp(V viewModel) {
        BindingHelper.unbinding(viewModel, sEmojiList);
    }

    @Override
    public <V> void unbindInputConfig(V viewModel) {
        BindingHelper.unbinding(viewModel, sInputConfig);
    }

    @Override
    public <V> void unbindIsEditing(V viewModel) {
        BindingHelper.unbinding(viewModel, sIsEditing);
    }

    @Override
    public <V> void unbindIsFansMessageStyleBar(V viewModel) {
        BindingHelper.unbinding(viewModel, sIsFansMessageStyleBar);
    }

    @Override
    public <V> void unbindMsgBarDecoRsp(V viewModel) {
        BindingHelper.unbinding(viewModel, sMsgBarDecoRsp);
    }

    @Override
    public <V> void unbindVirtualMatchEntrance(V viewModel) {
        BindingHelper.unbinding(viewModel, sVirtualMatchEntrance);
    }

    @Override
    public void updateInputConfig() {
        if (getInputConfig() == null) {
            KLog.error(TAG, "[updateInputConfig] inputConfig is null.");
            return;
        }
        KLog.info(TAG, "[updateInputConfig] 更新待显示的输入框引导配置列表");
        // Filters originList() again with isInputConfigValid and publishes the result. Unlike the
        // request path, the user-session hint is not updated here.
        List<InputConfig> tempList = new ArrayList<>();
        List<InputConfig> inputConfigList = getInputConfig().originList();
        for (InputConfig inputConfig : inputConfigList) {
            if (isInputConfigValid(inputConfig)) {
                ListUtils.add(tempList, inputConfig);
            }
        }
        InputConf inputConf = new InputConf(tempList, inputConfigList);
        sInputConfig.set(inputConf);
    }

    @Override
    public void updateInputEntryVisible(int entryId, boolean visible) {
        List<InputEntryData> dataList = mInputEntryDataList.getValue();
        // Works on the list the LiveData currently holds and changes it in place. It is sorted and
        // posted again only when InputEntryUtil reports success.
        boolean updateSuccess = InputEntryUtil.updateInputEntryVisible(dataList, entryId, visible);
        if (updateSuccess) {
            InputEntryUtil.mutexFansOrderAndAccompany(dataList);
            InputEntryUtil.sortInputEntryDataListByRule(dataList);
            mInputEntryDataList.postValue(dataList);
        }
    }

    @Override
    public boolean validEmojiPackage(long packageId) {
        //验证表情是否有效。
        KLog.info(TAG, "validEmojiPackage packageId = " + packageId);
        EmojiPackage emojiPackage = getEmojiPackage(packageId);
        // A package missing from the held list, or one with iStatus 2, is rejected with a toast.
        if (emojiPackage == null || emojiPackage.iStatus == 2) {
            ToastUtil.showToast(BaseApp.gContext.getResources().getString(R.string.emoji_package_invalid));
            return false;
        }
        return true;
    }

    @Override
    public boolean sendTextIfCan(final Activity activity, String ckey, @NonNull IShowSpeakLimitListener showSpeakLimitListener, IPubTextModule.SendMsgFromType sendMsgFromType, ISendMessageListener listener) {
        MessageStyleItem item = getCurrentMessageStyleItem();
        // With no selected style, or with the noble style, the message is sent with default
        // parameters: colour -1, format -1, scene 1 and no style. Otherwise the item's colour,
        // format, scene and style are used.
        if (item == null || item.getMessageStyle() == MessageStyleItem.MessageStyle.MESSAGE_STYLE_NOBLE) {
            KLog.info(TAG, "sendMsg default");
            return TextSender.sendTextIfCan(activity, ckey, -1, -1L, 1, null, showSpeakLimitListener, sendMsgFromType, listener);
        }

        boolean result = TextSender.sendTextIfCan(activity, ckey, item.getTextColor(), item.getFormatId(),
                item.getSenceType(), item.getMessageStyle(), showSpeakLimitListener, sendMsgFromType, listener);
        KLog.info(TAG, "sendMsg result = " + result + " bulletColor = " + item.getTextColor() + " formatId = " + item.getFormatId()
                        + " senceType = " + item.getSenceType());
        // After a successful send with association on, the associate and hot styles fall back to
        // the default selection, and the current associate result is cleared for every style.
        if (result && isAssociateEnable()) {
            if (item.getMessageStyle() == MessageStyleItem.MessageStyle.MESSAGE_STYLE_ASSOCIATE
                    || item.getMessageStyle() == MessageStyleItem.MessageStyle.MESSAGE_STYLE_HOT) {
                MessageStyleBarSelectionUtil.INSTANCE.setDefaultSelection();
            }
            resetCurrentAssociateResult();
        }
        return result;
    }

    private boolean isSupportPunchLineType(int iType) {
        // Only types 1 and 2 are accepted; filterNotSupportType uses this to narrow the emoji
        // list.
        return iType == 1 || iType == 2;
    }
}
