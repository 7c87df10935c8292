/*
 * Serves emoticon data and behaviour for the rest of the app, mostly by forwarding calls: text
 * parsing and span building go to the static EmoticonUtils helpers, and package, bitmap and lookup
 * state goes to the single EmoticonManager held in mEmotionManager. Package lists are requested
 * from the server after login or logout, when live-room info is dispatched, and when push 1421
 * arrives; each response is written into the manager through download or downloadForMoment. Push
 * 1422 notices become DecorationState or DecorationPair objects that are posted with
 * ArkUtils.send. Sending an emoticon with a price first fetches an order sequence in
 * consumeFlexiEmoticon and then calls sendDynamicEmoticonInner; a free one calls
 * sendDynamicEmoticonInner directly. onStart registers the push protocols and the live-info
 * dispatcher, and onStop removes both.
 */
package com.duowan.kiwi.base.emoticon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.BulletBorderGroundFormat;
import com.duowan.HUYA.BulletFormat;
import com.duowan.HUYA.ContentFormat;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.DecorationInfoRsp;
import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.HUYA.ExpressionEmoticonMsg;
import com.duowan.HUYA.ExpressionEmoticonNotice;
import com.duowan.HUYA.ExpressionEmoticonUpdate;
import com.duowan.HUYA.GetExpressionEmoticonPackageReq;
import com.duowan.HUYA.GetExpressionEmoticonPackageRsp;
import com.duowan.HUYA.GetSequenceReq;
import com.duowan.HUYA.GetSequenceRsp;
import com.duowan.HUYA.MessageContentInterConnect;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.HUYA.OpenEmojiAuthNotice;
import com.duowan.HUYA.SendExpressionEmoticonReq;
import com.duowan.HUYA.SendExpressionEmoticonRsp;
import com.duowan.HUYA.SenderInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.duowan.kiwi.base.emoticon.barrage.WebpPowderElement;
import com.duowan.kiwi.base.emoticon.wupfunction.WupFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.close.CloseableCleaner;
import com.duowan.kiwi.common.util.CallBack;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import app.core.EmoticonUtils;
import app.core.DecorationState;
import app.core.ArgbColors;
import app.core.OrderIdUtil;
import app.core.LoginResult;
import app.core.PowderMerger;
import app.core.AnimationContext;
import app.core.WebpSlashUtil;
import app.core.SlashEmoticonUtil;
import app.core.ServiceCenter2;
import app.core.SlashEmoticonInfo;
import app.core.DecorationPair;
import app.core.AppUtils3;
import app.core.ListUtils;
import app.core.OpenEmojiEvent;
import app.core.MapUtils;
import app.core.EmoticonPackage;
import app.core.CollectionUtils;
import app.core.UnavailEmoticonInfo;

/**
 * The instance registers itself as both the push watcher and the live-info dispatcher, so the same
 * object is passed to the registration calls in onStart and to the removal calls in onStop.
 */
