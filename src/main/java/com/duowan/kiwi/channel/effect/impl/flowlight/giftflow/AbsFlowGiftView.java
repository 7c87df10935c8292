/*
 * Shows one gift-stream banner: sender avatar and name, gift icon and name, a repeat counter, and
 * a layered background with frame-animation effects. The base class feeds FlowItem entries in.
 * setupViewInfo fills the views for a new gift, update drops stale groups, and onRepeat refreshes
 * duration, background and counter on repeats. When the price level rises on a qualifying stream,
 * one of two timed upgrade sequences plays; each is built from linear ValueAnimators whose start
 * and end callbacks switch KiwiFrameView effects on and off. Subclasses supply the layout and the
 * user-card report source and tag, and the layout must contain every view id looked up here.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.giftflow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.channel.effect.api.flow.FlowItem;
import com.duowan.kiwi.channel.effect.impl.common.view.AbsRepeatGiftView;
import com.duowan.kiwi.channel.effect.impl.flowlight.widget.BlossomViewV2;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.res.sync.IAvatarPendantManager;
import com.duowan.kiwi.res.sync.IShadeResourceManager;
import com.duowan.kiwi.res.sync.ShadeType;
import com.duowan.kiwi.res.sync.entity.ShadeItem;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.widget.GiftGroupView;
import com.duowan.kiwi.ui.widget.KiwiFrameView;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.io.File;
import java.util.List;

import app.core.FlowAnimHelper;
import app.core.ImageConfigConstants;
import app.core.GiftMessage2;
import app.core.ViewInflater;
import app.core.FrescoImageUtils;
import app.core.ServiceCenter2;
import app.core.ShowUserCardEvent;
import app.core.FlowOrderClickReport;
import app.core.ParseUtil2;

/**
 * Holds the state of the gift on screen. Fields filled by parseGiftInfo are reread by the avatar,
 * icon, text and user-card code, while mMaxGroup, mPriceLevel, mBgRes, mShadeItem and mUpgradeAnim
 * carry state from one repeat to the next.
 */
public abstract class AbsFlowGiftView extends AbsRepeatGiftView<FlowItem> {

    public static final String TAG = "FlowGiftView";
    /**
     * Floor, in milliseconds, for getDisplayDuration, so a short or zero stream duration still
     * shows the banner for two seconds.
     */
    public static final long DURATION_DISPLAY_MIN = 2000L;

    public BlossomViewV2 mBlossomView;
    public KiwiFrameView mFireView;
    public KiwiFrameView mFlashView;
    public KiwiFrameView mFireFlashBgView;
    public KiwiFrameView mImageFrameBg;
    public SimpleDraweeView mImageBg;
    public Animation mRepeatAnimation;
    public Animation mRepeatAnimationStyle2;
    public LinearLayout mRepeatNumberView;
    public GiftGroupView mGroupView;
    public SimpleDraweeView mGiftIcon;
    public SimpleDraweeView mGiftIcon2;
    public NobleAvatarViewWithPendant mAvatarView;
    /**
     * Upgrade sequence most recently started. Each upgrade replaces it, and updateBackground
     * cancels it before clearing the effect views.
     */
    public AnimatorSet mUpgradeAnim;
    /**
     * Last shade applied, compared by equals in updateBackground so an unchanged shade keeps its
     * running effects; null until a shade is first used.
     */
    @Nullable
    public ShadeItem mShadeItem;

    public int mGiftId = 0;
    public int mStreamId = 0;
    public int mGiftCount = 0;
    public int mGiftCountByGroup = 0;
    public String mPresenterIcon;
    public int mNobleLevel = 0;
    public int mNobleAttrType;
    /**
     * Price level last handled; onRepeat starts an upgrade only when the incoming level is higher,
     * then stores the new one.
     */
    public int mPriceLevel;
    public long mSenderUid;
    public String mPresenterName = null;
    public String mReceiverName = null;
    /**
     * Stream duration in seconds, set from the message in parseGiftInfo and again in each
     * onRepeat; getDisplayDuration scales it to milliseconds.
     */
    public int mDurationSec;
    /**
     * Highest itemGroup accepted since setupViewInfo last reset it to 0; update discards any item
     * with a lower group.
     */
    public int mMaxGroup = 0;
    /**
     * Static background URI applied last, used to skip clearing effects when the same image comes
     * again; setupViewInfo does not reset it, so it carries over between gifts.
     */
    public @Nullable Uri mBgRes;
    public long mAvatarDecoId;

