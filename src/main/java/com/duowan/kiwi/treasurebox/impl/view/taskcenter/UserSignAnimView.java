/*
 * Shows the daily sign-in reward panel as an overlay and plays its animations. `startAnim` fills
 * the embedded `UserSignPanePrizeItem` from an `OldUserBackSignRsp` and pops it in with
 * `playEnterAnim`. About half a second later, `handleExpAnim` sends four copies of the experience
 * award icon from the panel to a target view. When the response asks for a re-sign dialog, the
 * repair-sign award goes through this sequence first and today's award follows about two seconds
 * later. Callbacks passed to the panel add calendar notices, launch a video ad and, on dismiss,
 * hide this view and ask `ITreasureBoxModule` to refresh box and task info.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.HUYA.AwardItemAt;
import com.duowan.HUYA.CalendarAt;
import com.duowan.HUYA.DayAwardAt;
import com.duowan.HUYA.GetADTaskRsp;
import com.duowan.HUYA.OldUserBackSignRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.videoad.api.IHyVideoAdModule;
import com.duowan.kiwi.basesubscribe.api.calendar.ICalendarHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.kiwi.ui.usersign.UserSignPanePrizeItem;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

/**
 * usersign anim view
 */
public class UserSignAnimView extends FrameLayout {
    /**
     * Panel taken from the inflated layout in `initView`; every animation and refresh in this
     * class acts on it, so it must be set before any other method runs.
     */
    public UserSignPanePrizeItem mUserSignPanePrizeItem;
    public static final String TAG = "UserSignAnimView";

    /**
     * Set by `startAnim` to whether the response type `iType` equals 3; it is volatile, so a read
     * from another thread sees the latest write.
     */
    public volatile boolean mIsNewComBackSignUser = false;

    public UserSignAnimView(@NonNull Context context) {
        super(context);
        initView();
    }

