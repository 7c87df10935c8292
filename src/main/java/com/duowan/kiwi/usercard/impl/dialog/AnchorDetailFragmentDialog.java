/*
 * Shows a user or anchor card as a full-screen dialog fragment over a live room and keeps it in
 * step with server data. onCreateView reads the launch Bundle into a ViewData2 and picks a view
 * type. onViewCreated inflates the matching layout, binds the first UI, sends the profile,
 * subscription, relation, noble and pet queries, and binds anchor-only data streams. Results come
 * back through callbacks and main-thread event subscribers; these update the shared ViewData2 and
 * redraw pieces of the card. When the profile response changes the view type, the content layout
 * is inflated again and every binding is redone. A fold-state callback moves the card's container
 * for half-open and fully open postures.
 */
package com.duowan.kiwi.usercard.impl.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.window.DeviceState;
import androidx.window.WindowManager;

import com.duowan.HUYA.AcmUserVipLevelBaseInfo;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.GetACGiftWallStatInfoRsp;
import com.duowan.HUYA.GetAcmUserCardReq;
import com.duowan.HUYA.GetAcmUserCardRsp;
import com.duowan.HUYA.GetPresenterCertTagRsp;
import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.HUYA.GuildBaseInfo;
import com.duowan.HUYA.MasterLevelBaseRsp;
import com.duowan.HUYA.MasterLevelProgressRsp;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.NobleInfo;
import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.HUYA.UserRidePetInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.UIUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.wup.KiwiWupFunctionExtendKt;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.anchorlabel.api.IAnchorLabelComponent;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.base.moment.fragment.BlackOptionDialogManager;
import com.duowan.kiwi.base.moment.fragment.BlackOptionDialogParams;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;
import com.duowan.kiwi.basesubscribe.api.event.CloseLivePushEvent;
import com.duowan.kiwi.basesubscribe.api.event.OpenLivePushEvent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveutil.LivePresenterSubscriber;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoComponent;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.res.sync.IAvatarPendantManager;
import com.duowan.kiwi.roomaudit.api.IRoomAudit;
import com.duowan.kiwi.roomaudit.api.RoomAuditManagerDialogParam;
import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.tipoff.api.message.UserMessage;
import com.duowan.kiwi.ui.utils.ViewBindUtilExtKt;
import com.duowan.kiwi.ui.widget.SpringButton;
import com.duowan.kiwi.usercard.api.config.UserCardConfig;
import com.duowan.kiwi.usercard.api.constants.UserCardReportHelper;
import com.duowan.kiwi.usercard.api.event.UserCardEvent;
import com.duowan.kiwi.usercard.api.listener.OnDismissListener;
import com.duowan.kiwi.usercard.impl.module.GiftWallHelper;
import com.duowan.kiwi.usercard.impl.module.MasterLevelHelper;
import com.duowan.kiwi.usercard.impl.module.ReceptionLevelHelper;
import com.duowan.kiwi.usercard.impl.widget.PendantView;
import com.duowan.kiwi.usercard.impl.widget.VipCardIconView;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.UserInfoConst;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.utils.UserInfoUtils;
import com.duowan.kiwi.userpet.api.IUserPetComponent;
import com.duowan.kiwi.userpet.api.UserPetEvent;
import com.duowan.kiwi.window.WindowManagerCompat;
import com.duowan.system.AppConstant;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import app.core.ArrayUtils2;
import app.core.ClickThrottle;
import app.core.DensityUtil4;
import app.core.DialogSystemUiHelper;
import app.core.FlagHolder;
import app.core.ImageOptions2;
import app.core.KRouterCore;
import app.core.LoginResult;
import app.core.MapUtils;
import app.core.MutedReason;
import app.core.OrientationUtil;
import app.core.QueryUserRelationEvent;
import app.core.ServiceCenter2;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.core.UserCardViewHolder;
import app.core.ViewInflater;

public class AnchorDetailFragmentDialog extends BaseDialogFragment implements IHuyaRefTracer.RefLabel {

    /**
     * Fragment tag used by show() to find and replace an earlier card, and as the log tag
     * throughout.
     */
    public static final String TAG = "AnchorDetailFragmentDialog";

    //埋点标签
    public static final String TAG_GIFT_WALL = "礼物墙"; //礼物墙
    public static final String TAG_CHAT_CREF = "聊天"; //聊天
    public static final String TAG_RANK_CREF = "排行"; //排行
    public static final String TAG_VIP_CREF = "贵宾"; //贵宾
    public static final String TAG_OTHER_CREF = "其他"; //其他
    public static final String TAG_USER_CARD = "用户小卡片"; //用户小卡片
    public static final String TAG_HUYA_ID = "虎牙号"; //虎牙号

    public static final String TAG_NOBLE_VIEWER = "nobleViewer";// 我是贵族(用户)
    public static final String TAG_NOBLE_USER = "nobleUser";// 贵族用户(主播)
    public static final String TAG_UNNOBLE_VIEWER = "unnobleViewer";// 我是非贵族(用户)
    public static final String TAG_UNNOBLE_USER = "unnobleUser"; // 非贵族用户(主播)
    public static final String TAG_ANCHOR = "anchor";

    /**
     * 最大的字符数量
     */
    public static final int NICKNAME_MAX_LENGTH = 10;

    /**
     * Longest nickname kept before it is wrapped in a formatted resource string; setNickName then
     * applies the shorter NICKNAME_MAX_LENGTH cut on top.
     */
    public static final int MAX_NICK_LENGTH = 15;
    /**
     * Longest signature kept before setSignature wraps its first 15 characters in the same
     * formatted resource string used for long nicknames.
     */
    public static final int MAXX_SIGN_LENGTH = 15;
    /**
     * Own shown flag, kept apart from isAdded: set by show(), cleared by dismiss() and
     * onDismiss(), saved in onSaveInstanceState and read back in onViewCreated, so a recreated
     * fragment knows whether it was on screen.
     */
    public boolean mShown = false;

    public static final String ARGS_LIVE_UID = "live_uid";
    public static final String ARGS_TARGET_UID = "target_uid";
    public static final String ARGS_AVATAR = "avatar";
    public static final String ARGS_MESSAGE = "message";
    public static final String ARGS_NICKNAME = "nickname";
    public static final String ARGS_CLICK_SOURCE = "click_source";
    public static final String ARGS_NOBLE_LEVEL = "noble_level";
    public static final String ARGS_ATTR_TYPE = "attr_type";
    /**
     * Resolved once when the class loads. These strings are both the button labels and the values
     * the spring-button handler compares each clicked view's tag against, so changing one changes
     * which handler runs.
     */
    public static final String STR_SUBSCRIBE = BaseApp.gContext.getString(2131826537);
    public static final String STR_SUBSCRIBED = BaseApp.gContext.getString(2131826539);
    public static final String STR_SUBSCRIBE_EACH = BaseApp.gContext.getString(2131826538);
    public static final String STR_HOME = BaseApp.gContext.getString(2131826532);
    public static final String STR_PERSONAL_MSG = BaseApp.gContext.getString(2131826534);
    /**
     * Holds the views of the content layout; bindViews fills it again each time addContentViews
     * inflates a new layout.
     */
    public UserCardViewHolder mViewHolder = new UserCardViewHolder();
    /**
     * Card data shared by every method here; filled first from the arguments, then overwritten by
     * the profile response and subscription events.
     */
    public ViewData2 mViewData = new ViewData2();
    public OnDismissListener mDismissListener;
    public ViewGroup mOutSideLayout;
    /**
     * View type of the content layout that is currently inflated; onGetVipCardSuccess compares it
     * with a freshly computed type to decide whether to inflate again.
     */
    public int mViewType;

    /**
     * Keeps the page-show reports to one per instance, because firstBindDataAndUI runs again
     * whenever the layout is swapped.
     */
    public boolean reportDialogShow = false;
    /**
     * Holds the reception-level request; cleared in onDestroyView so its result cannot reach views
     * that have been torn down.
     */
    public final CompositeDisposable request = new CompositeDisposable();

    /**
     * View types chosen by ViewData2.refreshViewType; getLayoutResId maps each to a layout and
     * isAnchorDialog treats 1, 3 and 6 as anchor cards.
     */
    public static final int VIEW_TYPE_NOBLE_ANCHOR = 1;
    public static final int VIEW_TYPE_NOBLE_VIEWER = 2;
    public static final int VIEW_TYPE_NORMAL_ANCHOR = 3;
    public static final int VIEW_TYPE_NORMAL_VIEWER = 4;
    public static final int VIEW_TYPE_SPECIAL_VIEWER = 5;
    public static final int VIEW_TYPE_MASTER_VIEWER = 6;

    /**
     * 防止抖动事件500ms，防止两次可或者多次点击
     */
    public ClickThrottle mSubscribeInterval = new ClickThrottle(500L, 1 | 0x00 | 0x100);

    public static final long CLICK_DURING = 1000; // 1秒
    /**
     * Time of the last accepted pet-dialog click; showPetDialog updates it only when a click gets
     * through, so ignored taps do not extend the wait.
     */
    public long mPreviousClick = 0;

    /**
     * While true, updateSpringButton leaves the buttons as they are. Set when a subscribe starts
     * after login; cleared by the subscribe success, failure and relation-query events.
     */
    public boolean mLockSubscribeButton;

    /**
     * Guard-strip background, arrow and text colour per noble level. All three tables have six
     * entries indexed by nobleLevel - 1, so level 1 uses index 0 and level 6 uses index 5.
     */
    public final int[] BG_NOBLE_GUARD_RES = new int[]{2131231624, 2131231625, 2131231626, 2131231627,
            2131231628, 2131231629};

    public final int[] GUARD_ARROW_RES = new int[]{2131232968, 2131232969, 2131232970, 2131232971,
            2131232972, 2131232973};

    public final int[] GUARD_TEXT_COLOR = new int[]{-4433624, -14831258, -15033643, -1358294, -3390209, -30720};

    /**
     * Decode options for the certified-tag image: RGB_565 bitmaps forced to a static frame, shown
     * with a 300 ms fade.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig ANCHOR_LABEL_PORTRAIT_OPTIONS;

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565).setForceStaticImage(true)));
        builder.setFadeDuration(300);
        ANCHOR_LABEL_PORTRAIT_OPTIONS = builder.build();
    }

    public static final String FRAGMENT_SHOW_STATE = "fragmentShowState";

    /**
     * Null when WindowManagerCompat.create yields none; every use checks for null first.
     */
    @Nullable
    public WindowManager mWindowManager;
    /**
     * Replaced by a new instance in onCreate; the same instance is registered in onViewCreated and
     * unregistered in onDestroyView, so these calls must keep seeing one object.
     */
    public DeviceStateChangeCallback mDeviceStateChangeCallback = new DeviceStateChangeCallback();
    /**
     * Handler on the main looper; mExecutor posts fold-state callbacks through it so the callback
     * can change view layout params.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    // 折叠屏状态回调切到主线程执行
    public Executor mExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            mHandler.post(runnable);
        }
    };

    /**
     * Undoes the four bindings that bindValue makes only for anchor cards. Both depend on
     * isAnchor, which reads clickSource, so the check gives the same answer at bind and unbind
     * time.
     */
    private void unbindValue() {
        if (mViewData.isAnchor()) {
            ServiceCenter2.getService(ILiveCommon.class).unBindAnnouncement(this);
            ServiceCenter2.getService(IPresenterInfoModule.class).unBindPresenterLevelInfo(this);
            ServiceCenter2.getService(IPresenterInfoComponent.class).getPresenterInfoModule().unBindPresenterGuildInfo(this);
            ServiceCenter2.getService(IAnchorLabelComponent.class).getAnchorLabelModule().unbindCurCertifiedTagInfo(this);
        }
    }

    /**
     * Turns each CRLF into a space and drops bare LFs, so "a\r\nb\nc" becomes "a bc". The CRLF
     * pass must come first or its LF would be removed without a space.
     */
    private String filterPresenterAnnouncement(String content) {
        //过滤掉回车换行
        return content.replaceAll("\\r\\n", " ").replaceAll("\\n", "");
    }