    /**
     * Each constructor inflates and binds the child views at once, so the fields are set before
     * any update reaches the view.
     */
    public AbsFlowGiftView(Context context) {
        super(context);
        initViews(context);
    }

    public AbsFlowGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AbsFlowGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called from initViews during construction, before subclass field initializers have run, so
     * implementations must not depend on their own instance fields.
     */
    public abstract int getLayoutId();

    /**
     * Source and tag are passed with the report that onViewClick sends when the avatar or name is
     * tapped.
     */
    public abstract int getUserCardReportSource();

    public abstract String getUserCardReportTag();

    /**
     * Inflates the subclass layout into this view and caches the children that the other methods
     * use; a layout lacking one of these ids leaves that field null.
     */
    private void initViews(Context context) {
        ViewInflater.inflate(context, getLayoutId(), this);
        mBlossomView = findViewById(R.id.bv_blossom);
        mFireView = findViewById(R.id.fv_fire);
        mFlashView = findViewById(R.id.fv_flash);
        mImageBg = findViewById(R.id.iv_gift_bg);
        mImageFrameBg = findViewById(R.id.iv_frame);
        mGroupView = findViewById(R.id.gv_gift);
        mAvatarView = findViewById(R.id.iv_avatar);
        mGiftIcon = findViewById(R.id.iv_gift_icon);
        mGiftIcon2 = findViewById(R.id.iv_gift_icon_2);
        mRepeatNumberView = findViewById(R.id.ll_repeat);

        // Both repeat animations are loaded once here; onRepeat chooses between them by price
        // level.
        mRepeatAnimation = AnimationUtils.loadAnimation(BaseApp.gContext, R.anim.gift_flow_repeat);
        mRepeatAnimationStyle2 = AnimationUtils.loadAnimation(BaseApp.gContext, R.anim.gift_flow_repeat_style2);
        mFireFlashBgView = findViewById(R.id.fv_fire_flash_bg);
    }

    /**
     * Builds a user-card report from the current room info and the cached sender fields, then
     * posts it as a ShowUserCardEvent. It reads only fields set by parseGiftInfo, so it reflects
     * the gift that is currently shown.
     */
    public void onViewClick() {
        FlowOrderClickReport msg = new FlowOrderClickReport(
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid(),
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid(),
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                mSenderUid,
                mPresenterIcon,
                mPresenterName,
                mNobleLevel,
                mNobleAttrType,
                getUserCardReportSource()
        );
        ArkUtils.send(new ShowUserCardEvent(msg, getUserCardReportTag()));
    }

