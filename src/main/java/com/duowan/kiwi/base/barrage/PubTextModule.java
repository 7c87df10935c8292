/*
 * Handles the public chat barrage of a live room: sending the user's own text, taking in pushed
 * messages, loading recent history and keeping the user's block-word lists and filter settings. A
 * send runs sendPubText → sendText (rate limit) → pSendMessage → doSendMessage, which either asks
 * the server to authorise a styled format first or sends directly through realSendMessage; the
 * server's echo then updates decorations and colours and shows the user's own message. Pushes of
 * type 1400 reach onCastPush once receiveMsg(true) was called, pass isLegalMessage and become
 * display objects in createMessage, which also applies keyword, tag and repeat filters. onStart
 * registers the push protocol and live-info dispatcher and onStop removes them, while
 * onLeaveChannel and onLoginOut reset the shared per-room and per-user state.
 */
package com.duowan.kiwi.base.barrage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.duowan.HUYA.ACSkillLicenceItem;
import com.duowan.HUYA.AuthUserMessageFormatReq;
import com.duowan.HUYA.AuthUserMessageFormatRsp;
import com.duowan.HUYA.BulletBackInfo;
import com.duowan.HUYA.BulletBorderGroundFormat;
import com.duowan.HUYA.BulletFormat;
import com.duowan.HUYA.ContentFormat;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.GetRctTimedMessageReq;
import com.duowan.HUYA.GetRctTimedMessageRsp;
import com.duowan.HUYA.GetUserMessageSizeTemplateListReq;
import com.duowan.HUYA.GetUserMessageSizeTemplateListRsp;
import com.duowan.HUYA.MessageContentExpand;
import com.duowan.HUYA.MessageContentInterConnect;
import com.duowan.HUYA.MessageFormatInfo;
import com.duowan.HUYA.MessageNotice;
import com.duowan.HUYA.MessageSizeTemplateBaseInfo;
import com.duowan.HUYA.MessageTagInfo;
import com.duowan.HUYA.RepeatMessengerFilterDecorationInfo;
import com.duowan.HUYA.SendMessageFormat;
import com.duowan.HUYA.SendMessageReq;
import com.duowan.HUYA.SendMessageRsp;
import com.duowan.HUYA.SenderInfo;
import com.duowan.HUYA.SettingFetchReq;
import com.duowan.HUYA.SettingFetchRsp;
import com.duowan.HUYA.SettingSetupReq;
import com.duowan.HUYA.SettingSetupRsp;
import com.duowan.HUYA.TimedMessageNotice;
import com.duowan.HUYA.UserEffectsMessengerItem;
import com.duowan.HUYA.UserSettingItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.preference.IntegerPreference;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.YybHelper;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.wup.KiwiWupFunctionExtendKt;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.base.barrage.utils.DecorImageLoader;
import com.duowan.kiwi.base.barrage.wupfunction.WupFunction;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.common.preload.BizType;
import com.duowan.kiwi.common.preload.LowPerformanceConfig;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.api.bean.MessageStyleInfo;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveroom.style.ILiveRoomStyleModule;
import com.duowan.kiwi.res.sync.IAvatarPendantManager;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.taf.jce.JceParser;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.BarrageConfig;
import app.core.BarrageReportHelper;
import app.core.BarrageSendLimiter;
import app.core.ArgbColors;
import app.core.ArrayUtils2;
import app.core.BarrageStatReporter;
import app.core.ColorChangedEvent;
import app.core.CountedList;
import app.core.DanmakuInfo;
import app.core.DecoratedRoomInfo;
import app.core.DecorationManager;
import app.core.DecorationState;
import app.core.DecorationUtil;
import app.core.FlagHolder;
import app.core.IntCounter;
import app.core.InviteCodeEvent;
import app.core.KeywordsFilter;
import app.core.LimitTextHelper;
import app.core.LoginResult;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.SendMsgEvent;
import app.core.ServiceCenter2;
import app.core.ThemeUtils;
import app.core.TimeHelper;
import app.core.BindingHelper;

/**
 * One shared instance acts as the IPubTextModule service, the push watcher (onCastPush) and a
 * live-info dispatcher (onLivingInfoDispatched), so its fields are written from network callbacks,
 * event handlers and public calls alike.
 */
