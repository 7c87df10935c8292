/*
 * Renders the header of an FM room: the presenter's avatar with noble frame and pendant, a
 * scrolling nickname, a compact popularity count, a VIP count, a weekly rank strip, a pulsing
 * speaking indicator and a silent-mic icon, plus subscribe, fans and guard entry points. The
 * constructor inflates the layout, creates an FMRoomHeaderPresenter bound to this view, looks up
 * child views and wires their click handlers. The presenter then pushes data in through the
 * IFMRoomHeaderView setters. register and unregister must bracket the active period so the
 * presenter and the event-bus handlers for the fans and guard celebration animations are attached
 * and later released. onPause cancels any running celebration and restores the normal layout.
 */
package com.duowan.kiwi.fm.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.MeetingStat;
import com.duowan.HUYA.WeekRankItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.badge.view.FansAndGuardButtonView;
import com.duowan.kiwi.basesubscribe.api.ISubscribeActionModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.agent.AgentPortraitSubscribeButton;
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.fm.presenter.FMRoomHeaderPresenter;
import com.duowan.kiwi.fm.presenter.IFMRoomPresenter;
import com.duowan.kiwi.fm.view.weekrank.WeekRankItemViewBinder;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveutil.LivePresenterSubscriber;
import com.duowan.kiwi.res.sync.IAvatarPendantManager;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.duowan.kiwi.ui.widget.SimpleMarqueeTextView;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import app.core.ClickThrottle;
import app.core.FansAnimationEvent;
import app.core.GuardAnimationEvent;
import app.core.ImageBindUtil;
import app.core.ImageOptions2;
import app.core.KRouterCore;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;
import app.core.AppUtils3;
import app.core.MapUtils;

public class FMRoomHeaderView extends RelativeLayout implements IFMRoomHeaderView {
    public static final int MAX_LENGTH = 10;
    public final String TAG = "FMRoomHeaderView";
    public FMPresenterSpeakingView mSpeakingView;
    public ObjectAnimator mObjectAnimator;
    public NobleAvatarViewWithPendant mAvatarImageView;
    public TextView mPopularityTextView;
    public SimpleMarqueeTextView mNicknameTextView;
    public View mSubscribeAndGuardLayout;
    public FansAndGuardButtonView mFansAndGuardButtonView;
    /**
     * When true, the subscribe button's animation-end callback does not hand over to the
     * fans/guard button; setOnlyShowSubscribe also forwards the flag to both child views.
     */
    public boolean mOnlyShowSubscribe = false;
    /**
     * Tags the subscribe button for RefManagerEx; the click handler looks up a reference under the
     * same name string in portrait mode.
     */
    @RefTag(name = "\u8ba2\u9605\u6309\u94ae", type = 1)
    public AgentPortraitSubscribeButton mSubscribeButton;
    public PresenterInfoViewListener mListener;
    public KiwiAnimationView mLottieToBeFans;
    public KiwiAnimationView mLottieToBeGuard;
    /**
     * Created in the constructor with this view; it drives the setters below and is registered and
     * unregistered together with this view.
     */
    public IFMRoomPresenter mPresenter;

    public RecyclerView mWeekRankRv;
    public TextView mTvVipCount;
    public ImageView mSilentMic;

    /**
     * The subscribe click handler returns early whenever canClick() is false, so rapid repeated
     * taps do not send repeated subscribe actions.
     */
    public ClickThrottle mSubscribeInterval = new ClickThrottle(500L, 257);

    /**
     * Registered with WeekRankItemViewBinder in initViews; setWeekRankList replaces its whole item
     * list on every update.
     */
    public MultiTypeAdapter adapter = new MultiTypeAdapter();

    public FMRoomHeaderView(Context context) {
        this(context, null);
    }