@Service
public class EmoticonModule extends AbsXService implements IEmoticonModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    public static final String TAG = "EmoticonModule";

    /**
     * Dynamic-config key that holds the minimum Android SDK level for animated emoticons.
     * isAnimEnable falls back to 26 when the key gives no value.
     */
    public static final String KEY_MIN_ANIM_VERSION = "hyadr_min_anim_emoticon_version";
    /**
     * The one manager behind every package, bitmap and lookup getter here. The query callbacks
     * write into it, and onLeaveChannel cancels its main task.
     */
    public final EmoticonManager mEmotionManager = new EmoticonManager();
    /**
     * Set only by onDynamicConfig. Until then it stays null, and that null is what
     * bindPhoneCallback receives on error code 927.
     */
    public String mBindPhoneMessage = null;
    /**
     * A boxed Boolean so that null can mean "not yet computed". It is filled on the first
     * isAnimEnable call and reused after that, and it is volatile so a value written on one thread
     * can be seen on others.
     */
    public volatile Boolean mEnableAnim = null;

    @Override
    public String getSmileString(String smileId) {
        return EmoticonUtils.getSmileString(smileId);
    }


    @Override
    public Bitmap getEmoticonFrameBitmapFromCacheOrNet(String emoticonId, int index, IImageLoaderStrategy.BitmapLoadListener listener) {
        // Passes the listener through to the manager together with the id and frame index.
        // getEmoticonFrameBitmap below is the variant that takes no listener and has a fallback.
        return mEmotionManager.getFrameBitmap(emoticonId, index, listener);

    }

    @Override
    public Bitmap getEmoticonFrameBitmap(String emoticonId, int index) {
        // Tries the cached frame at index first. If that is null, it returns the emoticon's whole
        // bitmap, so a caller can get a non-frame image; if both lookups miss, the result is null.
        Bitmap bitmap = mEmotionManager.getCachedFrameBitmap(emoticonId, index);
        if (bitmap == null) {
            bitmap = mEmotionManager.getEmoticonBitmap(emoticonId);
        }
        return bitmap;
    }

    @Override
    public Bitmap getEmoticonBitmapWithKey(String key) {
        return mEmotionManager.getEmoticonBitmap(key);
    }

    @Override
    public String getEmoticonAnimPath(String emoticonId) {
        return mEmotionManager.getWebpAnimPath(emoticonId);
    }

    @Override
    public String getMicSeatAnimPath(String emoticonId) {
        return mEmotionManager.getMicSeatAnimPath(emoticonId);
    }

    @Override
    public String getAnimatablePath(String emoticonId) {
        // Returns null whenever the SDK check in isAnimEnable fails, even if the manager has an
        // animated path for this id.
        if (isAnimEnable()) {
            return mEmotionManager.getAnimatablePath(emoticonId);
        }
        return null;
    }

    @Override
    public List<EmoticonPackage> getEmotionPackages() {
        return mEmotionManager.getLivePackages();
    }

    @Override
    public List<EmoticonPackage> getAllEmoticonPackages() {
        return mEmotionManager.getAllPackages();
    }

    @Override
    public List<EmoticonPackage> getEmoticonPackagesForLive(int[] gameIds) {
        // Collects the ids into a set, so duplicates collapse: {4, 4, 7} becomes {4, 7}. A null or
        // empty array yields an empty set, which is still passed to the manager.
        Set<Integer> gameIdSet = new HashSet<>();
        if (gameIds != null && gameIds.length > 0) {
            for (int gameId : gameIds) {
                CollectionUtils.add(gameIdSet, gameId);
            }
        }
        return mEmotionManager.getLivePackages(gameIdSet);
    }

    @Override
    public List<EmoticonPackage> getMomentEmotionPackages(int sceneType) {
        return mEmotionManager.getMomentPackages(sceneType);
    }

    @Override
    public List<EmoticonPackage> getEmoticonPackagesForMoment(int sceneType, int subSceneType) {
        return mEmotionManager.getMomentPackages(sceneType, subSceneType);
    }


    @Override
    @Nullable
    public Pair<Integer, Integer> getFlexiWebpWidthAndHeight(String emoticonId) {
        // Marked @Nullable: whatever the manager returns, including null for an unknown id, goes
        // straight back to the caller.
        return mEmotionManager.getFlexiWebpWidthAndHeight(emoticonId);
    }

    @Override
    public boolean isEmoticon(String key) {
        return mEmotionManager.isEmoticonKey(key);
    }

    @Override
    public boolean isFlxiEmoticon(String key) {
        return mEmotionManager.hasFlexiEmoticon(key);
    }

    @Override
    @Nullable
    public ExpressionEmoticon getEmoticonById(String emoticonId) {
        return mEmotionManager.getEmoticonById(emoticonId);
    }

    @Override
    public int getEmojiCount(String msg) {
        // The message-measuring and text-conversion methods from here to getTextSubIndexWithWidth
        // forward to EmoticonUtils statics and keep no state in this class.
        return EmoticonUtils.countSmiles(msg);
    }

    @Override
    public int getLengthExceptEmoji(String msg) {
        return EmoticonUtils.getVisibleLength(msg);
    }

    @Override
    public boolean isLimitedEmoji(String msg) {
        return EmoticonUtils.exceedsEmojiCount(msg);
    }

    @Override
    public boolean isLimitedCharsetInvalid(String msg, SpannableString spannable) {
        return EmoticonUtils.isOverLength(msg, spannable);
    }

    @Override
    public boolean isLimitedCharsetInvalid(String msg, SpannableString spannable, int emojiMax) {
        return EmoticonUtils.exceedsLengthLimit(msg, spannable, emojiMax);
    }

    @Override
    public int getOffsetLength(String msg) {
        return EmoticonUtils.getOverflowLength(msg);
    }

    @Override
    public int getOffsetLength(String msg, int s) {
        return EmoticonUtils.getLengthDelta(msg, s);
    }

    @Override
    public String getMessageWithSmileString(@NonNull String msg) {
        return EmoticonUtils.getMessageWithSmileString(msg);
    }

    @Override
    public boolean isInteractiveEmoticonWithEngResult(String msg) {
        return EmoticonUtils.isSmileCode(msg);
    }

    @Override
    public boolean isInteractiveEmoticonWithResult(String msg) {
        return EmoticonUtils.isEmoticonTag(msg);
    }

    @Override
    public boolean hasChsInteractive(String msg) {
        return EmoticonUtils.hasSmileWithIndex(msg);
    }

    @Override
    public boolean hasSmile(String msg) {
        return EmoticonUtils.containsSmileTag(msg);
    }

    @Override
    public String replaceDynamicSmile2(String msg) {
        return EmoticonUtils.transformChsToEng(msg);
    }

    @Override
    public String transformEng2ChsEmo(String text) {
        return EmoticonUtils.transformEmoEngToChs(text);
    }

    @Override
    public String preProcessText(String s) {
        return EmoticonUtils.truncateSmileText(s);
    }

    @Override
    public String getFirstEmoji(String message) {
        return EmoticonUtils.getFirstEmoji(message);
    }

    @Override
    public Bitmap getSmile(Context context, String content) {
        return EmoticonUtils.loadLocalSmileBitmap(context, content);
    }

    @Override
    public void matchText(Context context, AnimationContext animationContext, SpannableStringBuilder spannable) {
        EmoticonUtils.applySmilesToBuilder(context, animationContext, spannable);
    }

    @Override
    public SpannableString matchText(Context context, AnimationContext animationContext, String spanText) {
        return EmoticonUtils.matchText(context, animationContext, spanText);
    }

    @Override
    public SpannableString matchText(Context context, String spanText) {
        // Passes a null AnimationContext, as every matchText overload without that parameter does.
        return EmoticonUtils.matchText(context, null, spanText);
    }

    @Override
    public SpannableString matchText(Context context, String spanText, int alignment) {
        return EmoticonUtils.matchText(context, null, spanText, alignment);
    }

    @Override
    public SpannableString matchText(Context context, String spanText, int alignment, Object style) {
        return EmoticonUtils.matchText(context, null, spanText, alignment, style);
    }


    @Override
    public SpannableString matchText(Context context, AnimationContext animationContext, String spanText, int alignment) {
        return EmoticonUtils.matchText(context, animationContext, spanText, alignment);
    }

    @Override
    public SpannableString matchText(Context context, String spanText, CharSequence font, int alignment, Object style) {
        return EmoticonUtils.matchText(context, null, spanText, font, alignment, style);
    }

    @Override
    public boolean matchText(Context context, Spannable spannable) {
        return EmoticonUtils.hasSmileSpans(context, spannable);
    }

    @Override
    public int getTextSubIndexWithWidth(TextView tv, String msg, float width) {
        return EmoticonUtils.getFittingLength(tv, msg, width);
    }

    @Override
    public boolean isBigEmoticon(String emoticon) {
        // The lookup by key runs before the isEmoticon check. The result is true only when the key
        // is a known emoticon key, the lookup returns an emoticon, and that emoticon's iType
        // equals 3.
        ExpressionEmoticon bigEmoticon = getEmoticon(emoticon);
        return isEmoticon(emoticon) && bigEmoticon != null && bigEmoticon.iType == 3;
    }

    @Override
    public void onCastPush(int uri, Object data) {
        // Handles the three URIs registered in onStart. data is cast to the class registered for
        // the same URI there, so a changed registration must change the cast here too.
        switch (uri) {
            case 1421: {
                ExpressionEmoticonUpdate expressionEmoticonUpdate = (ExpressionEmoticonUpdate) data;
                ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
                // Live packages are reloaded only when the push targets the logged-in uid and the
                // live-room info has already arrived. Otherwise the mismatch is only logged.
                if (loginModule.isLogin() && loginModule.getUid() == expressionEmoticonUpdate.lUid) {
                    if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiveInfoArrived()) {
                        KLog.info(TAG, "on push to update emoticon");
                        queryLiveEmoticon(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
                    } else {
                        KLog.error(TAG, "on push to update emoticon while is in live room !");
                    }
                } else {
                    KLog.error(TAG, "on push to update emoticon fail, uid not match");
                }
                // The two moment scenes, 3 and 2, are reloaded on every 1421 push, whether or not
                // the uid check above passed.
                queryMomentEmoticon(3);
                queryMomentEmoticon(2);
                break;
            }
            case 1440: {
                OpenEmojiAuthNotice notice = (OpenEmojiAuthNotice) data;
                KLog.info(TAG, "on push to update emoticon cause open emoji notice");
                // OpenEmojiEvent is posted only when a user is logged in, the notice uid equals
                // that user, and the notice pid equals the current presenter.
                if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == notice.lUid && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == notice.lPid) {
                    ArkUtils.send(new OpenEmojiEvent());
                }
                break;
            }
            case 1422: {
                ExpressionEmoticonNotice notice = (ExpressionEmoticonNotice) data;
                // Notices whose pid differs from the current presenter are dropped, so nothing
                // from another room reaches sendEmoticonNotice.
                if (notice.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    sendEmoticonNotice(notice);
                }
                break;
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void sendEmoticonNotice(@NotNull ExpressionEmoticonNotice notice) {
        List<ExpressionEmoticonMsg> list = notice.vEmoticon;
        if (list.isEmpty()) {
            return;
        }

        ExpressionEmoticonMsg msg = ListUtils.get(list, 0, null);
        if (msg == null) {
            return;
        }

        int type = msg.iType;

        // iType 2 becomes a DecorationState, which is posted only when it is non-null. iType 1
        // preloads a frame and posts a DecorationPair. Any other type is ignored.
        if (type == 2) {
            DecorationState state = createFlexiEmotionNotice(notice);
            if (state != null) {
                ArkUtils.send(state);
            }
        } else if (type == 1) {
            // Asks the manager to load the frame at iFrameIdx before the pair is posted, so the
            // bitmap request is already under way when subscribers get the pair.
            mEmotionManager.loadEmoticonFrameBitmap(msg.sEmoticonId, msg.iFrameIdx);
            // 创建新的装扮对
            DecorationPair decorationPair = new DecorationPair(notice.tDecoration, msg);
            ArkUtils.send(decorationPair);
        }
    }

    @Override
    public boolean isAnimatableDisable() {
        return !isAnimEnable();
    }

    /**
     * 返回DecorationState，数据不完整或表情未下载时返回null
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private DecorationState createFlexiEmotionNotice(ExpressionEmoticonNotice expressionNotice) {
        KLog.info(TAG, "[createFlexiEmotionNotice] expressionNotice = %s", expressionNotice);
        if (expressionNotice == null || FP.empty(expressionNotice.vEmoticon)) {
            return null;
        }

        DecorationInfoRsp tDecoration = expressionNotice.tDecoration;
        ExpressionEmoticonMsg msg = ListUtils.get(expressionNotice.vEmoticon, 0, null);
        if (tDecoration != null && msg != null) {
            SenderInfo userInfo = tDecoration.tUserInfo;
            ContentFormat contentFormat = tDecoration.tFormat;
            BulletFormat bulletFormat = tDecoration.tBulletFormat;
            if (userInfo == null || contentFormat == null || bulletFormat == null) {
                return null;
            }

            String emoticonId = msg.sEmoticonId;
            // The lookup goes through the emoticon component's module rather than mEmotionManager
            // directly. A null result means the manager does not hold this emoticon yet, and the
            // notice is dropped.
            ExpressionEmoticon emoticon = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonById(emoticonId);
            if (emoticon == null) {
                KLog.error(TAG, "[createFlexiEmotionNotice] emoticon has not downloaded = %s", emoticonId);
                return null;
            }

            DecorationState decorationState = new DecorationState();
            decorationState.userId = userInfo.lUid;
            decorationState.nickname = userInfo.sNickName;
            decorationState.text = emoticon.sName;
            decorationState.showNickname = true;
            // The nickname colour is made opaque by ArgbColors and stored in selectedSkillIndex.
            decorationState.selectedSkillIndex = ArgbColors.toOpaque(contentFormat.iNickNameFontColor);
            ArgbColors.toRgbWithDefaultCleared(contentFormat.iFontColor);

            // 特效前缀
            decorationState.decorations2 = removeDuplicateAndBubble(tDecoration.vDecorationPrefix, decorationState);
            // 特效后缀
            decorationState.pendingDecorations = tDecoration.vDecorationSuffix;
            // 气泡后缀
            decorationState.decorations = tDecoration.vBulletSuffix;
            decorationState.avatar = userInfo.sAvatarUrl;
            decorationState.nobleLevel = userInfo.iNobleLevel;
            final NobleLevelInfo tNobleInfo = userInfo.tNobleLevelInfo;
            // Defaults to 0 when the sender has no noble level info.
            decorationState.nobleLevelAttrType = tNobleInfo != null ? tNobleInfo.iAttrType : 0;
            // Maps showMode to decoration flags: 0 turns on both noble and VIP, 2 noble only, 1
            // VIP only, and any other value turns both off. Fans decoration is off in every case.
            int showMode = expressionNotice.iShowMode;
            decorationState.hasNobleDecoration = (showMode == 0
                    || showMode == 2);
            decorationState.hasVipDecoration = (showMode == 0
                    || showMode == 1);
            decorationState.hasFansDecoration = false;
            // The guard flag is true only when the sender is the current user, as reported by
            // WupHelper.getUid.
            decorationState.hasGuardDecoration = (userInfo.lUid == WupHelper.getUid());

            // Runs last and may set showAvatar from the bullet format.
            updateNobleBarrageAvatar(decorationState, bulletFormat);
            return decorationState;
        }
        return null;
    }

    private boolean isAnimEnable() {
        // Computed once: SDK_INT is compared with the configured minimum, which defaults to 26.
        // For example, SDK 29 with no config value gives true, and a configured 30 gives false.
        // Later config changes do not reset the cached value.
        if (mEnableAnim == null) {
            mEnableAnim = Build.VERSION.SDK_INT >= ServiceCenter2.getService(IDynamicConfigModule.class).getInt(KEY_MIN_ANIM_VERSION, 26);
        }
        return mEnableAnim;
    }

    /**
     * 更新贵族弹幕头像
     */
    private void updateNobleBarrageAvatar(DecorationState decorationState, @Nullable BulletFormat bulletFormat) {
        // showAvatar becomes true only when iAvatarFlag is 1. A null bulletFormat leaves the field
        // as it was.
        if (bulletFormat != null) {
            BulletBorderGroundFormat bgf = bulletFormat.tBorderGroundFormat;
            decorationState.showAvatar = bulletFormat.iAvatarFlag == 1;
        }
    }

    @Override
    public void queryLiveMomentEmoticon() {
        // Does nothing until the live-room info has arrived. Apart from the log line, this is the
        // same check that queryLiveEmoticonIfNeed makes.
        KLog.info(TAG, "queryLiveMomentEmoticon");
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (liveInfo.isLiveInfoArrived()) {
            queryLiveEmoticon(liveInfo);
        }
    }

    @Override
    public void queryMomentEmoticon(final int sceneType) {
        // Presenter id 0 and game id 0 mean the request is not tied to any room. A sceneType below
        // 0 leaves iSceneType at the request's default.
        GetExpressionEmoticonPackageReq req = new GetExpressionEmoticonPackageReq();
        req.lPid = 0L;
        req.iGid = 0;
        if (sceneType > -1) {
            req.iSceneType = sceneType;
        }
        new WupFunction.WupUIFunction.GetEmoticon(req) {
            @Override
            public void onResponse(GetExpressionEmoticonPackageRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // Stores the result under the fixed id -2L, with the sceneType captured from the
                // enclosing call, so responses for scene 3 and scene 2 are kept apart by that
                // value.
                mEmotionManager.downloadForMoment(-2L, rsp.vPackage, rsp.vAvailable, sceneType);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transport) {
                super.onError(error, transport);
                KLog.error(TAG, "queryMomentEmoticon get emoticon packages error");
            }
        }.execute();
    }

    private void queryLiveEmoticonIfNeed() {
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (liveInfo.isLiveInfoArrived()) {
            queryLiveEmoticon(liveInfo);
        }
    }

    /**
     * Builds the request from the presenter and game id read at call time. It returns the running
     * HttpFunction so that onLivingInfoDispatched can register it with the live-info module.
     */
    private HttpFunction queryLiveEmoticon(final ILiveInfo liveInfo) {
        GetExpressionEmoticonPackageReq req = new GetExpressionEmoticonPackageReq();
        req.lPid = liveInfo.getPresenterUid();
        req.iGid = liveInfo.getGameId();
        final HttpFunction httpFunction = new WupFunction.WupUIFunction.GetEmoticon(req) {
            @Override
            public void onResponse(GetExpressionEmoticonPackageRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // Applies the response only if the request's pid still matches the current
                // presenter. If the user switched rooms while the request was in flight, the stale
                // packages are discarded and only logged.
                if (getRequest().lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    mEmotionManager.download(liveInfo.getPresenterUid(), rsp.vPackage, rsp.vAvailable);
                } else {
                    KLog.error(TAG, "get emoticon packages req pid mismatch");
                }
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transport) {
                super.onError(error, transport);
                KLog.error(TAG, "get emoticon packages error");
            }
        };
        httpFunction.execute();
        return httpFunction;
    }

    @Override
    public String getChsKey(String emType) {
        return mEmotionManager.getChsKey(emType);
    }

    @Override
    public String getEmoticonIdWithKey(final String key) {
        return EmoticonUtils.getEmoticonId(key);
    }

    @Override
    public Set<String> getAllKeys() {
        return EmoticonUtils.getAllKeys();
    }

    @Subscribe
    public void onUserLogin(LoginResult loginResult) {
        queryLiveEmoticonIfNeed();
        queryMomentEmoticon(3);
        queryMomentEmoticon(2);
    }

    @Subscribe
    public void onUserLogin(EventLogin.LoginOut loginOut) {
        queryLiveEmoticonIfNeed();
        queryMomentEmoticon(3);
        queryMomentEmoticon(2);
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel notice) {
        mEmotionManager.cancelMainTask();
        EmoticonUtils.clearCache();
    }

    @Override
    @Nullable
    public ExpressionEmoticon getEmoticon(String key) {
        return mEmotionManager.getEmoticonByKey(key);
    }

    @Override
    public UnavailEmoticonInfo getUnavailEmoticonForLive(String key) {
        return mEmotionManager.getUnavailEmoticonForLive(key);
    }

    @Override
    public UnavailEmoticonInfo getUnavailEmoticonForMoment(String key) {
        return mEmotionManager.getUnavailEmoticonForMoment(key);
    }

    @Override
    public Map<Integer, SlashEmoticonInfo> slash(Context context, String text, int emotionWidth) {
        return SlashEmoticonUtil.slash(context, text, emotionWidth);
    }

    @Override
    public SpannableString barrageSlash(Context context, String text, int emotionWidth, int res, int color, Object bold, List<PowderElement> powderElements, CloseableCleaner closeableCleaner) {
        // WebpSlashUtil collects its elements into this fresh list. They are then handed, with the
        // caller's powderElements, to PowderMerger.mergePowders, and the span text is returned
        // unchanged.
        ArrayList<WebpPowderElement> webpPowderElements = new ArrayList<>();
        SpannableString spannableString = WebpSlashUtil.slash(context, text, emotionWidth, res, color, bold, webpPowderElements, closeableCleaner);
        PowderMerger.mergePowders(webpPowderElements, powderElements);
        return spannableString;
    }

    @Override
    public SpannableString getImageSpan(Bitmap bitmap, int size) {
        return mEmotionManager.createSmileSpan(bitmap, size);
    }

    @Override
    public SpannableString getExclusiveSpannableString(Context context, String content) {
        return EmoticonUtils.buildSmileSpan(context, content);
    }

    @Override
    public SpannableString getInteractiveEmoticonAnimateSpan(String content, int width, CallBack<SpannableString> cb) {
        return mEmotionManager.getWebPSpan(content, width, cb);
    }

    @Override
    public void sendDynamicEmoticon(final String emoticonId, final Function1<String, Unit> bindPhoneCallback,
                                    Function1<SendExpressionEmoticonRsp, Unit> successCallback) {
        // An unknown id shows a failure toast and returns without calling either callback.
        ExpressionEmoticon emoticon = getEmoticonById(emoticonId);
        if (emoticon == null) {
            KLog.error(TAG, "sendDynamicEmoticon error emoticonId is invalid");
            ToastUtil.showToastResId(R.string.any_fail);
            return;
        }
        // A price above 0 goes through consumeFlexiEmoticon to get an order id first. Free
        // emoticons are sent at once with an empty order id.
        if (emoticon.iPrice > 0) {
            consumeFlexiEmoticon(emoticonId, bindPhoneCallback, successCallback);
        } else {
            sendDynamicEmoticonInner(emoticonId, bindPhoneCallback, successCallback, "");
        }
    }

    /**
     * The order id travels in mParam under "order_id". It is empty for free emoticons, and for
     * priced ones it comes from consumeFlexiEmoticon.
     */
    private void sendDynamicEmoticonInner(final String emoticonId,
                                          final Function1<String, Unit> bindPhoneCallback,
                                          final Function1<SendExpressionEmoticonRsp, Unit> successCallback,
                                          String orderId) {
        SendExpressionEmoticonReq req = new SendExpressionEmoticonReq();
        req.tId = WupHelper.getUserId();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.sEmoticonId = emoticonId;
        Map<String, String> mapParams = new HashMap<>();
        MapUtils.put(mapParams, "order_id", orderId);
        req.mParam = mapParams;
        KLog.info(TAG, "sendDynamicEmoticon SendExpressionEmoticonReq = %s", req);
        new WupFunction.WupUIFunction.SendEmoticon(req) {
            @Override
            public void onResponse(SendExpressionEmoticonRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                String message = rsp.sMessage;
                // Success is judged by an empty sMessage. successCallback runs only when tResult
                // is also non-null. A non-empty message is shown as a toast and logged as a
                // failure, with no callback.
                if (TextUtils.isEmpty(message)) {
                    if (rsp.tResult != null) {
                        if (successCallback != null) {
                            successCallback.invoke(rsp);
                        }
                    }
                    KLog.info(TAG, "send dynamic emoticon success %s", emoticonId);
                } else {
                    ToastUtil.showToast(message);
                    KLog.error(TAG, "send dynamic emoticon %s failure: %s", emoticonId, message);
                }
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transport) {
                super.onError(error, transport);
                // Without a WupError only a generic toast is shown. Code 927 calls
                // bindPhoneCallback with the configured message. Code 911 opens the exchange
                // dialog only if the top context is a FragmentActivity. Any other code that
                // carries a response body is decoded as SendExpressionEmoticonRsp and its message
                // is shown; otherwise nothing is displayed.
                WupError wupError = AppUtils3.getWupError(error);
                if (wupError == null) {
                    ToastUtil.showToastResId(R.string.ttz_face_download_fail);
                    KLog.error(TAG, "send dynamic emoticon %s error", emoticonId);
                    return;
                }
                if (wupError.mCode == 927) {
                    KLog.error(TAG, "send dynamic emoticon %s error, require bind phone", emoticonId);
                    if (bindPhoneCallback != null) {
                        bindPhoneCallback.invoke(mBindPhoneMessage);
                    }
                } else if (wupError.mCode == 911) {
                    Context context = BaseApp.gStack.getTopContext();
                    if (context instanceof FragmentActivity) {
                        ServiceCenter2.getService(IChargeToolModule.class).showCommonExchangeDialog(
                                (FragmentActivity) context, 5, 0,
                                0f, null, false, false);
                    }
                } else if (wupError.mResponse != null) {
                    SendExpressionEmoticonRsp rsp = new SendExpressionEmoticonRsp();
                    WupHelper.parseJce(wupError.mResponse.toByteArray(), rsp);
                    String message = rsp.sMessage;
                    ToastUtil.showToast(message);
                    KLog.error(TAG, "send dynamic emoticon %s error: %s", emoticonId, message);
                }
            }
        }.execute();
    }

    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult result) {
        // A null result is ignored. A non-null result always overwrites the stored message with
        // whatever get returns for the key.
        if (result != null) {
            mBindPhoneMessage = result.get("MobileAppBarrageBindPhoneMessage");
        }
    }

    /**
     * Edits the given list in place through its iterator and returns the same list; a null or
     * empty list comes back as it is. Every 5010 entry is removed, and when a state is given and
     * the entry has data, its payload is parsed and kept as interConnect if its prefix is
     * non-empty. A 10100 entry is removed only if a 10090 entry came earlier in the list: [10100,
     * 10090, 10100] keeps the first 10100 and removes the second.
     */
    public List<DecorationInfo> removeDuplicateAndBubble(List<DecorationInfo> list, @Nullable DecorationState decorationState) {
        if (list == null || list.isEmpty()) {
            return list;
        }
        boolean existedPhoneId = false;
        Iterator<DecorationInfo> iterator = ListUtils.iterator(list);
        if (iterator == null) {
            return list;
        }

        while (iterator.hasNext()) {
            DecorationInfo item = iterator.next();
            switch (item.iAppId) {
                case 5010: {
                    if (decorationState != null && item.vData != null) {
                        MessageContentInterConnect interConnect = WupHelper.parseJce(item.vData, new MessageContentInterConnect());
                        if (interConnect != null && !FP.empty(interConnect.sPrefix)) {
                            decorationState.interConnect = interConnect;
                        }
                    }
                    iterator.remove();
                    break;
                }
                case 10090: {
                    existedPhoneId = true;
                    break;
                }
                case 10100:
                    if (existedPhoneId) {
                        iterator.remove();
                    }
                    break;
            }
        }
        return list;
    }

    @Override
    public void onStart() {
        // Each push URI is registered together with the class that onCastPush casts its data to.
        // The dispatcher is added at Normal priority on a child thread, and onStop removes it with
        // the same priority.
        super.onStart();
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.regCastProto(this, 1422, ExpressionEmoticonNotice.class);
        pushService.regCastProto(this, 1440, OpenEmojiAuthNotice.class);
        pushService.regCastProto(this, 1421, ExpressionEmoticonUpdate.class);

        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "表情：EmoticonModule");
    }

    @Override
    public void onStop() {
        super.onStop();
        // A single unRegCastProto(this) call drops all three push registrations made in onStart.
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);

        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal);
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        // Each live-info dispatch starts a fresh package query. The running request is registered
        // under the current presenter uid with the live-info module.
        HttpFunction httpFunction = queryLiveEmoticon(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                httpFunction);
    }

    private void consumeFlexiEmoticon(final String emoticonId, final Function1<String, Unit> bindPhoneCallback, final Function1<SendExpressionEmoticonRsp, Unit> successCallback) {
        GetSequenceReq req = new GetSequenceReq();
        req.tId = WupHelper.getUserId();
        req.iSeqNum = 1;
        req.iFromType = 2;
        req.iBusinessType = 27;
        // The signature is a plain string concatenation: uid, then "1", then "21", then the sign
        // key. A uid of 100 gives "100121" followed by the key.
        req.sSgin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() + String.valueOf(1) + "21" + OrderIdUtil.getSignKey();
        KLog.info(TAG, "consumeFlexiEmoticon GetSequenceReq = %s, emoticonId = %s", req, emoticonId);
        new WupFunction.WupUIFunction.GetPayId(req) {
            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onError DataException = %s", error.getMessage());
                }
                // A failed sequence request still sends the emoticon, using a locally generated
                // order id.
                sendDynamicEmoticonInner(emoticonId, bindPhoneCallback, successCallback, OrderIdUtil.generateId());
            }

            @Override
            public void onResponse(GetSequenceRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onResponse GetSequenceRsp = %s", rsp);
                }
                String orderId;
                // A return code of 0 uses the server's sequence; any other code falls back to a
                // local id. So both callbacks lead to exactly one sendDynamicEmoticonInner call.
                if (rsp.iRetCode == 0) {
                    orderId = rsp.sSeq;
                } else {
                    orderId = OrderIdUtil.generateId();
                }
                sendDynamicEmoticonInner(emoticonId, bindPhoneCallback, successCallback, orderId);
            }
        }.execute(CacheType.NetOnly);
    }
}