@Service
public class PubTextModule extends AbsXService implements IPushWatcher, IPubTextModule, ILiveInfoModule.ILiveInfoDispatcher {
    /**
     * Dynamic-config switch read only at class load and only when no filter level was ever saved;
     * see sCurrentLevel.
     */
    public static final String KEY_REPEAT_BARRAGE_SWITCH = "hyadr_key_repeat_barrage_switch";
    public static final String TAG = "PubTextModule";
    /**
     * Send statuses on which realSendMessage stops after showing any server toast, so the message
     * is neither echoed, reported nor counted.
     */
    public static final int ERROR_CODE_FORBID_SPEAK = 107;
    public static final int ERROR_CODE_DISABLE_EMOTICON = 17;
    /**
     * Preference key for the chosen repeat-filter level; read raw at class load so
     * Integer.MIN_VALUE can tell "never saved" apart from a real level.
     */
    public static final String FILTER_REPEAT_KEY = "key_pubtextmodule_filter_repeat_key";
    public static final String FILTER_REPEAT_TIP_KEY = "key_pubtextmodule_filter_repeat_tip_key";
    /**
     * Selectable repeat-filter levels; -1 turns filtering off in needFilterByRepeatLevel and
     * setPubTextFilterRepeatLevel clamps into the first and last entries, -1 to 4.
     */
    public static final int[] FILTER_LEVEL = new int[]{-1, 0, 1, 2, 3, 4};
    public static final int sPfCurrentLevel = Config.getInstance(BaseApp.gContext).getInt(FILTER_REPEAT_KEY, Integer.MIN_VALUE);
    /**
     * A saved level wins; otherwise the switch decides between the entry at index 3 of
     * FILTER_LEVEL, which is 2, and -1. Example: nothing saved and the switch on gives 2, switch
     * off gives -1.
     */
    public static final int sCurrentLevel =
            sPfCurrentLevel == Integer.MIN_VALUE ?
                    ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(KEY_REPEAT_BARRAGE_SWITCH, false) ? ArrayUtils2.getInt(FILTER_LEVEL, 3, 3) : -1 : sPfCurrentLevel;
    /**
     * The level lives twice: the preference persists it and the DependencyProperty drives bound
     * views; setPubTextFilterRepeatLevel writes both so they stay equal.
     */
    public static final IntegerPreference sCurrentLevelPf = new IntegerPreference(sCurrentLevel, FILTER_REPEAT_KEY);
    public static final DependencyProperty<Integer> sCurrentLevelDp = new DependencyProperty<>(sCurrentLevelPf.get());
    /**
     * How many times the repeat-filter tip has been shown, persisted and mirrored in a property
     * like the level; needShowRepeatTip allows the tip while this is at most 2.
     */
    public static final IntegerPreference sRepeatTipCountPf = new IntegerPreference(Config.getInstance(BaseApp.gContext).getInt(FILTER_REPEAT_TIP_KEY, 0), FILTER_REPEAT_TIP_KEY);
    public static final DependencyProperty<Integer> sRepeatTipCountDp = new DependencyProperty<>(sRepeatTipCountPf.get());
    /**
     * 180000 ms; withinInterval compares it with creation times given in seconds after multiplying
     * them by 1000.
     */
    public static final long TIME_INTERVAL = TimeUnit.MINUTES.toMillis(3);  //消息合并间隔时间。
    /**
     * Presenter uids for which the repeat tip was shown in this process; kept only in memory,
     * while the count in sRepeatTipCountPf persists.
     */
    public final List<Long> mTipShowAnchorList = new ArrayList<>();
    /**
     * Fetched in onStart if still null; regProto and onStop use it, so onStop must come after
     * onStart.
     */
    public IPushService mPush;
    /**
     * Backs loadDecorationBitmap and getDecorationBitmap.
     */
    public final DecorImageLoader mDecorImageLoader = new DecorImageLoader(3);
    /**
     * Counts send outcomes by key: 0 after a confirmed send, 18 after a send error; reset on
     * leaving the channel.
     */
    public final IntCounter mPubMsgReporter = new IntCounter();
    public int mBarrageLostTimes = 0;
    /**
     * Text from the MobileAppBarrageBindPhoneMessage config, shown for status 905; when empty the
     * bundled string resource is used instead.
     */
    public String mBindPhoneMessage = null;
    /**
     * True only when MobileAppBarrageDispatchImmediately equals "1"; together with a decoration
     * update it lets the own message appear before the server replies (isPreSendAvailable).
     */
    public boolean mEnableMsgPreSend = false;
    /**
     * Null until the global block-word list was fetched, then true on success or false on failure;
     * tryQueryBlockWords refetches only on false and logout resets it.
     */
    public DependencyProperty<Boolean> mBlockWordsStateAll = new DependencyProperty<>(null);
    /**
     * Input hint text from the MobileAppBarrageInputPlaceholderText config, exposed through
     * bindMessageHint.
     */
    public DependencyProperty<String> mInputTipsHintAll = new DependencyProperty<>(null);
    /**
     * Same null/true/false fetch state for the per-presenter block-word list (type 1).
     */
    public DependencyProperty<Boolean> mBlockWordsStateSpecific = new DependencyProperty<>(null);
    public DependencyProperty<String> mInputTipsHintSpecific = new DependencyProperty<>(null);
    /**
     * Maximum keyword counts from config, defaulting to 10 each; -1 until onDynamicConfig first
     * runs.
     */
    public DependencyProperty<Integer> mMaxFilterKeywordsAll = new DependencyProperty<>(-1);
    public DependencyProperty<Integer> mMaxFilterKeywordsSpecific = new DependencyProperty<>(-1);
    /**
     * Read from resources at class load; setExtraBarrageInfo stores COLOR_STROKE in borderStyle
     * and WIDTH_STROKE in animationType.
     */
    public static final int WIDTH_STROKE = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.danmk_border_width);
    public static final int COLOR_STROKE = BaseApp.gContext.getResources().getColor(R.color.white);
    public final int DEFAULT_FILTER_KEYWORDS_ALL = 10;
    public final int DEFAULT_FILTER_KEYWORDS_SPECIFIC = 10;
    /**
     * Reads send-limit settings from dynamic config and yields, per room, the three numbers
     * onLivingInfoDispatched passes to mLimitTextHelper.configure.
     */
    public BarrageSendLimiter mLimitData = new BarrageSendLimiter();
    /**
     * Rate limiter checked by sendText: recordHit after each accepted send, getRemainingSeconds
     * when blocked; reset on leaving the channel.
     */
    public LimitTextHelper mLimitTextHelper = new LimitTextHelper();
    /**
     * When non-null, constructMessage attaches it as one tag with iAppId 1; cleared on logout and
     * on leaving the channel.
     */
    public String mSendTag;//本次发弹幕是否有指定的Tag

    /**
     * Speaker uid of the last history request; getRctMessage skips a new request for the same
     * non-zero uid until onTemplateChange or onFinishChannelPage sets it back to 0.
     */
    public long mGetRctMessagePresenterId = 0;
    /**
     * Presenter of the room just left; isLegalMessage drops pushes still carrying that pid until
     * onLivingInfoDispatched or onStop sets it to 0.
     */
    public long mLastPresenterId = 0;
    /**
     * Parsed from the cheat_words preference by isCheat on first need; while the stored JSON is
     * empty or does not parse it stays null and parsing is tried again on the next call.
     */
    public CheatWordsConfig mTipsList;
    /**
     * Colours used by publishMessage for the local echo; set from the server's copy of the own
     * message in createMessage and reset on logout and on leaving the channel.
     */
    public DependencyProperty<Integer> mOwnMsgBulletColor = new DependencyProperty<>(ArgbColors.toOpaqueWithDefault(0XFF777777));
    public DependencyProperty<Integer> mOwnMsgBarrageColor = new DependencyProperty<>(ArgbColors.toOpaqueWithDefault(0XFF777777));

    /**
     * Set to false while a repeat send is in flight and back to true in its response or error
     * callback, so canRepeat refuses a second repeat meanwhile.
     */
    public DependencyProperty<Boolean> sRepeatBarrageEnabled = new DependencyProperty<>(true);
    /**
     * Static, so one value is shared by every instance; set after a successful repeat and reset on
     * leaving the channel.
     */
    public static DependencyProperty<Long> sLastRepeatTime = new DependencyProperty<>(0L);
    /**
     * Overwritten from hyadr_repeat_barrage_interval in onDynamicConfig; canRepeat multiplies it
     * by 1000, e.g. 30 gives 30000 ms.
     */
    public static int sRepeatInterval = 30;         // 有效时间（单位：秒）

    //组合礼物启动配置
    public int mEnterNobleLv = 0;
    /**
     * Both noble-level thresholds come from dynamic config with default 0 and are only read back
     * through getCombinableEnterNobleLv and getCombinableSubscribeNobleLv.
     */
    public int mSubscribeNobleLv = 0;

    //显示模板id
    public long mBarrageSizeTemplateId = Config.getInstance(ArkValue.gContext).getLong("send_message_text_size_template_id", 0);
    // 弹幕尺寸模板对应的缩放比例
    public final Map<Long, Float> barrageScale = new HashMap<>();
    /**
     * Seeded from the send_barrage_mode preference; setBarrageMode changes it only in memory, and
     * constructMessage sends it as iMessageMode.
     */
    public int mBarrageMode = Config.getInstance(ArkValue.gContext).getInt("send_barrage_mode", 0);   //弹幕模式，默认正常模式

    /**
     * No-op listener passed with invite-code sends, whose outcome this class does not act on.
     */
    public final ISendMessageListener mSendMessageListener = new ISendMessageListener() {
        @Override
        public void success() {
        }

        @Override
        public void error(String msg, int code) {
        }
    };

    /**
     * Copy-on-write list read by isDisplayable for each incoming message; an empty list means no
     * tag filter at all.
     */
    public final List<String> mDisplayTags = new CopyOnWriteArrayList<>();

    // 字段名与 JSON 中的键一致，不能改名
    public static class CheatWordsConfig {
        public int a;
        public List<String> c;
        public String b = "";
    }

    /**
     * Binds a view to the static level property, so every bound view follows changes made by
     * setPubTextFilterRepeatLevel.
     */
    public <V> void bindPubTextFilterRepeatLevel(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, sCurrentLevelDp, viewBinder);
    }

    public <V> void unbindPubTextFilterRepeatLevel(V v) {
        BindingHelper.unbinding(v, sCurrentLevelDp);
    }

    /**
     * Six levels, -1 through 4.
     */
    public int getPubTextFilterRepeatLevelSize() {
        return FILTER_LEVEL.length;
    }

    public int getPubTextFilterRepeatLevel() {
        return sCurrentLevelDp.get();
    }

    /**
     * Clamps into the first and last entries of FILTER_LEVEL before storing in both property and
     * preference; e.g. 7 becomes 4 and -5 becomes -1.
     */
    public void setPubTextFilterRepeatLevel(int level) {
        int min = ArrayUtils2.getInt(FILTER_LEVEL, 0, -1);
        int max = ArrayUtils2.getInt(FILTER_LEVEL, FILTER_LEVEL.length - 1, FILTER_LEVEL.length - 2);
        if (level < min) {
            level = min;
        } else if (level > max) {
            level = max;
        }
        sCurrentLevelDp.set(level);
        sCurrentLevelPf.set(level);
    }

    public PubTextModule() {

    }

    /**
     * Shows text locally as the current user's barrage without any network request, using the
     * cached own colours, the current mode and DecorationManager's decorations, with prefix
     * decorations passed through removeDuplicate.
     */
    public void publishMessage(String text) {
        String nickName = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getNickName();
        String avatarUrl = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getPortraitUrl();
        int decorationColor = DecorationManager.getInstance().getNickNameColor();

        DecoratedRoomInfo danmuInfo = new DecoratedRoomInfo(
                ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(),
                nickName, avatarUrl, text, mOwnMsgBarrageColor.get(), mOwnMsgBulletColor.get(),
                decorationColor, System.currentTimeMillis(), null,
                removeDuplicate(DecorationManager.getInstance().getPrefixDecorations(), null),
                DecorationManager.getInstance().getSuffixDecorations(), null, mBarrageMode);

        ArkUtils.send(danmuInfo);
    }

    @Override
    public void setDisplayBarrageTags(List<String> tags) {
        // Cleared before adding so the new tags fully replace the old filter.
        ListUtils.clear(mDisplayTags);
        ListUtils.addAll(mDisplayTags, tags, true);
        KLog.info(TAG, "setDisplayBarrageTags = %s", tags);
    }

    @Override
    public void setSendBarrageTag(String tag) {
        mSendTag = tag;
        KLog.info(TAG, "setSendBarrageTag = %s", tag);
    }

    private void clearAllTags() {
        mSendTag = null;
        ListUtils.clear(mDisplayTags);
    }

    /**
     * Entry for re-sending shown text: the click is reported first, then the send needs network
     * and canRepeat; otherwise a toast explains why nothing is sent.
     */
    @Override
    public void repeat(final Activity activity, final String text) {
        report();
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.crl_network_error);
            return;
        }

        if (canRepeat()) {
            doRepeat(activity, text);
        } else {
            ToastUtil.showToastResId(R.string.pub_text_repeat_speek_count_limited);
        }
    }

    /**
     * Reports the repeat and, if an earlier repeat time is stored, the seconds since it; e.g. last
     * repeat 45000 ms ago reports 45.
     */
    private void report() {
        BarrageStatReporter.reportRepeat();

        long duration = getLastRepeatTime();
        if (duration > 0) {
            BarrageStatReporter.reportRepeatDuration((System.currentTimeMillis() - duration) / 1_000L);
        }
    }

    /**
     * Package-private so RepeatSpeakLimitDialogListener can call it again after the user agrees.
     * The input bar decides whether the text may be sent; the RepeatSpeakLimitListener it receives
     * can open the speak-limit dialog, which leads back here. Returns the input bar's answer.
     */
    final boolean doRepeat(final Activity activity, final String text) {
        return ServiceCenter2.getService(IInputBarComponent.class).getModule().sendTextIfCan(
                activity, text, new RepeatSpeakLimitListener(this, activity, text), IPubTextModule.SendMsgFromType.BARRAGE_REPEAT, new ISendMessageListener() {
                    @Override
                    public void error(String msg, int code) {
                    }

                    @Override
                    public void success() {
                    }
                });
    }

    /**
     * True only when no repeat is in flight and strictly more than sRepeatInterval seconds have
     * passed; with 30 s and the last repeat at t, a call at t+30000 ms fails and one at t+30001 ms
     * passes.
     */
    public boolean canRepeat() {
        return this.sRepeatBarrageEnabled.get() && System.currentTimeMillis() - this.sLastRepeatTime.get() > (long) (this.sRepeatInterval * 1000);
    }

    @Override
    public void setLastRepeatTime() {
        this.sLastRepeatTime.set(System.currentTimeMillis());
    }

    public long getLastRepeatTime() {
        return this.sLastRepeatTime.get();
    }

    /**
     * Runs after every successful send but acts only for BARRAGE_REPEAT: stamps the repeat time
     * through the service, reports the text, shows a long toast and posts the event.
     */
    private void repeateBarrageReport(SendMsgEvent event) {
        if (event.from == IPubTextModule.SendMsgFromType.BARRAGE_REPEAT) {
            ServiceCenter2.getService(IPubTextModule.class).setLastRepeatTime();
            BarrageReportHelper.reportRepeatText(event.text);
            ToastUtil.showLongToastResId(2131821030);
            ArkUtils.send(event);
        }
    }

    /**
     * The barrage colour is fixed to 0xFF777777, which the own-colour helpers treat as "use the
     * default", and text speed to 0; badgeId becomes the format id, and a positive one means the
     * server must authorise it first.
     */
    @Override
    public IPubTextModule.SendResult sendPubText(String text, int oBColor, long badgeId, int iSceneType, IPubTextModule.SendMsgFromType from, ISendMessageListener listener) {
        return sendText(text, 0xFF777777, oBColor, badgeId, iSceneType, 0, from, listener);

    }

    /**
     * Result code 0 means the send was started, 1 means the limiter blocked it and carries the
     * remaining seconds. Newlines are turned into spaces first. The hit is recorded once the
     * asynchronous request has been started, not when it succeeds.
     */
    private IPubTextModule.SendResult sendText(@NonNull String text, int rgb, int oBColor, long oBId, int iSceneType, int textSpeed, IPubTextModule.SendMsgFromType type, ISendMessageListener listener) {
        if (!mLimitTextHelper.isLimited()) {
            pSendMessage(text.replace('\n', ' '), rgb, oBColor, oBId, iSceneType, textSpeed, type, listener);
            mLimitTextHelper.recordHit();
            return new IPubTextModule.SendResult(0);
        } else {
            return new IPubTextModule.SendResult(1, mLimitTextHelper.getRemainingSeconds(), mLimitTextHelper.isLimited());
        }
    }

    /**
     * When DecorationManager reports updated decorations, the own message may be echoed at once;
     * that flag is passed on so the error path does not echo the same message again.
     */
    private void pSendMessage(String text, int rgb, int oBColor, long oBId, int iSceneType, int textSpeed, IPubTextModule.SendMsgFromType from, ISendMessageListener listener) {
        boolean isDecorationUpdated = hasDecorationUpdated();
        if (isDecorationUpdated) {
            showOwnMessageByDecoration(text, rgb, oBColor);
        }

        doSendMessage(text, rgb, oBColor, oBId, iSceneType, textSpeed, isDecorationUpdated, from, listener);
    }

    private boolean hasDecorationUpdated() {
        return DecorationManager.getInstance().isDecorationUpdated();
    }

    /**
     * Resolves the 0xFF777777 default markers to DecorationManager's colours, then echoes with
     * DecorationManager's own notice; nothing is shown unless isPreSendAvailable.
     */
    private void showOwnMessageByDecoration(String text, int rgb, int oBColor) {
        int opaqueOBColor = getOwnBulletColor(oBColor);
        int opaqueRGB = getOwnBarrageColor(rgb);

        if (isPreSendAvailable()) {
            MessageNotice ownNotice = DecorationManager.getInstance().getOwnMessage();
            showOwnMessage(ownNotice, text, opaqueRGB, opaqueOBColor);
        }
    }

    /**
     * 0xFF777777 means no colour was chosen, so DecorationManager's default is used; any other
     * value is kept as is.
     */
    private int getOwnBulletColor(int oBColor) {
        return oBColor == 0XFF777777 ? DecorationManager.getInstance().getDefaultBulletColor() : oBColor;
    }

    private int getOwnBarrageColor(int rgb) {
        return rgb == 0xFF777777 ? DecorationManager.getInstance().getDefaultBarrageColor() : rgb;
    }

    /**
     * Needs both the config switch and DecorationManager's updated flag.
     */
    private boolean isPreSendAvailable() {
        return mEnableMsgPreSend && DecorationManager.getInstance().isDecorationUpdated();
    }

    /**
     * The request gets both colours converted by toRgbWithDefaultCleared while the raw values stay
     * for local echoes; a format id above 0 needs server authorisation first, 0 or below sends
     * straight away.
     */
    private void doSendMessage(String text, int rgb, int oBColor, long oBId, int iSceneType, int textSpeed, boolean hasDecoration, IPubTextModule.SendMsgFromType from, ISendMessageListener listener) {
        int opaqueBulletRgb = ArgbColors.toRgbWithDefaultCleared(oBColor);
        int opaqueRgb = ArgbColors.toRgbWithDefaultCleared(rgb);

        if (oBId > 0) {
            authSendMessage(text, rgb, oBColor, oBId, iSceneType, textSpeed, hasDecoration, from, opaqueBulletRgb, opaqueRgb, listener);
        } else {
            realSendMessage(text, rgb, oBColor, oBId, iSceneType, textSpeed, hasDecoration, from, opaqueBulletRgb, opaqueRgb, listener);
        }
    }

    /**
     * Asks the server whether format oBId may be used in this scene. iEffectFlag 1 continues to
     * realSendMessage; any other value sends nothing, and if a jump toast is present the input bar
     * falls back to its default style and the toast is shown. Separately, an iShowFlag other than
     * 1 refreshes the input bar's format list. A null response only logs.
     */
    private void authSendMessage(final String text, final int rgb, final int oBColor, final long oBId, final int iSceneType, final int textSpeed, final boolean hasDecoration, final IPubTextModule.SendMsgFromType from, final int opaqueBulletRgb, final int opaqueRgb, final ISendMessageListener listener) {
        AuthUserMessageFormatReq req = new AuthUserMessageFormatReq();
        req.iSenceType = iSceneType;
        req.lFormatId = oBId;

        new WupFunction.WupUiWupFunction.authUserMessageFormat(req) {
            @Override
            public void onResponse(AuthUserMessageFormatRsp authUserMessageFormatRsp, boolean b) {
                super.onResponse(authUserMessageFormatRsp, b);

                if (authUserMessageFormatRsp == null) {
                    KLog.info(TAG, "authUserMessageFormat onResponse response = null");
                    return;
                }

                KLog.info(TAG, "authUserMessageFormat onResponse formatId = " + oBId + " senceType = " + iSceneType
                        + " effectFlag = " + authUserMessageFormatRsp.iEffectFlag + " showFlag = " + authUserMessageFormatRsp.iShowFlag);

                if (authUserMessageFormatRsp.iEffectFlag == 1) {
                    realSendMessage(text, rgb, oBColor, oBId, iSceneType, textSpeed, hasDecoration, from, opaqueBulletRgb, opaqueRgb, listener);
                } else {
                    if (authUserMessageFormatRsp.tJumpToast != null) {
                        ServiceCenter2.getService(IInputBarComponent.class).getModule().setDefaultMessageStyleItem();
                        ToastUtil.showToast(authUserMessageFormatRsp.tJumpToast.sToast);
                    }
                }
                if (authUserMessageFormatRsp.iShowFlag != 1) {
                    ServiceCenter2.getService(IInputBarComponent.class).getModule().getUserMessagerFormatList();
                }
            }

            @Override
            public void onError(DataException e, boolean b) {
                // On failure the text is not sent at all; only a toast tells the user.
                KLog.info(TAG, "authUserMessageFormat onError formatId = " + oBId + " senceType = " + iSceneType);
                ToastUtil.showToastResId(R.string.change_bullet_format_style_failed);
                super.onError(e, b);
            }
        }.execute();
    }

    /**
     * Sends the request and handles the server echo. English emoticon codes are converted first,
     * and that converted text is what the request, logs and events carry. For repeats,
     * sRepeatBarrageEnabled is cleared before sending and set again in both callbacks.
     */
    private void realSendMessage(final String text, final int rgb, final int oBColor, final long oBId, final int iSceneType, final int textSpeed, final boolean hasDecoration, final IPubTextModule.SendMsgFromType from, final int opaqueBulletRgb, final int opaqueRgb, final ISendMessageListener listener) {
        final String transformText = ServiceCenter2.getService(IEmoticonComponent.class).getModule().transformEng2ChsEmo(text);

        final SendMessageReq req = constructMessage(transformText, opaqueRgb, opaqueBulletRgb, oBId, iSceneType, textSpeed);
        if (from == IPubTextModule.SendMsgFromType.BARRAGE_REPEAT) {
            this.sRepeatBarrageEnabled.set(false);
        }
        KLog.info(TAG, "send message(%s) start, preSend=%b", transformText, mEnableMsgPreSend);
        new GameLiveWupFunction.sendMessage(req) {

            @Override
            public boolean needPrintEntity() {
                return true;
            }

            // Stops early on a null response or notice, a room change since sending, an empty
            // notice (no content and pid, sid and tid all 0, shown as a failure toast) and
            // statuses 17 and 107; status 905 opens the bind-phone dialog. Only after these checks
            // is the send treated as successful.
            @Override
            public void onResponse(SendMessageRsp sendMessageRsp, boolean b) {
                super.onResponse(sendMessageRsp, b);
                KLog.info(TAG, "send message success(%s) = %s", transformText, sendMessageRsp);

                // Re-enabled before the early returns so a repeat is not left blocked when the
                // response is unusable.
                if (from == IPubTextModule.SendMsgFromType.BARRAGE_REPEAT) {
                    PubTextModule.this.sRepeatBarrageEnabled.set(true);
                }

                if (sendMessageRsp == null) {
                    return;
                }

                final MessageNotice notice = sendMessageRsp.tNotice;
                if (notice == null) {
                    return;
                }

                // check presenterUid
                long liveUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                // req.lPid was taken when the request was built; if the user switched rooms
                // meanwhile, the echo belongs to the old room and is dropped.
                if (liveUid != req.lPid) {
                    return;
                }

                // check isFailed
                if (TextUtils.isEmpty(notice.sContent) && notice.lPid == 0 && notice.lSid == 0 && notice.lTid == 0) {
                    ToastUtil.showToastResId(R.string.send_msg_error);
                    return;
                }

                // Shown before the status checks, so a server toast appears even for a forbidden
                // or refused send.
                if (!TextUtils.isEmpty(sendMessageRsp.sToast)) {
                    ToastUtil.showToast(sendMessageRsp.sToast);
                }

                final int iStatus = sendMessageRsp.iStatus;
                if (iStatus == ERROR_CODE_DISABLE_EMOTICON || iStatus == ERROR_CODE_FORBID_SPEAK) {
                    return;
                }

                // 需要绑定手机
                if (iStatus == 905) {
                    String msg = "";
                    if (TextUtils.isEmpty(mBindPhoneMessage)) {
                        msg = BaseApp.gContext.getString(R.string.message_require_bind_phone);
                    } else {
                        msg = mBindPhoneMessage;
                    }
                    ArkUtils.send(new ILiveCommonEvent.ShowBindPhoneDialog(1, msg));
                    listener.error(msg, 1);
                    KLog.error(TAG, "send message require bind phone !!!");
                    return;
                }

                {
                    // Success path: report a repeat, notify the caller, then refresh decorations
                    // and colours from the server's notice before possibly showing it.
                    repeateBarrageReport(new SendMsgEvent(from, transformText, true));
                    if (listener != null) {
                        listener.success();
                    }

                    // Read before this response's decorations are applied; when pre-send is not
                    // available the message was not echoed in pSendMessage and is shown at the end
                    // of this block.
                    boolean shouldUpdate = !isPreSendAvailable();
                    DecorationManager.getInstance().updateDecorations(removeDuplicate(notice.vDecorationPrefix, null), notice.vDecorationSuffix);

                    //update by tBulletFormat
                    DecorationManager.getInstance().updateFromNotice(notice);
                    // Only when the caller passed the 0xFF777777 marker does a server bullet
                    // colour other than -1 replace it, get broadcast as ColorChangedEvent and
                    // become DecorationManager's own bullet colour.
                    int realOBColor = oBColor;
                    if (notice.tBulletFormat != null && notice.tBulletFormat.iFontColor != -1) {
                        if (realOBColor == 0xFF777777) {
                            realOBColor = ArgbColors.toOpaqueWithDefault(notice.tBulletFormat.iFontColor);
                            ArkUtils.send(new ColorChangedEvent(realOBColor));
                            DecorationManager.getInstance().setOwnBulletColor(realOBColor);
                        }
                    }

                    //update by tFormat
                    int realRGB = rgb;
                    // The displayed colour follows the live-room style's dark setting when that
                    // style is enabled, else the system theme, and -1 means no colour was sent;
                    // the stored own text colour, by contrast, always follows
                    // ThemeUtils.isDarkMode().
                    if (notice.tFormat != null) {
                        int color;
                        boolean isDarkTheme = ThemeUtils.isDarkMode();
                        if (ServiceCenter2.getService(ILiveRoomStyleModule.class).isLiveRoomStyleEnabled()) {
                            isDarkTheme = ServiceCenter2.getService(ILiveRoomStyleModule.class).useDarkColorMode();
                        }

                        if (isDarkTheme) {
                            color = notice.tFormat.iDarkFontColor;
                        } else {
                            color = notice.tFormat.iFontColor;
                        }
                        if (color != -1) {
                            realRGB = ArgbColors.toOpaqueWithDefault(color);
                        }
                        int fontColor;
                        if (ThemeUtils.isDarkMode()) {
                            fontColor = notice.tFormat.iDarkFontColor;
                        } else {
                            fontColor = notice.tFormat.iFontColor;
                        }
                        if (fontColor != -1) {
                            DecorationManager.getInstance().setOwnTextColor(fontColor);
                        }
                    }

                    // Echo after confirmation, using the server's content and the resolved
                    // colours.
                    if (shouldUpdate) {
                        KLog.info("HoverBarrage", "sendMsg - notice.iMessageMode = %s", notice.iMessageMode);
                        showOwnMessage(notice, notice.sContent, realRGB, realOBColor);
                    }
                    mPubMsgReporter.increment(0);
                }
            }

            @Override
            public void onError(DataException e, boolean b) {
                // On failure a repeat is re-enabled with a failure toast and a failed
                // SendMsgEvent. If the message was not echoed in pSendMessage, the
                // decoration-based echo is tried now; it shows only when pre-send is available.
                // The error is counted under 18.
                super.onError(e, b);
                if (from == IPubTextModule.SendMsgFromType.BARRAGE_REPEAT) {
                    PubTextModule.this.sRepeatBarrageEnabled.set(true);
                    ToastUtil.showLongToastResId(R.string.pub_text_repeat_speek_failed);

                    ArkUtils.send(new SendMsgEvent(from, transformText, false));
                }
                KLog.error(TAG, "send message error(%s), cause : %s", transformText, e);
                if (!hasDecoration) {
                    showOwnMessageByDecoration(transformText, rgb, oBColor);
                }
                mPubMsgReporter.increment(18);
            }
        }.execute();
    }

    /**
     * Builds the request for the room current at call time: ids from live info, font size 4 and -1
     * for nickname and dark colours, size template and barrage mode from module state. rgb and
     * oBColor arrive already converted by doSendMessage.
     */
    private SendMessageReq constructMessage(String text, int rgb, int oBColor, long oBId, int iSceneType, int textSpeed) {
        SendMessageReq req = new SendMessageReq();
        req.sContent = text;
        req.tFormat = new ContentFormat();
        req.tFormat.iFontColor = rgb;

        req.tFormat.iFontSize = 4;
        req.tFormat.iPopupStyle = 0;
        req.tFormat.iNickNameFontColor = -1;
        req.tFormat.iDarkFontColor = -1;
        req.tFormat.iDarkNickNameFontColor = -1;

        req.tBulletFormat = new BulletFormat();
        req.tBulletFormat.iFontColor = oBColor;

        req.tBulletFormat.iFontSize = 4;
        req.tBulletFormat.iTextSpeed = textSpeed;
        req.tBulletFormat.iTransitionType = 1;
        req.tBulletFormat.iPopupStyle = 0;
        req.tBulletFormat.tBorderGroundFormat = null;
        req.tBulletFormat.vGraduatedColor = null;
        req.tBulletFormat.iAvatarFlag = 0;
        req.tBulletFormat.iAvatarTerminalFlag = -1;
        req.iShowMode = 0;//iShowMode 固定发0
        req.lTid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
        req.lSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.tUserId = WupHelper.getUserId();

        req.tSenceFormat = new SendMessageFormat();
        req.tSenceFormat.iSenceType = iSceneType;
        req.tSenceFormat.lFormatId = oBId;
        req.tSenceFormat.lSizeTemplateId = mBarrageSizeTemplateId;

        KLog.info("HoverBarrage", "SendMessageReq - req.iMessageMode = %s", mBarrageMode);
        req.iMessageMode = mBarrageMode;    //弹幕模式

        // A single tag with iAppId 1, the same app id isDisplayable looks for on incoming
        // messages.
        if (mSendTag != null) {
            MessageTagInfo info = new MessageTagInfo();
            info.iAppId = 1;
            info.sTag = mSendTag;
            req.vTagInfo = new ArrayList<>(Collections.singleton(info));
        }
        return req;
    }

    @Override
    public void clickBarrage() {
        BarrageStatReporter.reportClick();
    }

    public void clearUserDecorations() {
        DecorationManager.getInstance().clearDecorations();
    }

    /**
     * Builds the local copy of the user's message from a notice: nickname and avatar come from the
     * notice's sender when present, else from the user profile, while the uid is the logged-in
     * user's. Decorations and nickname colour come from DecorationManager, the mode from
     * notice.iMessageMode, and setExtraBarrageInfo adds bubble styling before the item is posted.
     */
    private void showOwnMessage(final MessageNotice notice, final String text, final int rgb, final int oBColor) {
        KLog.info(TAG, "(text, color, cmd) = (%s, %d, %d)", text, rgb, oBColor);
        final SenderInfo sender = notice.tUserInfo;

        final String nickname;
        final String avatar;
        if (sender == null) {
            nickname = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getNickName();
            avatar = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getPortraitUrl();
        } else {
            nickname = sender.sNickName;
            avatar = sender.sAvatarUrl;
        }

        int decorationColor = DecorationManager.getInstance().getNickNameColor();

        DecoratedRoomInfo danmuInfo = new DecoratedRoomInfo(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), nickname, avatar, text,
                rgb, oBColor, decorationColor, System.currentTimeMillis(), null,
                DecorationManager.getInstance().getPrefixDecorations(), DecorationManager.getInstance().getSuffixDecorations(), null, notice.iMessageMode);

        // 弹幕气泡
        setExtraBarrageInfo(danmuInfo, notice);

        ArkUtils.send(danmuInfo);
    }

    /**
     * Copies styling from a notice onto a display item; used for own echoes and for
     * DecorationState built from received messages. Returns without change when either argument is
     * null.
     */
    private void setExtraBarrageInfo(DanmakuInfo danmuInfo, MessageNotice chatDanmuInfo) {

        if (chatDanmuInfo == null || danmuInfo == null) {
            return;
        }
        danmuInfo.borderStyle = COLOR_STROKE;
        danmuInfo.animationType = WIDTH_STROKE;

        // 设置形态id
        long formatId = -1L;
        MessageFormatInfo messageTarget = null;
        // A positive format id selects a style from the input bar's dynamic list and is stored in
        // timestamp, with the scene type in priority; without one, timestamp -1 and priority 1
        // mark the default barrage.
        if (chatDanmuInfo.tSenceFormat != null && chatDanmuInfo.tSenceFormat.lFormatId > 0) {
            messageTarget = getTargetMessageFormatInfo(chatDanmuInfo.tSenceFormat.lFormatId);
            danmuInfo.timestamp = chatDanmuInfo.tSenceFormat.lFormatId;
            danmuInfo.priority = chatDanmuInfo.tSenceFormat.iSenceType;
            formatId = chatDanmuInfo.tSenceFormat.lFormatId;
        } else {
            danmuInfo.timestamp = -1L;  //默认的弹幕用这个
            danmuInfo.priority = 1;
        }

        // 设置模板id
        if (chatDanmuInfo.tSenceFormat != null && chatDanmuInfo.tSenceFormat.lSizeTemplateId > 0) {
            danmuInfo.badgeId = chatDanmuInfo.tSenceFormat.lSizeTemplateId;
        }

        // 弹幕模式
        danmuInfo.vipLevel = chatDanmuInfo.iMessageMode;
        // Mode 1 shows the nickname and sets avatar data; the styling branches below may override
        // showNickname again.
        if (danmuInfo.vipLevel == 1) {
            danmuInfo.showNickname = true;
            updateNobleBarrageAvatar(danmuInfo, chatDanmuInfo);
        }

        // Styling comes from a matching local format with back info when one exists, else from the
        // notice's own bullet format, else is left unset. In the first case bit 0 of back info's
        // iTerminal decides between a full border and background or only the format's colour list.
        if (formatId > 0 && messageTarget != null //have format info
                && messageTarget.tFormat != null
                && messageTarget.tFormat.tBulletFormat != null
                && messageTarget.tFormat.tBulletFormat.tBackInfo != null) {
            BulletBackInfo bulletBackInfo = messageTarget.tFormat.tBulletFormat.tBackInfo;

            // Bit 0 must be set, e.g. 3 passes and 2 does not. The border format's font colour
            // stays -1 unless vColor has a first entry.
            if (bulletBackInfo != null && (bulletBackInfo.iTerminal & 0x01) == 1) {
                danmuInfo.bulletBorderGroundFormat = new BulletBorderGroundFormat();
                danmuInfo.bulletBorderGroundFormat.iEnableUse = 1;
                danmuInfo.bulletBorderGroundFormat.iBorderThickness = bulletBackInfo.iBorderSize;
                danmuInfo.bulletBorderGroundFormat.iBorderColour = bulletBackInfo.iBorderColor;
                danmuInfo.bulletBorderGroundFormat.iBorderDiaphaneity = bulletBackInfo.iBorderDiaphaneity;
                danmuInfo.bulletBorderGroundFormat.iGroundColour = bulletBackInfo.iGroundColor;
                danmuInfo.bulletBorderGroundFormat.iGroundColourDiaphaneity = bulletBackInfo.iGroundDiaphaneity;
                danmuInfo.bulletBorderGroundFormat.sAvatarDecorationUrl = "";
                danmuInfo.bulletBorderGroundFormat.iFontColor = -1;
                danmuInfo.bulletBorderGroundFormat.iTerminalFlag = -1;
                if (!FP.empty(bulletBackInfo.vColor)) {
                    danmuInfo.bulletBorderGroundFormat.iFontColor = ListUtils.get(bulletBackInfo.vColor, 0, -1);
                }
                updateNobleBarrageColor(danmuInfo, bulletBackInfo.vColor);
                updateNobleBarrageGraduatedColors(danmuInfo, bulletBackInfo.vGroundColor);
            } else {
                updateNobleBarrageColor(danmuInfo, messageTarget.tFormat.tBulletFormat.vColor);
            }
            updateNobleBarrageAvatar(danmuInfo, chatDanmuInfo);
            // An avatar base with bit 0 set shows the nickname and may replace the avatar; every
            // other case hides the nickname, overriding what updateNobleBarrageAvatar just set.
            if (messageTarget.tFormat != null && messageTarget.tFormat.tBulletFormat != null && messageTarget.tFormat.tBulletFormat.tAvatarBase != null) {
                if ((messageTarget.tFormat.tBulletFormat.tAvatarBase.iTerminal & 0x01) == 0x01) {
                    if (!FP.empty(messageTarget.tFormat.tBulletFormat.tAvatarBase.sAvatar)) {
                        danmuInfo.avatar = messageTarget.tFormat.tBulletFormat.tAvatarBase.sAvatar;
                    }
                    danmuInfo.showNickname = true;
                } else {
                    danmuInfo.showNickname = false;
                }
            } else {
                danmuInfo.showNickname = false;
            }
        } else if (chatDanmuInfo.tBulletFormat != null) {
            danmuInfo.bulletBorderGroundFormat = chatDanmuInfo.tBulletFormat.tBorderGroundFormat;
            updateNobleBarrageColor(danmuInfo, chatDanmuInfo.tBulletFormat.vGraduatedColor);
            updateNobleBarrageAvatar(danmuInfo, chatDanmuInfo);
        }

        // Gender is always copied when a sender exists; the noble level is skipped when a positive
        // format id is used for the scene the input bar currently has selected.
        if (chatDanmuInfo.tUserInfo != null) {
            danmuInfo.bulletType = chatDanmuInfo.tUserInfo.iGender;
            if (danmuInfo.timestamp > 0 && danmuInfo.priority == ServiceCenter2.getService(IInputBarModule.class).getCurrentSenceType()) {
                //主动选择了配色的，不显示贵族
            } else {
                danmuInfo.nobleLevel = chatDanmuInfo.tUserInfo.iNobleLevel;
                danmuInfo.nobleLevelAttrType = chatDanmuInfo.tUserInfo.tNobleLevelInfo != null ? chatDanmuInfo.tUserInfo.tNobleLevelInfo.iAttrType : 0;
            }
        }

        danmuInfo.decorations = chatDanmuInfo.vBulletSuffix;
        parseBarrageEffectId(danmuInfo, chatDanmuInfo);

        // pinned marks messages carrying decoration 10425 in any list; highlighted needs the
        // current uid, the easter-egg switch on and suffix decoration 11102.
        danmuInfo.pendantId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        danmuInfo.pinned = isWatchTogetherVipMessage(chatDanmuInfo);
        danmuInfo.highlighted = danmuInfo.userId == WupHelper.getUid()
                && ServiceCenter2.getService(ILiveCommon.class).isEasterEggBarrageSwitchOn()
                && DecorationUtil.findDecorationInfo(chatDanmuInfo.vDecorationSuffix, 11102) != null;

        // 设置是否为大表情
        danmuInfo.forceRender = ServiceCenter2.getService(IEmoticonComponent.class).getModule().isBigEmoticon(chatDanmuInfo.sContent);
    }

    /**
     * Looks for decoration 5002 in the bullet prefix and, when its bytes parse, stores the effect
     * id in sortKey; otherwise sortKey is left as it was.
     */
    private void parseBarrageEffectId(DanmakuInfo danmuInfo, MessageNotice notice) {
        DecorationInfo decorationInfo = DecorationUtil.findDecorationInfo(notice.vBulletPrefix, 5002);
        if (decorationInfo != null) {
            UserEffectsMessengerItem usersEffectsMessengerItem = WupHelper.parseJce(decorationInfo.vData, new UserEffectsMessengerItem());
            if (usersEffectsMessengerItem != null) {
                danmuInfo.sortKey = usersEffectsMessengerItem.lEffectsId;
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private @Nullable MessageFormatInfo getTargetMessageFormatInfo(long lFormatId) {
        List<MessageStyleInfo> list = ServiceCenter2.getService(IInputBarModule.class).getDynamicMessageStyleList();

        if (!FP.empty(list)) {
            for (int i = 0; i < list.size(); i++) {
                final MessageStyleInfo info = ListUtils.get(list, i, null);
                if (info != null && info.getFormatId() == lFormatId) {
                    return info.getInfo();
                }
            }
        }

        return null;
    }

    /**
     * Skipped for an empty list or one whose first entry is -1. Each entry passes through
     * toOpaqueWithDefault, and a single colour is doubled, so [c] becomes [c, c], giving at least
     * two gradient stops.
     */
    private void updateNobleBarrageGraduatedColors(DanmakuInfo danmuInfo, ArrayList<Integer> vGraduatedColor) {
        if (!ListUtils.empty(vGraduatedColor) && ListUtils.get(vGraduatedColor, 0, -1) != -1) {
            int size = vGraduatedColor.size();
            int[] gradientColors = new int[size];
            for (int i = 0; i < size; i++) {
                ArrayUtils2.setInt(gradientColors, i, ArgbColors.toOpaqueWithDefault(ListUtils.get(vGraduatedColor, i, 0)));
            }
            danmuInfo.gradientColors = gradientColors;

            if (size == 1) {
                danmuInfo.gradientColors = new int[2];
                ArrayUtils2.setInt(danmuInfo.gradientColors, 0, ArrayUtils2.getInt(gradientColors, 0, 0));
                ArrayUtils2.setInt(danmuInfo.gradientColors, 1, ArrayUtils2.getInt(gradientColors, 0, 0));
            }
        }
    }

    /**
     * Same rule as the gradient: empty or leading -1 leaves colorCycle unchanged, and one colour
     * is doubled into two entries.
     */
    private void updateNobleBarrageColor(DanmakuInfo danmuInfo, ArrayList<Integer> colors) {
        if (!ListUtils.empty(colors) && ListUtils.get(colors, 0, -1) != -1) {
            int size = colors.size();
            int[] colorCycle = new int[size];
            for (int i = 0; i < size; i++) {
                ArrayUtils2.setInt(colorCycle, i, ArgbColors.toOpaqueWithDefault(ListUtils.get(colors, i, 0)));
            }
            danmuInfo.colorCycle = colorCycle;

            if (size == 1) {
                danmuInfo.colorCycle = new int[2];
                ArrayUtils2.setInt(danmuInfo.colorCycle, 0, ArrayUtils2.getInt(colorCycle, 0, 0));
                ArrayUtils2.setInt(danmuInfo.colorCycle, 1, ArrayUtils2.getInt(colorCycle, 0, 0));
            }
        }
    }

    /**
     * showNickname follows iAvatarFlag == 1 only when the notice has a bullet format; the frame
     * URL is set only for a positive frame id found in the prefix decorations.
     */
    private void updateNobleBarrageAvatar(DanmakuInfo danmuInfo, MessageNotice notice) {
        if (notice.tBulletFormat != null) {
            danmuInfo.showNickname = notice.tBulletFormat.iAvatarFlag == 1;
        }

        long avatarFrameId = DecorationUtil.getAvatarDecoId(notice.vDecorationPrefix, 0);
        if (avatarFrameId > 0) {
            danmuInfo.avatarDecorationUrl = ServiceCenter2.getService(IAvatarPendantManager.class).url(avatarFrameId, 0x1000);
        }
    }

    /**
     * Merges the four decoration lists into one temporary list, skipping empty ones, and checks it
     * for id 10425.
     */
    private boolean isWatchTogetherVipMessage(@NonNull MessageNotice notice) {
        ArrayList<DecorationInfo> decorationInfos = new ArrayList<>();
        if (!FP.empty(notice.vDecorationPrefix)) {
            ListUtils.addAll(decorationInfos, notice.vDecorationPrefix, false);
        }

        if (!FP.empty(notice.vDecorationSuffix)) {
            ListUtils.addAll(decorationInfos, notice.vDecorationSuffix, false);
        }

        if (!FP.empty(notice.vBulletPrefix)) {
            ListUtils.addAll(decorationInfos, notice.vBulletPrefix, false);
        }

        if (!FP.empty(notice.vBulletSuffix)) {
            ListUtils.addAll(decorationInfos, notice.vBulletSuffix, false);
        }

        return DecorationUtil.findDecorationInfo(decorationInfos, 10425) != null;
    }

    /**
     * Returns false whenever antiFraud/Disable is true; otherwise matches against the cheat words
     * described at CheatWordsConfig.
     */
    private boolean isCheat(String text) {
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("antiFraud/Disable", false)) {
            return false;
        }
        if (mTipsList == null) {
            String json = Config.getInstance(BaseApp.gContext).getString("cheat_words", "");
            if (!TextUtils.isEmpty(json)) {
                CheatWordsConfig config = JsonUtils.parseJson(json, CheatWordsConfig.class);
                if (config != null) {
                    mTipsList = config;
                }
            }
        }
        CheatWordsConfig tipsList = mTipsList;
        if (tipsList != null && tipsList.a == 0 && tipsList.b != null) {
            List<String> words = tipsList.c;
            if (words != null) {
                for (String word : words) {
                    if (!StringUtils.isNullOrEmpty(word) && text.contains(word)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Requests history once per speaker uid and posts the result as a CountedList tagged with that
     * uid. The uid is recorded before the request, so a skipped or failed request still blocks
     * further requests for it until the id is reset.
     */
    public void getRctMessage(final long speakerUid) {
        if (mGetRctMessagePresenterId != 0 && mGetRctMessagePresenterId == speakerUid) {
            KLog.error(TAG, "enter getRecMessage, no need to query recent message, speakerUid : %d ", speakerUid);
            return;
        }

        mGetRctMessagePresenterId = speakerUid;

        getRctMessageConfirm(speakerUid, new Consumer<List<Object>>() {
            @Override
            public void accept(List<Object> o) {
                if (o != null) {
                    ArkUtils.send(new CountedList(speakerUid, o));
                }
            }
        });
    }

    /**
     * Returns without running the callback on low-performance devices or when
     * key_disable_request_history_list is true, whose default is YybHelper.isYYb(). The request
     * uses the room at call time, and the callback runs only for a non-empty list while that
     * room's presenter is still current.
     */
    public void getRctMessageConfirm(final long speakerUid, @NonNull final Consumer<List<Object>> callback) {
        if (LowPerformanceConfig.INSTANCE.isLowPerformance(BizType.HistoryMessage)) {
            return;
        }

        KLog.info(TAG, "enter getRecMessage, speakerUid : %d ", speakerUid);
        final IDynamicConfigModule module = ServiceCenter2.getService(IDynamicConfigModule.class);
        if (module.getBoolean("key_disable_request_history_list", YybHelper.isYYb())) {
            KLog.info(TAG, "dynamic config, not request it!");
            return;
        }

        GetRctTimedMessageReq req = new GetRctTimedMessageReq();
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        req.lPid = liveInfo.getPresenterUid();
        req.lTid = liveInfo.getSid();
        req.lSid = liveInfo.getSubSid();

        new WupFunction.MobileUiWupFunction.getRctTimedMessage(req) {

            @Override
            public void onResponse(GetRctTimedMessageRsp getRctTimedMessageRsp, boolean b) {
                super.onResponse(getRctTimedMessageRsp, b);
                if (getRctTimedMessageRsp != null && getRequest().lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    ArrayList<TimedMessageNotice> list = getRctTimedMessageRsp.vTimedMesasgeNotice;

                    if (FP.empty(list)) {
                        KLog.info(TAG, "getRctMessage is empty!");
                    } else {
                        KLog.info(TAG, "getRctMessage size:%s", FP.size(list));
                        List<Object> msgList = sortedByTime(list, TIME_INTERVAL);
                        callback.accept(msgList);
                    }
                } else {
                    KLog.error(TAG, "getRctMessage is null!");
                }
            }

            @Override
            public void onError(DataException e, boolean b) {
                KLog.error(TAG, "getRecMessage error");
                super.onError(e, b);
            }
        }.execute();
    }

    @Override
    public void receiveMsg(boolean receive) {
        mReceiveMsg.set(receive);
    }

    public AtomicBoolean mReceiveMsg = new AtomicBoolean(false);

    /**
     * Only type 1400 is handled; the cast relies on regProto registering that type as
     * MessageNotice.
     */
    @Override
    public void onCastPush(int type, Object data) {
        if (!mReceiveMsg.get()) {
            return;
        }

        if (type == 1400) {
            MessageNotice notice = (MessageNotice) data;
            onReceiveNormalText(notice);
        }
    }

    /**
     * Live pushes use createMessage with ownerRemoved true, so the server copy of the user's own
     * message is not shown a second time; null results are dropped.
     */
    private void onReceiveNormalText(MessageNotice notice) {
        if (!isLegalMessage(notice)) {
            //抓到非当前房间的消息包
            KLog.error(TAG, "intercept isLegalMessage=false");
            return;
        }
        Object msg = createMessage(notice);
        if (msg != null) {
            ArkUtils.send(msg);
        }
    }

    private Object createMessage(MessageNotice notice) {
        return createMessage(notice, true, null);
    }

    /**
     * Converts history into display objects in the same order, adding time labels. Walking from
     * the newest, tempTime is the current group's anchor; a message within the interval of it is
     * labelled only when the one before it falls outside, and that older one becomes the new
     * anchor. Example with 180 s and times [100, 200, 500]: 500 is labelled since 200 is 300 s
     * older, then 200 and 100 get none. Index 0 is never labelled. Callers pass only non-empty
     * lists.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private List<Object> sortedByTime(@NonNull final List<TimedMessageNotice> list, long timeInterval) {
        List<Object> pubMessageList = new LinkedList<>();
        int lastIndex = list.size() - 1;
        long tempTime = ListUtils.get(list, lastIndex, new TimedMessageNotice()).lCreatedTime;

        for (int i = lastIndex; i > 0; i--) {
            TimedMessageNotice timedMsg = ListUtils.get(list, i, new TimedMessageNotice());
            if (withinInterval(timedMsg, tempTime, timeInterval)) {
                TimedMessageNotice lastTimedMsg = ListUtils.get(list, i - 1, null);
                if (lastTimedMsg != null) {
                    // 不显示公告时间
                    if (withinInterval(lastTimedMsg, tempTime, timeInterval)) {
                        ListUtils.add(pubMessageList, 0, createMessage(timedMsg.tNotice, false, null));
                    } else {
                        ListUtils.add(pubMessageList, 0, createMessage(timedMsg.tNotice, false, getNoticeTime(timedMsg)));
                        tempTime = lastTimedMsg.lCreatedTime;
                    }
                }
            } else {
                ListUtils.add(pubMessageList, 0, createMessage(timedMsg.tNotice, false, null));
            }
        }

        final TimedMessageNotice timedMsg = ListUtils.get(list, 0, null);
        ListUtils.add(pubMessageList, 0, createMessage(timedMsg.tNotice, false, null));
        return pubMessageList;
    }

    /**
     * Converts without removing own messages and without a time label, so the user's own messages
     * come back as DecoratedRoomInfo.
     */
    public Object parseToBarrage(MessageNotice notice) {
        Object msg = createMessage(notice, false, null);//公屏的消息是没有时间提示的
        return msg;
    }

    /**
     * The creation time is in seconds and is turned into milliseconds. With the 24-hour setting
     * the pattern is hour-minute for today and month-day otherwise; with a 12-hour clock
     * TimeHelper.isYesterday picks among the remaining patterns.
     */
    private String getNoticeTime(@NonNull final TimedMessageNotice message) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        long lCreatedTime = message.lCreatedTime * 1000L;
        boolean is24HourFormat = android.text.format.DateFormat.is24HourFormat(BaseApp.gContext);

        if (TimeHelper.isToday(lCreatedTime)) {
            if (is24HourFormat) {
                sdf.applyPattern(BaseApp.gContext.getString(R.string.pub_text_format_hh_mm));
            } else if (TimeHelper.isYesterday(lCreatedTime)) {
                sdf.applyPattern(BaseApp.gContext.getString(R.string.pub_text_before_yesterday_format));
            } else {
                sdf.applyPattern(BaseApp.gContext.getString(R.string.pub_text_today_before_noon_format));
            }
        } else {
            if (is24HourFormat) {
                sdf.applyPattern(BaseApp.gContext.getString(R.string.pub_text_month_day_format));
            } else if (TimeHelper.isYesterday(lCreatedTime)) {
                sdf.applyPattern(BaseApp.gContext.getString(R.string.pub_text_yesterday_before_noon_format));
            } else {
                sdf.applyPattern(BaseApp.gContext.getString(R.string.pub_text_another_day_before_noon_format));
            }
        }
        return sdf.format(lCreatedTime);
    }

    /**
     * A creation time of 0 counts as within. Example: tempTime 500, created 400, interval 180000:
     * (500 − 400) × 1000 = 100000 < 180000, so true.
     */
    private boolean withinInterval(@NonNull final TimedMessageNotice message, long tempTime, long timeInterval) {
        long lCreatedTime = message.lCreatedTime;
        return lCreatedTime == 0 || tempTime * 1000L - lCreatedTime * 1000L < timeInterval;
    }

    /**
     * Needs a notice with a sender. lTid -1 is accepted before any other check; pushes from the
     * presenter of the room just left are rejected; otherwise a push passes when both channel ids
     * match the current room or its pid matches the current presenter.
     */
    private boolean isLegalMessage(MessageNotice message) {
        if (message != null && message.tUserInfo != null) {
            ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();

            if (message.lTid == -1L) {
                return true;
            }

            //abandon the last PresenterId notice
            if (mLastPresenterId != 0L) {
                if (message.lPid == mLastPresenterId) {
                    return false;
                }
            }

            boolean twoEqual = message.lTid == liveInfo.getSid();

            boolean thirdEqual = message.lSid == liveInfo.getSubSid();

            // && binds tighter than ||: both channel ids match, or the presenter uid matches.
            return twoEqual && thirdEqual || message.lPid == liveInfo.getPresenterUid();
        }
        return false;
    }

    /**
     * Returns null for empty content, no sender, or a non-system sender without nickname; uids of
     * 1 or below count as system senders. For the user's own messages, ownerRemoved false returns
     * a DecoratedRoomInfo, and ownerRemoved true with type 0 from this device's guid only updates
     * decorations and own colours and returns null; other own messages fall through. Other senders
     * must pass the keyword, tag and repeat filters. Survivors become a DecorationState.
     */
    private Object createMessage(MessageNotice notice, boolean ownerRemoved, String messageTime) {
        String realText = notice.sContent;

        if (TextUtils.isEmpty(realText)) {
            KLog.error(TAG, "intercept realText >> %s", realText);
            return null;
        }

        final SenderInfo sender = notice.tUserInfo;

        if (sender == null) {
            KLog.error(TAG, "null senderInfo");
            return null;
        } else {
            String nickName;
            long uid = sender.lUid;
            boolean senderIsSystem = uid <= 1;
            nickName = notice.tUserInfo.sNickName;
            if (!senderIsSystem && TextUtils.isEmpty(nickName)) {
                KLog.error(TAG, "intercept empty nickname >> %s", notice.toString());
                return null;
            }

            // 0xFF777777 stays when there is no format; text speed is read only when tFormat
            // exists, although it comes from tBulletFormat.
            int oBColor = 0xFF777777;
            if (notice.tBulletFormat != null) {
                oBColor = ArgbColors.toOpaqueWithDefault(notice.tBulletFormat.iFontColor);
            }

            int rgb = 0xFF777777;
            int iTextSpeed = 0;
            if (notice.tFormat != null) {
                iTextSpeed = notice.tBulletFormat != null ? notice.tBulletFormat.iTextSpeed : 0;

                boolean isDarkTheme = ThemeUtils.isDarkMode();

                if (ServiceCenter2.getService(ILiveRoomStyleModule.class).isLiveRoomStyleEnabled()) {
                    isDarkTheme = ServiceCenter2.getService(ILiveRoomStyleModule.class).useDarkColorMode();
                }

                if (isDarkTheme) {
                    rgb = ArgbColors.toOpaqueWithDefault(notice.tFormat.iDarkFontColor);
                } else {
                    rgb = ArgbColors.toOpaqueWithDefault(notice.tFormat.iFontColor);
                }
            }

            if (uid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                //当前登录用户发的弹幕
                KLog.info(TAG, "createMessage, same senderUid, notice: %s, WupHelper#guid: %s, removeOwn: %b", notice, WupHelper.getGuid(), ownerRemoved);
                if (!ownerRemoved) {
                    String senderAvatar = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getPortraitUrl();
                    int nicknameColor = notice.tFormat != null ? ArgbColors.toOpaque(notice.tFormat.iNickNameFontColor) : DecorationManager.getInstance().getNickNameColor();

                    DecoratedRoomInfo danmuInfo = new DecoratedRoomInfo(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(),
                            nickName, senderAvatar, realText,
                            rgb, oBColor,
                            nicknameColor, System.currentTimeMillis(), null,
                            removeDuplicate(notice.vDecorationPrefix, null), notice.vDecorationSuffix, messageTime, notice.iMessageMode);
                    setExtraBarrageInfo(danmuInfo, notice);
                    return danmuInfo;
                }

                // remove duplicated
                if (notice.iType == 0
                        && TextUtils.equals(sender.sGuid, WupHelper.getGuid())) {
                    KLog.info(TAG, "createMessage, remove success");
                    DecorationManager.getInstance().updateDecorations(removeDuplicate(notice.vDecorationPrefix, null), notice.vDecorationSuffix);
                    mOwnMsgBarrageColor.set(rgb);
                    mOwnMsgBulletColor.set(oBColor);
                    return null;
                }
            } else {
                //  关键词过滤
                if (KeywordsFilter.needFilter(realText)) {
                    return null;
                }

                //  公聊消息的过滤类型
                if (!isDisplayable(notice.vTagInfo)) {
                    return null;
                }

                if (needFilterByRepeatLevel(notice)) {
                    return null;
                }
            }
            //  渠道标识符
            getTerminalType(notice.iTermType, senderIsSystem);

            //  装扮信息封装
            final DecorationState decorationState = new DecorationState();

            //技能卡信息
            MessageContentExpand cardMsg = notice.tContentExpand;
            // Skill licence data is parsed only from a content expansion with iAppId 100.
            if (cardMsg != null && cardMsg.iAppId == 100) {
                decorationState.skillLicence = JceParser.parseJce(cardMsg.vData, new ACSkillLicenceItem());
            }

            decorationState.decorationLevel = notice.iType;
            // Passing the state lets removeDuplicate move an interconnect prefix into
            // decorationState.interConnect while dropping it from the list.
            decorationState.decorations2 = removeDuplicate(notice.vDecorationPrefix, decorationState);
            decorationState.pendingDecorations = notice.vDecorationSuffix;

            int showMode = notice.iShowMode;
            setShowMode(decorationState, showMode);
            setExtraBarrageInfo(decorationState, notice);

            decorationState.userId = uid;
            decorationState.hasFansDecoration = senderIsSystem;

            String senderNickname = nickName;
            decorationState.nickname = senderNickname;
            decorationState.avatar = notice.tUserInfo.sAvatarUrl;

            decorationState.barrageColor = rgb;
            decorationState.bulletColor = oBColor;
            decorationState.textSpeed = iTextSpeed;
            decorationState.text = realText;

            decorationState.selectedSkillIndex = ArgbColors.toOpaque(notice.tFormat != null ? notice.tFormat.iNickNameFontColor : -1);
            if (senderIsSystem) {
                KLog.info(TAG, "system notice = %s", realText);
            }
            return decorationState;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean needFilterByRepeatLevel(MessageNotice notice) {
        int level = getPubTextFilterRepeatLevel();
        if (level == -1) {
            return false;
        }
        List<DecorationInfo> decorations = notice != null ? notice.vDecorationPrefix : null;
        if (FP.empty(decorations)) {
            return false;
        }
        int count = ListUtils.size(decorations);
        if (count <= 0) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            final DecorationInfo info = ListUtils.get(decorations, i, null);
            if (info == null) {
                continue;
            }
            if (info.iAppId != 11103) {
                continue;
            }
            RepeatMessengerFilterDecorationInfo decorationInfo = WupHelper.parseJce(info.vData, new RepeatMessengerFilterDecorationInfo());
            if (decorationInfo == null) {
                continue;
            }
            if (decorationInfo.iLevel <= 0 || decorationInfo.iLevel > level + 1) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * 0 enables both flags, 1 only VIP, 2 only noble, any other value neither.
     */
    private void setShowMode(@NotNull DecorationState decorationState, int showMode) {
        switch (showMode) {
            case 0:
                decorationState.hasVipDecoration = true;
                decorationState.hasNobleDecoration = true;
                break;
            case 1:
                decorationState.hasVipDecoration = true;
                decorationState.hasNobleDecoration = false;
                break;
            case 2:
                decorationState.hasVipDecoration = false;
                decorationState.hasNobleDecoration = true;
                break;
            default:
                decorationState.hasVipDecoration = false;
                decorationState.hasNobleDecoration = false;
                break;
        }
    }

    /**
     * System senders get an empty string and unlisted types "(Unknown)".
     */
    private String getTerminalType(int iTermType, boolean senderIsSystem) {
        if (senderIsSystem) {
            return "";
        }
        switch (iTermType) {
            case 1:
                return "(PC)";
            case 2:
                return "(PC-UWP)";
            case 3:
                return "(主站Flash)";
            case 4:
                return "(外站Flash)";
            case 5:
                return "(H5)";
            case 6:
                return "(iPhone)";
            case 7:
                return "(iPad)";
            case 8:
                return "(Android)";
            case 9:
                return "(AndroidPad)";
            case 10:
                return "(AndroidTV)";
            default:
                return "(Unknown)";
        }
    }

    /**
     * Registers this watcher for push type 1400 decoded as MessageNotice; mPush must be set first,
     * as onStart does.
     */
    private void regProto() {
        mPush.regCastProto(this, 1400, MessageNotice.class);
    }

    /**
     * Walks the list once through its iterator: every 5010 entry is removed, after being parsed
     * into decorationState.interConnect when a state is given and its prefix is non-empty; a 10100
     * entry is removed only if a 10090 entry came earlier, so order matters. Returns the list it
     * was given, unchanged when null or empty.
     */
    private List<DecorationInfo> removeDuplicate(List<DecorationInfo> decorations, @Nullable DecorationState decorationState) {
        if (decorations == null || decorations.isEmpty()) {
            return decorations;
        }
        Iterator<DecorationInfo> iterator = ListUtils.iterator(decorations);
        if (iterator == null) {
            return decorations;
        }
        boolean hasTeamScale = false;
        while (iterator.hasNext()) {
            DecorationInfo next = iterator.next();
            switch (next.iAppId) {
                case 10090:
                    hasTeamScale = true;
                    break;

                case 5010:
                    if (decorationState != null && next.vData != null) {
                        MessageContentInterConnect target = WupHelper.parseJce(next.vData, new MessageContentInterConnect());
                        if (target != null && !FP.empty(target.sPrefix)) {
                            decorationState.interConnect = target;
                        }
                    }
                    iterator.remove();
                    break;

                case 10100:
                    if (hasTeamScale) {
                        iterator.remove();
                    }
                    break;
            }
        }
        return decorations;
    }

    private boolean isDisplayable(@Nullable List<MessageTagInfo> vTagInfo) {
        //无需过滤条件或者消息无tag下默认展示
        if (mDisplayTags.isEmpty() || ListUtils.empty(vTagInfo)) {
            return true;
        }

        //取第一个 iAppId 为1的tag，包含在展示列表中才展示
        for (MessageTagInfo info : vTagInfo) {
            if (info != null && info.iAppId == 1) {
                return ListUtils.contains(mDisplayTags, info.sTag);
            }
        }

        // Reached when no tag has app id 1, so such a message is shown.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogin(LoginResult event) {
        queryUserBlockWords(0);
        queryUserBlockWords(1);
    }

    /**
     * Type 0 fetches the global list (blockwords), 1 the per-presenter list (blockword4pid); other
     * types send a request without keys. Success stores matching values in KeywordsFilter and
     * marks the state true; failure clears that type's words and marks it false, which lets
     * tryQueryBlockWords retry.
     */
    private void queryUserBlockWords(final int type) {
        SettingFetchReq req = new SettingFetchReq();
        if (type == 0) {
            req.vKeys = new ArrayList<>(Collections.singletonList("blockwords"));
        } else if (type == 1) {
            req.vKeys = new ArrayList<>(Collections.singletonList("blockword4pid"));
        }

        new GameLiveWupFunction.getUserSetting(req) {

            @Override
            public void onResponse(SettingFetchRsp rsp, boolean from) {
                super.onResponse(rsp, from);

                ArrayList<UserSettingItem> list = rsp.vItems;
                if (list != null && list.size() > 0) {
                    for (UserSettingItem item : list) {
                        if (item.sKey.equals("blockwords")
                                || item.sKey.equals("blockword4pid")) {
                            KeywordsFilter.updateKeyWordsByType(item.sValue, type);
                        }
                    }
                }
                if (type == 0) {
                    mBlockWordsStateAll.set(true);
                } else if (type == 1) {
                    mBlockWordsStateSpecific.set(true);
                }
            }

            @Override
            public void onError(DataException e, boolean from) {
                super.onError(e, from);

                KeywordsFilter.updateKeyWordsByType(null, type);
                if (type == 0) {
                    mBlockWordsStateAll.set(false);
                } else if (type == 1) {
                    mBlockWordsStateSpecific.set(false);
                }
            }
        }.execute();
    }


    @Override
    public void onStart() {
        super.onStart();
        setBarrageConfig();
        if (mPush == null) {
            mPush = ServiceCenter2.getService(ITransmitService.class).pushService();
        }
        regProto();

        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            queryUserBlockWords(0);
            queryUserBlockWords(1);
        }
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "公屏：PubTextModule");
        onDynamicConfig(ServiceCenter2.getService(IDynamicConfigModule.class).getConfig());
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, Priority.Middle);
        mPush.unRegCastProto(this);
        mLastPresenterId = 0;
    }

    @Override
    public void loadDecorationBitmap(String url, IImageLoaderStrategy.BitmapLoadListener listener) {
        mDecorImageLoader.loadImage(url, listener);
    }

    @Override
    public Bitmap getDecorationBitmap(String url) {
        return mDecorImageLoader.getBitmap(url);
    }

    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult dynamicConfigResult) {
        if (dynamicConfigResult != null) {
            mLimitData.updateFromConfig(dynamicConfigResult);
            mInputTipsHintAll.set(dynamicConfigResult.get("MobileAppBarrageInputPlaceholderText"));
            mBindPhoneMessage = dynamicConfigResult.get("MobileAppBarrageBindPhoneMessage");
            mEnableMsgPreSend = TextUtils.equals(dynamicConfigResult.get("MobileAppBarrageDispatchImmediately"), "1");
            KLog.info(TAG, "[PubTextConfig] hint=%s,bindMsg=%s,enablePreSend=%b", mInputTipsHintAll.get(), mBindPhoneMessage, mEnableMsgPreSend);

            mMaxFilterKeywordsAll.set(dynamicConfigResult.getIntValue("hyadr_max_filter_keywords", DEFAULT_FILTER_KEYWORDS_ALL));
            mMaxFilterKeywordsSpecific.set(dynamicConfigResult.getIntValue("hyadr_filter_keywords_specific", DEFAULT_FILTER_KEYWORDS_SPECIFIC));

            mEnterNobleLv = dynamicConfigResult.getIntValue("hyadr_least_combinable_enter_noble_level", 0);
            mSubscribeNobleLv = dynamicConfigResult.getIntValue("hyadr_least_combinable_subscribe_noble_level", 0);
            sRepeatInterval = dynamicConfigResult.getIntValue("hyadr_repeat_barrage_interval", 30);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "sRepeatInterval = %s", sRepeatInterval);
            }
        }
    }

    @Override
    public boolean shouldBlock(String content) {
        return KeywordsFilter.needFilter(content);
    }

    /**
     * Turns the global BarrageConfig flag off each time the service starts.
     */
    private void setBarrageConfig() {
        BarrageConfig.enabled = false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFansBadgeScoreChangedCallBack(EventUserExInfo.FansBadgeScoreChangedCallBack o) {
        KLog.info(TAG, "enter onFansBadgeScoreChangedCallBack");
        DecorationManager.getInstance().clearDecorations();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginOut(EventLogin.LoginOut event) {
        DecorationManager.getInstance().clearDecorations();
        KeywordsFilter.clearAll();
        mBlockWordsStateAll.reset();
        mBlockWordsStateSpecific.reset();
        mOwnMsgBulletColor.reset();
        mOwnMsgBarrageColor.reset();
        clearAllTags();
    }

    /**
     * Kept only in memory; the send_barrage_mode preference only seeds the initial value.
     */
    @Override
    public void setBarrageMode(int mode) {
        mBarrageMode = mode;
    }

    public int getBarrageMode() {
        return mBarrageMode;
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        mPubMsgReporter.reset();
        mLimitTextHelper.reset();
        DecorationManager.getInstance().clearDecorations();
        mOwnMsgBarrageColor.reset();
        mOwnMsgBulletColor.reset();
        sLastRepeatTime.reset();
        sRepeatBarrageEnabled.reset();
        clearAllTags();
        mLastPresenterId = event.presenterUid;
        /* 退房恢复输入框的提示语 */
        ServiceCenter2.getService(IInputBarModule.class).recoveryHint();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onTemplateChange(FlagHolder event) {
        KLog.info(TAG, "onRoomTemplateSwitch, reset current pid");
        mGetRctMessagePresenterId = 0L;
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onFinishChannelPage(LiveChannelEvent.OnLeaveChannel event) {
        KLog.info(TAG, "onLeaveChannel");
        mGetRctMessagePresenterId = 0L;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveInviteCodeNotify(InviteCodeEvent event) {
        KLog.info(TAG, "onReceiveInviteCodeNotify, pubText to send: \"" + event.content + "\".");
        ServiceCenter2.getService(IPubTextModule.class).sendPubText(event.content, -1, -1, 1, IPubTextModule.SendMsgFromType.DEFAULT, mSendMessageListener);
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull Priority priority) {
        ILiveTicket info = event.liveInfo;
        int[] limits = mLimitData.getSendLimit(info);
        mLimitTextHelper.configure(ArrayUtils2.getInt(limits, 0, 0), ArrayUtils2.getInt(limits, 1, 0), ArrayUtils2.getInt(limits, 2, 0));
        if (ArkValue.debuggable())
            KLog.debug(TAG, "refill specific filter list");
        KeywordsFilter.updateKeyWordsSpec(info.getPresenterUid());
        mLastPresenterId = 0L;

        /* 恢复输入框的提示语[优先于querySizeTemplate] */
        ServiceCenter2.getService(IInputBarModule.class).recoveryHint();

        querySizeTemplate(info.getPresenterUid());
    }

    /**
     * Presenter 0 is skipped. The response is applied on the main thread; errors are ignored and
     * leave the previous scale map in place.
     */
    private void querySizeTemplate(long presenterId) {
        if (presenterId == 0) {
            return;
        }
        GetUserMessageSizeTemplateListReq req = new GetUserMessageSizeTemplateListReq();
        req.lPid = presenterId;
        req.tId = WupHelper.getUserId();
        //查询用户弹幕尺寸模板
        KiwiWupFunctionExtendKt.sendRequest("wupui", "getUserMessagerSizeTemplateList", req, new GetUserMessageSizeTemplateListRsp())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    setBarrageScaleMap(rsp);
                }, throwable -> {
                });
    }

    @Override
    public void setBarrageSizeTemplateId(long templateId) {
        mBarrageSizeTemplateId = templateId;
    }

    public long getBarrageSizeTemplateId() {
        return mBarrageSizeTemplateId;
    }

    @Override
    public float getBarrageScale(long sizeTemplateId) {
        if (sizeTemplateId == 0) {
            return 1F;
        }
        final Float sc = MapUtils.get(barrageScale, sizeTemplateId, 1F);
        return sc != null ? sc : 1F;
    }

    @Override
    public void setBarrageScaleMap(GetUserMessageSizeTemplateListRsp rsp) {
        MapUtils.clear(barrageScale);
        if (rsp == null || FP.empty(rsp.tSizeTemplate)) {
            return;
        }
        for (MessageSizeTemplateBaseInfo info : rsp.tSizeTemplate) {
            float scale = (16 + info.iExtraSizeAdd) * 1.0F / 16;
            MapUtils.put(barrageScale, info.lSizeTemplateId, scale);
        }
    }

    @Override
    public <V> void bindMessageHint(V v, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(v, mInputTipsHintAll, viewBinder);
    }

    @Override
    public <V> void unbindMessageHint(V v) {
        BindingHelper.unbinding(v, mInputTipsHintAll);
    }

    public <V> void bindBlockWordsStateAll(V v, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(v, mBlockWordsStateAll, viewBinder);
    }

    public <V> void unbindBlockWordsStateAll(V v) {
        BindingHelper.unbinding(v, mBlockWordsStateAll);
    }

    public <V> void bindBlockWordsStateSpecific(V v, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(v, mBlockWordsStateSpecific, viewBinder);
    }

    public <V> void unbindBlockWordsStateSpecific(V v) {
        BindingHelper.unbinding(v, mBlockWordsStateSpecific);
    }

    public <V> void bindMaxFilterKeywordsAll(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, mMaxFilterKeywordsAll, viewBinder);
    }

    public <V> void unbindMaxFilterKeywordsAll(V v) {
        BindingHelper.unbinding(v, mMaxFilterKeywordsAll);
    }

    public <V> void bindMaxFilterKeywordsSpecific(V v, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(v, mMaxFilterKeywordsSpecific, viewBinder);
    }

    public <V> void unbindMaxFilterKeywordsSpecific(V v) {
        BindingHelper.unbinding(v, mMaxFilterKeywordsSpecific);
    }

    @Override
    public int getCombinableEnterNobleLv() {
        return mEnterNobleLv;
    }

    @Override
    public int getCombinableSubscribeNobleLv() {
        return mSubscribeNobleLv;
    }

    /**
     * Type 0 returns the global list, 1 the list for the current presenter, anything else null.
     */
    public List<String> getBlockWords(int type) {
        if (type == 0) {
            return KeywordsFilter.getKeyWords();
        }
        if (type == 1) {
            return KeywordsFilter.getSpecificKeyWords(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        }
        return null;
    }

    //修改屏蔽词
    public HttpFunction modifyBlockWords(final int requestId, final List<String> wordsList, final IPubTextModule.OnModifyCallback onModifyCallback, final int type) {
        final WeakReference<OnModifyCallback> callbackRef = new WeakReference<>(onModifyCallback);
        String blockWords;
        if (type == 0) {
            blockWords = KeywordsFilter.keyListToString(wordsList);
        } else if (type == 1) {
            blockWords = KeywordsFilter.keyMapToString(wordsList, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        } else {
            blockWords = "";
        }
        SettingSetupReq req = createSettingReq(blockWords, type);
        HttpFunction<SettingSetupRsp> httpFunction = new GameLiveWupFunction.setUserSetting(req) {
            @Override
            public void onResponse(SettingSetupRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KeywordsFilter.updateKeyWordsByType(blockWords, type);
                final IPubTextModule.OnModifyCallback callback = callbackRef.get();
                if (callback != null) {
                    callback.onModify(requestId, true, type);
                }
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                final IPubTextModule.OnModifyCallback callback = callbackRef.get();
                if (callback != null) {
                    callback.onModify(requestId, false, type);
                }
            }
        };
        httpFunction.execute();
        return httpFunction;
    }

    /**
     * One item keyed by type; for types other than 0 and 1 sKey is left unset.
     */
    private SettingSetupReq createSettingReq(String blockWords, int type) {
        SettingSetupReq req = new SettingSetupReq();
        ArrayList<UserSettingItem> itemList = new ArrayList<>();
        UserSettingItem item = new UserSettingItem();

        if (type == 0) {
            item.sKey = "blockwords";
        } else if (type == 1) {
            item.sKey = "blockword4pid";
        }
        item.sValue = blockWords;
        ListUtils.add(itemList, item);
        req.vItems = itemList;
        return req;
    }

    /**
     * Refetches only lists whose last fetch failed (state false); null or true sends nothing.
     * Returns whether any request was sent.
     */
    public boolean tryQueryBlockWords() {
        boolean needReq = false;
        if (Boolean.FALSE.equals(mBlockWordsStateAll.get())) {
            needReq = true;
            queryUserBlockWords(0);
        }
        if (Boolean.FALSE.equals(mBlockWordsStateSpecific.get())) {
            needReq = true;
            queryUserBlockWords(1);
        }
        return needReq;
    }

    /**
     * False with no current room or when already shown for this presenter in this process;
     * otherwise counts 0, 1 and 2 allow the tip and 3 does not.
     */
    public boolean needShowRepeatTip() {
        final long anchorUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (anchorUid == 0) {
            KLog.info(TAG, "needShowRepeatTip: presenterUid == 0");
            return false;
        }
        if (ListUtils.contains(mTipShowAnchorList, anchorUid)) {
            KLog.info(TAG, "needShowRepeatTip: presenterUid has already shown");
            return false;
        }
        return sRepeatTipCountDp.get() <= 2;
    }

    /**
     * Records the presenter when there is one and increments the count in both property and
     * preference.
     */
    public void showRepeatTip() {
        final long anchorUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (anchorUid > 0) {
            ListUtils.add(mTipShowAnchorList, anchorUid);
        }
        int count = sRepeatTipCountDp.get() + 1;
        sRepeatTipCountDp.set(count);
        sRepeatTipCountPf.set(count);
    }
}