    /**
     * Animates 0 to 1 with no update listener, so it only acts as a timer. Its start and end
     * callbacks in the passed adapter switch the frame effects, and its duration fixes how long
     * each effect phase lasts inside an AnimatorSet.
     */
    private ValueAnimator createAnimator(long duration, AnimatorListenerAdapter adapter) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addListener(adapter);
        return valueAnimator;
    }

    /**
     * Copies the message fields into this view. The sender's icon and nick go into mPresenterIcon
     * and mPresenterName, which the avatar, the name text and onViewClick read.
     */
    private void parseGiftInfo(GiftMessage2 message) {
        this.mGiftId = message.giftId;
        this.mStreamId = message.streamId;
        this.mPresenterIcon = message.senderIcon;
        this.mNobleLevel = message.nobleLevel;
        this.mGiftCount = message.itemCount;
        this.mGiftCountByGroup = message.itemCountByGroup;
        this.mPresenterName = message.senderNick;
        this.mNobleAttrType = message.nobleAttrType;
        this.mSenderUid = message.senderUid;
        this.mReceiverName = message.receiverName;
        this.mDurationSec = message.streamDuration;
        this.mAvatarDecoId = message.avatarDecoId;
    }

    @Override
    public void update(FlowItem item) {
        // Accepts an item only if its group is not below the highest seen. With mMaxGroup at 5, a
        // group of 3 is dropped and logged, while 5 or 6 is passed on and becomes the new maximum.
        GiftMessage2 data = (GiftMessage2) item.getItem();
        if (data.itemGroup >= mMaxGroup) {
            mMaxGroup = data.itemGroup;
            super.update(item);
        } else if (ArkValue.debuggable()) {
            KLog.debug(TAG, "abandon group out of date : %d", data.itemGroup);
        }
    }

    /**
     * The scheduler adds nothing to the base one; it only binds this view type.
     */
    @Override
    public AbsRepeatGiftView.RepeatScheduler<FlowItem> createScheduler() {
        return new AbsFlowGiftView.RepeatScheduler(this);
    }

    @Override
    public long getDisplayDuration(@NonNull FlowItem item) {
        return Math.max(mDurationSec * 1000, DURATION_DISPLAY_MIN);
    }

    /**
     * Handles a repeat of the gift on screen. It takes the new duration, redraws the background
     * for the new level, shows the group count, then may start an upgrade effect before recording
     * the level.
     */
    @Override
    public void onRepeat(FlowItem flowItem) {
        GiftMessage2 data = (GiftMessage2) flowItem.getItem();
        mDurationSec = data.streamDuration;
        updateBackground(data.priceLevel, data.streamColor, data.vipStream, data.nobleStream, data.shadeId);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onRepeat count=" + data.itemGroup);
        }
        FlowAnimHelper.showAdaptiveNumber(mRepeatNumberView, data.itemGroup);
        // Levels 3 and up get the second repeat-number animation; lower levels get the first.
        mRepeatNumberView.startAnimation(data.priceLevel >= 3 ? mRepeatAnimationStyle2 : mRepeatAnimation);
        // An upgrade needs four things: a real rise in level (a repeat at the same level does
        // nothing), a VIP stream, the dynamic-config switch (on by default), and no shade id,
        // because a shade background uses its own frames instead.
        if (mPriceLevel < data.priceLevel && data.vipStream
                && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_flow_upgrade_effect", true)
                && FP.empty(data.shadeId)) {
            onStreamColorUpgrade(data.priceLevel, data.streamColor, data.nobleStream);
        }
        // Stored after the comparison above, so the next repeat compares against this level.
        mPriceLevel = data.priceLevel;
    }

    /**
     * Prepares the views for a new gift and returns quietly on a null item or payload. Group
     * tracking restarts at 0 and the level at 1, so the first background is always the level-1
     * one, and later repeats at level 2 or 3 can trigger upgrades.
     */
    @Override
    public void setupViewInfo(@NonNull FlowItem flowItem) {
        KLog.info(TAG, "startFlowAnimation");
        if (flowItem == null) {
            return;
        }
        GiftMessage2 data = (GiftMessage2) flowItem.getItem();
        if (data == null) {
            return;
        }
        parseGiftInfo(data);
        mMaxGroup = 0;
        mPriceLevel = 1;
        // Uses level 1 here rather than data.priceLevel, which matches the mPriceLevel reset just
        // above.
        updateBackground(1, data.streamColor, data.vipStream, data.nobleStream, data.shadeId);
        updateUserAvatarAndName();
        updateGiftIcon();
        TextView presenterName = findViewById(R.id.tv_presenter_name);
        presenterName.setText(mPresenterName);
        updateSendInfo();
    }

    @Nullable
    @Override
    public Animator getAnimatorIn() {
        return FlowAnimHelper.createOvershootSlideIn(this);
    }

    @Nullable
    @Override
    public Animator getAnimatorOut() {
        return FlowAnimHelper.createFadeOutSlide(this);
    }

    /**
     * Picks a shade background when the shade id resolves to a shade item, otherwise a static
     * image from level, color and flags, and sets the text colors for each case. Effects are
     * cleared only when the background actually changes, so an upgrade in progress survives
     * repeats that keep the same look.
     */
    private void updateBackground(int priceLevel, int streamColor, boolean vipStream, boolean nobleStream, String shadeId) {
        mImageBg.setVisibility(View.INVISIBLE);
        mImageFrameBg.setVisibility(View.INVISIBLE);
        TextView presenterName = findViewById(R.id.tv_presenter_name);
        TextView giftCount = findViewById(R.id.tv_gift_count);
        TextView senderName = findViewById(R.id.tv_receiver_name);
        TextView giftName = findViewById(R.id.tv_gift_name);

        // An id that fails to parse becomes 0 before the lookup; a null result selects the
        // static-image branch.
        ShadeItem shadeItem = ServiceCenter2.getService(IShadeResourceManager.class)
                .shadeItem(ShadeType.FLOW.INSTANCE, ParseUtil2.parseLong(shadeId, 0L), true);
        if (shadeItem == null) {
            Uri bgUri = FlowAnimHelper.getFlowBackgroundUri(priceLevel, streamColor, vipStream, nobleStream);
            mImageBg.setVisibility(View.VISIBLE);
            mImageBg.setImageURI(bgUri);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse; the
            // shade branch below passes color strings taken from the shade item.
            presenterName.setTextColor(Color.parseColor("#FFFFFF"));
            giftCount.setTextColor(Color.parseColor("#FFF1A8"));
            senderName.setTextColor(Color.parseColor("#FFF1A8"));
            giftName.setTextColor(Color.parseColor("#FFF1A8"));
            // Colors and visibility are already applied before this return, so an unchanged
            // background still resets the text styling.
            if (mBgRes != null && mBgRes.equals(bgUri)) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "the same flow background");
                }
                return;
            }
            // On a non-VIP stream a new image clears all effects; on a VIP stream the effects keep
            // running under the new image, which lets an upgrade started by onRepeat play over it.
            if (!vipStream) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "clear all effect");
                }
                if (mUpgradeAnim != null) {
                    // AnimatorSet.cancel fires onAnimationEnd on the child animators that are
                    // running, and some of those handlers start effects. The stopEffect calls
                    // therefore come after the cancel so that nothing it restarts keeps running.
                    mUpgradeAnim.cancel();
                }
                stopEffect(mFireFlashBgView);
                stopEffect(mFlashView);
                stopEffect(mFireView);
            }
            mBgRes = bgUri;
        } else {
            mImageFrameBg.setVisibility(View.VISIBLE);
            // Frames are restarted at 100 ms each on every call, even when the shade is unchanged
            // and the method returns early below.
            startEffect(mImageFrameBg, shadeItem.getShadeFrames(), 100);
            presenterName.setTextColor(Color.parseColor(shadeItem.getNameColor()));
            giftCount.setTextColor(Color.parseColor(shadeItem.getFontColor()));
            senderName.setTextColor(Color.parseColor(shadeItem.getFontColor()));
            giftName.setTextColor(Color.parseColor(shadeItem.getFontColor()));
            if (mShadeItem != null && mShadeItem.equals(shadeItem)) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "the same flow background");
                }
                return;
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "clear all effect");
            }
            if (mUpgradeAnim != null) {
                mUpgradeAnim.cancel();
            }
            stopEffect(mFireFlashBgView);
            stopEffect(mFlashView);
            stopEffect(mFireView);
            // Only mShadeItem is updated in this branch; mBgRes keeps its last image URI.
            mShadeItem = shadeItem;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[updateBackground] end priceLevel=%d, streamColor=%d", priceLevel, streamColor);
        }
    }

    /**
     * Acts only for stream colors 2 and 3 and levels 2 and 3; any other combination returns
     * without an effect. Level 3 also starts the blossom burst of gift icons alongside its
     * sequence.
     */
    private void onStreamColorUpgrade(int level, int streamColor, boolean vipStream) {
        if (streamColor != 2 && streamColor != 3) {
            return;
        }
        switch (level) {
            case 2:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "流光升级到梯度2");
                }
                startUpgradeAnimationLevelV2(streamColor, vipStream);
                break;
            case 3:
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "流光升级到梯度3");
                }
                startBlossom();
                startUpgradeAnimationLevelV3(streamColor, vipStream);
                break;

            default:
                break;
        }
    }

    /**
     * Feeds the current gift's icon URI to the blossom view.
     */
    private void startBlossom() {
        Uri uri = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(mGiftId);
        mBlossomView.startBlossom(uri);
    }

    /**
     * Hides both lines first so that stale text from a previous gift never stays visible. The
     * receiver name shows only in link-video rooms, and the gift name only when the props module
     * knows this gift id.
     */
    public void updateSendInfo() {
        TextView senderName = findViewById(R.id.tv_receiver_name);
        TextView giftName = findViewById(R.id.tv_gift_name);
        senderName.setVisibility(View.GONE);
        giftName.setVisibility(View.GONE);
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom()) {
            senderName.setText(mReceiverName);
            senderName.setVisibility(View.VISIBLE);
        }
        PropItem propItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(mGiftId);
        if (propItem != null) {
            giftName.setText(propItem.getName());
            giftName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for an animated frame drawable and applies the result on the main thread, since the
     * callback thread is not fixed here. When no drawable is returned, the static prop icon is
     * used instead.
     */
    private void updateGiftIcon() {
        getGiftAnimDrawable(mGiftId, mStreamId, drawable -> ThreadUtils.runOnMainThread(() -> {
            if (drawable != null) {
                // Clears the image so only the background animation is visible. The cast needs the
                // drawable to be an AnimationDrawable, otherwise it throws ClassCastException.
                mGiftIcon.setImageURI("");
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                mGiftIcon.setBackgroundDrawable(animationDrawable);
                AnimationDrawable frameAnimation = (AnimationDrawable) mGiftIcon.getBackground();
                // Loops without end until the background is replaced.
                frameAnimation.setOneShot(false);
                frameAnimation.start();
            } else {
                Uri uri = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(mGiftId);
                mGiftIcon.setImageURI(uri);
            }
        }));
    }

    /**
     * Public so a subclass can supply drawables differently; the consumer may receive null.
     */
    public void getGiftAnimDrawable(int giftId, int streamId, Consumer<Drawable> drawableConsumer) {
        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropFrameDrawable(giftId, streamId, drawableConsumer);
    }

    /**
     * Loads the avatar with its noble frame and pendant, shows the group count, and wires the
     * avatar and name to open the user card.
     */
    private void updateUserAvatarAndName() {
        FrescoImageUtils.display(mPresenterIcon, mAvatarView.avatarImageView(),
                ImageConfigConstants.DisplayConfigs.avatarConfig);
        mAvatarView.setAvatarNoble(mNobleLevel, mNobleAttrType);
        mAvatarView.setAvatarPendantUrl(ServiceCenter2.getService(IAvatarPendantManager.class).url(mAvatarDecoId, 8));
        mGroupView.setDisplayNumber(mGiftCountByGroup);
        // One debounced listener serves both the avatar and the name, so rapid taps on either
        // collapse into one onViewClick.
        View.OnClickListener clickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onViewClick();
            }
        };
        mAvatarView.setOnClickListener(clickListener);
        View nickName = findViewById(R.id.tv_presenter_name);
        nickName.setOnClickListener(clickListener);
    }

    /**
     * Level-3 upgrade in two stages played in sequence. Stage one lasts 867 ms: the fire-flash
     * background runs beside the 667 ms icon pulse and the 500 ms icon ghost. Stage two lasts
     * max(1067 + 1200, 2133) = 2267 ms, for about 3134 ms in all.
     */
    private void startUpgradeAnimationLevelV3(int streamColor, boolean vipStream) {
        mUpgradeAnim = new AnimatorSet();
        AnimatorSet actionAnim = new AnimatorSet();
        actionAnim.playTogether(createAnimator(867L, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fireFlashBg start>>>");
                }
                startEffect(mFireFlashBgView, FlowAnimHelper.getFireFlashBgRes(3, streamColor, vipStream), 30);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fireFlashBg stop>>>");
                }
                stopEffect(mFireFlashBgView);
                // Detaching the listener after its end keeps a replay or second end callback from
                // toggling the effect views again.
                animation.removeListener(this);
            }
        }), createGiftIconAnimation(), createGiftIcon2Animation());

        AnimatorSet secondStageAnim = new AnimatorSet();
        AnimatorSet flashAnim = new AnimatorSet();
        // Slow flash for 1067 ms, then fast flash for 1200 ms on the same view. The fast phase
        // does not stop the view at its end, so whatever was last started there keeps looping.
        flashAnim.playSequentially(createAnimator(1067L, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>slowFlash start>>>");
                }
                startEffect(mFlashView, FlowAnimHelper.getSlowFlashResStage3(streamColor, vipStream), 30);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeListener(this);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>slowFlash end>>>");
                }
                stopEffect(mFlashView);
            }
        }), createAnimator(1200L, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fastFlash start>>>");
                }
                startEffect(mFlashView, FlowAnimHelper.getFastFlashResStage3(streamColor, vipStream), 30);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeListener(this);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fastFlash end>>>");
                }
            }
        }));
        // Runs alongside the flash sequence. At 2133 ms, while the fast flash is still running
        // (1067 to 2267 ms), its end swaps mFlashView to the normal flash loop. mFireView is not
        // stopped here; it keeps looping until updateBackground stops it.
        ValueAnimator fireAnim = createAnimator(2133L, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fireLoop start>>>");
                }
                startEffect(mFireView, FlowAnimHelper.getBurstFireLoop(), 30);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeListener(this);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fireLoop end>>>");
                }
                stopEffect(mFlashView);
                startEffect(mFlashView, FlowAnimHelper.getNormalFlashResStage3(streamColor, vipStream), 30);
            }
        });
        secondStageAnim.playTogether(flashAnim, fireAnim);
        mUpgradeAnim.playSequentially(actionAnim, secondStageAnim);
        mUpgradeAnim.start();
    }

    /**
     * Level-2 upgrade in two stages played in sequence. Stage one lasts 1000 ms, with the icon
     * animations alongside. Stage two lasts max(1000 + 1370, 2130 + 270) = 2400 ms, for 3400 ms in
     * all.
     */
    private void startUpgradeAnimationLevelV2(int streamColor, boolean vipStream) {
        mUpgradeAnim = new AnimatorSet();
        AnimatorSet actionAnim = new AnimatorSet();
        actionAnim.playTogether(createAnimator(1000L, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fireFlashBg start>>>");
                }
                startEffect(mFireFlashBgView, FlowAnimHelper.getFireFlashBgRes(2, streamColor, vipStream), 30);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fireFlashBg stop>>>");
                }
                stopEffect(mFireFlashBgView);
                animation.removeListener(this);
            }
        }), createGiftIconAnimation(), createGiftIcon2Animation());

        AnimatorSet secondStageAnim = new AnimatorSet();
        AnimatorSet flashAnim = new AnimatorSet();
        // Slow then fast flash, 2370 ms together, each phase stopping mFlashView at its end.
        flashAnim.playSequentially(createAnimator(1000L, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>slowFlash start>>>");
                }
                startEffect(mFlashView, FlowAnimHelper.getSlowFlashResStage2(), 30);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeListener(this);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>slowFlash end>>>");
                }
                stopEffect(mFlashView);
            }
        }), createAnimator(1370L, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fastFlash start>>>");
                }
                startEffect(mFlashView, FlowAnimHelper.getFastFlashResStage2(), 30);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeListener(this);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fastFlash end>>>");
                }
                stopEffect(mFlashView);
            }
        }));
        // Burst fire loop for 2130 ms, then the fire-end frames for 270 ms. That ends at 2400 ms,
        // after the fast flash stopped at 2370 ms, so the normal flash started here is not stopped
        // by the flash sequence.
        AnimatorSet fireAnim = new AnimatorSet();
        fireAnim.playSequentially(createAnimator(2130L, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fireLoop start>>>");
                }
                startEffect(mFireView, FlowAnimHelper.getBurstFireLoop(), 30);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeListener(this);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fireLoop end>>>");
                }
                stopEffect(mFireView);
            }
        }), createAnimator(270L, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fireEnd start>>>");
                }
                startEffect(mFireView, FlowAnimHelper.getBurstFireEnd(), 30);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.removeListener(this);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, ">>>fireEnd end>>>");
                }
                stopEffect(mFireView);
                startEffect(mFlashView, FlowAnimHelper.getNormalFlashResStage2(), 30);
            }
        }));
        secondStageAnim.playTogether(flashAnim, fireAnim);
        mUpgradeAnim.playSequentially(actionAnim, secondStageAnim);
        mUpgradeAnim.start();
    }

    /**
     * Pulses the gift icon over 667 ms. The icon holds still to 20%, swells to 1.5x at 35% (about
     * 233 ms) while fading to half alpha, overshoots down to 0.9x and back up, and settles at 1x
     * and full alpha.
     */
    private Animator createGiftIconAnimation() {
        PropertyValuesHolder keyframe1 = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0, 1),
                Keyframe.ofFloat(0.2f, 1),
                Keyframe.ofFloat(0.35f, 1.5f),
                Keyframe.ofFloat(0.55f, 0.9f),
                Keyframe.ofFloat(0.70f, 1.08f),
                Keyframe.ofFloat(1, 1));
        PropertyValuesHolder keyframe2 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0, 1),
                Keyframe.ofFloat(0.2f, 1),
                Keyframe.ofFloat(0.35f, 1.5f),
                Keyframe.ofFloat(0.55f, 0.9f),
                Keyframe.ofFloat(0.70f, 1.08f),
                Keyframe.ofFloat(1, 1));
        PropertyValuesHolder keyframe3 = PropertyValuesHolder.ofKeyframe(View.ALPHA,
                Keyframe.ofFloat(0, 1),
                Keyframe.ofFloat(0.2f, 1),
                Keyframe.ofFloat(0.35f, 0.5f),
                Keyframe.ofFloat(0.55f, 1),
                Keyframe.ofFloat(1, 1));
        return ObjectAnimator.ofPropertyValuesHolder(mGiftIcon, keyframe1, keyframe2, keyframe3).setDuration(667);
    }

    /**
     * Also loads the gift icon into the second view as a side effect of building the animation.
     * Over 500 ms the ghost copy stays invisible until about 133 ms, peaks at 0.3 alpha and 2.2x
     * around 233 ms (the same moment as the main icon's peak), then grows to 2.8x as it fades to
     * 0.
     */
    private Animator createGiftIcon2Animation() {
        Uri uri = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconUri(mGiftId);
        mGiftIcon2.setImageURI(uri);
        PropertyValuesHolder keyframe1 = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0, 1.1f),
                Keyframe.ofFloat(0.26666668f, 1.1f),
                Keyframe.ofFloat(0.46666667f, 2.2f),
                Keyframe.ofFloat(1, 2.8f));
        PropertyValuesHolder keyframe2 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0, 1.1f),
                Keyframe.ofFloat(0.26666668f, 1.1f),
                Keyframe.ofFloat(0.46666667f, 2.2f),
                Keyframe.ofFloat(1, 2.8f));
        PropertyValuesHolder keyframe3 = PropertyValuesHolder.ofKeyframe(View.ALPHA,
                Keyframe.ofFloat(0, 0),
                Keyframe.ofFloat(0.26666668f, 0),
                Keyframe.ofFloat(0.46666667f, 0.3f),
                Keyframe.ofFloat(1, 0));
        return ObjectAnimator.ofPropertyValuesHolder(mGiftIcon2, keyframe1, keyframe2, keyframe3).setDuration(500);
    }

    /**
     * Loop count and frame interval are set before the start so the new run uses them.
     */
    private void startEffect(KiwiFrameView v, int animRes, int frameTime, int loop) {
        v.setMaxLoopTimes(loop);
        v.setInterval(frameTime);
        v.startAnimation(animRes);
    }

    private void startEffect(KiwiFrameView v, int animRes, int frameTime) {
        // Integer.MAX_VALUE loops keep the effect running until stopEffect or another start
        // replaces it.
        startEffect(v, animRes, frameTime, Integer.MAX_VALUE);
    }

    private void startEffect(KiwiFrameView v, List<Bitmap> list, int frameTime, int loop) {
        v.setMaxLoopTimes(loop);
        v.setInterval(frameTime);
        v.startFrames(list);
    }

    /**
     * Loads the files into bitmaps and starts the frames in the callback that receives them, with
     * unbounded looping; the lambda's null return is needed by the callback type.
     */
    private void startEffect(KiwiFrameView v, List<File> files, int frameTime) {
        FlowAnimHelper.loadFramesBitmap(files, (list) -> {
            startEffect(v, list, frameTime, Integer.MAX_VALUE);
            return null;
        });
    }

    private void stopEffect(KiwiFrameView v) {
        v.stopAnimation();
    }

    /**
     * Adds no behavior; it exists so createScheduler can return a scheduler typed to this view.
     */
    public static class RepeatScheduler extends AbsRepeatGiftView.RepeatScheduler<FlowItem> {

        public RepeatScheduler(AbsFlowGiftView view) {
            super(view);
        }

    }

}