    public UserSignAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserSignAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public UserSignAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Called by every constructor, so `mUserSignPanePrizeItem` is never null once construction
     * finishes.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.user_sign_anim, this);
        mUserSignPanePrizeItem = findViewById(R.id.usersignpaneprizeitem);
    }

    /**
     * Hides only the panel, not this view. `handleExpAnim` treats a GONE panel as a reason to
     * abort, so calling this during an animation stops the fly-in at its next check.
     */
    public final void hidePrizeItem() {
        mUserSignPanePrizeItem.setVisibility(GONE);
    }

    /**
     * Base delay in milliseconds. Entry animations wait five of these (500 ms) before the exp
     * fly-in starts, and the fly-in retries at this interval while its target is off screen.
     */
    public static final long ANIM_VIEW_SHOW_GAP = 100L;

    /**
     * Pops the panel in over 400 ms with linear timing. The three scale keyframes are evenly
     * spaced, so scale peaks at 1.1 around 200 ms and settles to 1.0 at 400 ms. Alpha reaches 1 at
     * 200 ms and then holds. The listener, if given, is the only way callers chain the next step.
     */
    public final void playEnterAnim(Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mUserSignPanePrizeItem, View.SCALE_X, 0.0f, 1.1f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mUserSignPanePrizeItem, View.SCALE_Y, 0.0f, 1.1f, 1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mUserSignPanePrizeItem, View.ALPHA, 0, 1f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animatorY, alphaAnimator);
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new LinearInterpolator());
        if (listener != null) {
            animatorSet.addListener(listener);
        }

        animatorSet.start();
    }


    /**
     * Plays the experience fly-in animation. Up to four copies of the exp award icon pop up over
     * the prize panel and then fly toward the given view. The listener is notified when the
     * animation ends or is skipped.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void handleExpAnim(View view, final Fragment fragment, DayAwardAt dayAwardAt, final boolean isNormalSign,
                               @Nullable final Animator.AnimatorListener listener) {
        KLog.info(TAG, "handleExpAnim isNormalSign:%s |||||| awardAt:%s", isNormalSign, dayAwardAt);
        // Every early exit in this method calls `listener.onAnimationEnd(null)`, so callers
        // chaining on the listener continue even when nothing animates; they must accept a null
        // `Animator`.
        if (dayAwardAt == null || ListUtils.empty(dayAwardAt.vAwardItem)) {
            KLog.error(TAG, "handleExpAnim error null");
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }

        int size = ListUtils.size(dayAwardAt.vAwardItem);
        // The first `iSpecialAwNum` entries of `vAwardItem` are special awards and the rest are
        // normal ones. For example, 5 items with 2 special give 3 normal items.
        final int normalItemCnt = size - dayAwardAt.iSpecialAwNum;

        // Only 1 to 4 normal items are laid out below. Each count has its own horizontal offset,
        // so any other count falls outside the positions this code computes.
        if (normalItemCnt > 4 || normalItemCnt == 0) {
            KLog.error(TAG, "handleExpAnim error WTF not support normalItemCnt:%s", normalItemCnt);
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }

        // Together with `isSpecialReceived`, this picks one of the vertical offsets used when
        // placing the icons.
        boolean isSpecialShow = (dayAwardAt.iSpecialAwNum != 0);

        String expIconUrl = "";
        int expIndexInNormalItems = 0;
        boolean isExistExpAward = false;
        boolean isSpecialReceived = false;
        // A single pass finds the exp award and checks whether any special award has already been
        // received. Null entries are skipped.
        for (int i = 0; i < ListUtils.size(dayAwardAt.vAwardItem); i++) {
            AwardItemAt item = ListUtils.get(dayAwardAt.vAwardItem, i, null);
            if (item == null) {
                KLog.error(TAG, "wtf???????");
                continue;
            }

            // The item with award id -5 supplies the flying icon. Its index is made relative to
            // the normal items: index 3 with 2 specials gives 1. If several items match, the last
            // one wins.
            if (item.lAwardId == -5) {
                // 取到这个经验值的图标作为获取经验的动画图标
                expIndexInNormalItems = i - dayAwardAt.iSpecialAwNum;
                expIconUrl = item.sPicUrl;
                isExistExpAward = true;
            }


            // Any special item with a non-zero status counts as received. This shifts the icons'
            // starting row, because the panel layout differs.
            if (i < dayAwardAt.iSpecialAwNum && item.iAwardStatus != 0) {
                isSpecialReceived = true;
            }
        }

        // The exp item must exist, have an icon URL and sit inside the normal range. A negative
        // relative index, meaning the exp award is among the specials, passes this check.
        if (!isExistExpAward || TextUtils.isEmpty(expIconUrl) || expIndexInNormalItems >= normalItemCnt) {
            KLog.warn(TAG, "handleExpAnim error exp item is not exist isExistExpAward:%s expIconUrl:%s expIndexInNormalItems:%s normalItemCnt:%s", isExistExpAward, expIconUrl, expIndexInNormalItems, normalItemCnt);
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }

        final int finalExpIndexInNormalItems = expIndexInNormalItems;
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        // The icon is decoded as ARGB_8888 so the same bitmap can be shown in all four
        // `ImageView`s with full alpha.
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(bitmapConfig)));
        IImageLoaderStrategy.ImageDisplayConfig childImageConfig = builder.build();

        final boolean finalIsSpecialReceived = isSpecialReceived;
        ImageLoader.getInstance().loaderImage(fragment, expIconUrl, childImageConfig, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(final Bitmap bitmap) {
                KLog.info(TAG, "handleExpAnim onLoadingComplete");
                // The load is asynchronous. By the time it completes, the panel may be hidden or
                // the fragment detached, and then nothing is drawn and the chain just continues.
                if (mUserSignPanePrizeItem == null || mUserSignPanePrizeItem.getVisibility() == GONE || fragment == null || !fragment.isAdded()) {
                    KLog.error(TAG, "onLoadingComplete error state not right");
                    if (listener != null) {
                        listener.onAnimationEnd(null);
                    }
                    return;
                }

                // 获取目标点的信息
                final ArrayList<ImageView> list = new ArrayList<>();
                int[] locationInWindow = new int[2];
                mUserSignPanePrizeItem.getLocationInWindow(locationInWindow);
                int x = ArrayUtils2.getInt(locationInWindow, 0, 0);
                int y = ArrayUtils2.getInt(locationInWindow, 1, 0);
                // Icons are added to the activity's `huya_treasure_box` container, not to this
                // view, so they can fly outside the panel's bounds. Both window positions are read
                // so the margins can be made relative to that container.
                final FrameLayout parentLayout = fragment.getActivity().findViewById(R.id.huya_treasure_box);
                int[] locationInWindow2 = new int[2];
                parentLayout.getLocationInWindow(locationInWindow2);
                int containerX = ArrayUtils2.getInt(locationInWindow2, 0, 0);
                int containerY = ArrayUtils2.getInt(locationInWindow2, 1, 0);

                FrameLayout expContainer = new FrameLayout(fragment.getActivity());
                MarginLayoutParams marginLayoutParams = new MarginLayoutParams(BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_30), fragment.getResources().getDimensionPixelSize(R.dimen.mg_px_17));
                // Top offset is the panel's Y inside the container plus one of six dimensions. The
                // dimension is chosen by normal versus repair sign, whether special awards are
                // shown, and, if they are, whether one was received.
                int marginTopY = y - containerY + ((isNormalSign)
                        ?
                        (isSpecialShow ?
                        (finalIsSpecialReceived ? BaseApp.gContext.getResources().getDimensionPixelSize(2131165551) : BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_143)) :
                        BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_243))
                        :
                        (isSpecialShow ?
                        (finalIsSpecialReceived ? BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_269) : BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_145)) :
                        BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_257)));

                int itemWidthNormal = 0;
                // Left offset starts at the panel's X inside the container, shifted left by a
                // fixed dimension. It is then moved right by the centring term for the item count
                // and by one `mg_px_17` step per position of the exp item among the normal items.
                int marginLeftX = x - containerX - BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_184);
                // Before layout, `getWidth()` is 0, so a fixed dimension stands in for the panel
                // width.
                if (mUserSignPanePrizeItem.getWidth() != 0) {
                    itemWidthNormal = mUserSignPanePrizeItem.getWidth();
                } else {
                    itemWidthNormal = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_363);
                }
                // Each count subtracts its own row width from the panel width and halves it to
                // centre the row. For example, 2 items with the exp item at index 1 add (width −
                // `mg_px_94`)/2 + `mg_px_17`.
                if (normalItemCnt == 1) {
                    marginLeftX += (itemWidthNormal - BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_54)) / 2 + BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_17) * finalExpIndexInNormalItems;
                } else if (normalItemCnt == 2) {
                    marginLeftX += (itemWidthNormal - BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_94)) / 2 + BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_17) * finalExpIndexInNormalItems;
                } else if (normalItemCnt == 3) {
                    marginLeftX += (itemWidthNormal - BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_66)) / 2 + BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_17) * finalExpIndexInNormalItems;
                } else if (normalItemCnt == 4) {
                    marginLeftX += (itemWidthNormal - BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_124)) / 2 + BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_17) * finalExpIndexInNormalItems;
                }

                marginLayoutParams.topMargin = marginTopY;
                marginLayoutParams.leftMargin = marginLeftX;
                expContainer.setLayoutParams(marginLayoutParams);

                // The container stays in `parentLayout` until the last icon lands or the target
                // can no longer be shown; both paths remove it.
                parentLayout.addView(expContainer);


                // 发射出四颗"经验值"
                int halfItemWidth = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_54);
                // The four icons sit on a 2×2 grid: even indices in the left column, odd in the
                // right, 0 and 1 on top, 2 and 3 lower. Each gets random jitter below
                // `startPosDeltaX` horizontally and `startPosDeltaY` vertically.
                int halfItemHeightDelta = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_20);
                Random random = new Random();
                int startPosDeltaX = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_24);
                int startPosDeltaY = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.mg_px_47);
                for (int i = 0; i < 4; i++) {
                    ImageView iv = new ImageView(fragment.getActivity());
                    MarginLayoutParams marginLayoutParamsIv = new MarginLayoutParams(BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.mg_px_40), BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.mg_px_40));
                    // For example, i = 3 gets leftMargin `halfItemWidth` + r with r in [0,
                    // `startPosDeltaX`).
                    marginLayoutParamsIv.leftMargin = (i % 2 == 0 ? 0 : halfItemWidth) + random.nextInt(startPosDeltaX);
                    marginLayoutParamsIv.topMargin = (i <= 1 ? 0 : halfItemHeightDelta) + random.nextInt(startPosDeltaY);

                    iv.setLayoutParams(marginLayoutParamsIv);
                    iv.setImageBitmap(bitmap);
                    // Icons start hidden and are revealed one by one by the staggered runnables
                    // below.
                    iv.setVisibility(GONE);
                    ListUtils.add(list, iv);
                    expContainer.addView(iv);
                    expContainer.setVisibility(VISIBLE);
                }

                // Posts the four reveals at 0, 100, 200 and 300 ms. Each scales its icon from 0 to
                // 1 over 100 ms, so the last finishes at about 400 ms.
                for (int i = 0; i < 4; i++) {
                    final int index = i;
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @SuppressLint("AvoidExMethodDefaultNull")
                        @Override
                        public void run() {
                            final ImageView iv = ListUtils.get(list, index, null);
                            if (iv == null) {
                                if (listener != null) {
                                    listener.onAnimationEnd(null);
                                }
                                return;
                            }
                            KLog.info(TAG, "index anim start visiable");
                            iv.setVisibility(VISIBLE);

                            ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv, View.SCALE_X, (float) 0, (float) 1);
                            ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv, View.SCALE_Y, (float) 0, (float) 1);
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(scaleX, scaleY);
                            animatorSet.setDuration(100);
                            animatorSet.setInterpolator(new LinearInterpolator());

                            // Only the last icon's scale-in starts the fly phase, so all four are
                            // visible before any of them moves.
                            if (index == 3) {
                                animatorSet.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        KLog.info(TAG, "exp show scale to 100 end");

                                        // Fly phase. If the target view has no visible area yet,
                                        // this runnable reposts itself every `ANIM_VIEW_SHOW_GAP`
                                        // for as long as the fragment is added and the target is
                                        // shown.
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // 目标视图尚未可见时稍后重试
                                                if (!view.getGlobalVisibleRect(new Rect())) {
                                                    if (fragment.isAdded() && view.isShown()) {
                                                        ThreadUtils.runOnMainThread(this, ANIM_VIEW_SHOW_GAP);
                                                        return;
                                                    }
                                                    // The target can no longer become visible, so the
                                                    // icons are dropped and the listener is told the
                                                    // sequence ended.
                                                    expContainer.setVisibility(GONE);
                                                    parentLayout.removeView(expContainer);
                                                    if (listener != null) {
                                                        listener.onAnimationEnd(null);
                                                    }
                                                    return;
                                                }
                                                // Flights start at 0, 100, 200 and 300 ms. The
                                                // target position is read now, while each icon's own
                                                // position is read when its flight starts.
                                                for (int i = 0; i < 4; i++) {
                                                    int[] locationInWindow = new int[2];
                                                    view.getLocationInWindow(locationInWindow);
                                                    int x = ArrayUtils2.getInt(locationInWindow, 0, 0);
                                                    int y = ArrayUtils2.getInt(locationInWindow, 1, 0);
                                                    final int animIndex = i;
                                                    ThreadUtils.runOnMainThread(new Runnable() {
                                                        @SuppressLint("AvoidExMethodDefaultNull")
                                                        @Override
                                                        public void run() {
                                                            final ImageView iv = ListUtils.get(list, animIndex, null);

                                                            if (iv == null) {
                                                                if (listener != null) {
                                                                    listener.onAnimationEnd(null);
                                                                }
                                                                return;
                                                            }

                                                            int[] locationInWindow = new int[2];
                                                            iv.getLocationInWindow(locationInWindow);
                                                            int xx = ArrayUtils2.getInt(locationInWindow, 0, 0);
                                                            int yy = ArrayUtils2.getInt(locationInWindow, 1, 0);
                                                            ViewPropertyAnimator animate = iv.animate();
                                                            // Translation is the window-space difference between
                                                            // target and icon, plus a quarter of the target's
                                                            // size. Each icon therefore lands a quarter of the
                                                            // way into the target, not at its top-left corner.
                                                            animate = animate.translationX(x - xx + view.getWidth() / 4.0f);
                                                            animate = animate.translationY(y - yy + view.getHeight() / 4.0f);
                                                            animate.setListener(new Animator.AnimatorListener() {
                                                                @Override
                                                                public void onAnimationStart(Animator animation) {

                                                                }

                                                                @Override
                                                                public void onAnimationEnd(Animator animation) {
                                                                    KLog.info(TAG, "animIndex:%s fly anim end", animIndex);
                                                                    // 着陆
                                                                    iv.setVisibility(GONE);
                                                                    // All flights last 300 ms and start 100 ms apart, so
                                                                    // icon 0 lands first and icon 3 last. The first
                                                                    // landing broadcasts the award-receive event; the
                                                                    // last landing removes the container and ends the
                                                                    // sequence.
                                                                    if (animIndex == 0) {
                                                                        ArkUtils.send(new TreasureBoxCallback.UserSignAwardReceiveAnimStartEvent());
                                                                    } else if (animIndex == 3) {
                                                                        expContainer.setVisibility(GONE);
                                                                        parentLayout.removeView(expContainer);
                                                                        if (listener != null) {
                                                                            listener.onAnimationEnd(null);
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void onAnimationCancel(Animator animation) {

                                                                }

                                                                @Override
                                                                public void onAnimationRepeat(Animator animation) {

                                                                }
                                                            });
                                                            animate.setDuration(300);
                                                            animate.start();
                                                        }
                                                    }, i * 100);
                                                }
                                            }
                                        });
                                    }


                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                            }
                            animatorSet.start();
                        }
                    }, i * 100);
                }
            }

            @Override
            public void onLoadingFail(@Nullable String imageUri) {
                // A failed icon load still ends the sequence, so chained steps continue.
                KLog.error(TAG, "handleExpAnim error reason:%s", imageUri);
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
            }
        });
    }

    public interface AnimEndCallBack {

    }

    /**
     * Shows the panel for a box-award result, with no fly-in. A null award hides the whole view.
     * Dismissing the panel hides this view and refreshes box and task info.
     */
    public void showUserSignBoxReceiveResult(DayAwardAt awardAt, int dayNum) {
        if (awardAt == null) {
            setVisibility(GONE);
            return;
        }

        hidePrizeItem();
        mUserSignPanePrizeItem.setVisibility(VISIBLE);
        mUserSignPanePrizeItem.refreshUserSignPanelInfoByBoxReceive(awardAt, dayNum, new UserSignPanePrizeItem.DismissApi() {
            @Override
            public void dismiss() {
                setVisibility(GONE);
                ServiceCenter2.getService(ITreasureBoxModule.class).queryWholeBoxAndTaskInfo();
            }
        });
    }

    /**
     * Returns null when there is no ad task, so the panel receives no ad hooks. Otherwise both
     * hooks read the response captured here.
     */
    @Nullable
    public final UserSignPanePrizeItem.SignAdApi createAdApi(final GetADTaskRsp adTaskRsp, final int taskId) {
        if (adTaskRsp == null) {
            return null;
        }

        return new UserSignPanePrizeItem.SignAdApi() {
            @Override
            public String getRewardText() {
                if (!FP.empty(adTaskRsp.mAward)) {
                    // Only the first entry of the award map, in the map's iteration order, is
                    // read. Its key picks the reward unit and its value the amount. Unknown keys
                    // or an empty map give an empty string.
                    Map.Entry<Integer, Integer> next = CollectionUtils.iterator(MapUtils.entrySet(adTaskRsp.mAward)).next();
                    if (next != null) {
                        if (next.getKey() == 4) {
                            return "去看视频额外获得" + next.getValue() + "虎粮";
                        } else if (next.getKey() == 8) {
                            return "去看视频额外获得" + next.getValue() + "银豆";
                        } else if (next.getKey() == 2001001) {
                            return "去看视频额外获得" + next.getValue() + "积分";
                        } else if (next.getKey() == 2001002) {
                            return "去看视频额外获得" + next.getValue() + "经验";
                        }
                    }
                }
                return "";
            }

            @Override
            public void showAd() {
                // Starts the video ad for this task and round, then hides this view and refreshes
                // box and task info right away, without waiting for the ad result.
                ServiceCenter2.<IHyVideoAdModule>getService(IHyVideoAdModule.class).goVideoAd(3, "2022qdjlsp", String.valueOf(taskId), 3, adTaskRsp.iRound, adTaskRsp, adTaskRsp.iRound);
                setVisibility(GONE);
                ServiceCenter2.getService(ITreasureBoxModule.class).queryWholeBoxAndTaskInfo();
            }
        };
    }

    /**
     * Entry point. Without a new-day award, it only hides the view. The panel starts at alpha 0
     * with no running animation, so `playEnterAnim` controls its first appearance. `view` is the
     * fly-in target and `fragment` owns the image load and the icon container.
     */
    public void startAnim(final View view, final Fragment fragment, GetADTaskRsp adTaskRsp, final OldUserBackSignRsp backSignRsp, AnimEndCallBack startRecommendCallBack) {
        if (backSignRsp == null || backSignRsp.tNewAward == null) {
            setVisibility(GONE);
            return;
        }

        hidePrizeItem();

        KLog.info(TAG, "OldUserBackSignRsp startAnim");
        // Recomputed on every call, so a later response overwrites an earlier value.
        mIsNewComBackSignUser = backSignRsp.iType == 3;

        final ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        mUserSignPanePrizeItem.setVisibility(VISIBLE);
        // The first stage uses a transparent background; the 50% black dim is set only when
        // today's award panel is shown.
        setBackgroundColor(BaseApp.gContext.getResources().getColor(R.color.transparent));
        this.mUserSignPanePrizeItem.clearAnimation();
        this.mUserSignPanePrizeItem.setAlpha(0);
        // 本周重签了，播放的是 传统 - 领取奖励动画
        if (mUserSignPanePrizeItem.isNeed2ShowReSignDialog(backSignRsp)) {
            // Re-sign path: the repair-sign award is shown first with its own fly-in, and today's
            // award follows in the same panel.
            KLog.info(TAG, "first show resign dialog!!!");
            // Fills the panel with the repair-sign award, with the second argument false. This
            // stage's calendar hooks do nothing, and reporting the calendar as existing keeps the
            // panel from offering to add one.
            mUserSignPanePrizeItem.refreshUserSignPanelInfo(backSignRsp.tRepairSignAw, backSignRsp.iDayNum,
                    false, backSignRsp.iType, backSignRsp.iDayNum, backSignRsp.iEvenSignDay,
                    String.valueOf(liveInfo.getPresenterUid()), String.valueOf(liveInfo.getGameId()),
                    new UserSignPanePrizeItem.CalendarApi() {
                        @Override
                        public void addCalendar() {

                        }

                        @Override
                        public boolean isExistCalendar() {
                            return true;
                        }
                    }, null, createAdApi(adTaskRsp, backSignRsp.iADTaskId));

            // 初始通用的浮层，开领取动画
            playEnterAnim(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    KLog.info(TAG, "onAnimationStart");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    KLog.info(TAG, "resign dialog show onAnimationEnd");
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Passes `isNormalSign` false so the icons use the repair-sign
                            // vertical offsets. The listener continues to stage two whether the
                            // fly-in ran or was skipped.
                            handleExpAnim(view, fragment, backSignRsp.tRepairSignAw, false, new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    KLog.info(TAG, "resign dialog exp fly onAnimationEnd");
                                    // 播放一段老逻辑的重签动画
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Two seconds after stage one ends, the panel is reset
                                            // to invisible and cleared of animations again before
                                            // being refilled, so the second enter animation starts
                                            // from alpha 0.
                                            final UserSignPanePrizeItem userSignPanePrizeItem = UserSignAnimView.this.mUserSignPanePrizeItem;
                                            userSignPanePrizeItem.setAlpha(0);
                                            userSignPanePrizeItem.setVisibility(VISIBLE);
                                            userSignPanePrizeItem.clearAnimation();
                                            setBackgroundColor(Color.parseColor("#80000000"));
                                            userSignPanePrizeItem.refreshUserSignPanelInfo(backSignRsp.tNewAward, backSignRsp.iDayNum,
                                                    true, backSignRsp.iType, backSignRsp.iDayNum, backSignRsp.iEvenSignDay,
                                                    String.valueOf(liveInfo.getPresenterUid()), String.valueOf(liveInfo.getGameId()),
                                                    new UserSignPanePrizeItem.CalendarApi() {
                                                        @Override
                                                        public void addCalendar() {
                                                            // The response is captured at `startAnim` time and
                                                            // is not re-fetched here.
                                                            if (backSignRsp == null || backSignRsp.tNewAward == null) {
                                                                KLog.error(TAG, "addCalendar defend null!!!");
                                                                return;
                                                            }

                                                            Activity currentActivity = (Activity) BaseApp.gStack.getCurrentActivity();
                                                            DayAwardAt todayDayAwardAt = backSignRsp.tNewAward;
                                                            if (todayDayAwardAt == null) {
                                                                KLog.error(TAG, "todayDayAwardAt == null");
                                                                return;
                                                            }

                                                            List<CalendarAt> calendarAts = todayDayAwardAt.vCalendar;
                                                            if (ListUtils.empty(calendarAts)) {
                                                                KLog.error(TAG, "calendarAts == null");
                                                                return;
                                                            }

                                                            List<ICalendarHelper.HuyaCalendarEvent> events = new ArrayList<>();
                                                            for (CalendarAt noticeCalendar : calendarAts) {
                                                                // Each calendar date string is parsed as a long, 0
                                                                // if unparseable, and divided by 1000 before
                                                                // building the event; titles and subtitles are
                                                                // passed through.
                                                                ICalendarHelper.HuyaCalendarEvent huyaCalendarEvent = new ICalendarHelper.HuyaCalendarEvent(ParseUtil2.parseLong(noticeCalendar.ssCalendarDate, 0L) / 1000L, noticeCalendar.sCalendarTittle, noticeCalendar.sCalendarSubTittle);
                                                                ListUtils.add(events, huyaCalendarEvent);
                                                            }

                                                            ServiceCenter2.getService(ICalendarHelper.class).insertNotices(currentActivity, events, new ICalendarHelper.ICalendarCallback() {
                                                                @Override
                                                                public void onResult(final boolean isSuccess) {
                                                                    // The insert callback may arrive off the main
                                                                    // thread, so the toast is posted back to it.
                                                                    ThreadUtils.runOnMainThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            KLog.info(TAG, "show toast calendar isSuccess:%s", isSuccess);
                                                                            ToastUtil.showToastResId(isSuccess ? R.string.huya_usersign_calendar_dialog_added_calendar_toast_success : R.string.huya_usersign_calendar_dialog_added_calendar_toast_common_failed);
                                                                        }
                                                                    });
                                                                }
                                                            });
                                                        }

                                                        @SuppressLint("AvoidExMethodDefaultNull")
                                                        @Override
                                                        public boolean isExistCalendar() {
                                                            // Missing award or calendar data reports the
                                                            // calendar as existing. Otherwise only the first
                                                            // calendar entry's title is queried.
                                                            if (backSignRsp == null || backSignRsp.tNewAward == null) {
                                                                KLog.error(TAG, "isExistCalendar defend null!!!");
                                                                return true;
                                                            }

                                                            DayAwardAt dayAwardAt = backSignRsp.tNewAward;
                                                            if (dayAwardAt == null) {
                                                                return true;
                                                            }

                                                            if (ListUtils.empty(dayAwardAt.vCalendar)) {
                                                                return true;
                                                            }

                                                            boolean isExistCalendar = false;
                                                            CalendarAt at = ListUtils.get(dayAwardAt.vCalendar, 0, null);
                                                            if (at != null) {
                                                                isExistCalendar = ServiceCenter2.getService(ICalendarHelper.class).queryNotices(at.sCalendarTittle);
                                                            }
                                                            return isExistCalendar;
                                                        }
                                                    }, new UserSignPanePrizeItem.DismissApi() {
                                                        @Override
                                                        public void dismiss() {
                                                            setVisibility(GONE);
                                                            ServiceCenter2.getService(ITreasureBoxModule.class).queryWholeBoxAndTaskInfo();
                                                        }
                                                    },
                                                    createAdApi(adTaskRsp, backSignRsp.iADTaskId));
                                            // Same enter-then-fly chain as the direct path below.
                                            // Nothing waits on this fly-in, so its listener is
                                            // null.
                                            playEnterAnim(new Animator.AnimatorListener() {
                                                @Override
                                                public void onAnimationStart(Animator animation) {
                                                    KLog.info(TAG, "onAnimationStart");
                                                }

                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    KLog.info(TAG, "onAnimationEnd");
                                                    ThreadUtils.runOnMainThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Uses today's award and normal-sign offsets; the
                                                            // chain ends here.
                                                            handleExpAnim(view, fragment, backSignRsp.tNewAward, true, null);
                                                        }
                                                    }, ANIM_VIEW_SHOW_GAP * 5);
                                                }

                                                @Override
                                                public void onAnimationCancel(Animator animation) {

                                                }

                                                @Override
                                                public void onAnimationRepeat(Animator animation) {

                                                }
                                            });
                                        }
                                    }, 2000);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                        }
                    }, ANIM_VIEW_SHOW_GAP * 5);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // 直接播放通用的签到样式
        else {
            // Direct path: today's award is shown at once over a 50% black background.
            KLog.info(TAG, "directly show normalSign dialog!!!");
            setBackgroundColor(Color.parseColor("#80000000"));
            // `refreshUserSignPanelInfo` receives `iDayNum` in two argument positions, with the
            // same calendar, dismiss and ad hooks as stage two of the re-sign path.
            mUserSignPanePrizeItem.refreshUserSignPanelInfo(backSignRsp.tNewAward, backSignRsp.iDayNum,
                    true, backSignRsp.iType, backSignRsp.iDayNum, backSignRsp.iEvenSignDay,
                    String.valueOf(liveInfo.getPresenterUid()), String.valueOf(liveInfo.getGameId()),
                    new UserSignPanePrizeItem.CalendarApi() {
                        @Override
                        public void addCalendar() {
                            // Builds one notice per `CalendarAt` in today's award and inserts them
                            // through the current activity. Empty or missing lists return before
                            // the calendar service is called.
                            if (backSignRsp == null || backSignRsp.tNewAward == null) {
                                KLog.error(TAG, "addCalendar defend null!!!");
                                return;
                            }

                            Activity currentActivity = (Activity) BaseApp.gStack.getCurrentActivity();
                            DayAwardAt todayDayAwardAt = backSignRsp.tNewAward;
                            if (todayDayAwardAt == null) {
                                KLog.error(TAG, "todayDayAwardAt == null");
                                return;
                            }

                            List<CalendarAt> calendarAts = todayDayAwardAt.vCalendar;
                            if (ListUtils.empty(calendarAts)) {
                                KLog.error(TAG, "calendarAts == null");
                                return;
                            }

                            List<ICalendarHelper.HuyaCalendarEvent> events = new ArrayList<>();
                            for (CalendarAt noticeCalendar : calendarAts) {
                                // Date string becomes a long, 0 if unparseable, divided by 1000;
                                // for example "1700000000000" becomes 1700000000.
                                ICalendarHelper.HuyaCalendarEvent huyaCalendarEvent = new ICalendarHelper.HuyaCalendarEvent(ParseUtil2.parseLong(noticeCalendar.ssCalendarDate, 0L) / 1000L, noticeCalendar.sCalendarTittle, noticeCalendar.sCalendarSubTittle);
                                ListUtils.add(events, huyaCalendarEvent);
                            }

                            ServiceCenter2.getService(ICalendarHelper.class).insertNotices(currentActivity, events, new ICalendarHelper.ICalendarCallback() {
                                @Override
                                public void onResult(final boolean isSuccess) {
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            KLog.info(TAG, "show toast calendar isSuccess:%s", isSuccess);
                                            ToastUtil.showToastResId(isSuccess ? R.string.huya_usersign_calendar_dialog_added_calendar_toast_success : R.string.huya_usersign_calendar_dialog_added_calendar_toast_common_failed);
                                        }
                                    });
                                }
                            });
                        }

                        @SuppressLint("AvoidExMethodDefaultNull")
                        @Override
                        public boolean isExistCalendar() {
                            // Missing data is reported as already existing. Otherwise the first
                            // entry's title decides the result.
                            if (backSignRsp == null || backSignRsp.tNewAward == null) {
                                KLog.error(TAG, "isExistCalendar defend null!!!");
                                return true;
                            }

                            DayAwardAt dayAwardAt = backSignRsp.tNewAward;
                            if (dayAwardAt == null) {
                                return true;
                            }

                            if (ListUtils.empty(dayAwardAt.vCalendar)) {
                                return true;
                            }

                            boolean isExistCalendar = false;
                            CalendarAt at = ListUtils.get(dayAwardAt.vCalendar, 0, null);
                            if (at != null) {
                                isExistCalendar = ServiceCenter2.getService(ICalendarHelper.class).queryNotices(at.sCalendarTittle);
                            }
                            return isExistCalendar;
                        }
                    },
                    new UserSignPanePrizeItem.DismissApi() {
                        @Override
                        public void dismiss() {
                            setVisibility(GONE);
                            ServiceCenter2.getService(ITreasureBoxModule.class).queryWholeBoxAndTaskInfo();
                        }
                    },
                    createAdApi(adTaskRsp, backSignRsp.iADTaskId));
            // After the 400 ms pop-in and a further 500 ms, the exp fly-in starts toward `view`.
            playEnterAnim(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    KLog.info(TAG, "onAnimationStart");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    KLog.info(TAG, "onAnimationEnd");
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // No listener, because nothing follows this fly-in; the container
                            // removes itself when the last icon lands.
                            handleExpAnim(view, fragment, backSignRsp.tNewAward, true, null);
                        }
                    }, ANIM_VIEW_SHOW_GAP * 5);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

}
