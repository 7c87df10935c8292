/*
 * Plays one queued gift, noble-promotion, lottery, revenue-activity or virtual-room effect at a
 * time as an IAssembleWorker over EffectInfo items. start() picks a player by effect type and
 * creates it on first use. onAboutToShow() then shows the matching views and applies the
 * subclass's layout style, after which the animation is started, often posted to a later UI
 * message, alongside the count shown by mNumberView. Players report readiness to the saved
 * WorkerListener through onWorkStart, and onEffectCompleted() hides the info views and reports
 * onWorkEnd. update() refreshes counts for repeated sends, while cancel() and detaching from the
 * window stop every player and reset the replay throttles.
 */
package com.duowan.kiwi.channel.effect.impl.gift.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.ActivitySpecialContentItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.R;
import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource;
import com.duowan.kiwi.alphavideo.vap.mix.Resource;
import com.duowan.kiwi.alphavideo.vap.mix.Src;
import com.duowan.kiwi.alphavideo.vap.mix.SrcExt;
import com.duowan.kiwi.ar.api.IUnityModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.channel.effect.api.IEffectComponent;
import com.duowan.kiwi.channel.effect.api.effect.EffectEvent;
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.effect.LotteryItem;
import com.duowan.kiwi.channel.effect.api.effect.RevenueActivityItem;
import com.duowan.kiwi.channel.effect.api.widget.style.BaseEffectStyle;
import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftFullTextureView;
import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftHandDrawnViewWrapper;
import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftInfoView;
import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftNumberView;
import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftWebpView;
import com.duowan.kiwi.channel.effect.impl.gift.widget.LotteryGiftView;
import com.duowan.kiwi.channel.effect.impl.gift.widget.NobleTextureView;
import com.duowan.kiwi.channel.effect.impl.gift.widget.UnityGiftContainer;
import com.duowan.kiwi.channel.effect.impl.gift.widget.VirtualRoomGiftContainer;
import com.duowan.kiwi.common.schedule.assemble.IAssembleWorker;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.view.IGiftDecoration;
import com.duowan.kiwi.ui.widget.webp.IWebpView;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import app.core.ItemLotterySubNotice2;
import app.core.ImageConfigConstants;
import app.core.ViewInflater;
import app.core.ServiceCenter2;
import app.core.MapUtils;
import app.core.ParseUtil2;

/**
 * 该类展示礼物, 新贵等特效动画, 及信息展示
 */
public abstract class GiftEffectContainer extends FrameLayout implements IAssembleWorker<EffectInfo> {

    public static final String TAG = "GiftEffectContainer";

    /**
     * Fraction of the total frames at which a lottery gift posts its lottery message: with 200
     * frames the message goes out at frame 110 or later.
     */
    public final static float MESSAGE_LOTTERY = 0.55f;//抽奖礼物播放百分之几时候显示抽奖信息
    /**
     * Fraction of the total frames at which the prize-pool animation starts in mLotteryGiftView:
     * with 200 frames that is frame 100 or later. It is a little earlier than MESSAGE_LOTTERY, so
     * the pool animation starts first.
     */
    public final static float ANIMATION_LOTTERY = 0.5f;//抽奖礼物播放百分之几时候显示奖池动画

    /**
     * Start time in milliseconds of the last noble promotion that was played. startPromote
     * compares it with mTimeInterval to drop promotions that come too close together. cancel()
     * sets it back to 0, so the next promotion always passes.
     */
    public long mLastTime;
    /**
     * One timestamp shared by startGiftFull, startRevenueActivity, startUnityAnimation and
     * startVRRoomGift, so a single throttle window covers all four kinds of large effect.
     */
    public long mLastGiftFullTime; // 记录上次播放超级礼物的开始时间
    /**
     * Webp player for normal and lottery gifts. checkIfUpdateNumber also reads the item it
     * currently holds to match batch receivers.
     */
    public GiftWebpView mEffectView;

    public GiftInfoView mInfoView;
    public GiftNumberView mNumberView;
    public NobleTextureView mTextureView;
    public GiftFullTextureView mGiftFullTextureView;
    public GiftHandDrawnViewWrapper mGiftHandDrawnView;
    public UnityGiftContainer mUnityGiftContainer;
    public VirtualRoomGiftContainer mVirtualRoomEffect;
    /**
     * Fallback image shown by showEmptyView when an animation cannot play; onEffectCompleted and
     * cancel hide it again.
     */
    public ImageView mEmptyView;
    public ViewGroup mRootContainer;
    public LotteryGiftView mLotteryGiftView;
    public LinearLayout mGiftCount;
    public ViewGroup mWebpContainer;
    /**
     * Listener passed to the latest start() call, replaced on every start. Players call its
     * onWorkStart when an animation is ready, and onEffectCompleted calls its onWorkEnd.
     */
    public WorkerListener<EffectInfo> mFlowAnimListener;
    /**
     * Last style applied. onAboutToShow compares it with equals so that layout params are
     * rewritten only when the style actually changes.
     */
    public BaseEffectStyle mEffectStyle;
    /**
     * Copied into each texture player when it is created. setForceVolumeEnable also pushes it into
     * players that already exist.
     */
    public boolean isForceVolumeEnable;

    //贵族晋升动画的时间间隔限制
    public long mTimeInterval = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_max_count_anim_noble_promote_time", 0);

    // 超级礼物重复播放的时间间隔
    public long mTimeGiftInterval = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_max_anim_gift_full_time", 0);

    /**
     * Layout inflated into this view by initViews. It must contain the root_container,
     * effect_image_view, info_view, number_view, empty_view, lottery_gift_view and webp_container
     * ids, and virtual_room_gift_view for virtual-room effects. initViews runs from the superclass
     * constructor, so this is called before the subclass's own field initializers have run.
     */
    public abstract int getLayoutResId();

    /**
     * Layout params for the noble-promotion texture view, which is inserted at index 0 of
     * mWebpContainer.
     */
    public abstract ViewGroup.LayoutParams createTextureViewParam();

    /**
     * Layout params for the full-screen gift texture view, which is inserted at index 0 of
     * mRootContainer.
     */
    public abstract ViewGroup.LayoutParams createGiftFullLayoutParams();

    /**
     * Layout params used each time the Unity container is inserted, or re-inserted, at index 0 of
     * mRootContainer.
     */
    public abstract ViewGroup.LayoutParams createGiftUnityLayoutParams();

    // 是否是横屏model
    public abstract boolean isLandscape();

    /**
     * Every constructor inflates the layout and binds the child views straight after the super
     * call, so all the fixed child views exist before any other method runs.
     */
    public GiftEffectContainer(Context context) {
        super(context);
        initViews(context);
    }