    @Override
    @RequiresApi(api = 23)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the theme comes from the resource id.
        setStyle(0, 2131887229);
        // Window manager for fold-state tracking; it is registered only once the view exists and
        // is released in onDestroyView.
        mDeviceStateChangeCallback = new DeviceStateChangeCallback();
        mWindowManager = WindowManagerCompat.create(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Anchor cards announce they are showing on resume and hidden on pause, so listeners
        // follow the card through backgrounding as well as dismissal.
        if (isAnchorDialog()) {
            ArkUtils.send(new UserCardEvent.ShowPresenterCard());
        }
        // Posture 2 is the value the fold callback treats as half open. The current state is
        // applied at once, because a callback registered earlier would not fire again unless the
        // posture changed.
        if (mWindowManager != null && mWindowManager.getDeviceState().getPosture() == 2 && Build.VERSION.SDK_INT >= 24) {
            mDeviceStateChangeCallback.accept(mWindowManager.getDeviceState());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isAnchorDialog()) {
            ArkUtils.send(new UserCardEvent.HidePresenterCard());
        }
    }

    /**
     * 构建参数
     */
    @Nullable
    public static Bundle buildArgs(UserCardConfig config) {
        // Returns null for a null config; callers must check before setArguments.
        if (config == null) {
            KLog.warn(TAG, "[buildArgs] param is null");
            return null;
        }
        String avatar = config.getAvatar();
        String nickName = config.getNickName();
        String message = config.getMessage();
        Bundle args = new Bundle();
        // The live uid is taken from the room currently shown, not from the config, so the card
        // always belongs to the current presenter.
        args.putLong(ARGS_LIVE_UID, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        args.putLong(ARGS_TARGET_UID, config.getUid());
        // Null strings become "" so readArgs and later TextUtils and FP.empty checks never meet
        // null.
        args.putString(ARGS_AVATAR, avatar == null ? "" : avatar);
        args.putString(ARGS_MESSAGE, message == null ? "" : message);
        args.putString(ARGS_NICKNAME, nickName == null ? "" : nickName);
        args.putInt(ARGS_CLICK_SOURCE, config.getSource());
        args.putInt(ARGS_NOBLE_LEVEL, config.getNobleLevel());
        args.putInt(ARGS_ATTR_TYPE, config.getNobleLevelAttrType());
        KLog.debug(TAG, "[updateArgs] uid=%d, avatar=%s, nickName=%s, nobleLevel=%d, source=%d", config.getUid(),
                avatar, nickName, config.getNobleLevel(), config.getSource());
        return args;
    }

    /**
     * True for click sources from the chat list. 108 and 109 are also in fromVip, but
     * updateCRefWhenJump tests this first, so those sources get the chat path.
     */
    private boolean fromChatList() {
        int source = mViewData.clickSource;
        switch (source) {
            case 113:
            case 102:
            case 213:
            case 214:
            case 215:
            case 103:
            case 108:
            case 109:
            case 207:
                return true;
            default:
                return false;

        }
    }

    private boolean fromRankList() {
        switch (mViewData.clickSource) {
            case 201:
            case 202:
            case 203:
            case 204:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for sources 108, 109, 110 and 208 to 211. The nested switch is just a second set of
     * cases under default.
     */
    private boolean fromVip() {
        int source = mViewData.clickSource;
        switch (source) {
            case 108:
            case 109:
            case 110:
                return true;
            default:
                switch (source) {
                    case 208:
                    case 209:
                    case 210:
                    case 211:
                        return true;
                    default:
                        return false;
                }
        }

    }

    /**
     * Sources 401 and 402 pick the separate event ids used for that room type in the open,
     * subscribe, chat and report paths.
     */
    private boolean isFromFMRoom() {
        return mViewData.clickSource == 401 || mViewData.clickSource == 402;
    }

    /**
     * 根据分类更新CREF
     */
    private void updateCRefWhenJump() {
        // Checks run in order chat, rank, VIP, other. For example source 108 is in both chat and
        // VIP lists and ends up as "直播间/聊天/用户小卡片".
        String cRef;
        if (fromChatList()) {
            cRef = "直播间/" + TAG_CHAT_CREF + "/" + TAG_USER_CARD;
        } else if (fromRankList()) {
            cRef = "直播间/" + TAG_RANK_CREF + "/" + TAG_USER_CARD;
        } else if (fromVip()) {
            cRef = "直播间/贵宾/用户小卡片";
        } else {
            cRef = "直播间/" + TAG_OTHER_CREF + "/" + TAG_USER_CARD;
        }
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateCRef(cRef);
    }

    @Override
    public String getCRef() {
        return "直播间/用户小卡片";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be read before the layout inflates, because initView picks the content
        // layout from the view type that initArgs sets.
        initArgs();
        return inflater.inflate(2131494833, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clears the pending reception-level request, the anchor bindings and the fold callback,
        // in that order, once the views they touch are gone.
        super.onDestroyView();
        request.clear();
        unbindValue();

        if (mWindowManager != null) {
            mWindowManager.unregisterDeviceStateChangeCallback(mDeviceStateChangeCallback);
        }
    }

    private void showPetDialog() {
        //防暴力点击
        long currentClick = System.currentTimeMillis();
        // Drops clicks less than a second apart: clicks at 0 ms and 800 ms open one dialog; a
        // third at 1200 ms is compared with 0 and gets through.
        if (currentClick - mPreviousClick < CLICK_DURING) {
            return;
        }
        mPreviousClick = currentClick;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        NoblePetAnimationFragmentDialog dialog = new NoblePetAnimationFragmentDialog();
        // A null Bundle from buildArgs means there is nothing to show, and the click is dropped
        // after the throttle timestamp has already been updated.
        Bundle bundle = NoblePetAnimationFragmentDialog.buildArgs(mViewData.nobleLevel, mViewData.nobleAttrType, mViewData.petList);
        if (bundle == null) {
            return;
        }
        dialog.setArguments(bundle);
        dialog.show(fragmentManager);
    }

    /**
     * 填充背景
     */
    private void setBackground() {

        // Anchor layouts keep their own background; only viewer cards go on to the special, noble
        // or normal style.
        if (isAnchorDialog()) {
            return;
        }

        if (mViewData.getViewType() == VIEW_TYPE_SPECIAL_VIEWER) {
            // Special viewers load a bitmap by specialCardBgId; the result is applied on the main
            // thread, with a fixed resource as the fallback when the bitmap is null.
            ServiceCenter2.getService(INobleComponent.class).getModule().loadUserSpecialCardBg(mViewData.specialCardBgId,
                    0, new IResinfoModule.LoaderBitmapCallBack<Bitmap>() {
                        @Override
                        public void onResult(final Bitmap result) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (result != null) {
                                        Drawable normalBg = new BitmapDrawable(getResourceSafely(), result);
                                        mViewHolder.nobleLayout.setBackground(normalBg);

                                    } else {
                                        mViewHolder.nobleLayout.setBackgroundResource(2131231753);
                                    }
                                }
                            });
                            KLog.info(TAG, "load special card bg success");
                        }
                    });
        } else if (ViewData2.isNobleBackgroundSet(mViewData)) {
            ServiceCenter2.getService(INobleComponent.class).getModule().getUserCardNobleFrame(mViewData.nobleLevel, mViewData.nobleAttrType, new IImageLoaderStrategy.DrawableLoadListener() {
                @Override
                public void onDrawableLoaded(Drawable result) {
                    if (mViewHolder.failedLayout != null && mViewHolder.failedLayout.getVisibility() == View.VISIBLE) {
                        KLog.info(TAG, "==this setBackground method is useless");
                        return;
                    }
                    if (mViewHolder.nobleFrameView != null) {
                        mViewHolder.nobleFrameView.setImageDrawable(result);
                    }
                    // A null frame falls back to the normal style. For anchors with a frame, the
                    // guard strip is themed by noble level; e.g. level 3 uses index 2 of the three
                    // tables, while levels below 1 or above 6 leave the strip unchanged.
                    if (result != null) {

                        KLog.info(TAG, "==setBackground:===mViewData.mNobleLevel-1:%d, mViewData.mAttrType:%d", mViewData.nobleLevel - 1, mViewData.nobleAttrType);
                        if (mViewData.isAnchor()) {
                            int adjustLevel = mViewData.nobleLevel - 1;
                            if (adjustLevel < 0 || adjustLevel > BG_NOBLE_GUARD_RES.length - 1) {
                                return;
                            }
                            mViewHolder.guardLayout.setBackgroundResource(ArrayUtils2.getInt(BG_NOBLE_GUARD_RES, adjustLevel, 0));
                            mViewHolder.guardTextView.setTextColor(ArrayUtils2.getInt(GUARD_TEXT_COLOR, adjustLevel, 0));
                            mViewHolder.guardArrowView.setImageResource(ArrayUtils2.getInt(GUARD_ARROW_RES, adjustLevel, 0));
                        }
                    } else {
                        setNormalStyle();
                    }
                }
            });
            ServiceCenter2.getService(INobleComponent.class).getModule().getUserCardNobleBackground(mViewData.nobleLevel, mViewData.nobleAttrType, new IImageLoaderStrategy.DrawableLoadListener() {
                @Override
                public void onDrawableLoaded(Drawable result) {
                    if (mViewHolder.failedLayout != null && mViewHolder.failedLayout.getVisibility() == View.VISIBLE) {
                        KLog.info(TAG, "==this setNobleBackgroundFrame method is useless");
                        return;
                    }
                    if (mViewHolder.nobleBackgroundView != null) {
                        mViewHolder.nobleBackgroundView.setImageDrawable(result);
                    }
                }
            });

        } else {
            setNormalStyle();
        }
    }

    //普通背景设置
    private void setNormalStyle() {
        // Clears any noble background and, on anchor cards, puts the guard strip back to its
        // default background, text colour and arrow. onGetVipCardFail applies the same first two
        // steps.
        mViewHolder.nobleLayout.setBackground(null);
        mViewHolder.contentLayout.setBackgroundResource(2131236936);
        if (mViewData.isAnchor()) {
            mViewHolder.guardLayout.setBackgroundResource(2131231637);
            mViewHolder.guardTextView.setTextColor(0xFFFFA200);
            mViewHolder.guardArrowView.setImageResource(2131232973);
        }
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // System bar visibility is applied again first, then the card is closed, so a rotation or
        // other configuration change always dismisses it.
        if (useContextSystemVisibility()) {
            DialogSystemUiHelper.applySystemVisibility(getDialog(), (Context) getActivity());//防止状态栏showDialog时出现
        }
        dismiss();
    }

    /**
     * The outer layout holds only one content view; earlier content is removed so a view-type
     * change does not stack layouts.
     */
    private View addContentViews() {
        mOutSideLayout.removeAllViews();//删除之前添加的contentView
        View view = ViewInflater.inflate(getActivity(), getLayoutResId(), mOutSideLayout, false);
        mOutSideLayout.addView(view);
        return view;
    }

    private void addMedalModule() {
    }

    /**
     * Maps the view type to a layout, with the normal-viewer layout as the default, and records
     * the type in mViewType so later profile responses can detect a change.
     */
    private int getLayoutResId() {
        int layout = 2131494862;
        int viewType = mViewData.getViewType();
        switch (viewType) {
            case VIEW_TYPE_NORMAL_ANCHOR:
            case VIEW_TYPE_NOBLE_ANCHOR:
                layout = 2131494724;
                break;
            case VIEW_TYPE_NOBLE_VIEWER:
                layout = 2131494861;
                break;
            case VIEW_TYPE_SPECIAL_VIEWER:
                layout = 2131494863;
                break;
            case VIEW_TYPE_MASTER_VIEWER:
                layout = 2131494725;
                break;
            default:
                break;
        }
        mViewType = mViewData.getViewType();
        return layout;
    }