    public FMRoomHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMRoomHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before initViews, because every findViewById there searches the
        // children this layout attaches to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_fm_room_header_view, this, true);
        mPresenter = new FMRoomHeaderPresenter(this);
        initViews();
    }

    public final void initViews() {
        mAvatarImageView = (NobleAvatarViewWithPendant) findViewById(R.id.iv_avatar);
        mNicknameTextView = (SimpleMarqueeTextView) findViewById(R.id.nickname);
        mSubscribeAndGuardLayout = findViewById(R.id.subscribe_and_guard_layout);
        mLottieToBeFans = (KiwiAnimationView) findViewById(R.id.lottie_becomeFans);
        mLottieToBeGuard = (KiwiAnimationView) findViewById(R.id.lottie_becomeGuard);
        mPopularityTextView = (TextView) findViewById(R.id.hot);
        mSpeakingView = (FMPresenterSpeakingView) findViewById(R.id.iv_speaking);
        mSilentMic = (ImageView) findViewById(R.id.silent_mic);

        mSubscribeButton = findViewById(R.id.new_player_subscribe_view);
        mWeekRankRv = findViewById(R.id.week_rank);
        mFansAndGuardButtonView = (FansAndGuardButtonView) findViewById(R.id.fans_and_guard_button_view);
        mTvVipCount = findViewById(R.id.tv_vip_count);
        vipLayout = findViewById(R.id.vip_layout);
        // Click wiring runs after every lookup above, including vipLayout, because
        // bindClickListeners sets listeners on those fields directly.
        bindClickListeners();

        adapter.register(WeekRankItem.class, new WeekRankItemViewBinder());
        // The rank strip's size does not depend on its items, so item changes do not force the
        // RecyclerView to re-measure itself.
        mWeekRankRv.setHasFixedSize(true);
        mWeekRankRv.setAdapter(adapter);
    }

    @Override
    public void setIsSpeaking(boolean isSpeaking) {
        if (isSpeaking && mSilentMic.getVisibility() == View.GONE) {
            startSpeakingAnimation();
        } else {
            stopSpeakingAnimation();
        }
    }

    /**
     * Creates the animator lazily on first use; the isRunning check stops repeated speaking
     * updates from restarting the cycle partway through.
     */
    public final void startSpeakingAnimation() {
        if (mObjectAnimator == null){
            createSpeakingAnimator();
        }
        if (!mObjectAnimator.isRunning()) {
            mObjectAnimator.start();
        }
        mSpeakingView.setVisibility(VISIBLE);
    }

    /**
     * Cancelling leaves alpha and scale at whatever frame they reached, so the view is reset
     * before it is hidden.
     */
    public final void stopSpeakingAnimation() {
        if (mObjectAnimator != null){
            mObjectAnimator.cancel();
        }
        resetSpeakingView();
        mSpeakingView.setVisibility(INVISIBLE);
    }

    public final void resetSpeakingView(){
        // Alpha 0 and scale 1 match the first keyframe, so the next start begins without a jump.
        mSpeakingView.setAlpha(0);
        mSpeakingView.setScaleX(1);
        mSpeakingView.setScaleY(1);
    }

    /**
     * Each 4000 ms cycle fades alpha 0→1→0 while scaling 1.0→1.14→1.0, repeating until cancelled.
     * At 2000 ms the accelerate-decelerate curve maps 0.5 to 0.5, which gives the middle keyframe:
     * alpha 1 and scale 1.14.
     */
    public final void createSpeakingAnimator(){
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 0f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.14f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.14f, 1.0f);

        mObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(mSpeakingView,alpha, scaleX, scaleY);
        mObjectAnimator.setDuration(4000);
        mObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mObjectAnimator.setRepeatMode(ValueAnimator.RESTART);
        mObjectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public final void bindClickListeners() {

        // Closing is delegated to the listener and does nothing when no listener has been set.
        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onCloseClicked();
                }
            }
        });

        // Shared by the avatar, nickname and popularity views. The presenter uid is read from the
        // live-info service at click time, so it follows the current room.
        final OnClickListener openListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onOpenUserInfoCard(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
                }
            }
        };

        mAvatarImageView.setOnClickListener(openListener);
        mNicknameTextView.setOnClickListener(openListener);
        mPopularityTextView.setOnClickListener(openListener);

        // Posts an event on the bus for another component to show the VIP list, then reports the
        // click.
        vipLayout.setOnClickListener(v -> {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showVipListFragment");
            }
            ArkUtils.send(new ILiveCommonEvent.ShowVipListFragment());
            ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/vip");
        });

        mLottieToBeFans = (KiwiAnimationView) findViewById(R.id.lottie_becomeFans);
        // Reports the badge click before asking, through the event bus, for the fans-badge page
        // opened on the anchor-fans tab.
        mLottieToBeFans.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                reportFansBadgeClick();
                ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(BadgeEvent.OpenFansBadgeFragment.PageSelected.ANCHOR_FANS));
            }
        });
        mLottieToBeGuard = (KiwiAnimationView) findViewById(R.id.lottie_becomeGuard);
        // Routes to the guard H5 URL supplied by the guard-info service.
        mLottieToBeGuard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                KRouterCore.builderFromString(ServiceCenter2.getService(IGuardInfo.class).getGuardH5Url())
                        .navigate(getContext());
            }
        });
        mSubscribeButton.setOnClickListener(v -> {
            if (!mSubscribeInterval.canClick()) {
                return;
            }
            // A report is sent only when the button is not yet in the favor-selected state, i.e.
            // when the tap is a subscribe. The reference depends on orientation: landscape uses a
            // two-part reference.
            if (!mSubscribeButton.isFavorSelected()){
                RefInfo refInfo;
                if (OrientationUtil.isLandscape()){
                    refInfo = RefManagerEx.getInstance().getUnBindViewRef("\u6a2a\u5c4f\u6a21\u5757", "\u8ba2\u9605\u6309\u94ae");
                } else {
                    refInfo = RefManagerEx.getInstance().getUnBindViewRef("\u8ba2\u9605\u6309\u94ae");
                }
                ServiceCenter2.getService(ISubscribeActionModule.class).reportClickSubscribe("click/subscribe/button", "fmLive", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),refInfo);
            }
            // Requests the opposite of the button's current favor and live-push states. Only
            // failures are handled here, by the shared subscribe-fail handler; the click event is
            // reported either way.
            LivePresenterSubscriber.INSTANCE.subscribeAction(AppUtils3.getActivity(getContext()), ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                    !mSubscribeButton.isFavorSelected(), !mSubscribeButton.isOpenLivePush(), SubscribeSourceType.LIVE_FM,
                    (isSuc, msg, presenterUid, errorCode) -> {
                        if (!isSuc) {
                            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule().commonActionOnSubscribeFail(msg, errorCode);
                        }
                    }, null, null);
            ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/SubBut");
        });

        // Once the subscribe button finishes its animation, control passes to the fans/guard
        // button, unless only-subscribe mode is on.
        mSubscribeButton.setArgentPortraitAnimationEndListener(new ISubscribeStateView.IArgentPortraitSubscribeStateView.ArgentSubscribeAnimationEnd() {
            @Override
            public void onAnimationEnd() {
                if (!mOnlyShowSubscribe) {
                    mFansAndGuardButtonView.onSubscribeButtonAnimationEnd();
                }
            }
        });

        mSubscribeButton.setArgentPortraitEnableListener(new ISubscribeStateView.IArgentPortraitSubscribeStateView.ArgentSubscribeEnableCallback(){
            @Override
            public void onEnable(boolean isEnable) {
                // Keeps the fans/guard button's subscribe state in step with the subscribe button.
                mFansAndGuardButtonView.setSubscribeEnable(isEnable);
            }
        });
    }

    @Override
    public void register() {
        // Attaches the presenter first, then this view's @Subscribe handlers on the event bus.
        mPresenter.register();
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        // The speaking animator repeats infinitely, so it is cancelled before the presenter and
        // event bus are detached.
        stopSpeakingAnimation();
        mPresenter.unregister();
        ArkUtils.unregister(this);
    }

    /**
     * bindValue and unbindValue only forward to the fans/guard button.
     */
    public void bindValue() {
        mFansAndGuardButtonView.bindValue();
    }

    public void unbindValue() {
        mFansAndGuardButtonView.unbindValue();
    }

    @Override
    public void bindData(MeetingStat stat) {
        if (stat != null) {
            if (stat.iSilence == 1) {
                stopSpeakingAnimation();
                mSilentMic.setVisibility(VISIBLE);
            } else {
                mSilentMic.setVisibility(GONE);
            }
        } else {
            mSilentMic.setVisibility(GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void oAnimationToBeFans(FansAnimationEvent fansAnimationEvent) {
        mSubscribeAndGuardLayout.setVisibility(VISIBLE);
        mLottieToBeFans.setVisibility(View.VISIBLE);
        mNicknameTextView.setVisibility(View.INVISIBLE);
        mPopularityTextView.setVisibility(View.INVISIBLE);
        mFansAndGuardButtonView.setVisibility(GONE);
        mLottieToBeFans.playAnimation();
        mLottieToBeFans.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mLottieToBeFans.setVisibility(View.GONE);
                resetNormalLayout();
                animation.removeListener(this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mLottieToBeFans.setVisibility(View.GONE);
                resetNormalLayout();
                animation.removeListener(this);
            }
        });
    }

    /**
     * Baseline header state shared by both celebration animations and onPause: hides the overlay
     * layout and shows the nickname, popularity and fans/guard button again.
     */
    public final void resetNormalLayout(){
        mSubscribeAndGuardLayout.setVisibility(GONE);
        mNicknameTextView.setVisibility(View.VISIBLE);
        mPopularityTextView.setVisibility(View.VISIBLE);
        mFansAndGuardButtonView.setVisibility(VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void oAnimationToBeGuard(GuardAnimationEvent guardAnimationEvent) {
        mLottieToBeGuard.setVisibility(View.VISIBLE);
        mSubscribeAndGuardLayout.setVisibility(VISIBLE);
        mFansAndGuardButtonView.setVisibility(GONE);
        mNicknameTextView.setVisibility(View.INVISIBLE);
        mPopularityTextView.setVisibility(View.INVISIBLE);
        mFansAndGuardButtonView.setFansGone();
        mLottieToBeGuard.playAnimation();
        mLottieToBeGuard.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mLottieToBeGuard.setVisibility(View.GONE);
                resetNormalLayout();
                animation.removeListener(this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mLottieToBeGuard.setVisibility(View.GONE);
                resetNormalLayout();
                animation.removeListener(this);
            }
        });
    }

    /**
     * A celebration that is still running when paused is cancelled and the layout is restored
     * here, so the header does not stay with its nickname hidden.
     */
    public void onPause() {
        mSubscribeButton.stopAnimation();
        if (mLottieToBeFans != null && mLottieToBeFans.isAnimating()) {
            mLottieToBeFans.cancelAnimation();
            mLottieToBeFans.setVisibility(View.GONE);
            resetNormalLayout();
        }
        if (mLottieToBeGuard != null && mLottieToBeGuard.isAnimating()) {
            mLottieToBeGuard.cancelAnimation();
            mLottieToBeGuard.setVisibility(View.GONE);
            resetNormalLayout();
        }
    }

    public void onResume() {
        // Tells the subscribe button it is visible again and re-shows the fans/guard button, which
        // a celebration may have hidden.
        mSubscribeButton.onVisibleToWindow();
        mFansAndGuardButtonView.setVisibility(VISIBLE);
    }

    @Override
    public void setPresenterAvatar(String presenterAvatar) {
        // An empty or null URL shows the default avatar drawable instead of starting an image
        // load.
        if (!TextUtils.isEmpty(presenterAvatar)) {
            ImageBindUtil.displayImage3(presenterAvatar, mAvatarImageView.avatarImageView(), ImageOptions2.avatarConfig);
        } else {
            mAvatarImageView.avatarImageView().setImageResource(R.drawable.wizard_male_default_avatar);
        }
    }

    @Override
    public void setNobleLevel(int nobleLevel, int nobleType) {
        mAvatarImageView.setAvatarNoble(nobleLevel, nobleType);
    }

    @Override
    public void setAvatarDecoId(long avatarDecoId) {
        // The pendant URL comes from the pendant manager, built from the decoration id and the
        // 2048 argument.
        mAvatarImageView.setAvatarPendantUrl(ServiceCenter2.getService(IAvatarPendantManager.class).url(avatarDecoId, 2048));
    }

    @Override
    public void setPresenterNickname(String nickName) {
        mNicknameTextView.setText(nickName);
        mNicknameTextView.setEllipsize(null);
        mNicknameTextView.setOnScrollStop(view -> {
            view.setEllipsize(TextUtils.TruncateAt.END);
            return null;
        });
        mNicknameTextView.postDelayed(() -> mNicknameTextView.startScroll(), 1000L);
    }

    @Override
    public void setVipCount(int count) {
        mTvVipCount.setText(String.valueOf(count));
    }

    @Override
    public void setWeekRankList(List<WeekRankItem> list) {
        if (FP.empty(list)) {
            mWeekRankRv.setVisibility(GONE);
        } else {
            mWeekRankRv.setVisibility(VISIBLE);
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setPresenterPopularity(long popularity) {
        // Negative values are clamped to 0 before formatting, so -5 is displayed like 0. The
        // compact string is inserted into the fm_room_hot_pattern resource.
        if (popularity < 0) {
            popularity = 0;
        }

        String thousands = DecimalFormatHelper.formatCompactCount(popularity);
        mPopularityTextView.setText(BaseApp.gContext.getString(R.string.fm_room_hot_pattern, thousands));
    }

    public void setListener(PresenterInfoViewListener listener) {
        mListener = listener;
    }

    /**
     * Stores the flag for the animation-end callback and forwards it to both child views, skipping
     * any view that has not been looked up yet.
     */
    public void setOnlyShowSubscribe(boolean onlyShowSubscribe) {
        mOnlyShowSubscribe = onlyShowSubscribe;
        if (mFansAndGuardButtonView != null){
            mFansAndGuardButtonView.setMOnlyShowSubscribe(onlyShowSubscribe);
        }
        if (mSubscribeButton != null){
            mSubscribeButton.setOnlyShowSubscribe(onlyShowSubscribe);
        }
    }

    /**
     * Assigned in initViews and given its click handler in bindClickListeners.
     */
    public View vipLayout;

    /**
     * Builds the report properties: screen_type fixed to "vertical", plus the presenter uid, the
     * room id and the viewer's uid as strings. These are sent together with a view reference for
     * the become-fans button.
     */
    public final void reportFansBadgeClick() {
        Map<String, String> property = new HashMap<>();
        MapUtils.put(property, "screen_type", "vertical");
        MapUtils.put(property, "presenter_uid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
        MapUtils.put(property, "room_id", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid()));
        MapUtils.put(property, "uid", String.valueOf(WupHelper.getUid()));
        ServiceCenter2.getService(INewReportModule.class)
                .eventWithLive("usr/click/superfansbadge/room", RefManagerEx.getInstance().getUnBindViewRef("\u4e3b\u64ad\u5934\u50cf-\u6210\u4e3a\u7c89\u4e1d\u6309\u94ae"), property);
    }

    /**
     * Host callbacks for closing the room and opening a user card, set through setListener. Both
     * click sites skip the call while no listener is set.
     */
    public interface PresenterInfoViewListener {
        void onCloseClicked();

        void onOpenUserInfoCard(long uid);
    }
}