    public GiftEffectContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GiftEffectContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates into this FrameLayout. The casts that follow succeed only if the subclass
        // layout uses the expected view classes for each id.
        ViewInflater.inflate(context, getLayoutResId(), this);
        mRootContainer = (ViewGroup) findViewById(R.id.root_container);
        mEffectView = (GiftWebpView) findViewById(R.id.effect_image_view);
        // 设置点击穿透
        mEffectView.setClickable(false);
        mInfoView = (GiftInfoView) findViewById(R.id.info_view);
        mNumberView = (GiftNumberView) findViewById(R.id.number_view);
        mEmptyView = (ImageView) findViewById(R.id.empty_view);
        mLotteryGiftView = (LotteryGiftView) findViewById(R.id.lottery_gift_view);
        mWebpContainer = findViewById(R.id.webp_container);
        // The number view asks this collaborator whether playback is over. It counts only the webp
        // player, the noble texture, the full-screen texture and the Unity container; the
        // hand-drawn and virtual-room players are not consulted.
        mNumberView.setCollaborator(new GiftNumberView.Collaborator() {
            @Override
            public boolean isCompleted() {
                return !mEffectView.isAnimating()
                        && !isTextureAnimating()
                        && !isGiftFullAnimating()
                        && !isUnityAnimating();
            }
        });
        // Decoration overlay from the props component. showWebpDecoration shows it inside
        // mWebpContainer when a normal gift becomes ready, and it is dismissed on completion, on
        // cancel and when the fallback image appears.
        mGiftDecoration = ServiceCenter2.getService(IPropsComponent.class).getPropUI().createGiftDecorationView();
    }

    /**
     * Stops and detaches only the noble-promotion texture view, then drops the reference. The next
     * NOBLE_PROMOTE effect therefore builds a new one through createTextView.
     */
    public final void release() {
        if (mTextureView != null) {
            mTextureView.cancel();
            mTextureView.release();
            ViewInflater.removeFromParent(mTextureView);
            mTextureView = null;
        }
    }

    /**
     * No cleanup is done on removal from the assemble flow; views are released through release(),
     * cancel() or detaching from the window.
     */
    @Override
    public void remove() {

    }

    /**
     * 用于更新当前显示的礼物或新贵信息
     *
     * @param effectInfo 要显示的礼物或新贵信息
     */
    @Override
    public void update(EffectInfo effectInfo) {
        KLog.info(TAG, "update, effectInfo:%s", effectInfo);
        // Called while an effect is already showing, when another send arrives. Only types that
        // checkIfUpdateNumber accepts change the count, and virtual-room counts go to their own
        // container rather than mNumberView.
        if (checkIfUpdateNumber(effectInfo)) {
            if (effectInfo.getType() == EffectInfo.Type.GIFT_VIRTUAL_ROOM) {
                if (mVirtualRoomEffect != null) {
                    mVirtualRoomEffect.updateNum(effectInfo, false);
                }
            } else {
                mNumberView.update(effectInfo);
            }
        }

        // 营收活动以外的类型才展示麦位特效
        if (effectInfo.getType() != EffectInfo.Type.REVENUE_ACTIVITY) {
            ArkUtils.send(new EffectEvent.ShowSingleMicEffect(effectInfo));
        }
    }

    //判断是否需要刷新数字
    private boolean checkIfUpdateNumber(EffectInfo effectInfo) {
        // Count refreshes are limited to normal gifts, revenue activities and virtual-room gifts;
        // every other type returns false. For a batch send the count changes only when the
        // receiver matches the item held by mEffectView. For example, a batch to receiver 42 while
        // mEffectView holds an item for receiver 7 leaves the count as it is, and so does a null
        // item.
        if (effectInfo.getType() == EffectInfo.Type.GIFT_NORMAL
            || effectInfo.getType() == EffectInfo.Type.REVENUE_ACTIVITY
            || effectInfo.getType() == EffectInfo.Type.GIFT_VIRTUAL_ROOM) {
            // 批量赠送时，仅当接收者与当前播放的相同才刷新数字
            if (effectInfo.isByBatch()) {
                EffectInfo item = mEffectView.getItem();
                return item != null && item.getReceiverUid() == effectInfo.getReceiverUid();
            }
            return true;
        }
        return false;
    }

    /**
     * Must not return null. onAboutToShow compares the result with the last style through equals,
     * and passes the type and show style it was given.
     */
    public abstract @NonNull BaseEffectStyle getCurrentEffectStyle(EffectInfo.Type type, ShowStyle showStyle);

    @Override
    public void start(@NonNull EffectInfo effectInfo, WorkerListener<EffectInfo> workerListener) {
        KLog.info(TAG, "start, effectInfo:%s", effectInfo);
        // Saved before any branch so that every player's ready callback and onEffectCompleted
        // report to this call's listener.
        mFlowAnimListener = workerListener;
        switch (effectInfo.getType()) {
            case NOBLE_PROMOTE:
                // The noble view is created and shown synchronously. The promotion itself starts
                // in a posted Runnable on a later UI message, after the new child and the layout
                // params set by onAboutToShow have reached the view tree.
                createTextView();
                onAboutToShow(effectInfo.getType(), ShowStyle.NOBLE_PROMOTE);
                post(new Runnable() {
                    @Override
                    public void run() {
                        startPromote(effectInfo);
                    }
                });
                break;
            case GIFT_NORMAL:
                // A normal gift goes to the full-screen texture player only when
                // GiftFullTextureView resolves a non-empty asset path for it. Otherwise it plays
                // in the webp player, with the NOBLE_PROMOTE show style hiding the full-screen
                // view.
                if (hasFullAnim(effectInfo)) {
                    createGiftFullTextView();
                    onAboutToShow(effectInfo.getType(), ShowStyle.GIFT_BIG);
                    post(() -> startGiftFull(effectInfo));
                } else {
                    onAboutToShow(effectInfo.getType(), ShowStyle.NOBLE_PROMOTE);
                    startNormal(effectInfo);
                }
                break;
            // The hand-drawn view is created, shown and started synchronously; no post is
            // involved.
            case GIFT_HAND_DRAWN:
                createHandDrawnView();
                onAboutToShow(effectInfo.getType(), ShowStyle.GIFT_HAND_DRAWN);
                startHandDrawn(effectInfo);
                break;
            // Lottery gifts use the webp player and the NOBLE_PROMOTE show style, with the pool
            // animation and message timed by frame in startLottery.
            case GIFT_LOTTERY:
                onAboutToShow(effectInfo.getType(), ShowStyle.NOBLE_PROMOTE);
                startLottery(effectInfo);
                break;
            // DIY pet mounts always take the full-screen path without checking for an asset path.
            // startGiftFull also skips the mic events for this type.
            case DIY_PET_MOUNTS:
                createGiftFullTextView();
                onAboutToShow(effectInfo.getType(), ShowStyle.GIFT_BIG);
                post(() -> startGiftFull(effectInfo));
                break;

            case REVENUE_ACTIVITY:
                // 判断营收活动对应的道具是否为 Unity 类型
                boolean hasUnityMap = false;
                RevenueActivityItem activityItem = (RevenueActivityItem) effectInfo.getItem();
                try {
                    // The "iItemType" entry in mapParam holds a prop id, which is parsed with a
                    // fallback of 0 and looked up in the props module. Only a prop that reports a
                    // Unity type selects the Unity path.
                    if (activityItem != null && activityItem.mapParam != null && MapUtils.containsKey(activityItem.mapParam, "iItemType", false)) {
                        int propId = ParseUtil2.parseInt(MapUtils.get(activityItem.mapParam, "iItemType", "0"), 0);
                        PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(propId);
                        hasUnityMap = prop != null && prop.isUnityType();
                    }
                } catch (Exception e) {
                    hasUnityMap = false;
                }
                // Unity playback also needs AppConstant.getPitaya() to be false, the Unity module
                // to allow Unity animation, and the Unity engine not to be running already.
                // Failing any of these sends the activity to startRevenueActivity on the
                // full-screen texture view instead.
                if (!AppConstant.getPitaya() && hasUnityMap && ServiceCenter2.getService(IUnityModule.class).useUnityAnimation()
                    && !ServiceCenter2.getService(IUnityModule.class).isRunning()) {
                    createGiftUnityTextureView();
                    onAboutToShow(effectInfo.getType(), ShowStyle.GIFT_UNITY);
                    post(() -> startUnityAnimation(effectInfo));
                } else {
                    createGiftFullTextView();
                    onAboutToShow(effectInfo.getType(), ShowStyle.GIFT_BIG);
                    post(() -> startRevenueActivity(effectInfo));
                }
                break;
            case VIRTUAL_ROOM_OPEN:
            // Opening a virtual room and gifting in one share the virtual-room container and show
            // style.
            case GIFT_VIRTUAL_ROOM:
                initVRRoomGiftView();
                onAboutToShow(effectInfo.getType(), ShowStyle.GIFT_VIRTUAL_ROOM);
                post(() -> startVRRoomGift(effectInfo));
                break;
            default:
                // An unknown type starts no player, so the saved listener gets neither onWorkStart
                // nor onWorkEnd from this call.
                ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("unrecognizable type!!"));
                break;
        }
    }

    private boolean hasFullAnim(EffectInfo effectInfo) {
        // A full-screen animation exists only if GiftFullTextureView yields a non-empty path for
        // the effect; both null and "" count as none.
        return !TextUtils.isEmpty(GiftFullTextureView.getGiftFullPath(effectInfo));
    }

    private void createGiftFullTextView() {
        // Created once and kept afterwards. It starts fully transparent at index 0, which places
        // it beneath the children already in the root container until onAboutToShow makes it
        // opaque for GIFT_BIG.
        if (mGiftFullTextureView == null) {
            mGiftFullTextureView = new GiftFullTextureView(getContext());
            mGiftFullTextureView.setAlpha(0.f);
            mRootContainer.addView(mGiftFullTextureView, 0, createGiftFullLayoutParams());

            //设置是否强制开启声音
            mGiftFullTextureView.setForceVolumeEnable(isForceVolumeEnable);
        }
    }

    private void createTextView() {
        // Created on first promotion and again after release() clears it. The index-0 insert draws
        // it beneath the other webp container children.
        if (mTextureView == null) {
            mTextureView = new NobleTextureView(getContext());
            mWebpContainer.addView(mTextureView, 0, createTextureViewParam());

            //设置是否强制开启声音
            mTextureView.setForceVolumeEnable(isForceVolumeEnable);
        }
    }

    private void initVRRoomGiftView() {
        // The virtual-room view comes from the inflated layout rather than being built here. Its
        // landscape style and RefManager registration happen only once, on first use, so the
        // orientation is read at that moment.
        if (mVirtualRoomEffect == null) {
            mVirtualRoomEffect = mRootContainer.findViewById(R.id.virtual_room_gift_view);
            mVirtualRoomEffect.updateStyle(isLandscape());

            RefManager.getInstance().addSelfToRef(mVirtualRoomEffect);
        }

    }

    private void createHandDrawnView() {
        // Built once and attached at index 0 of the root container. Its visibility is then driven
        // by onAboutToShow.
        if (mGiftHandDrawnView == null) {
            mGiftHandDrawnView = new GiftHandDrawnViewWrapper();
            mGiftHandDrawnView.attach(getContext(), mRootContainer, 0);
        }
    }

    /**
     * Shows only the views that the chosen show style needs. The full-screen texture is visible
     * and opaque just for GIFT_BIG, the virtual-room view just for GIFT_VIRTUAL_ROOM, and the
     * hand-drawn view just for GIFT_HAND_DRAWN. Info and number views are hidden for virtual-room
     * and Unity styles. Views not yet created are skipped, and the noble texture and Unity
     * container are not touched here.
     */
    private void onAboutToShow(EffectInfo.Type type, ShowStyle showStyle) {
        if (mGiftFullTextureView != null) {
            boolean isBig2 = ShowStyle.GIFT_BIG == showStyle;
            int visibility = isBig2 ? VISIBLE : GONE;
            // Alpha and visibility are written only when the visibility flips. A view that is
            // already VISIBLE keeps whatever alpha it has, which is why the start paths set alpha
            // to 1 themselves.
            if (visibility != mGiftFullTextureView.getVisibility()) {
                mGiftFullTextureView.setAlpha(isBig2 ? 1.f : 0.f);
                mGiftFullTextureView.setVisibility(visibility);
            }
        }

        if (mVirtualRoomEffect != null) {
            int virtualRoomEffectVisibility = showStyle == ShowStyle.GIFT_VIRTUAL_ROOM ? VISIBLE : GONE;
            mVirtualRoomEffect.setVisibility(virtualRoomEffectVisibility);
        }

        if (mInfoView != null) {
            int infoViewVisibility = showStyle == ShowStyle.GIFT_VIRTUAL_ROOM || showStyle == ShowStyle.GIFT_UNITY ? GONE : VISIBLE;
            mInfoView.setVisibility(infoViewVisibility);
        }

        if (mNumberView != null) {
            int numberViewVisibility = showStyle == ShowStyle.GIFT_VIRTUAL_ROOM || showStyle == ShowStyle.GIFT_UNITY ? GONE : VISIBLE;
            mNumberView.setVisibility(numberViewVisibility);
        }

        if (mGiftHandDrawnView != null) {
            mGiftHandDrawnView.setVisible(showStyle == ShowStyle.GIFT_HAND_DRAWN);
        }

        // The first call always applies the style, because mEffectStyle starts out null. After
        // that, the layout is rebuilt only when getCurrentEffectStyle returns a style that is not
        // equal to the previous one.
        BaseEffectStyle effectStyle = getCurrentEffectStyle(type, showStyle);
        if (mEffectStyle == null || !mEffectStyle.equals(effectStyle)) {
            mEffectStyle = effectStyle;
            notifyEffectStyleChanged(effectStyle, type);
        }

        // Listeners are told about every show-style request, even when the style and layout did
        // not change.
        if (mEffectCallback != null) {
            mEffectCallback.onShowStyleChanged(type, showStyle);
        }
    }

    /**
     * Plays the full-screen texture for a normal gift or DIY pet mount, then starts the info and
     * number views. Completion is reported through the number view's onWorkEnd, or straight away
     * when the throttle drops the effect.
     */
    private void startGiftFull(@NonNull EffectInfo effectInfo) {
        if (mGiftFullTextureView != null) {
            mGiftFullTextureView.setEffectScaleType(mEffectStyle.getTextureViewScaleType(effectInfo));
            /*
              检测超级礼物播放的频率，非自己送出的礼物在间隔内直接丢弃
             */
            long currentTime = System.currentTimeMillis();
            // Throttle: the effect plays once mTimeGiftInterval has passed since the last large
            // effect, or when the logged-in user sent it. With an interval of 10000, a last start
            // at 1000 and now at 8000, 11000 > 8000, so another user's gift is dropped. With an
            // interval of 0, every effect passes.
            if ((mLastGiftFullTime + mTimeGiftInterval) <= currentTime || effectInfo.getUid() == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                mLastGiftFullTime = currentTime;
                mGiftFullTextureView.setWebpAnimListener(new IWebpView.WebpAnimListener<EffectInfo>() {
                    @Override
                    public void onAnimationStart(EffectInfo item) {
                        KLog.info(TAG, "mTextureView.onAnimationStart");
                    }

                    @Override
                    public void onAnimationEnd(EffectInfo item) {
                        // A half-treasure gift whose number view still holds a total replays once
                        // as the total treasure. Otherwise the animation loops while the number
                        // view is still counting. Only once counting has stopped is the number
                        // view asked to end, and completion then comes from its onWorkEnd below.
                        if (effectInfo.isHalfTreasure() && mNumberView.hasTotalTreasure()) {
                            KLog.info(TAG, "mTextureView.onAnimationEnd repeat a total");
                            effectInfo.setAsTotalTreasure();
                            mGiftFullTextureView.setAlpha(1f);
                            mGiftFullTextureView.start(effectInfo);
                        } else if (mNumberView.isWorking()) {
                            KLog.info(TAG, "mTextureView.onAnimationEnd restart again");
                            mGiftFullTextureView.setAlpha(1f);
                            mGiftFullTextureView.start(effectInfo);
                        } else {
                            mNumberView.endAnimation();
                        }
                    }

                    @Override
                    public void onAnimationError(EffectInfo item, String info) {
                        KLog.error(TAG, "mTextureView.onAnimationError = %s", info);
                        // Only swaps in the fallback image; the number view still decides when the
                        // effect completes.
                        showEmptyView(effectInfo);
                    }

                    @Override
                    public void onAnimationCancel(EffectInfo item) {
                        KLog.info(TAG, "mTextureView.onAnimationCancel");
                        mNumberView.endAnimation();
                    }

                    @Override
                    public void onAnimationFrame(int frameNumber, int totalFrame) {

                    }

                    @Override
                    public void onAnimationReady(EffectInfo item) {
                        // The flow learns the effect has started only once the texture is ready to
                        // render, not when start() is called.
                        KLog.info(TAG, "mTextureView.onAnimationReady");
                        if (mFlowAnimListener != null) {
                            mFlowAnimListener.onWorkStart(item);
                        }
                    }

                    @Override
                    public void onAnimationRepeat() {

                    }
                });
                // The same view also serves revenue activities, which install a resource fetcher.
                // Clearing it here keeps an earlier activity's avatar and text slots out of this
                // gift.
                mGiftFullTextureView.setVapResource(null);
                mGiftFullTextureView.setAlpha(1f);
                mGiftFullTextureView.start(effectInfo);
            } else {
                KLog.info(TAG, "startGiftFull over frequency %d, discard it !", mTimeGiftInterval);
                onEffectCompleted(effectInfo);
                return;
            }
        } else {
            // Without a full-screen view the fallback image is shown, but the info and number
            // views below still run and report completion.
            KLog.info(TAG, "mTextureView.onAnimationDisable");
            showEmptyView(effectInfo);
        }
        mInfoView.updateViewInfo(effectInfo);
        mNumberView.start(effectInfo, new WorkerListener<EffectInfo>() {
            @Override
            public void onWorkStart(EffectInfo item) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "mNumberView.onWorkStart");
                }
                // DIY pet mounts send neither the single-mic effect nor its removal.
                if (effectInfo.getType() != EffectInfo.Type.DIY_PET_MOUNTS) {
                    ArkUtils.send(new EffectEvent.ShowSingleMicEffect(effectInfo));
                }
            }

            @Override
            public void onWorkEnd(EffectInfo item) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "mNumberView.onWorkEnd");
                }
                onEffectCompleted(effectInfo);
                if (effectInfo.getType() != EffectInfo.Type.DIY_PET_MOUNTS) {
                    ArkUtils.send(new EffectEvent.RemoveAllMicEffect(effectInfo));
                }
            }
        });
    }

    /**
     * Unlike the other paths, this never starts mNumberView, and completion is reported straight
     * from the hand-drawn animation's end, error or cancel callbacks.
     */
    private void startHandDrawn(EffectInfo effectInfo) {
        KLog.info(TAG, "startHandDrawn");

        mGiftHandDrawnView.setOnAnimListener(new IWebpView.WebpAnimListener<EffectInfo>() {
            @Override
            public void onAnimationStart(EffectInfo item) {
                KLog.info(TAG, "startHandDrawn onAnimationStart");
            }

            @Override
            public void onAnimationEnd(EffectInfo item) {
                KLog.info(TAG, "startHandDrawn onAnimationEnd");
                if (mNumberView.isWorking()) {
                    // The hand-drawn view is restarted while the number view still runs;
                    // completion is reported only once it has stopped.
                    mGiftHandDrawnView.start(effectInfo);
                } else {
                    mNumberView.endAnimation();
                    onEffectCompleted(effectInfo);
                }
            }

            @Override
            public void onAnimationError(EffectInfo item, String info) {
                KLog.error(TAG, "startHandDrawn onAnimationError = %s", info);
                showEmptyView(effectInfo);
                // An error completes the effect at once. The webp and texture paths instead wait
                // for the number view after an error.
                onEffectCompleted(effectInfo);
            }

            @Override
            public void onAnimationCancel(EffectInfo item) {
                KLog.info(TAG, "startHandDrawn onAnimationCancel");
                mNumberView.endAnimation();
                onEffectCompleted(effectInfo);
            }

            @Override
            public void onAnimationFrame(int frameNumber, int totalFrame) {

            }

            @Override
            public void onAnimationReady(EffectInfo item) {
                KLog.info(TAG, "startHandDrawn onAnimationReady");
                if (mFlowAnimListener != null) {
                    mFlowAnimListener.onWorkStart(item);
                }
            }
        });
        mGiftHandDrawnView.start(effectInfo);

        mInfoView.updateViewInfo(effectInfo);
    }

    /**
     * Plays a normal gift once in the webp player and starts the info and number views. The webp
     * listener replays the animation while counting continues, and the number view's onWorkEnd
     * reports completion and clears the mic effects.
     */
    private void startNormal(@NonNull EffectInfo effectInfo) {
        KLog.info(TAG, "startNormal");
        mEffectView.setWebpAnimListener(new IWebpView.WebpAnimListener<EffectInfo>() {
            @Override
            public void onAnimationStart(EffectInfo item) {
                KLog.info(TAG, "mEffectView.onAnimationStart");
            }

            @Override
            public void onAnimationEnd(EffectInfo item) {
                // A half-treasure gift with a pending total replays once as the total treasure;
                // otherwise the webp replays while the number view is counting.
                if (effectInfo.isHalfTreasure() && mNumberView.hasTotalTreasure()) {
                    KLog.info(TAG, "mEffectView.onAnimationEnd repeat a total");
                    effectInfo.setAsTotalTreasure();
                    mEffectView.start(effectInfo);
                } else if (mNumberView.isWorking()) {
                    KLog.info(TAG, "mEffectView.onAnimationEnd restart again");
                    mEffectView.start(effectInfo);
                } else {
                    mNumberView.endAnimation();
                }
            }

            @Override
            public void onAnimationError(EffectInfo item, String info) {
                KLog.error(TAG, "mEffectView.onAnimationError = %s", info);
                showEmptyView(effectInfo);
            }

            @Override
            public void onAnimationCancel(EffectInfo item) {
                KLog.info(TAG, "mEffectView.onAnimationCancel");
                mNumberView.endAnimation();
            }

            @Override
            public void onAnimationFrame(int frameNumber, int totalFrame) {

            }

            @Override
            public void onAnimationReady(EffectInfo item) {
                KLog.info(TAG, "mEffectView.onAnimationReady");
                if (mFlowAnimListener != null) {
                    mFlowAnimListener.onWorkStart(item);
                }
                // The decoration overlay appears only after the animation is ready, so it is not
                // shown for effects that never load.
                showWebpDecoration(effectInfo);
            }

            @Override
            public void onAnimationRepeat() {

            }
        });
        // Limited to one loop so that onAnimationEnd fires after each pass, and the listener above
        // decides whether to play again.
        mEffectView.setMaxLoopTimes(1);
        mEffectView.start(effectInfo);

        mInfoView.updateViewInfo(effectInfo);
        mNumberView.start(effectInfo, new WorkerListener<EffectInfo>() {
            @Override
            public void onWorkStart(EffectInfo item) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "mNumberView.onWorkStart");
                }
                ArkUtils.send(new EffectEvent.ShowSingleMicEffect(effectInfo));
            }

            @Override
            public void onWorkEnd(EffectInfo item) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "mNumberView.onWorkEnd");
                }
                onEffectCompleted(effectInfo);
                ArkUtils.send(new EffectEvent.RemoveAllMicEffect(effectInfo));
            }
        });
    }

    private void showWebpDecoration(EffectInfo effectInfo) {
        // Draws the decoration inside the webp container from the gift id, the sender's avatar URL
        // and nickname, and the message content.
        mGiftDecoration.show(mWebpContainer, effectInfo.getGiftId(), effectInfo.getAvatarUrl(), effectInfo.getNickName(),
                effectInfo.getContent());
    }

    /**
     * 特效播放完成后调用, 隐藏信息与空视图并通知流程结束
     */
    private void onEffectCompleted(EffectInfo effectInfo) {
        // Clears the info, empty, number, lottery and virtual-room views and the decoration. The
        // webp, noble and full-screen texture players are left as they are; cancel() is what stops
        // them.
        KLog.info(TAG, "onEffectCompleted");
        mInfoView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mNumberView.cancel();
        mLotteryGiftView.cancel();
        if (mFlowAnimListener != null) {
            // The flow is told the work ended before the virtual-room view is cancelled and
            // hidden, and before the decoration is dismissed.
            mFlowAnimListener.onWorkEnd(effectInfo);
        }
        if (mVirtualRoomEffect != null) {
            mVirtualRoomEffect.cancel();
            mVirtualRoomEffect.setVisibility(GONE);
        }
        hideWebpDecoration();
    }

    private void removeGiftUnityTextureView() {
        // Posted to the main thread because the Unity listener callbacks that call this may come
        // from elsewhere. Only the view is detached; the object is kept, and
        // createGiftUnityTextureView re-adds it when its parent is null.
        ThreadUtils.runOnMainThread(() -> {
            if (mUnityGiftContainer != null && mUnityGiftContainer.getParent() != null) {
                ((ViewGroup) mUnityGiftContainer.getParent()).removeView(mUnityGiftContainer);
            }
        });

    }

    public boolean isVirtualRoomAnimating() {
        // A virtual-room effect counts as running while its view is visible. onAboutToShow,
        // onEffectCompleted and cancel are what hide it.
        return mVirtualRoomEffect != null && mVirtualRoomEffect.getVisibility() == VISIBLE;
    }

    @Override
    public boolean isWorking() {
        // Busy while the number view is visible or the webp, noble texture or Unity player is
        // animating; the full-screen texture, hand-drawn and virtual-room players are not checked
        // here.
        return mNumberView.isVisible() || mEffectView.isAnimating() || isTextureAnimating() || isUnityAnimating();
    }

    private boolean isUnityAnimating() {
        return mUnityGiftContainer != null && mUnityGiftContainer.isAnimating();
    }

    private boolean isTextureAnimating() {
        return mTextureView != null && mTextureView.isAnimating();
    }

    private boolean isGiftFullAnimating() {
        return mGiftFullTextureView != null && mGiftFullTextureView.isAnimating();
    }

    /**
     * Stops every player that exists and hides the info, empty and virtual-room views. It resets
     * both throttle timestamps to 0, so the next promotion or large effect is never dropped. The
     * saved flow listener is not called from here.
     */
    @Override
    public void cancel() {
        KLog.info(TAG, "cancel");
        mEffectView.cancel();
        mNumberView.cancel();
        if (mTextureView != null) {
            mTextureView.cancel();
        }
        if (mGiftFullTextureView != null) {
            mGiftFullTextureView.setAlpha(0.f);
            mGiftFullTextureView.cancel();
        }
        if (mGiftHandDrawnView != null) {
            mGiftHandDrawnView.cancel();
        }
        if (mVirtualRoomEffect != null) {
            mVirtualRoomEffect.cancel();
            mVirtualRoomEffect.setVisibility(GONE);
        }
        if (mUnityGiftContainer != null) {
            mUnityGiftContainer.cancel();
        }
        mLotteryGiftView.cancel();
        mInfoView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mLastTime = 0;
        mLastGiftFullTime = 0;
        hideWebpDecoration();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
    }

    /**
     * Receives the type and show style on every onAboutToShow call.
     */
    public IEffectCallback mEffectCallback;

    public void setEffectCallback(IEffectCallback effectCallback) {
        mEffectCallback = effectCallback;
    }

    public interface IEffectCallback {
        void onShowStyleChanged(EffectInfo.Type type, ShowStyle style);
    }

    /**
     * Chooses which views onAboutToShow shows and which style getCurrentEffectStyle returns.
     * Normal webp gifts and lottery gifts reuse NOBLE_PROMOTE.
     */
    public enum ShowStyle {
        GIFT_BIG,
        NOBLE_PROMOTE,
        GIFT_HAND_DRAWN,
        GIFT_VIRTUAL_ROOM,
        GIFT_UNITY,
    }

    private void hideWebpDecoration() {
        // mGiftDecoration is set in initViews, so this can run at any point after construction.
        mGiftDecoration.dismiss();
    }

    public IGiftDecoration mGiftDecoration;

    /**
     * 动画无法播放时显示默认图片, 贵族晋升按贵族等级显示对应图片
     */
    private void showEmptyView(@NonNull EffectInfo effectInfo) {
        // Noble promotions pick an image by noble level from 1 to 6. At level 6 the noble module
        // decides, from the level and its attribute, whether the super image applies. Any other
        // level, such as 0 or 7, falls back to the level-1 image. Every other effect type gets the
        // default gift image.
        if (EffectInfo.Type.NOBLE_PROMOTE.equals(effectInfo.getType())) {
            int level = effectInfo.getNobleLevel();
            int attr = effectInfo.getNobleLevelAttr();
            switch (level) {
                case 1:
                    mEmptyView.setImageResource(R.drawable.img_noble_red);
                    break;
                case 2:
                    mEmptyView.setImageResource(R.drawable.img_noble_yellow);
                    break;
                case 3:
                    mEmptyView.setImageResource(R.drawable.img_noble_lv3);
                    break;
                case 4:
                    mEmptyView.setImageResource(R.drawable.img_noble_lv4);
                    break;
                case 5:
                    mEmptyView.setImageResource(R.drawable.img_noble_lv5);
                    break;
                case 6:
                    if (ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(level, attr)) {
                        mEmptyView.setImageResource(R.drawable.img_noble_super);
                    } else {
                        mEmptyView.setImageResource(R.drawable.img_noble_lv6);
                    }
                    break;
                default:
                    mEmptyView.setImageResource(R.drawable.img_noble_red);
                    break;
            }
        } else {
            mEmptyView.setImageResource(R.drawable.img_gift_default);
        }
        mEmptyView.setVisibility(VISIBLE);
        // The decoration overlay is dismissed whenever the fallback image takes over.
        hideWebpDecoration();
    }

    /**
     * Both flags are reset by startLottery and set at most once per lottery. This keeps the pool
     * animation and the lottery message from firing again on later frames or callbacks.
     */
    public boolean hasShowLotteryMessage = false;//是否已展示抽奖信息
    public boolean hasShowLotteryAnimation = false;//是否已播放奖池动画

    /**
     * Plays a lottery gift once in the webp player. Frame callbacks trigger the prize-pool
     * animation and the lottery message, and completion comes only from the number view's
     * onWorkEnd.
     */
    private void startLottery(@NonNull EffectInfo effectInfo) {
        KLog.info(TAG, "startLottery");
        hasShowLotteryMessage = false;
        hasShowLotteryAnimation = false;
        mEffectView.setWebpAnimListener(new IWebpView.WebpAnimListener<EffectInfo>() {
            @Override
            public void onAnimationStart(EffectInfo item) {
                KLog.info(TAG, "mEffectView.onAnimationStart");
                mInfoView.updateLotteryState(effectInfo, true);
            }

            @Override
            public void onAnimationEnd(EffectInfo item) {
                KLog.info(TAG, "mEffectView.onAnimationEnd");
                // A lottery is not replayed while counting continues; the number view is asked to
                // end right away.
                mNumberView.endAnimation();
            }

            @Override
            public void onAnimationError(EffectInfo item, String info) {
                KLog.error(TAG, "mEffectView.onAnimationError = %s", info);
                // The fallback image is chosen from the callback's item. The lottery message is
                // still posted, so the result is not lost.
                showEmptyView(item);
                showLotteryMessage(effectInfo, true);
            }

            @Override
            public void onAnimationCancel(EffectInfo item) {
                KLog.info(TAG, "mEffectView.onAnimationCancel");
                // On cancel the message is posted without updating the info view's lottery state,
                // because isSubmit is false.
                showLotteryMessage(effectInfo, false);
                mNumberView.endAnimation();
            }

            @Override
            public void onAnimationFrame(int frameNumber, int totalFrame) {
                // With totalFrame 200, the pool animation starts at frame 100 or later and the
                // message goes out at frame 110 or later, each only once.
                if (!hasShowLotteryAnimation && frameNumber >= totalFrame * ANIMATION_LOTTERY) {//播放50%时候
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "mEffectView.onAnimationFrame, frameNumber=%s, totalFrame=%s", frameNumber, totalFrame);
                    }
                    hasShowLotteryAnimation = true;
                    mLotteryGiftView.startAnimation(effectInfo);
                }

                // showLotteryMessage sets hasShowLotteryMessage itself, so this check and its own
                // guard keep it to one call per lottery.
                if (!hasShowLotteryMessage && frameNumber >= totalFrame * MESSAGE_LOTTERY) {
                    showLotteryMessage(effectInfo, true);
                }
            }

            @Override
            public void onAnimationReady(EffectInfo item) {
                KLog.info(TAG, "mEffectView.onAnimationReady");
                if (mFlowAnimListener != null) {
                    mFlowAnimListener.onWorkStart(item);
                }
            }

            @Override
            public void onAnimationRepeat() {

            }
        });

        mEffectView.setMaxLoopTimes(1);
        mEffectView.start(effectInfo);

        // The lottery's number view listener sends no mic effects; it only reports completion.
        mNumberView.start(effectInfo, new WorkerListener<EffectInfo>() {
            @Override
            public void onWorkStart(EffectInfo item) {
                KLog.info(TAG, "mNumberView.onWorkStart");
            }

            @Override
            public void onWorkEnd(EffectInfo item) {
                KLog.info(TAG, "mNumberView.onWorkEnd");
                onEffectCompleted(effectInfo);
            }
        });

    }

    /**
     * Does nothing for non-lottery effects or once the message has gone out. isSubmit controls
     * whether the info view's lottery state is updated. The sub notice is posted only when the
     * item carries lottery sub info, and the cast assumes a GIFT_LOTTERY item is a LotteryItem.
     */
    private void showLotteryMessage(EffectInfo lotteryInfo, boolean isSubmit) {
        if (!EffectInfo.Type.GIFT_LOTTERY.equals(lotteryInfo.getType())) {
            return;
        }
        if (hasShowLotteryMessage) {
            return;
        }
        hasShowLotteryMessage = true;
        LotteryItem lotteryItem = (LotteryItem) lotteryInfo.getItem();
        if (isSubmit) {
            mInfoView.updateLotteryState(lotteryInfo, false);
        }
        if (lotteryItem.lotterySubInfo != null) {
            ArkUtils.send(new ItemLotterySubNotice2(lotteryItem.lotterySubInfo));
        }
    }

    /**
     * Follows startGiftFull's throttle and replay rules on the same full-screen view. In addition,
     * it installs a resource fetcher that fills the animation's tagged image and text slots from
     * the activity item.
     */
    private void startRevenueActivity(@NonNull EffectInfo effectInfo) {
        KLog.info(TAG, "startRevenueActivity");
        if (mGiftFullTextureView != null) {
            final RevenueActivityItem activityItem = (RevenueActivityItem) effectInfo.getItem();
            mGiftFullTextureView.setEffectScaleType(mEffectStyle.getTextureViewScaleType(effectInfo));
            /*
              检测超级礼物播放的频率，非自己送出的礼物在间隔内直接丢弃
             */
            long currentTime = System.currentTimeMillis();
            if ((mLastGiftFullTime + mTimeGiftInterval) <= currentTime || effectInfo.getUid() == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                mLastGiftFullTime = currentTime;
                mGiftFullTextureView.setWebpAnimListener(new IWebpView.WebpAnimListener<EffectInfo>() {
                    @Override
                    public void onAnimationStart(EffectInfo item) {
                        KLog.info(TAG, "mTextureView.onAnimationStart");
                    }

                    @Override
                    public void onAnimationEnd(EffectInfo item) {
                        if (effectInfo.isHalfTreasure() && mNumberView.hasTotalTreasure()) {
                            KLog.info(TAG, "mTextureView.onAnimationEnd repeat a total");
                            effectInfo.setAsTotalTreasure();
                            mGiftFullTextureView.setAlpha(1f);
                            mGiftFullTextureView.start(effectInfo);
                        } else if (mNumberView.isWorking()) {
                            KLog.info(TAG, "mTextureView.onAnimationEnd restart again");
                            mGiftFullTextureView.setAlpha(1f);
                            mGiftFullTextureView.start(effectInfo);
                        } else {
                            mNumberView.endAnimation();
                        }
                    }

                    @Override
                    public void onAnimationError(EffectInfo item, String info) {
                        KLog.error(TAG, "mTextureView.onAnimationError = %s", info);
                        showEmptyView(effectInfo);
                    }

                    @Override
                    public void onAnimationCancel(EffectInfo item) {
                        KLog.info(TAG, "mTextureView.onAnimationCancel");
                        mNumberView.endAnimation();
                    }

                    @Override
                    public void onAnimationFrame(int frameNumber, int totalFrame) {

                    }

                    @Override
                    public void onAnimationReady(EffectInfo item) {
                        KLog.info(TAG, "mTextureView.onAnimationReady");
                        if (mFlowAnimListener != null) {
                            mFlowAnimListener.onWorkStart(item);
                        }
                    }
                });
                mGiftFullTextureView.setVapResource(new IFetchResource() {
                    @Override
                    public void fetchImage(@NotNull Resource resource, @NotNull Function1<? super Bitmap, Unit> callback) {
                        // A missing activity item leaves every image slot empty.
                        if (activityItem == null) {
                            callback.invoke(null);
                            return;
                        }

                        // Slots are matched by resource tag against avatarUrlMap. A missing or
                        // empty URL passes null to the callback.
                        String avatarUrl = MapUtils.get(activityItem.avatarUrlMap, resource.getTag(), "");
                        if (FP.empty(avatarUrl)) {
                            callback.invoke(null);
                            return;
                        }

                        // The bitmap is loaded synchronously inside the fetch call with the plain
                        // RGB display config.
                        Bitmap bitmap = ImageLoader.getInstance().loadImageLocalSync(getContext(), avatarUrl, "", ImageConfigConstants.DisplayConfigs.plainRgbConfig);
                        if (bitmap == null) {
                            callback.invoke(bitmap);
                        } else {
                            // A bitmap that loaded is marked NET, which keeps releaseResource from
                            // recycling it.
                            resource.setLoadType(Src.LoadType.NET);
                            callback.invoke(bitmap);
                        }
                    }

                    @SuppressLint("AvoidExMethodDefaultNull")
                    @Override
                    public void fetchText(@NotNull Resource resource, @NotNull Function2<? super String, ? super SrcExt, Unit> callback) {
                        if (activityItem == null) {
                            callback.invoke(null, null);
                            return;
                        }

                        // Text slots are matched by tag in diyTips. A null item or empty content
                        // passes nulls; otherwise the content is drawn centred.
                        ActivitySpecialContentItem specialContentItem = MapUtils.get(activityItem.diyTips, resource.getTag(), null);
                        if (specialContentItem == null || FP.empty(specialContentItem.sContent)) {
                            callback.invoke(null, null);
                        } else {
                            callback.invoke(specialContentItem.sContent, new SrcExt(SrcExt.TxtAlign.CENTER, true));
                        }
                    }

                    @Override
                    public void releaseResource(@NotNull List<Resource> resources) {
                        // Null entries are skipped. Bitmaps of non-image resources are always
                        // recycled. Image resources are recycled only when their load type is
                        // LOCAL, so NET-marked avatars loaded above are left alone.
                        for (Resource resource : resources) {
                            if (resource == null) {
                                continue;
                            }

                            switch (resource.getType()) {
                                default:
                                    // This local is declared under default but is in scope for the
                                    // IMG case too, because both share the switch block; the IMG
                                    // case assigns it before reading it.
                                    Bitmap bitmap = resource.getBitmap();
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    break;
                                case IMG:
                                    if (resource.getLoadType() == Src.LoadType.LOCAL) {
                                        bitmap = resource.getBitmap();
                                        if (bitmap != null && !bitmap.isRecycled()) {
                                            bitmap.recycle();
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                });
                mGiftFullTextureView.setAlpha(1f);
                mGiftFullTextureView.start(effectInfo);
            } else {
                KLog.info(TAG, "startGiftFull over frequency %d, discard it !", mTimeGiftInterval);
                onEffectCompleted(effectInfo);
                return;
            }
        } else {
            KLog.info(TAG, "mTextureView.onAnimationDisable");
            showEmptyView(effectInfo);
        }

        // Runs for played activities and the fallback case alike; the throttled case returned
        // before reaching here.
        mInfoView.updateViewInfo(effectInfo);

        // Revenue activities send no mic events from the number view; update() sends the
        // single-mic effect only for types other than REVENUE_ACTIVITY.
        mNumberView.start(effectInfo, new WorkerListener<EffectInfo>() {
            @Override
            public void onWorkStart(EffectInfo item) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "mNumberView.onWorkStart");
                }
            }

            @Override
            public void onWorkEnd(EffectInfo item) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "mNumberView.onWorkEnd");
                }
                onEffectCompleted(effectInfo);
            }
        });
    }

    /**
     * Starts neither the info nor the number view, since both are hidden for GIFT_UNITY.
     * Completion comes from the Unity container's end, error or cancel, and each of these also
     * detaches the container.
     */
    private void startUnityAnimation(EffectInfo effectInfo) {
        KLog.info(TAG, "startUnityAnimation");
        if (mUnityGiftContainer != null) {
            /*
              检测超级礼物播放的频率，非自己送出的礼物在间隔内直接丢弃
             */
            long currentTime = System.currentTimeMillis();
            // Shares mLastGiftFullTime and mTimeGiftInterval with the other large effects, so a
            // Unity gift inside the window is dropped unless the logged-in user sent it.
            if ((mLastGiftFullTime + mTimeGiftInterval) <= currentTime || effectInfo.getUid() == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                mLastGiftFullTime = currentTime;
                mUnityGiftContainer.setWebpAnimListener(new IWebpView.WebpAnimListener<EffectInfo>() {
                    @Override
                    public void onAnimationStart(EffectInfo item) {
                        KLog.info(TAG, "UnityGiftContainer.onAnimationStart");
                    }

                    @Override
                    public void onAnimationEnd(EffectInfo item) {
                        onEffectCompleted(effectInfo);
                        removeGiftUnityTextureView();
                    }

                    @Override
                    public void onAnimationError(EffectInfo item, String info) {
                        KLog.error(TAG, "mUnityGiftContainer.onAnimationError = %s", info);
                        onEffectCompleted(effectInfo);
                        removeGiftUnityTextureView();
                    }

                    @Override
                    public void onAnimationCancel(EffectInfo item) {
                        KLog.info(TAG, "UnityGiftContainer.onAnimationCancel");
                        onEffectCompleted(effectInfo);
                        removeGiftUnityTextureView();
                    }

                    @Override
                    public void onAnimationFrame(int frameNumber, int totalFrame) {

                    }

                    @Override
                    public void onAnimationReady(EffectInfo item) {
                        KLog.info(TAG, "UnityGiftContainer.onAnimationReady");
                        if (mFlowAnimListener != null) {
                            mFlowAnimListener.onWorkStart(item);
                        }
                    }
                });
                mUnityGiftContainer.start(effectInfo);
            } else {
                KLog.info(TAG, "startGiftFull over frequency %d, discard it !", mTimeGiftInterval);
                onEffectCompleted(effectInfo);
                return;
            }
        } else {
            // Without a Unity container only the fallback image is shown; this path reports no
            // completion.
            KLog.info(TAG, "mTextureView.onAnimationDisable");
            showEmptyView(effectInfo);
        }
    }

    /**
     * Plays a noble promotion on the noble texture view, then starts the info and number views.
     * Completion is reported from the number view's onWorkEnd, or straight away when the promotion
     * is throttled.
     */
    private void startPromote(@NonNull EffectInfo effectInfo) {
        KLog.info(TAG, "startPromote");
        // Playback needs both the MP4 noble animation switch and a texture view. Otherwise the
        // fallback noble image is shown, but the info and number views still run.
        if (isNobleAnimEnable() && mTextureView != null) {
            long currentTime = System.currentTimeMillis();
            // Uses its own timestamp and interval, separate from the large-gift throttle. A
            // promotion within mTimeInterval of the last one is dropped unless the logged-in user
            // owns it.
            if ((mLastTime + mTimeInterval) <= currentTime || effectInfo.getUid() == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                mLastTime = currentTime;
                mTextureView.setWebpAnimListener(new IWebpView.WebpAnimListener<EffectInfo>() {
                    @Override
                    public void onAnimationStart(EffectInfo item) {
                        KLog.info(TAG, "mTextureView.onAnimationStart");
                    }

                    @Override
                    public void onAnimationEnd(EffectInfo item) {
                        KLog.info(TAG, "mTextureView.onAnimationEnd");
                        // The promotion loops while the number view keeps counting; once counting
                        // stops, the number view is asked to end.
                        if (mNumberView.isWorking()) {
                            mTextureView.start(effectInfo);
                        } else {
                            mNumberView.endAnimation();
                        }
                    }

                    @Override
                    public void onAnimationError(EffectInfo item, String info) {
                        KLog.error(TAG, "mTextureView.onAnimationError = %s", info);
                        showEmptyView(effectInfo);
                    }

                    @Override
                    public void onAnimationCancel(EffectInfo item) {
                        KLog.info(TAG, "mTextureView.onAnimationCancel");
                        mNumberView.endAnimation();
                    }

                    @Override
                    public void onAnimationFrame(int frameNumber, int totalFrame) {

                    }

                    @Override
                    public void onAnimationReady(EffectInfo item) {
                        KLog.info(TAG, "mTextureView.onAnimationReady");
                        if (mFlowAnimListener != null) {
                            mFlowAnimListener.onWorkStart(item);
                        }
                    }

                    @Override
                    public void onAnimationRepeat() {

                    }
                });
                mTextureView.start(effectInfo);
            } else {
                KLog.info(TAG, "startPromote over frequency %d, discard it !", mTimeInterval);
                onEffectCompleted(effectInfo);
                return;
            }
        } else {
            KLog.info(TAG, "mTextureView.onAnimationDisable");
            showEmptyView(effectInfo);
        }

        mInfoView.updateViewInfo(effectInfo);

        mNumberView.start(effectInfo, new WorkerListener<EffectInfo>() {
            @Override
            public void onWorkStart(EffectInfo item) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "mNumberView.onWorkStart");
                }
            }

            @Override
            public void onWorkEnd(EffectInfo item) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "mNumberView.onWorkEnd");
                }
                onEffectCompleted(effectInfo);
            }
        });
    }

    /**
     * 根据配置动态调整特效布局
     */
    private void notifyEffectStyleChanged(@NonNull BaseEffectStyle effectStyle, EffectInfo.Type type) {
        // Each layout is rebuilt from its current params through the style. The root and webp
        // container also get the effect type. The casts expect MarginLayoutParams on this view and
        // on those children.
        setLayoutParams(effectStyle.getRootContainerLayoutParams((ViewGroup.MarginLayoutParams) getLayoutParams(), type));
        mWebpContainer.setLayoutParams(effectStyle.getWebpContainerLayoutParams((ViewGroup.MarginLayoutParams) mWebpContainer.getLayoutParams(), type));
        mInfoView.setLayoutParams(effectStyle.getInfoViewLayoutParams((ViewGroup.MarginLayoutParams) mInfoView.getLayoutParams()));
        mNumberView.setLayoutParams(effectStyle.getNumberViewLayout((ViewGroup.MarginLayoutParams) mNumberView.getLayoutParams()));
    }

    private void createGiftUnityTextureView() {
        // Reuses one container. It is added again only when removeGiftUnityTextureView has
        // detached it, so it never has two parents.
        if (mUnityGiftContainer == null) {
            mUnityGiftContainer = new UnityGiftContainer(getContext());
            mRootContainer.addView(mUnityGiftContainer, 0, createGiftUnityLayoutParams());
        } else {
            if (mUnityGiftContainer.getParent() == null) {
                mRootContainer.addView(mUnityGiftContainer, 0, createGiftUnityLayoutParams());
            }

        }
    }

    /**
     * No number view runs here, and counts for repeat sends reach the container through update().
     * The adapter handles only ready, end and error, and completion is reported on end and on
     * error.
     */
    private void startVRRoomGift(@NonNull EffectInfo effectInfo) {
        long currentTime = System.currentTimeMillis();
        // Shares the large-gift throttle. A dropped virtual-room effect completes at once, while a
        // played one stamps mLastGiftFullTime after starting.
        if ((mLastGiftFullTime + mTimeGiftInterval) <= currentTime || effectInfo.getUid() == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
            // Set by initVRRoomGiftView before this posted call runs, so it is normally present.
            if (mVirtualRoomEffect != null) {
                mVirtualRoomEffect.startAnim(effectInfo, new IWebpView.WebpAnimListenerAdapter<EffectInfo>() {
                    @Override
                    public void onAnimationReady(EffectInfo item) {
                        if (mFlowAnimListener != null) {
                            mFlowAnimListener.onWorkStart(item);
                        }
                    }

                    @Override
                    public void onAnimationEnd(EffectInfo item) {
                        onEffectCompleted(effectInfo);
                    }

                    @Override
                    public void onAnimationError(EffectInfo item, String info) {
                        showEmptyView(effectInfo);
                        onEffectCompleted(effectInfo);
                    }
                });
            }

            mLastGiftFullTime = currentTime;
        } else {
            KLog.info(TAG, "startGiftFull over frequency %d, discard it !", mTimeGiftInterval);
            onEffectCompleted(effectInfo);
        }
    }

    /**
     * Stores the flag for players created later and pushes it to the noble, full-screen and
     * virtual-room players that already exist; the hand-drawn and Unity players are not given it.
     */
    public void setForceVolumeEnable(boolean enable) {
        isForceVolumeEnable = enable;
        if (mTextureView != null) {
            mTextureView.setForceVolumeEnable(enable);
        }
        if (mGiftFullTextureView != null) {
            mGiftFullTextureView.setForceVolumeEnable(enable);
        }
        if (mVirtualRoomEffect != null) {
            mVirtualRoomEffect.setForceVolumeEnable(enable);
        }
    }

    //是否开启了贵族mp4动画
    private boolean isNobleAnimEnable() {
        // Both the effect module's MP4 alpha switch and the dynamic config key must be on. The
        // config key is treated as on when it is not set.
        return ServiceCenter2.getService(IEffectComponent.class).getModule().isMp4AlphaAnimEnable()
                && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_enable_noble_mp4_animation", true);
    }

}