    private void initView() {
        // The outer container fills the window; a tap on it outside the content closes the card.
        mOutSideLayout = (ViewGroup) findViewById(2131301300);//这里添加透明背景
        mOutSideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        View contentView = addContentViews();
        // Order matters: the holder must point at the new views before firstBindDataAndUI fills
        // them.
        mViewHolder.bindViews(contentView);
        addMedalModule();


        firstBindDataAndUI();
    }

    /**
     * Runs on first inflate and again after each layout swap, so it sets every listener and field
     * on the current holder from mViewData.
     */
    private void firstBindDataAndUI() {
        // The guard strip is tappable only for sources 101, 117 and 402; other anchor cards hide
        // it but keep its space, and viewer cards remove it.
        if (hasGuardTips()) {
            mViewHolder.guardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGuardLayoutClick();
                    dismiss();
                }
            });
        } else if (isAnchorDialog()) {
            mViewHolder.guardLayout.setVisibility(View.INVISIBLE);
        } else {
            mViewHolder.guardLayout.setVisibility(View.GONE);
        }

        mViewHolder.vipCardIconView.setOnIconCardViewListener(new VipCardIconView.OnVipCardIconViewListener() {
            @Override
            public void onIconClick() {
                // The minimum SDK for the pet dialog comes from dynamic config, defaulting to 24;
                // on older devices the icon tap does nothing and the card stays open.
                int preApiLevel = ServiceCenter2.getService(IDynamicConfigModule.class).getInt(
                        "hyadr_key_prop_full_gift_android_version_id",
                        24);
                if (android.os.Build.VERSION.SDK_INT < preApiLevel) {
                    return;
                }
                showPetDialog();
                dismiss();
            }
        });

        // The refresh button lives in the failed layout and retries all queries through
        // refreshUserInfo.
        mViewHolder.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshUserInfo();
            }
        });

        mViewHolder.nobleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "on noble layout clicked,dismiss dialog");
                dismiss();
            }
        });

        // Taps on the content are consumed here, so they do not reach the outer layout's dismiss
        // listener.
        mViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "on sub layout clicked");
            }
        });

        // Two setCallback calls register the click callback and the show callback; each pendant
        // click closes the card.
        if (mViewHolder.pendantView != null) {
            mViewHolder.pendantView.setCallback(new PendantView.PendantClickCallBack() {
                @Override
                public void onClickBeautyIdCard() {
                    KLog.info(TAG, "[setCallback] mPendantView onClickBeautyIdCard.");
                    reportClickBeautyIdCardEvent();
                    dismiss();
                }

                @Override
                public void onClickFansCard() {
                    dismiss();
                }

                @Override
                public void onClickFansBadge() {
                    dismiss();
                }

                @Override
                public void onClickDecoration() {
                    dismiss();
                }
            });
        }

        if (mViewHolder.pendantView != null) {
            mViewHolder.pendantView.setCallback(new PendantView.PendantShowCallBack() {
                @Override
                public void onShowBeautyIdCard() {
                    KLog.info(TAG, "[setCallback] mPendantView onShowBeautyIdCard.");
                    reportShowBeautyIdCardEvent();
                }
            });
        }

        setNickName(mViewData.nickname);
        setSignature(mViewData.signature);
        setExtraInfo(mViewData.age, mViewData.location);
        setLevel();
        updateManageAndReport();
        setBackground();
        setAvatar();
        initButtons();
        // Whatever setSignature wrote, the signature view is hidden for every layout.
        mViewHolder.signatureView.setVisibility(View.GONE);

        // Page-show events go out once per instance: the management page event first when the
        // manage button applies, then the general one, both tagged with room uid and screen
        // orientation.
        if (!reportDialogShow) {
            reportDialogShow = true;
            if (hasManageBtn()) {
                HashMap<String, String> hashMap = new HashMap<>();
                MapUtils.put(hashMap, "room", String.valueOf(mViewData.liveUid));
                MapUtils.put(hashMap, "position", isLandscape() ? "horizontalscreen" : "verticalscreen");
                ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/management/personalinformation", hashMap);
            }
            HashMap<String, String> hashMap = new HashMap<>();
            MapUtils.put(hashMap, "room", String.valueOf(mViewData.liveUid));
            MapUtils.put(hashMap, "position", isLandscape() ? "horizontalscreen" : "verticalscreen");
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/personalinformation", hashMap);
        }
    }

    /**
     * Manage applies only to a logged-in viewer looking at someone else who is not the presenter,
     * outside the game-room Pitaya case, and only for role values 1, 2 or 5 or when the viewer is
     * the presenter.
     */
    private boolean hasManageBtn() {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return false;
        }
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (uid == mViewData.targetUid) {
            return false;
        }
        if (mViewData.liveUid == mViewData.targetUid) {
            return false;
        }
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom() && AppConstant.getPitaya()) {
            return false;
        }
        int newRole = ServiceCenter2.getService(IPubReportModule.class).getRoomManagerRoleNewValueType();
        boolean isSuperAdmin = newRole == 1;
        boolean isRoomAdmin = newRole == 2;
        boolean isGuildAdmin = newRole == 5;
        boolean isLiveUser = mViewData.liveUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        return isSuperAdmin || isRoomAdmin || isGuildAdmin || isLiveUser;
    }

    /**
     * Mute applies to privileged users only; own card and the presenter's card are excluded, and
     * the own-card check runs only when logged in.
     */
    private boolean hasMuteBtn() {
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == mViewData.targetUid) {
                return false;
            }
        }

        if (mViewData.liveUid == mViewData.targetUid) {
            return false;
        }

        return ServiceCenter2.getService(IPubReportModule.class).isPrivilegeUser();
    }

    /**
     * Report applies to users on mic or to anchor cards; a logged-in user never gets it on their
     * own card. updateManageAndReport tests it before manage, so it wins when both apply.
     */
    private boolean hasReportBtn() {

        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == mViewData.targetUid) {
                return false;
            }
        }

        return ViewData2.isOnMic(mViewData) || mViewData.isAnchor();
    }

    /**
     * Sends the profile and pet queries again, plus the favour info for anchors, and shows the
     * content again in place of the failed layout; the profile response redraws the fields.
     */
    private void refreshUserInfo() {
        queryUserInfo();

        ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getUserPetMountsList(mViewData.targetUid);

        if (mViewData.isAnchor()) {
            //query fav num
            ArkUtils.call(new UserCardEvent.GetFavorInfoByUid(mViewData.liveUid));
        }
        mViewHolder.avatarView.setVisibility(View.VISIBLE);
        mViewHolder.contentLayout.setVisibility(View.VISIBLE);
        mViewHolder.failedLayout.setVisibility(View.GONE);
        setBackground();
    }

    private void reportClickBeautyIdCardEvent() {
        reportBeautyIdCardEvent("click/personal_mynumber");
    }

    private void reportShowBeautyIdCardEvent() {
        reportBeautyIdCardEvent("sys/pageshow/personalhomepage/mynumber");
    }

    /**
     * Shared by the click and show events of the ID card; both use the same ref path and
     * properties, and number_flag is fixed to the card entry type.
     */
    private void reportBeautyIdCardEvent(String eventId) {
        RefInfo refInfo = RefManager.getInstance().getUnBindViewRef(TAG_USER_CARD + "/" + TAG_HUYA_ID);
        HashMap<String, String> properties = new HashMap<>();
        MapUtils.put(properties, "belong_uid", mViewData.targetUid + "");// 被查看者UID
        MapUtils.put(properties, "huya_number", mViewData.huyaNumber + "");// 美丽身份证虎牙号
        MapUtils.put(properties, "number_flag", "1");// 入口类型：1-个人卡片
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(eventId, refInfo, properties);
        KLog.info(TAG, "[reportBeautyIdCardEvent] eventId: " + eventId + ", belong_uid: " + mViewData.targetUid + ", huya_number: " + mViewData.huyaNumber);
    }

    private boolean isLandscape() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isMobileStarShowRoom() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom();
    }

    /**
     * The click event is reported even when there is no avatar; only the portrait view is skipped
     * then.
     */
    private void onAvatarClick() {

        //点击头像
        ServiceCenter2.getService(IReportModule.class).eventByService("Click/card/avatar");
        if (TextUtils.isEmpty(mViewData.avatar)) {
            KLog.warn(TAG, "onAvatarClick mViewData.mAvatar is empty");
            return;
        }
        doActivitySafeOperation(new ActivityOperation() {
            @Override
            public String getName() {
                return "onAvatarClick";
            }

            @Override
            public void execute(@NonNull Activity activity) {
                RouterHelper.showPortrait(activity, mViewData.avatar, mViewData.targetUid, mViewData.decorationId, true);
            }
        });
    }

    // 头像显示
    private void setAvatar() {
        // Also run from onGetVipCardSuccess, so the click listener is set again on each response;
        // setting it again replaces the old listener.
        ImageLoader.getInstance().displayImage(mViewData.avatar, mViewHolder.avatarView.avatarImageView(), ImageOptions2.progressiveConfig);
        mViewHolder.avatarView.avatarImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAvatarClick();
            }
        });
        mViewHolder.avatarView.setAvatarNoble(mViewData.nobleLevel, mViewData.nobleAttrType);

        mViewHolder.avatarView.setAvatarPendantUrl(mViewData.pendantUrl);
    }

    /**
     * A response without decorations leaves the earlier list in place, because onGetVipCardSuccess
     * stores only non-empty lists.
     */
    private void updatePendantView() {
        if (mViewData.decorationInfoList != null && mViewHolder.pendantView != null) {
            mViewHolder.pendantView.setDecorationInfoList(mViewData.decorationInfoList);
        }
    }

    private void onGuardLayoutClick() {
        doActivitySafeOperation(new ActivityOperation() {
            @Override
            public String getName() {
                return "onGuardLayoutClick";
            }

            @Override
            public void execute(@NonNull Activity activity) {
                ServiceCenter2.getService(IReportModule.class).eventByService("Click/Shangjing/AnchorCard/guard");
                ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(getCRef(), getString(2131824946));
                // A user who is not logged in gets a login prompt; when the activity is not a
                // FragmentActivity the check is skipped and the flow goes on.
                if (!(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) && activity instanceof FragmentActivity) {
                    ServiceCenter2.getService(ILoginUI.class).alert((FragmentActivity) activity, 2131824252);
                    return;
                }
                int guardLevel = ServiceCenter2.getService(IGuardInfo.class).getGuardLevel();
                // A guard level of -1 means it is not known yet: a query is sent and nothing
                // opens, so the guard page needs another tap after the info arrives.
                if (guardLevel == -1) {
                    queryGuardInfo();
                    return;
                }
                RouterHelper.startGuardWeb(activity, 1001, guardLevel, true);
            }
        });
    }

    /**
     * Queries guard info against the presenter of the current room, not the card's target, and
     * only when logged in.
     */
    private void queryGuardInfo() {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        long anchorUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        ServiceCenter2.getService(IGuardInfo.class).queryGuardInfo(anchorUid);
    }

    /**
     * Called from onCreateView. refreshViewType(null) makes the first view-type choice look up the
     * special card id by uid; the open event is reported on every view creation.
     */
    private void initArgs() {
        Bundle args = getArguments();
        mViewData.readArgs(args);
        mViewData.refreshViewType(null);
        reportOpenEvent();
    }

    private void onSubscribeClicked() {
        // The subscribe ref uses the landscape module path when the screen is landscape.
        RefInfo refInfo = OrientationUtil.isLandscape() ? RefManagerEx.getInstance().getUnBindViewRef("横屏模块", "订阅按钮") : RefManagerEx.getInstance().getUnBindViewRef("订阅按钮");
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule().reportClickSubscribe("click/subscribe/button", "userInfoDialog", mViewData.targetUid, refInfo);
        doActivitySafeOperation(new ActivityOperation() {
            @Override
            public String getName() {
                return "onSubscribeClicked";
            }

            @Override
            public void execute(@NonNull Activity activity) {
                // Subscribes at once when logged in or when no login dialog can be hosted.
                // Otherwise the subscribe runs from the login callback, with the button locked
                // until a subscribe or relation event clears it.
                if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() || !(activity instanceof FragmentActivity)) {
                    subscribe(mViewData.targetUid, true);
                } else {
                    ServiceCenter2.getService(ILoginUI.class).alert((FragmentActivity) activity, 2131824309, () -> {
                        mLockSubscribeButton = true;
                        subscribe(mViewData.targetUid, true);
                    });
                }
            }
        });
    }

    private boolean isSelfCard() {
        return mViewData.targetUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
    }

    /**
     * A user who is not logged in is sent to login instead of unsubscribing; no button lock is
     * taken on this path.
     */
    private void onUnSubscribeClicked() {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            doActivitySafeOperation(new ActivityOperation() {
                @Override
                public String getName() {
                    return "onUnSubscribeClicked";
                }

                @Override
                public void execute(@NonNull Activity activity) {
                    RouterHelper.login(activity);
                    KLog.info(TAG, "to login activity");
                }
            });
        } else {
            subscribe(mViewData.targetUid, false);
        }
    }

    /**
     * The click listener is set again each time firstBindDataAndUI runs. The throttle is checked
     * before the tag, so rapid taps on any button are dropped.
     */
    private void initButtons() {
        updateSpringButton();

        mViewHolder.springButton.setOnButtonClickListener(new SpringButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, int index) {
                if (!mSubscribeInterval.isClickAllowed()) {
                    return;
                }
                // Any tag that is not subscribe, subscribed, mutual or message falls to the home
                // branch; that branch updates the ref, opens the profile page and reports by room
                // type.
                String tag = (String) view.getTag();
                if (STR_SUBSCRIBE.equals(tag)) {
                    onSubscribeClicked();
                } else if (STR_SUBSCRIBED.equals(tag) || STR_SUBSCRIBE_EACH.equals(tag)) {
                    onUnSubscribeClicked();
                } else if (STR_PERSONAL_MSG.equals(tag)) {
                    onMessageClick();
                } else {
                    updateCRefWhenJump();
                    startPersonalHome();
                    if (isFromFMRoom()) {
                        ServiceCenter2.getService(IReportModule.class).eventByService("Click/Makefriends/UserCard/HomePage");
                    } else if (isMobileStarShowRoom()) {
                        ServiceCenter2.getService(IReportModule.class).eventByService("Click/PhoneShowLive/UserCard/HomePage", UserCardReportHelper.getTagBySource(mViewData.clickSource));
                    } else {
                        ServiceCenter2.getService(IReportModule.class).eventByService("click/card/homepageBut", getIdentityTag());
                    }
                }
            }
        });
    }

    // 上报用的身份标签：主播 / 贵族观众 / 非贵族观众
    private String getIdentityTag() {
        String identity;
        if (mViewData.isAnchor())
            identity = TAG_ANCHOR;
        else if (mViewData.getViewType() == VIEW_TYPE_NOBLE_VIEWER)
            identity = TAG_NOBLE_VIEWER;
        else
            identity = TAG_UNNOBLE_VIEWER;
        return identity;
    }

    /**
     * Opens the personal home page only when loginAlert returns true; the name stays
     * "startPersionalHome" as the log label.
     */
    private void startPersonalHome() {
        doActivitySafeOperation(new ActivityOperation() {
            @Override
            public String getName() {
                return "startPersionalHome";
            }

            @Override
            public void execute(@NonNull Activity activity) {
                if (ServiceCenter2.getService(ILoginUI.class).loginAlert(activity, 2131824307)) {
                    RouterHelper.goPersonalHome(activity, mViewData.targetUid, mViewData.nickname, mViewData.avatar);
                }
            }
        });
    }

    /**
     * Only one of report or manage is shown, with report taking priority; layouts without the
     * button are skipped.
     */
    private void updateManageAndReport() {
        if (mViewHolder.manageButton == null) {
            return;
        }
        TextView manageBtn = mViewHolder.manageButton;
        if (hasReportBtn()) {
            manageBtn.setText(2131826531);
            manageBtn.setVisibility(View.VISIBLE);
            manageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAnchorReportDialog();
                }
            });
        } else if (hasManageBtn()) {
            manageBtn.setText(2131826536);
            manageBtn.setVisibility(View.VISIBLE);
            manageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    MapUtils.put(hashMap, "room", String.valueOf(mViewData.liveUid));
                    MapUtils.put(hashMap, "position", isLandscape() ? "horizontalscreen" : "verticalscreen");
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/click/management/personalinformation", hashMap);

                    // Manager flags are built from the room role value: 2 room manager, 1 super
                    // manager, 5 or a guild role with manager rights for guild manager. The
                    // parameters also carry the target's identity, the clicked message and the
                    // card type from the click source.
                    int newRole = ServiceCenter2.getService(IPubReportModule.class).getRoomManagerRoleNewValueType();
                    RoomAuditManagerDialogParam param = new RoomAuditManagerDialogParam();
                    param.isLiveUser = mViewData.liveUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                    param.isRoomManager = newRole == 2;
                    param.isSuperManager = newRole == 1;
                    param.isGuildManager = ServiceCenter2.getService(IPubReportModule.class).getUserGuildRole().isManager() || newRole == 5;
                    param.liveUid = mViewData.liveUid;
                    param.targetUid = mViewData.targetUid;
                    param.targetUserName = mViewData.nickname;
                    param.targetUserAvatar = mViewData.avatar;
                    param.targetUserHuyaId = mViewData.huyaNumber;
                    param.barrage = mViewData.message;
                    param.fromType = ViewData2.getCardType(mViewData).getId();

                    // The manage dialog needs a FragmentActivity; the card is dismissed either
                    // way.
                    if (getActivity() instanceof FragmentActivity) {
                        ServiceCenter2.getService(IRoomAudit.class).showManageDialog(getActivity().getSupportFragmentManager(), param);
                    }
                    dismiss();
                }
            });
        } else {
            manageBtn.setVisibility(View.GONE);
        }
    }

    private void subscribe(long anchorUid, boolean isSub) {
        // Report value "sid/subSid/presenterUid/gameId" of the current room, e.g. "1/2/3/4"; it is
        // built even on the room path that reports no follow event.
        String presenterInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid() + "/" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid() + "/" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() + "/" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
        if (isSub) {
            if (isFromFMRoom()) {
                ServiceCenter2.getService(IReportModule.class).eventByService("Click/Makefriends/UserCard/SubBut", "订阅");
            } else {
                ServiceCenter2.getService(IReportModule.class).eventByService("Click/Follow", presenterInfo);
                ServiceCenter2.getService(IReportModule.class).eventByService("click/card/subBut", getIdentityTag());
            }
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().subscribeWithUid(anchorUid, "", null);
        } else {
            if (isFromFMRoom()) {
                ServiceCenter2.getService(IReportModule.class).eventByService("Click/Makefriends/UserCard/SubBut", "取消");
            } else {
                ServiceCenter2.getService(IReportModule.class).eventByService("Click/UnFollow", presenterInfo);
                ServiceCenter2.getService(IReportModule.class).eventByService("click/card/subOffBut", getIdentityTag());
            }

            // Anchor unsubscribes go through the presenter subscriber with the current room's
            // presenter and the close-push state from the relation; the source type comes from
            // click sources 101, 402 and 117, else UN_KNOWN. Other users go through plain
            // unsubscribe by target uid.
            if (mViewData.isAnchor()) {
                SubscribeSourceType subscribeSourceType = SubscribeSourceType.UN_KNOWN;
                if (mViewData.clickSource == 101) {
                    subscribeSourceType = SubscribeSourceType.LIVE_MOBILE;
                } else if (mViewData.clickSource == 402) {
                    subscribeSourceType = SubscribeSourceType.LIVE_FM;
                } else if (mViewData.clickSource == 117) {
                    subscribeSourceType = SubscribeSourceType.LIVE_STAR_SHOW;
                }

                LivePresenterSubscriber.INSTANCE.subscribeAction(getActivity(),
                        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                        false,
                        IRelation.RelationType.isCloseLivePush(ViewData2.getRelation2(mViewData)), subscribeSourceType, null, null, null);
            } else {
                ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().unSubscribeWithUid(mViewData.targetUid, null);
            }
        }
    }

    /**
     * Rebuilds the spring buttons from the relation unless a subscribe is in flight. Own card gets
     * only the home button. Otherwise the first button reads subscribed-both-ways, subscribed or
     * subscribe; e.g. subscribed-to without subscribed-from gives STR_SUBSCRIBED.
     */
    private void updateSpringButton() {
        if (mLockSubscribeButton) {
            return;
        }

        String[] texts;
        int[] imgRes;

        if (isSelfCard()) {
            texts = new String[]{STR_HOME};
            mViewHolder.springButton.setButtons(texts);
        } else {
            String item1Text = STR_SUBSCRIBE;
            int item1ImgId = 0;
            if (IRelation.RelationType.isSubscribeTo(ViewData2.getRelation2(mViewData))) {
                if (IRelation.RelationType.isSubscribeFrom(ViewData2.getRelation2(mViewData))) {
                    item1Text = STR_SUBSCRIBE_EACH;
                } else {
                    item1Text = STR_SUBSCRIBED;
                }

                // Only anchor cards show an icon on the first button once subscribed, chosen by
                // whether live push is closed; 0 means no icon.
                if (mViewData.isAnchor()) {
                    if (IRelation.RelationType.isCloseLivePush(ViewData2.getRelation2(mViewData))) {
                        item1ImgId = 2131235076;
                    } else {
                        item1ImgId = 2131235079;
                    }
                }
            }

            // The message button appears only when personal messages are supported; text and icon
            // arrays stay the same length.
            if (ServiceCenter2.getService(IImComponent.class).supportPersonalMsg()) {
                texts = new String[]{item1Text, STR_PERSONAL_MSG, STR_HOME};
                imgRes = new int[]{item1ImgId, 0, 0};
            } else {
                texts = new String[]{item1Text, STR_HOME};
                imgRes = new int[]{item1ImgId, 0};
            }

            mViewHolder.springButton.setButtons(texts, imgRes);

            // The first button looks selected while the viewer is subscribed to the target.
            mViewHolder.springButton.setButtonSelected(0, IRelation.RelationType.isSubscribeTo(ViewData2.getRelation2(mViewData)));
        }
    }


    private void onMessageClick() {
        doActivitySafeOperation(new ActivityOperation() {
            @Override
            public String getName() {
                return "onMessageClick";
            }

            @Override
            public void execute(@NonNull Activity activity) {
                // The IM list opens only after a passed login check; the relation from mViewData
                // goes with it, and the chat event id depends on the room type.
                if (ServiceCenter2.getService(ILoginUI.class).loginAlert(activity, 2131824039)) {
                    RouterHelper.startIMMessageList(activity, mViewData.targetUid, mViewData.nickname, mViewData.avatar, ViewData2.getRelation2(mViewData), "unknown");
                    if (isFromFMRoom()) {
                        ServiceCenter2.getService(IReportModule.class).eventByService("Click/Makefriends/UserCard/Chat");
                    } else {
                        ServiceCenter2.getService(IReportModule.class).eventByService("Click/Card/Chat");
                    }
                }
            }
        });
    }


    //fanNum
    public void setAnchorFansNum(long fansNum) {
        // Stores the count before the view check, so subscribe success and cancel adjust a count
        // kept even by layouts without a fans view. Example: 99 stored, subscribe success shows
        // format(100).
        ViewData2.setFansNum(mViewData, fansNum);
        if (mViewHolder.fansNumView != null) {
            String fans = DecimalFormatHelper.formatWithCHNUnit(fansNum);
            // Only anchor cards append the "粉丝" suffix to the formatted count.
            fans = isAnchorDialog() ? fans + "粉丝" : fans;
            mViewHolder.fansNumView.setText(fans);
            mViewHolder.fansLayout.setVisibility(View.VISIBLE);
        }
    }

    private boolean isAnchorDialog() {
        // Anchor-style layout types; this decides the show/hide events, background skipping, guard
        // visibility and dismissal on room-template switch.
        int type = mViewData.getViewType();
        return type == VIEW_TYPE_NOBLE_ANCHOR || type == VIEW_TYPE_NORMAL_ANCHOR || type == VIEW_TYPE_MASTER_VIEWER;
    }

    private void setNickName(String nickName) {
        // Anchor cards ignore the given name and show the presenter name from live info, with
        // padding and margins set to zero.
        if (mViewData.isAnchor()) {
            nickName = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
            mViewHolder.nickNameView.setPadding(0, 0, 0, 0);
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mViewHolder.nickNameView.getLayoutParams();
            margin.setMargins(0, 0, 0, 0);
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[setNickName] before change=%s", nickName);
        }
        // Two cuts in a row: over 15 characters the first 15 go into a formatted string, then
        // anything over 10 becomes its first 10 characters plus "...". A 12-character name becomes
        // 10 + "..."; a null name leaves the view as it was.
        if (nickName != null) {

            //超过最大长度则裁减
            if (nickName.length() > MAX_NICK_LENGTH) {
                nickName = getResourceSafely().getString(2131825952, nickName.substring(0, MAX_NICK_LENGTH));
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[setNickName] after change=%s", nickName);
            }
            /* 超过最大限制,截取最大限制个字符 */
            if (!FP.empty(nickName)) {
                if (nickName.length() > NICKNAME_MAX_LENGTH) {
                    nickName = nickName.substring(0, NICKNAME_MAX_LENGTH) + "...";
                }
            }

            mViewHolder.nickNameView.setText(nickName);
        }
    }

    private void setSignature(String sign) {
        // An empty signature leaves own card blank and shows a default text for others; a
        // non-empty one is cut like a long nickname and gets an explicit text colour.
        if (FP.empty(sign)) {
            if (isSelfCard()) {
                mViewHolder.signatureView.setText("");
            } else {
                mViewHolder.signatureView.setText(getText(2131820868));
            }
        } else {
            if (sign.length() > MAXX_SIGN_LENGTH) {
                sign = getResourceSafely().getString(2131825952, sign.substring(0, MAXX_SIGN_LENGTH));
            }
            mViewHolder.signatureView.setText(sign);
            mViewHolder.signatureView.setTextColor(getActivity().getResources().getColor(2131101045));
        }
    }

    private void setExtraInfo(int age, String location) {
        // Negative ages, including the -1 default, are clamped to 0, so the age view is shown;
        // e.g. -1 shows as "0" plus the age suffix. The location view and divider are hidden when
        // the stored location is empty.
        if (age < 0) {
            age = 0;
        }

        mViewHolder.extraInfoLayout.setVisibility(View.VISIBLE);
        mViewHolder.extraInfoDivider.setVisibility(View.VISIBLE);
        if (age < 0) {
            mViewHolder.ageView.setVisibility(View.GONE);
            mViewHolder.extraInfoDivider.setVisibility(View.GONE);
        } else {
            mViewHolder.ageView.setVisibility(View.VISIBLE);
            String ageText = age + getResourceSafely().getString(2131824123);
            mViewHolder.ageView.setText(ageText);
        }

        if (FP.empty(mViewData.location)) {
            mViewHolder.locationView.setVisibility(View.GONE);
            mViewHolder.extraInfoDivider.setVisibility(View.GONE);
        } else {
            mViewHolder.locationView.setVisibility(View.VISIBLE);
            mViewHolder.locationView.setText(location);
        }
    }

    private void setLevel() {
        // Pitaya builds use a wrap-content, 20 dp high level image drawn from vipLevelInfo and
        // skip the numeric level and its click handling.
        if (AppConstant.getPitaya()) {
            // 设置UI布局参数，Pitaya使用横向url
            ViewGroup.LayoutParams layoutParams = mViewHolder.userLevelView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = DensityUtil4.dp2px(20.0);
            mViewHolder.userLevelView.setLayoutParams(layoutParams);
            mViewHolder.userLevelView.setAdjustViewBounds(true);
            ViewBindUtilExtKt.setPitayaUserLevel(mViewHolder.userLevelView, mViewData.vipLevelInfo);
            return;
        }
        // An unknown level that makes the resource lookup throw crashes debug builds and is
        // ignored otherwise. Only own card links to the level center.
        int level = mViewData.userLevel;
        try {
            mViewHolder.userLevelView.setVisibility(View.VISIBLE);
            int levelResId = ServiceCenter2.getService(IUserInfoModule.class).getUserLevelResId(level);
            mViewHolder.userLevelView.setImageResource(levelResId);
            mViewHolder.userLevelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSelfCard()) {
                        RouterHelper.web(getActivity(), UserInfoConst.TaskCenter.getLevelCenterUrl(
                                "4"
                        ));
                        ServiceCenter2.getService(IReportModule.class).event("usr/click/level/mycard");
                    }
                }
            });
        } catch (Exception e) {
            ArkUtils.crashIfDebug("fillUserLevel resource not found, level:" + level);
        }
    }

    /**
     * Same source set as ViewData2.isAnchor, so only anchor cards can be tapped to open guard
     * info.
     */
    private boolean hasGuardTips() {
        int source = mViewData.clickSource;
        return source == 101 ||
                source == 117 ||
                source == 402;
    }

    /**
     * Gift wall results go to the main thread. An error hides the entrance; a null response,
     * iIsShow of 0 or missing stats leave it untouched; otherwise data and click reporter are set
     * for the presenter.
     */
    private void setShowGiftWall(final long uid, final long presenterUid) {
        if (mViewHolder.giftWallView == null) {
            return;
        }
        GiftWallHelper.getGiftWallInfo(uid, presenterUid, new DataCallback<GetACGiftWallStatInfoRsp>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                ThreadUtils.runOnMainThread(() -> {
                    if (mViewHolder.giftWallView != null) {
                        mViewHolder.giftWallView.setGiftWallVisible(false);
                    }
                });
            }

            @Override
            public void onResponse(GetACGiftWallStatInfoRsp rsp, Object extra) {
                ThreadUtils.runOnMainThread(() -> {
                    if (rsp == null) {
                        KLog.error("GiftWallView", "===rsp=null=== return");
                        return;
                    }
                    if (rsp.iIsShow == 0 || rsp.tStatInfo == null) {
                        //不展示礼物墙
                        return;
                    }
                    mViewHolder.giftWallView.setGiftWallData(rsp.tStatInfo, presenterUid);
                    mViewHolder.giftWallView.setCallBack(() -> reportClickGiftWallEntrance(presenterUid));
                });
            }
        });
    }

    /**
     * 打开礼物墙页面点击上报
     */
    public final void reportClickGiftWallEntrance(long uid) {
        RefInfo refInfo = RefManager.getInstance().getUnBindViewRef(TAG_USER_CARD + "/" + TAG_GIFT_WALL);

        HashMap<String, String> properties = new HashMap<>();
        MapUtils.put(properties, "anchor_uid", String.valueOf(uid));
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/gift_wall_entrance", refInfo, properties);
    }

    /**
     * The pet list is kept only when the event also names a shown pet; showPetDialog later passes
     * it on.
     */
    private void updateUserPet(UserPetMountsInfo showPet, ArrayList<UserPetMountsInfo> petMountsInfoList) {
        if (showPet != null) {
            mViewData.petList = petMountsInfoList;
        }
    }

    /**
     * Before the tip-off, room-type events are reported; the tip-off carries the target uid only
     * when the target is on mic, else 0. The card closes only if tipOffLiveRoom returns true.
     */
    private void showAnchorReportDialog() {
        if (isFromFMRoom()) {
            ServiceCenter2.getService(IReportModule.class).eventByService("Click/Makefriends/AnchorCard/Report");
        } else if (isMobileStarShowRoom()) {
            ServiceCenter2.getService(IReportModule.class).eventByService("Click/PhoneShowLive/UserCard/Report", UserCardReportHelper.getTagBySource(mViewData.clickSource));
        }
        doActivitySafeOperation(new ActivityOperation() {
            @Override
            public String getName() {
                return null;
            }

            @Override
            public void execute(@NonNull Activity activity) {
                ServiceCenter2.getService(IReportModule.class).event("Click/Report");

                long micUid = 0;
                if (ViewData2.isOnMic(mViewData)) {
                    micUid = mViewData.targetUid;
                }
                if (ServiceCenter2.getService(ITipOffComponent.class).getTipOffModule().tipOffLiveRoom(getActivity(), 1, micUid)) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Opens the mute dialog only for privileged users with a fragment manager. The source-based
     * event is still reported afterward unless the helper returns the "UNKNOWN_ID" sentinel.
     */
    private void showMessageMuteDialog() {
        if (isFromFMRoom()) {
            ServiceCenter2.getService(IReportModule.class).eventByService("Click/Makefriends/UserCard/Gag");
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "用户卡片禁言");
            }
        } else if (isMobileStarShowRoom()) {
            ServiceCenter2.getService(IReportModule.class).eventByService("Click/PhoneShowLive/UserCard/Gag", UserCardReportHelper.getTagBySource(mViewData.clickSource));
        }
        ServiceCenter2.getService(IReportModule.class).eventByService("Click/UserCard/Gag");
        if (ServiceCenter2.getService(IPubReportModule.class).isPrivilegeUser() && getFragmentManager() != null) {
            UserMessage message = new UserMessage(mViewData.targetUid, mViewData.nickname, mViewData.message, isMobileStarShowRoom() ? 5 : 0);
            ServiceCenter2.getService(ITipOffComponent.class).getTipOffUI().show(getFragmentManager(), message);
            dismiss();
        }

        //来源统计
        String gagEventIdBySource = UserCardReportHelper.getGagEventIdBySource(mViewData.clickSource);
        if ("UNKNOWN_ID".equals(gagEventIdBySource)) {
            return;
        }
        ServiceCenter2.getService(IReportModule.class).eventByService(gagEventIdBySource, UserCardReportHelper.getTagBySource(mViewData.clickSource));
    }

    /**
     * Opens the blacklist option dialog for the given user and presenter, closes the card, then
     * reports the click.
     */
    private void showBlackDialog(long uid, long pid, String nickname) {
        BlackOptionDialogParams params = new BlackOptionDialogParams(uid, pid, nickname, "", 0);
        BlackOptionDialogManager.INSTANCE.show(getActivity(), params);
        dismiss();
        ServiceCenter2.getService(IReportModule.class).eventByService("Click/UserCard/BlackList");
    }

    /**
     * Empty when the response or either tag part is null, or when the intro tag has neither
     * message nor image url.
     */
    private boolean isCertifiedTagInfoEmpty(GetPresenterCertTagRsp info) {
        if (info == null || info.tCommTagInfo == null || info.tIntroTagInfo == null) {
            return true;
        }
        return TextUtils.isEmpty(info.tIntroTagInfo.sIntroTagFlagMsg) && TextUtils.isEmpty(info.tIntroTagInfo.sIntroTagUrl);
    }

    private void updateNobleTipInfo(UserPetMountsInfo petInfo) {

        // The tip depends on whether a noble background is set, the noble level and attribute
        // type, and the pet from the latest profile response.
        if (mViewHolder.vipCardIconView != null) {
            boolean isSet = ViewData2.isNobleBackgroundSet(mViewData);
            mViewHolder.vipCardIconView.updateTipByNobleLevel(isSet, mViewData.nobleLevel, mViewData.nobleAttrType, petInfo);
        }
    }

    /**
     * Taps report the master uid and then open a router URL carrying master uid, level and
     * light-up flag, using the tapped view's context.
     */
    private void setMasterLevelTagAction(final long masterUid, final int level, final int lightUp) {
        mViewHolder.masterLevelTagView.setOnClickListener(v -> {
            RefInfo refInfo = RefManager.getInstance().getUnBindViewRef(TAG_USER_CARD + "/大神等级");
            HashMap<String, String> properties = new HashMap<>();
            MapUtils.put(properties, "master_uid", masterUid + "");// 大神UID
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/master_level", refInfo, properties);
            String url = "https://m.live.example?hyaction=acmasterinfocard&master_uid=" + masterUid + "&level=" + level + "&light_up=" + lightUp;
            KRouterCore.builderFromString(url).navigate(v.getContext());
        });
    }

    /**
     * Binds anchor data streams (announcement, presenter level, guild, certified tag) only for
     * anchor cards, then sends master-level or reception-level requests by room mode. It runs
     * after initView and again after a layout swap, once unbindValue has run.
     */
    private void bindValue() {
        if (mViewData.isAnchor()) {
            ServiceCenter2.getService(ILiveCommon.class).bindAnnouncement(AnchorDetailFragmentDialog.this, new ViewBinder<AnchorDetailFragmentDialog, String>() {

                @Override
                public boolean bindView(AnchorDetailFragmentDialog anchorDetailFragmentDialog, String announcement) {
                    // A non-empty announcement is shown after filtering. In an anchor dialog an
                    // exact empty string shows "无"; a null announcement changes nothing.
                    if (mViewHolder.announcementView != null && !TextUtils.isEmpty(announcement)) {
                        String filterTxt = filterPresenterAnnouncement(announcement);
                        mViewHolder.announcementView.setText(filterTxt);
                        mViewHolder.announcementView.setVisibility(View.VISIBLE);
                    } else if (isAnchorDialog()) {
                        if ("".equals(announcement)) {
                            mViewHolder.announcementView.setText("无");
                            mViewHolder.announcementView.setVisibility(View.VISIBLE);
                        }
                    }
                    return true;
                }
            });

            ServiceCenter2.getService(IPresenterInfoModule.class).bindPresenterLevelInfo(AnchorDetailFragmentDialog.this, new ViewBinder<AnchorDetailFragmentDialog, PresenterLevelProgressRsp>() {

                @Override
                public boolean bindView(AnchorDetailFragmentDialog anchorDetailFragmentDialog, PresenterLevelProgressRsp info) {
                    if (mViewHolder.presenterLevelView != null) {
                        mViewHolder.presenterLevelView.setPresenterInfo(info);
                    }
                    return false;
                }
            });

            ServiceCenter2.getService(IPresenterInfoComponent.class).getPresenterInfoModule().bindPresenterGuildInfo(this, new ViewBinder<AnchorDetailFragmentDialog, GuildBaseInfo>() {
                @Override
                public boolean bindView(AnchorDetailFragmentDialog anchorDetailFragmentDialog, GuildBaseInfo info) {
                    if (mViewHolder.guildView != null) {
                        mViewHolder.guildView.setGuildInfo(info, -1);
                    }
                    return false;
                }
            });

            ServiceCenter2.getService(IAnchorLabelComponent.class).getAnchorLabelModule().bindCurCertifiedTagInfo(AnchorDetailFragmentDialog.this, new ViewBinder<AnchorDetailFragmentDialog, GetPresenterCertTagRsp>() {

                @Override
                public boolean bindView(AnchorDetailFragmentDialog anchorDetailFragmentDialog, GetPresenterCertTagRsp info) {
                    if (mViewHolder.certifiedTagView != null) {
                        if (isCertifiedTagInfoEmpty(info)) {
                            return false;
                        } else {
                            // The tag image loads with the static RGB_565 options; a load failure
                            // hides the view, success shows it.
                            ImageLoader.getInstance().loaderImage(mViewHolder.certifiedTagView, info.tIntroTagInfo.sIntroTagUrl, ANCHOR_LABEL_PORTRAIT_OPTIONS, new IImageLoaderStrategy.BitmapLoadListener() {
                                @Override
                                public void onLoadingFail(String url) {
                                    mViewHolder.certifiedTagView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadingComplete(Bitmap result) {
                                    mViewHolder.certifiedTagView.setImageBitmap(result);
                                    mViewHolder.certifiedTagView.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                    return false;
                }
            });
        }

        if (mViewHolder.masterLevelProgressView != null) {
            // Progress is requested for any card whose layout has the progress view; an error
            // hides it. Both results are applied on the main thread.
            MasterLevelHelper.INSTANCE.getMasterLevelProgress(mViewData.targetUid, new DataCallback<MasterLevelProgressRsp>() {
                @Override
                public void onError(@NonNull CallbackError error) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mViewHolder.masterLevelProgressView != null) {
                                mViewHolder.masterLevelProgressView.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                @Override
                public void onResponse(final MasterLevelProgressRsp rsp, Object extra) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mViewHolder.masterLevelProgressView != null) {
                                mViewHolder.masterLevelProgressView.setInfo(rsp);
                            }
                        }
                    });
                }
            });
        }

        int roomMode = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode();
        // Room modes 1 and 2 show the master-level tag, filled only when the response has tBase.
        // Other modes fall through to the reception level, which applies only in that room type.
        if (roomMode == 1 || roomMode == 2) {
            if (mViewHolder.masterLevelTagView != null) {
                MasterLevelHelper.INSTANCE.getMasterLevelBase(mViewData.targetUid, new DataCallback<MasterLevelBaseRsp>() {
                    @Override
                    public void onError(@NonNull CallbackError error) {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mViewHolder.masterLevelTagView != null) {
                                    mViewHolder.masterLevelTagView.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(final MasterLevelBaseRsp rsp, Object extra) {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mViewHolder.masterLevelTagView != null && rsp.tBase != null) {
                                    mViewHolder.masterLevelTagView.setVisibility(View.VISIBLE);
                                    mViewHolder.masterLevelTagView.setLevel(rsp.tBase.iLevel, rsp.tBase.iLightUp == 1);
                                    setMasterLevelTagAction(rsp.tBase.lMasterUid, rsp.tBase.iLevel, rsp.tBase.iLightUp);
                                }
                            }
                        });
                    }
                });
            }
        } else {
            // 其他房间模式下，交友房尝试获取接待等级
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom() && mViewHolder.receptionLevelView != null) {
                // The reception level is observed on the main thread and its disposable kept in
                // request, so onDestroyView cancels a late result; a null level leaves the view as
                // it was.
                Disposable receptionLevelDis = ReceptionLevelHelper.getReceptionLevel(mViewData.targetUid).observeOn(
                        AndroidSchedulers.mainThread()).subscribe((levelBase, error) -> {
                    if (levelBase != null) {
                        mViewHolder.receptionLevelView.setLevel(levelBase.iLevel, levelBase.iLightUp);
                        mViewHolder.receptionLevelView.setOnClickDialog(levelBase.lUid);
                    }
                });
                request.add(receptionLevelDis);
            }
        }
    }

    /**
     * Runs the operation only when an activity is attached and not finishing; otherwise it logs
     * the operation's name and does nothing.
     */
    private void doActivitySafeOperation(@NonNull ActivityOperation operation) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            operation.execute(activity);
        } else {
            KLog.info(TAG, "execute op:%s but activity is disable", operation.getName());
        }
    }

    private void queryUserInfo() {
        // Pitaya builds ask a separate service for the card, store its vip level info, and feed
        // the card to onGetVipCardSuccess as if it were the usual event; a null response or card
        // shows the failed state.
        if (AppConstant.getPitaya()) {
            // 使用cliveappcenter的接口获取用户信息更新mViewData，参考EventUserExInfo.OnGetVipCardSuccess事件，onGetVipCardSuccess回调更新UI
            GetAcmUserCardReq rsq = new GetAcmUserCardReq();
            rsq.tId = WupHelper.getUserId();
            rsq.lPid = mViewData.liveUid;
            rsq.lUid = mViewData.targetUid;

            KiwiWupFunctionExtendKt.sendRequest("pitaya_ui", "getAcmUserCard", rsq, new GetAcmUserCardRsp())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe((rsp, error) -> {
                        if (rsp == null || rsp.tUserCard == null) {
                            onGetVipCardFail();
                            return;
                        }
                        mViewData.vipLevelInfo = rsp.tUserBase;
                        onGetVipCardSuccess(new EventUserExInfo.OnGetVipCardSuccess(rsp.tUserCard, "queryUserInfo"));
                    });
            return;
        }
        ViewData2 data = mViewData;
        // Non-Pitaya builds query the extended user info; success and failure reach the same
        // handlers as the Pitaya path.
        ServiceCenter2.getService(IUserExInfoModule.class).queryUserExInfo(new IUserExInfoModel.QueryUserExInfo(data.liveUid, data.targetUid, TAG), new IUserExInfoModule.QueryUserExInfoCallback() {
            @Override
            public void onSuccess(GetUserCardRsp response) {
                EventUserExInfo.OnGetVipCardSuccess event = new EventUserExInfo.OnGetVipCardSuccess(response, "queryUserExInfo");
                onGetVipCardSuccess(event);
            }

            @Override
            public void onError(DataException e) {
                onGetVipCardFail();
            }
        });
    }

    /**
     * Runs on the main thread and returns if the fragment has lost its activity or view. The
     * avatar and content are swapped for the failed layout, which refreshUserInfo reverses.
     */
    private void onGetVipCardFail() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                KLog.info(TAG, "==onGetVipCardFail===");
                mViewHolder.avatarView.setVisibility(View.GONE);
                mViewHolder.contentLayout.setVisibility(View.GONE);
                mViewHolder.nobleLayout.setBackground(null);
                mViewHolder.contentLayout.setBackgroundResource(2131236936);
                mViewHolder.failedLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Login and logout both refresh the whole card, because relation, self-card state and managed
     * buttons depend on who is logged in.
     */
    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onLogOutFinished(EventLogin.LoginOut finish) {
        refreshUserInfo();
    }

    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onLoginSuccess(LoginResult event) {
        refreshUserInfo();
    }

    /**
     * Subscription events are app-wide, so each handler first ignores events for other uids.
     * Success stores the new relation, releases the button lock and redraws.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeSuccess(SubscribeCallback.SubscribeAnchorSuccess event) {
        if (event.mUid != mViewData.targetUid) {
            KLog.error(TAG, "[onSubscribeSuccess] anchorUid = %s, responseId = %s", String.valueOf(mViewData.targetUid), event.mUid);
            return;
        } else {
            ViewData2.setRelation(mViewData, event.mNewRelation);
        }
        mLockSubscribeButton = false;
        subscribeSuccess();
    }

    /**
     * Updates buttons, shows a toast and adds one to the stored fan count locally instead of
     * asking the server again.
     */
    public void subscribeSuccess() {
        updateSpringButton();

        ToastUtil.showLongToastResId(2131824531);

        setAnchorFansNum(ViewData2.getFansNum(mViewData) + 1L);
        if (ArkValue.debuggable()) {
            KLog.debug(this, "Subscribe---[onSubscribeSuccess]");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeFail(SubscribeCallback.SubscribeAnchorFail event) {
        if (event.mUid != mViewData.targetUid) {
            KLog.error(TAG, "[onSubscribeFail] anchorUid = %d, responseId = %d", mViewData.targetUid, event.mUid);
            return;
        }
        mLockSubscribeButton = false;
        if (isResumed()) {
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule().commonActionOnSubscribeFail(true, event);
        }
        KLog.error(this, "Subscribe---[onSubscribeFail]");
    }

    //取消成功
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCancelSubscribeSuccess(SubscribeCallback.UnSubscribeAnchorSuccess event) {
        KLog.info(TAG, "[onCancelSubscribeSuccess] uid=%d", event.mUid);
        if (event.mUid != mViewData.targetUid) {
            KLog.error(TAG, "[onSubscribeSuccess] mViewData.mTargetUid = %d, event.mUid = %d", mViewData.targetUid,
                    event.mUid);
            return;
        }
        mLockSubscribeButton = false;
        ViewData2.setRelation(mViewData, event.mNewRelation);
        cancelSubscribeSuccess();
    }


    /**
     * Only a toast: the lock is not released and the buttons are not redrawn here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCancelSubscribeFail(SubscribeCallback.UnSubscribeAnchorFail event) {
        KLog.info(TAG, "[onCancelSubscribeFail]");
        if (event.mUid != mViewData.targetUid) {
            return;
        }
        ToastUtil.showLongToastResId(2131824523);
    }


    /**
     * The relation and buttons change only on success, but the lock is released either way, so a
     * failed query still unblocks the buttons for later updates.
     */
    @de.greenrobot.event.Subscribe(threadMode = ThreadMode.MainThread)
    public void onQueryUserRelation(QueryUserRelationEvent qryRt) {
        if (qryRt.isSuccess()) {
            ViewData2.setRelation(mViewData, qryRt.getRelation());
            updateSpringButton();
        }
        mLockSubscribeButton = false;

    }

    /**
     * Subtracts one from the stored count, e.g. 100 becomes 99, then redraws the buttons and shows
     * a toast.
     */
    private void cancelSubscribeSuccess() {
        setAnchorFansNum(ViewData2.getFansNum(mViewData) - 1);
        updateSpringButton();
        ToastUtil.showLongToastResId(2131824524);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRoomTemplateSwitch(FlagHolder holder) {
        if (isAnchorDialog()) {
            dismiss();
        }
    }

    private void reportOpenEvent() {
        // Star-show rooms report the open with a source tag; otherwise only sources 401 and 402
        // report, each with its own event.
        if (isMobileStarShowRoom()) {
            ServiceCenter2.getService(IReportModule.class).eventByService("Click/PhoneShowLive/UserCard", UserCardReportHelper.getTagBySource(mViewData.clickSource));

        } else {
            switch (mViewData.clickSource) {
                case 401:
                    ServiceCenter2.getService(IReportModule.class).eventByService("Click/Makefriends/UserCard", "打开");
                    break;
                case 402:
                    ServiceCenter2.getService(IReportModule.class).eventByService("Click/Makefriends/AnchorCard");
                    break;
            }
        }

    }

    /**
     * Only source 401 reports a cancel; onCancel calls this for cancels, not for every dismissal.
     */
    private void reportCloseEvent() {
        switch (mViewData.clickSource) {
            case 401:
                ServiceCenter2.getService(IReportModule.class).eventByService("Click/Makefriends/UserCard", "取消");
                break;

        }
    }

    /**
     * Skips anchor cards. Noble view types get one text colour and icon pair, others another;
     * isReportBtn picks report or manage icons, and bounds are set to the intrinsic size as
     * setCompoundDrawables needs.
     */
    private void setManageAndReportColorAndDrawable(TextView manageBtn, boolean isReportBtn) {
        if (isAnchorDialog()) {
            return;
        }
        Drawable drawable = null;
        if (mViewData.isSpecialViewType()) {
            manageBtn.setTextColor(ContextCompat.getColor(getActivity(), 2131101056));
            drawable = ContextCompat.getDrawable(getActivity(), isReportBtn ? 2131236552 : 2131236723);
        } else {
            manageBtn.setTextColor(ContextCompat.getColor(getActivity(), 2131101045));
            drawable = ContextCompat.getDrawable(getActivity(), isReportBtn ? 2131236553 : 2131236722);
        }
        int size = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), size);
        manageBtn.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 用户卡片展示所需的数据
     */
    public static class ViewData2 {
        /**
         * UIDs default to 0 and strings to "", matching readArgs defaults, so a Bundle without a
         * key leaves the same values as no Bundle.
         */
        public long targetUid = 0;
        public long liveUid = 0;
        public String message = "";
        public String avatar = "";
        public String nickname = "";
        public String huyaNumber = "";
        /**
         * -1 marks an age or level not yet received; setExtraInfo clamps a negative age to 0.
         */
        public int age = -1;
        public int gender = 1;
        public int userLevel = -1;
        public AcmUserVipLevelBaseInfo vipLevelInfo = null;
        public String signature = "";
        public String location = "";
        public long fansNum;
        public int clickSource;
        public String pendantUrl = "";
        public long decorationId = 0;
        public int nobleLevel = 0;
        public int nobleAttrType = 0;
        /**
         * Relation bit value read through the IRelation.RelationType helpers, set from
         * subscription, relation-query and live-push events.
         */
        public int relation;
        public UserPetMountsInfo petMountsInfo;
        public ArrayList<UserPetMountsInfo> petList = null;
        public String backgroundUrl;
        public String badgeUrl;
        public ArrayList<DecorationInfo> decorationInfoList = null;
        /**
         * Starts as the normal viewer type until refreshViewType runs from initArgs.
         */
        public int viewType = VIEW_TYPE_NORMAL_VIEWER;
        // 贵宾带有自定义资源置非空
        public String specialCardBgId = null;
        /**
         * Updated only when the noble level counts as noble, so a later non-noble level keeps the
         * earlier value.
         */
        public boolean hasNobleBackground = false;
        /**
         * Mic flags are set by updateMicState and used to pick the view type and the report
         * button.
         */
        public boolean onMic = false;
        public boolean seatSpecial = false;

        public static boolean isNobleBackgroundSet(ViewData2 viewData2) {
            return viewData2.hasNobleBackground;
        }

        public static int setRelation(ViewData2 viewData2, int newRelation) {
            viewData2.relation = newRelation;
            return newRelation;
        }

        public static int getRelation2(ViewData2 viewData2) {
            return viewData2.relation;
        }

        public static boolean isOnMic(ViewData2 viewData2) {
            return viewData2.onMic;
        }

        public static long setFansNum(ViewData2 viewData2, long newFansNum) {
            viewData2.fansNum = newFansNum;
            return newFansNum;
        }

        public static long getFansNum(ViewData2 viewData2) {
            return viewData2.fansNum;
        }

        public static MutedReason getCardType(ViewData2 viewData2) {
            return viewData2.resolveCardType();
        }

        /**
         * Maps click source to the card type passed to the manage dialog. For example 202 gives
         * fansRank, 211 gives vipBar, and an unlisted source such as 0 gives defaultBarrage.
         */
        public final MutedReason resolveCardType() {
            switch (clickSource) {
                case 103:
                    return MutedReason.onSendItem;
                case 105:
                    return MutedReason.weekRank;
                case 108:
                case 110:
                    return MutedReason.onUserEnterNotice;
                case 112:
                    return MutedReason.fansRank;
                case 113:
                case 114:
                    return MutedReason.onUserEnterNotice;
                case 115:
                    return MutedReason.fansSupport;
                case 201:
                case 202:
                    return MutedReason.fansRank;
                case 203:
                case 204:
                    return MutedReason.weekRank;
                case 208:
                case 209:
                    return MutedReason.onUserEnterNotice;
                case 210:
                case 211:
                    return MutedReason.vipBar;
                case 212:
                case 213:
                    return MutedReason.onSendItem;
                default:
                    return MutedReason.defaultBarrage;
            }
        }

        /**
         * Sources 101, 402 and 117 mark an anchor card; subscribe, fans, binding and styling all
         * branch on this.
         */
        public boolean isAnchor() {
            return clickSource == 101 || clickSource == 402 || clickSource == 117;
        }

        /**
         * The noble layout variant for anchors or viewers; getViewerCode is the plain variant.
         */
        public final int getAnchorCode() {
            return isAnchor() ? VIEW_TYPE_NOBLE_ANCHOR : VIEW_TYPE_NOBLE_VIEWER;
        }

        public final int getViewerCode() {
            return isAnchor() ? VIEW_TYPE_NORMAL_ANCHOR : VIEW_TYPE_NORMAL_VIEWER;
        }

        /**
         * A null cardBgId is looked up by target uid and kept only if that background exists. Then
         * precedence is: room mode 1 with a special mic seat gives normal viewer; anchor or no
         * special background gives noble or normal by hasNobleBackground; otherwise special
         * viewer. E.g. a noble viewer without special background gets 2.
         */
        public void refreshViewType(String cardBgId) {
            if (ServiceCenter2.getService(INobleComponent.class).getModule().isNoble(nobleLevel)) {
                hasNobleBackground = ServiceCenter2.getService(INobleComponent.class).getModule().userCardNobleBackgroundExists(nobleLevel, nobleAttrType);
            }

            if (cardBgId == null) {
                cardBgId = ServiceCenter2.getService(INobleComponent.class).getModule().getResIdByUid(targetUid);
            }
            specialCardBgId = ServiceCenter2.getService(INobleComponent.class).getModule().isUserSpecialCardBgExist(cardBgId) ? cardBgId : null;

            updateMicState();
            if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode() == 1
                    && onMic && seatSpecial) {
                viewType = VIEW_TYPE_NORMAL_VIEWER;
            } else if (isAnchor() || specialCardBgId == null) {
                viewType = hasNobleBackground ? getAnchorCode() : getViewerCode();
            } else {
                viewType = VIEW_TYPE_SPECIAL_VIEWER;
            }
        }

        public int getViewType() {
            return viewType;
        }

        /**
         * True for both noble view types; setManageAndReportColorAndDrawable uses it to pick
         * colours.
         */
        public boolean isSpecialViewType() {
            return viewType == VIEW_TYPE_NOBLE_ANCHOR || viewType == VIEW_TYPE_NOBLE_VIEWER;
        }

        /**
         * A null Bundle keeps the field defaults; otherwise absent keys fall back to 0 or "".
         */
        public void readArgs(Bundle args) {
            if (args == null) {
                return;
            }
            liveUid = args.getLong(ARGS_LIVE_UID, 0);
            targetUid = args.getLong(ARGS_TARGET_UID, 0);
            avatar = args.getString(ARGS_AVATAR, "");
            message = args.getString(ARGS_MESSAGE, "");
            nickname = args.getString(ARGS_NICKNAME, "");
            clickSource = args.getInt(ARGS_CLICK_SOURCE, 0);
            nobleLevel = args.getInt(ARGS_NOBLE_LEVEL, 0);
            nobleAttrType = args.getInt(ARGS_ATTR_TYPE, 0);
        }

        // 交友房中查找目标用户是否在麦上及其麦位类型
        public final void updateMicState() {
            if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
                return;
            }

            List<MeetingSeat> list = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicList();
            if (FP.empty(list)) {
                return;
            }

            for (MeetingSeat meetingSeat : list) {
                if (targetUid == meetingSeat.lUid) {
                    onMic = true;
                    seatSpecial = meetingSeat.iSeatTypeV2 != 1;
                    return;
                }
            }
        }
    }

    @Override
    public void onStart() {
        // An exception from super.onStart is logged and swallowed so the window set-up below still
        // runs.
        try {
            super.onStart();
        } catch (Exception e) {
            KLog.error(TAG, "=onStart error=>");
        }

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window wd = dialog.getWindow();
        if (wd == null) {
            return;
        }
        // The window fills the screen with a custom animation and no dimming; the outer layout
        // supplies any backdrop and handles outside taps.
        wd.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wd.setWindowAnimations(2131887444);
        android.view.WindowManager.LayoutParams params = wd.getAttributes();
        params.dimAmount = 0.0f; //对话框以外的区域不变暗
        wd.setAttributes(params);
    }

    public boolean isShow() {
        return mShown;
    }

    public void show(FragmentManager fm, OnDismissListener listener) {
        // A second show on the same instance, while added or flagged shown, is ignored. A fragment
        // already holding TAG is removed in the same transaction so only one card stays.
        if (isAdded() || mShown) {
            //已经show或者add不再show
            return;
        }
        mDismissListener = listener;
        mShown = true;
        Fragment pre = fm.findFragmentByTag(TAG);
        FragmentTransaction ft = fm.beginTransaction();
        if (pre != null) {
            ft.remove(pre);
        }
        // An IllegalStateException from showing after state save is logged and swallowed; mShown
        // is reset, so a later show call on this instance can try again.
        try {
            super.show(ft, TAG);
        } catch (IllegalStateException ie) {
            KLog.error(TAG, ie);
            mShown = false;
        }
        // The seat-information click is reported even when the show threw.
        ServiceCenter2.getService(IReportModule.class).eventByService("Click/Shangjing/Mic/Seat/Information");
    }

    @Override
    public void dismiss() {
        Activity activity = getActivity();
        // Only dismisses a card that is added, flagged shown and attached to a live activity.
        // State loss is allowed so a dismiss after onSaveInstanceState does not throw.
        if (activity != null && !activity.isFinishing() && isAdded() && mShown) {
            dismissAllowingStateLoss();
            mShown = false;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel comes before onDismiss, so the close event is reported only for cancels such as
        // back presses.
        super.onCancel(dialog);
        reportCloseEvent();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the flag even on dismissals that did not pass through dismiss(). The listener
        // runs once and is cleared so a repeat onDismiss cannot call it again.
        mShown = false;
        if (fromChatList()) {
            //底部幻灯片更新
            ArkUtils.send(new UserCardEvent.CloseUserCard());
        }
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
            mDismissListener = null;
        }
    }

    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onGetVipCardSuccess(final EventUserExInfo.OnGetVipCardSuccess event) {
        // Posted to the main thread even though the subscriber already runs there, because
        // queryUserInfo also calls this from other callbacks. It returns if the view is gone.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                // A response without tUsrBase is ignored and the card keeps what it shows.
                if (event != null && event.response != null && event.response.tUsrBase != null) {
                    final UserBase user = event.response.tUsrBase;
                    mViewData.avatar = user.sAvatarUrl;
                    mViewData.nickname = user.sNickName;
                    mViewData.huyaNumber = user.sHuyaId;
                    mViewData.gender = user.iGender;
                    mViewData.age = event.response.iAge;
                    mViewData.signature = user.sSign;
                    mViewData.location = user.sLocation;
                    mViewData.userLevel = user.iUserLevel;
                    mViewData.decorationId = event.response.lDecoId;
                    // The pendant url is taken from the decoration id through the avatar pendant
                    // manager.
                    mViewData.pendantUrl = ServiceCenter2.getService(IAvatarPendantManager.class).url(event.response.lDecoId, 1);
                    //大图背景
                    mViewData.backgroundUrl = event.response.sBackGroundUrl;
                    //高消费徽章
                    mViewData.badgeUrl = event.response.sBadgeUrl;

                    setHighConsumer();
                    NobleInfo nobleInfo = event.response.tNobleInfo;
                    // The noble level is set only when noble info exists, and the attribute type
                    // only when level attributes exist; otherwise argument values stay.
                    if (nobleInfo != null) {
                        mViewData.nobleLevel = nobleInfo.iNobleLevel;
                        if (nobleInfo.tLevelAttr != null) {
                            mViewData.nobleAttrType = nobleInfo.tLevelAttr.iAttrType;
                        }
                    }
                    //勋章列表
                    ArrayList<DecorationInfo> decorationInfoList = event.response.vDecoInfo;
                    KLog.info(TAG, "Robin** 个人卡片 decorationInfoList: " + decorationInfoList);
                    if (!FP.empty(decorationInfoList)) {
                        mViewData.decorationInfoList = decorationInfoList;
                    }

                    // A pet with id above 0 is copied field by field into the mounts type the
                    // noble tip and pet dialog use.
                    UserRidePetInfo petInfo = event.response.tPetInfo;
                    if (petInfo != null && petInfo.lPetId > 0) {
                        UserPetMountsInfo mountsInfo = new UserPetMountsInfo();
                        mountsInfo.lPetId = petInfo.lPetId;
                        mountsInfo.sPetName = petInfo.sPetName;
                        mountsInfo.sPetAction = petInfo.sPetAction;
                        mountsInfo.iPetFlag = petInfo.iPetFlag;
                        mountsInfo.iWeight = petInfo.iWeight;
                        mountsInfo.iRideFlag = petInfo.iRideFlag;
                        mountsInfo.lBeginTs = petInfo.lBeginTs;
                        mountsInfo.lEndTs = petInfo.lEndTs;
                        mountsInfo.iSourceType = petInfo.iSourceType;
                        mountsInfo.iPetType = petInfo.iPetType;
                        mountsInfo.mPetDetail = petInfo.mPetDetail;
                        mViewData.petMountsInfo = mountsInfo;
                        updateNobleTipInfo(mountsInfo);
                    }
                    // An iDiyId of 0 means no diy background, so the lookup by uid is used. If the
                    // type differs from the inflated one, the layout is rebuilt, rebound, given a
                    // background, and its anchor bindings redone onto the new views.
                    mViewData.refreshViewType(event.response.iDiyId == 0 ? null : String.valueOf(event.response.iDiyId));
                    if (mViewData.getViewType() != mViewType) {
                        KLog.info(TAG, "viewType change totally");
                        View contentView = addContentViews();
                        mViewHolder.bindViews(contentView);
                        addMedalModule();
                        firstBindDataAndUI();
                        setBackground();
                        unbindValue();
                        bindValue();

                    } else {
                        KLog.info(TAG, "viewType maintain");
                    }

                    String decoUrl = event.response.sLogoDecoUrl;
                    // The "<ua>" placeholder in the logo decoration url is replaced in the
                    // response object itself.
                    if (null != decoUrl && decoUrl.contains("<ua>")) {
                        event.response.sLogoDecoUrl = event.response.sLogoDecoUrl.replace("<ua>", String.valueOf(8));
                    }
                    //头像
                    ImageLoader.getInstance().displayImage(mViewData.avatar, mViewHolder.avatarView.avatarImageView(), ImageOptions2.progressiveConfig);
                    //昵称
                    setNickName(mViewData.nickname);
                    //签名
                    setSignature(mViewData.signature);
                    setExtraInfo(mViewData.age, mViewData.location);
                    // 头像
                    setAvatar();
                    //设置等级
                    setLevel();

                    // The server fan count replaces any local +1 or -1 from earlier subscribe
                    // events.
                    setAnchorFansNum(event.response.iSubscribedCount);

                    KLog.debug(TAG, "[onGetVipCardSuccess] avatar=%s, nick=%s, age=%d, location=%s, sign=%s, level=%d"
                            , mViewData.avatar, mViewData.nickname, mViewData.age, mViewData.location, mViewData.signature
                            , mViewData.userLevel);

                    //填充性别
                    UserInfoUtils.fillUserGender(mViewHolder.nickNameView, mViewData.gender);

                    updatePendantView();
                }
            }
        });
    }

    /**
     * Live-push events for other uids or failed attempts are logged and dropped; success stores
     * the new relation and redraws the button icon.
     */
    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onOpenLivePushComplete(OpenLivePushEvent event) {
        KLog.info(TAG, "[onOpenLivePushComplete]");
        if (event.uid != mViewData.targetUid) {
            KLog.error(TAG, "[onOpenLivePushComplete] mViewData.mTargetUid = %d, event.mUid = %d", mViewData.targetUid,
                    event.uid);
            return;
        }
        if (!event.isSuccess) {
            KLog.error(TAG, "[onOpenLivePushComplete] failed");
            return;
        }
        ViewData2.setRelation(mViewData, event.newRelation);
        updateSpringButton();
    }

    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onCloseLivePushComplete(CloseLivePushEvent event) {
        KLog.info(TAG, "[onCloseLivePushComplete]");
        if (event.uid != mViewData.targetUid) {
            KLog.error(TAG, "[onCloseLivePushComplete] mViewData.mTargetUid = %d, event.mUid = %d", mViewData.targetUid,
                    event.uid);
            return;
        }
        if (!event.isSuccess) {
            KLog.error(TAG, "[onCloseLivePushComplete] failed");
            return;
        }
        ViewData2.setRelation(mViewData, event.newRelation);
        updateSpringButton();
    }




    /**
     * Passed to doActivitySafeOperation; getName is used only for the log line when the activity
     * is gone.
     */
    public interface ActivityOperation {
        String getName();

        void execute(@NonNull Activity activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order: set the page ref, build the views, send the data queries, bind anchor streams,
        // then register the fold callback, which finds the outer layout by id.
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateCRef(getCRef());

        initView();
        initData();
        bindValue();

        if (mWindowManager != null) {
            mWindowManager.registerDeviceStateChangeCallback(mExecutor, mDeviceStateChangeCallback);
        }

        // Only the shown flag is restored; the card data is rebuilt from the arguments and new
        // queries.
        if (savedInstanceState != null) {
            mShown = savedInstanceState.getBoolean(FRAGMENT_SHOW_STATE, false);
            KLog.info(TAG, "onViewCreated savedInstanceState show = " + mShown);

        }
    }

    /**
     * The subscription, relation, noble and pet queries answer through event subscribers here, not
     * through callbacks.
     */
    private void initData() {
        queryUserInfo();
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getSubscribeStatus(mViewData.targetUid);
        ServiceCenter2.getService(IRelation.class).getRelation(mViewData.targetUid, new IImModel.EmptyMsgCallback<>());
        ServiceCenter2.getService(INobleComponent.class).getModule().queryNobleInfo(mViewData.targetUid);
        ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getUserPetMountsList(mViewData.targetUid);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(FRAGMENT_SHOW_STATE, mShown);
    }

    /**
     * Pet list results arrive as an event; updateUserPet keeps the list only when a shown pet is
     * present.
     */
    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onQueryUserPetList(UserPetEvent.GetUserPetListCallback event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onQueryUserPetList " + event.showPet);
        }
        updateUserPet(event.showPet, event.petMountsInfoList);
    }


    /**
     * A background url hides the noble background view and loads into the high-consumer view; the
     * badge is loaded in a circle when a url exists, else hidden.
     */
    private void setHighConsumer() {
        ImageLoader loader = ImageLoader.getInstance();

        if (!FP.empty(mViewData.backgroundUrl)) {
            if (null != mViewHolder.nobleBackgroundView) {
                mViewHolder.nobleBackgroundView.setVisibility(View.GONE);
            }
            if (null != mViewHolder.highConsumerBackgroundView) {
                loader.displayImage(mViewData.backgroundUrl, mViewHolder.highConsumerBackgroundView);
            }
        }

        if (null != mViewHolder.badgeView) {
            if (!FP.empty(mViewData.badgeUrl)) {
                //设置徽章
                loader.displayImage(mViewData.badgeUrl, mViewHolder.badgeView, ImageOptions2.circleConfig);
                mViewHolder.badgeView.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.badgeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Repositions the outer container on fold changes. Runs through mExecutor on the main thread
     * and does nothing on SDK 26 and below or when the view is gone.
     */
    public class DeviceStateChangeCallback implements Consumer<DeviceState> {
        @Override
        public void accept(DeviceState state) {
            if (Build.VERSION.SDK_INT <= 26) {
                return;
            }

            // 第一步：通过ID获取FrameLayout
            FrameLayout frameLayout = (FrameLayout) AnchorDetailFragmentDialog.this.findViewById(2131301300);
            if (frameLayout == null) {
                return;
            }

            // 第二步：从子视图中获取LayoutParams
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            int orientation = AnchorDetailFragmentDialog.this.getResources().getConfiguration().orientation;

            boolean layoutChanged = false;
            // In posture 2 and portrait on a device with a display fold, the container gets a top
            // margin of 1200 and bottom gravity every time. Other cases reset to zero margin and
            // center gravity, calling setLayoutParams only if a value changed.
            if (state.getPosture() == 2) {
                // 半开状态
                if (orientation == Configuration.ORIENTATION_PORTRAIT && UIUtils.hasDisplayFold(mWindowManager)) {
                    layoutParams.topMargin = 1200;
                    layoutParams.gravity = Gravity.BOTTOM;
                    frameLayout.setLayoutParams(layoutParams);
                } else {
                    if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0;
                        layoutChanged = true;
                    }

                    if (layoutParams.gravity != Gravity.CENTER) {
                        layoutParams.gravity = Gravity.CENTER;
                        layoutChanged = true;
                    }

                    if (layoutChanged) {
                        frameLayout.setLayoutParams(layoutParams);
                    }
                }
            } else if (state.getPosture() == 3) {
                // 完全展开状态
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0;
                    layoutChanged = true;
                }

                if (layoutParams.gravity != Gravity.CENTER) {
                    layoutParams.gravity = Gravity.CENTER;
                    layoutChanged = true;
                }

                if (layoutChanged) {
                    frameLayout.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
