/*
 * Schedules banner animations for gift combos, VIP or noble entrance tips and red bags in two
 * stacked channels, low and high, inside a weakly held parent RelativeLayout. addAnimationItem
 * routes each item: an idle manager uses the low channel, a second distinct item takes the other
 * one, and an item equal to a banner on screen either merges into it as a combo or waits in a
 * bounded queue. When a gift or VIP banner exits, activateNextGiftTime gives its channel to a
 * queued item or lowers the busy count. The queue, both channel slots, mIsCurrentLow and
 * mAnimatingCount are shared state that clean resets.
 */
package com.duowan.live.webp.time;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.duowan.live.common.widget.StrokeTextView;
import com.duowan.live.data.NobleProperties;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.common.ui.FrameAnimationImageView;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.AssetBitmapLoader2;
import app.core.EffectTextUtils;
import com.duowan.live.webp.RankHelper;
import app.core.NobleResources;
import app.core.SafeArrays;
import app.core.CrashSafeListUtil;
import app.core.DensityUtil5;
import app.core.ImageLoader2;

/**
 * Combo grouping relies on equals of BannerAnimationInter: the queue checks, the same-group lookup
 * and the repeat handler all compare with equals, while activateNextGiftTime compares the finished
 * item with the channel slots by reference.
 */
public class GiftTimeManager implements IGiftTimeBase {

    public static String TAG = "GiftTimeManager";
    /**
     * Message codes read by GiftHandler; MSG_SHOW_GIFT_REPEATE is posted by
     * RepeatAnimationListener to merge the next queued duplicate into a showing banner.
     */
    public static final int MSG_SHOW_GIFT_TIME = 2;
    public static final int MSG_SHOW_GIFT_REPEATE = 3;
    /**
     * Checked with '>' before anything else, so the queue can reach 201 entries: at size 200 an
     * item is still accepted, at 201 it is dropped, even one that would only merge into a showing
     * banner.
     */
    public static final int MAX_QUEUE_SIZE = 200;

    /**
     * Picks the game-room details in setGiftTimeLayoutParams, makes every gift banner use the
     * leftin slide, and is passed on to GiftTimeAnimation.giftAnim.
     */
    public boolean mIsGameRoom = true;
    public Context mContext = null;
    public Activity mActivity;
    /**
     * Held weakly; the gift and VIP banner code checks get() for null before adding or removing
     * views.
     */
    public WeakReference<RelativeLayout> mParentView = null;
    public Handler mHandler = null;
    /**
     * Names the channel treated as current: set by whichever channel last received an item or a
     * combo, and flipped to the surviving channel when one frees up. addAnimationItem uses it to
     * pick the item to merge with when one channel is busy, and to send a second item to the
     * opposite channel.
     */
    public boolean mIsCurrentLow = true;
    /**
     * Number of channels in use: addAnimationItem raises it to 1 or 2, activateNextGiftTime lowers
     * it by one when a freed channel finds nothing to show, and clean sets it to 0.
     */
    public AtomicInteger mAnimatingCount = new AtomicInteger();
    /**
     * 等待动画序列
     */
    public LinkedList<BannerAnimationInter> mGiftAnimationItemList = new LinkedList<>();
    /**
     * 当前正在飞的item
     */
    public BannerAnimationInter mGiftAnimationItemLow = null;
    /**
     * Like the low slot, this keeps its last item after that item ends, until another item
     * replaces it or clean runs; activateNextGiftTime relies on that reference still matching.
     */
    public BannerAnimationInter mGiftAnimationItemHigh = null;

    /**
     * 礼物横幅布局
     */
    public RelativeLayout mGiftTimeLayoutLow = null;
    /**
     * Each channel's gift banner is inflated once, added to the parent and reused for every later
     * gift in that channel until clean clears the field.
     */
    public RelativeLayout mGiftTimeLayoutHigh = null;
    /**
     * 礼物数量
     */
    public LinearLayout mRepeatLayoutLow = null;
    /**
     * Digit views for the low channel's count, cached by updateRepeatView on first use; the
     * high-channel trio below works the same way.
     */
    public ImageView mRepeatIv1Low = null;
    public ImageView mRepeatIv2Low = null;
    public ImageView mRepeatIv3Low = null;

    public LinearLayout mRepeatLayoutHigh = null;
    public ImageView mRepeatIv1High = null;
    public ImageView mRepeatIv2High = null;
    public ImageView mRepeatIv3High = null;

    /**
     * Read once in the constructor, so a later rotation does not change where VIP banners are
     * placed.
     */
    public boolean mIsLandscape = false;
    /**
     * Set through isFromRight(boolean); selects the leftin slide for gift banners and is forwarded
     * to each red bag stream.
     */
    public boolean isFromRight = false;

    public GiftTimeManager(boolean isGameRoom, RelativeLayout parentView, Context context, Activity activity) {
        mIsGameRoom = isGameRoom;
        mParentView = new WeakReference<>(parentView);
        mContext = context;
        mActivity = activity;
        // isLandscape reads mContext, so mContext has to be assigned before this call.
        mIsLandscape = isLandscape();
        // A main-looper handler means the delayed runnables and messages below run on the UI
        // thread, where view changes are allowed.
        mHandler = new GiftHandler(Looper.getMainLooper());
    }

    /**
     * Drives the combo pulse on a gift banner's count: its start schedules a check for the next
     * queued duplicate, and its end begins the banner's exit.
     */
    public class RepeatAnimationListener implements Animation.AnimationListener {
        public GiftAnimationItem mItem;
        public View mLayout;

        public RepeatAnimationListener(GiftAnimationItem item, View view) {
            mItem = item;
            mLayout = view;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            Message msg = new Message();
            msg.what = MSG_SHOW_GIFT_REPEATE;
            msg.obj = mItem;
            // After 300 ms GiftHandler looks for a queued item equal to this one; if it merges
            // one, activateRepeatEffect starts another pulse, so a run of queued duplicates is
            // consumed one per pulse.
            mHandler.sendMessageDelayed(msg, 300);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // giftTimeAnimEnd is called only from here, so the end of a pulse is what takes a gift
            // banner off screen.
            giftTimeAnimEnd(mItem, mLayout);
        }
    }

    /**
     * Listens to the gift banner's slide-in, which giftViewAnim starts.
     */
    public class TimeViewAnimationListener implements Animation.AnimationListener {
        public GiftAnimationItem mItem;
        public View mLayout;

        public TimeViewAnimationListener(GiftAnimationItem item, View view) {
            mItem = item;
            mLayout = view;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // The item counts as showing from the first frame of its slide-in; until then
            // addAnimationItem queues equal items instead of merging them.
            mItem.mIsShowing = true;
            // The count digits are drawn and the first pulse starts 400 ms after the slide-in
            // begins.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRepeatView(mItem, mLayout);
                    giftRepeatSend(mItem, mLayout);
                }
            }, 400);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }
    }

    private boolean isLandscape() {
        Configuration mConfiguration = mContext.getResources().getConfiguration(); //获取设置的配置信息
        return mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE; //判断为横屏
    }

    /**
     * Entry point for every banner. For example, with gift A showing in low and B arriving, B goes
     * to high and the count becomes 2; a third gift C, equal to neither, then waits in the queue,
     * while another A merges into the showing A banner.
     */
    @Override
    public void addAnimationItem(BannerAnimationInter gift) {
        if (mGiftAnimationItemList.size() > MAX_QUEUE_SIZE) {
            return;
        }
        if (mAnimatingCount.get() == 0) {
            // 没有动画正在播放
            showInLowChannel(gift);
            mAnimatingCount.set(1);
        } else if (mAnimatingCount.get() == 1) {
            // An equal item already waiting keeps its place: the new one queues behind it rather
            // than merging, and the repeat handler later drains such duplicates from the front.
            if (containsItemInSameGroup(gift)) {
                CrashSafeListUtil.add(mGiftAnimationItemList, gift);
                return;
            }
            // With one channel busy, the current channel holds the only live banner, so only its
            // item is checked for a combo.
            BannerAnimationInter tempItem = getCurrentItem();
            if (tempItem != null && tempItem.equals(gift)) {
                if (tempItem.mIsShowing) {
                    if (tempItem instanceof GiftAnimationItem && gift instanceof GiftAnimationItem) {
                        GiftAnimationItem tempGiftItem = (GiftAnimationItem) tempItem;
                        GiftAnimationItem giftGiftItem = (GiftAnimationItem) gift;
                        tempGiftItem.mRepeatTimes = giftGiftItem.mRepeatTimes;
                        // isUpgrade is true only when the new level is higher: level 2 showing and
                        // 3 arriving gives true and replays the level effect, while 3 and 3 gives
                        // false.
                        boolean isUpgrade = (tempGiftItem.mGiftLevel >= giftGiftItem.mGiftLevel) ? false : true;
                        tempGiftItem.mGiftLevel = giftGiftItem.mGiftLevel;
                        activateRepeatEffect(tempGiftItem, isUpgrade);
                    }
                } else {
                    // An equal item that has not yet started sliding in cannot take a combo, so
                    // the new one waits in the queue.
                    CrashSafeListUtil.add(mGiftAnimationItemList, gift);
                }
                return;
            }
            // The second distinct item goes to the channel opposite the current one, and the show
            // method then makes that channel current.
            if (mIsCurrentLow) {
                showInHighChannel(gift);
            } else {
                showInLowChannel(gift);
            }
            mAnimatingCount.set(2);
            return;
        } else {
            // Both channels busy: merge into whichever channel shows an equal item, otherwise
            // queue.
            if (containsItemInSameGroup(gift)) {
                CrashSafeListUtil.add(mGiftAnimationItemList, gift);
                return;
            }
            BannerAnimationInter tempItem = getCurrentItemInSameGroup(gift);
            if (tempItem != null && tempItem.mIsShowing) {
                if (tempItem instanceof GiftAnimationItem && gift instanceof GiftAnimationItem) {
                    GiftAnimationItem tempGiftItem = (GiftAnimationItem) tempItem;
                    GiftAnimationItem giftGiftItem = (GiftAnimationItem) gift;
                    tempGiftItem.mRepeatTimes = giftGiftItem.mRepeatTimes;
                    boolean isUpgrade = (tempGiftItem.mGiftLevel >= giftGiftItem.mGiftLevel) ? false : true;
                    tempGiftItem.mGiftLevel = giftGiftItem.mGiftLevel;
                    activateRepeatEffect(tempGiftItem, isUpgrade);
                }
                return;
            }
            // Also reached when the equal item exists in a channel but is not yet showing.
            CrashSafeListUtil.add(mGiftAnimationItemList, gift);
        }
    }

    /**
     * True if any queued item is equal to gift; an empty queue gives false.
     */
    private boolean containsItemInSameGroup(BannerAnimationInter gift) {
        for (BannerAnimationInter temp : mGiftAnimationItemList) {
            if (temp.equals(gift)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Only a showing item matches; when both channels show an equal item, the high one is
     * returned.
     */
    private BannerAnimationInter getCurrentItemInSameGroup(BannerAnimationInter item) {
        if (mGiftAnimationItemHigh != null && mGiftAnimationItemHigh.equals(item) && mGiftAnimationItemHigh.mIsShowing) {
            return mGiftAnimationItemHigh;
        } else if (mGiftAnimationItemLow != null && mGiftAnimationItemLow.equals(item) && mGiftAnimationItemLow.mIsShowing) {
            return mGiftAnimationItemLow;
        } else {
            return null;
        }
    }

    /**
     * Returns the slot that mIsCurrentLow points to, which may hold an item that has already
     * ended.
     */
    private BannerAnimationInter getCurrentItem() {
        if (mIsCurrentLow) {
            return mGiftAnimationItemLow;
        } else {
            return mGiftAnimationItemHigh;
        }
    }

    /**
     * Claims the low channel: records the slot, makes low current, then starts the banner.
     */
    private void showInLowChannel(BannerAnimationInter gift) {
        if (gift == null) {
            return;
        }
        // mIsLow must be set before the show methods run, since they choose the layout and margins
        // from it.
        gift.mIsLow = true;
        mGiftAnimationItemLow = gift;
        mIsCurrentLow = true;
        sendMsgToShowGiftTime(gift);
    }

    private void showInHighChannel(BannerAnimationInter gift) {
        gift.mIsLow = false;
        mGiftAnimationItemHigh = gift;
        mIsCurrentLow = false;
        sendMsgToShowGiftTime(gift);
    }

    /**
     * Dispatches on the runtime type to the matching show method; other types are not drawn.
     */
    private void sendMsgToShowGiftTime(BannerAnimationInter gift) {
        if (gift instanceof GiftAnimationItem) {
            showGiftTime((GiftAnimationItem) gift);
        } else if (gift instanceof VipBannerAnimation) {
            showVipTime((VipBannerAnimation) gift);
        } else if (gift instanceof RedBagItem) {
            showRedBagTime((RedBagItem) gift);
        }
    }

    /**
     * Puts gift in the channel that first occupied, used when a finished banner hands its channel
     * to a queued item.
     */
    private void showInSameChannel(BannerAnimationInter gift, BannerAnimationInter first) {
        if (first.mIsLow) {
            showInLowChannel(gift);
        } else {
            showInHighChannel(gift);
        }
    }

    /**
     * Called when a banner finishes. If the queue is empty, or no queued item can take the freed
     * channel, the channel is released: the other one becomes current and the busy count drops by
     * one. Otherwise a queued item takes the channel and the count stays the same.
     */
    private void activateNextGiftTime(BannerAnimationInter item) {
        // Ignores an item that sits in neither slot, such as one whose end fires after clean.
        if (item != mGiftAnimationItemLow && item != mGiftAnimationItemHigh) {
            return;
        }
        if (mGiftAnimationItemList.size() > 0) {
            // With the count at 1, the queue head is shown in the low channel whichever channel
            // just ended.
            if (mAnimatingCount.get() == 1) {
                BannerAnimationInter giftItem = mGiftAnimationItemList.getFirst();
                mGiftAnimationItemList.removeFirst();
                showInLowChannel(giftItem);
            } else {
                // With both busy, queued items equal to the banner in the other channel are
                // skipped and left for the repeat handler to merge into that banner.
                BannerAnimationInter oppositItem = null;
                if (item.mIsLow) {
                    oppositItem = mGiftAnimationItemHigh;
                } else {
                    oppositItem = mGiftAnimationItemLow;
                }

                // The loop returns right after removing, so the list is not iterated further once
                // changed.
                for (BannerAnimationInter temp : mGiftAnimationItemList) {
                    if (!temp.equals(oppositItem)) {
                        CrashSafeListUtil.remove(mGiftAnimationItemList, temp);
                        showInSameChannel(temp, item);
                        return;
                    }
                }
                // No queued item fits this channel: hand current to the other channel and free
                // this one.
                mIsCurrentLow = !item.mIsLow;
                mAnimatingCount.set(mAnimatingCount.get() - 1);
            }
        } else {
            mIsCurrentLow = !item.mIsLow;
            mAnimatingCount.set(mAnimatingCount.get() - 1);
        }
    }

    private void addRepeatView(GiftAnimationItem item, View layout) {
        LinearLayout repeatLayout = layout.findViewById(R.id.ll_gift_time_repeat);
        updateRepeatView(repeatLayout, item);
    }

    /**
     * Draws item.mRepeatTimes as up to three digit images from GiftTimeAnimation.mNumberList,
     * filling the slots from the left; a count below 1 changes nothing.
     */
    public void updateRepeatView(LinearLayout layout, GiftAnimationItem item) {
        ImageView iv1 = null;
        ImageView iv2 = null;
        ImageView iv3 = null;
        int repeat = item.mRepeatTimes;
        if (item.mIsLow) {
            // inflate with a root attaches the digit views to layout and returns that root, so the
            // cached field is this channel's ll_gift_time_repeat container.
            if (mRepeatLayoutLow == null) {
                mRepeatLayoutLow = (LinearLayout) LayoutInflater.from(layout.getContext()).inflate(R.layout.gift_time_repeat_layout, layout);
                mRepeatIv1Low = mRepeatLayoutLow.findViewById(R.id.iv_gift_repeat1);
                mRepeatIv2Low = mRepeatLayoutLow.findViewById(R.id.iv_gift_repeat2);
                mRepeatIv3Low = mRepeatLayoutLow.findViewById(R.id.iv_gift_repeat3);
            }
            iv1 = mRepeatIv1Low;
            iv2 = mRepeatIv2Low;
            iv3 = mRepeatIv3Low;
        } else {
            if (mRepeatLayoutHigh == null) {
                mRepeatLayoutHigh = (LinearLayout) LayoutInflater.from(layout.getContext()).inflate(R.layout.gift_time_repeat_layout, layout);
                mRepeatIv1High = mRepeatLayoutHigh.findViewById(R.id.iv_gift_repeat1);
                mRepeatIv2High = mRepeatLayoutHigh.findViewById(R.id.iv_gift_repeat2);
                mRepeatIv3High = mRepeatLayoutHigh.findViewById(R.id.iv_gift_repeat3);
            }
            iv1 = mRepeatIv1High;
            iv2 = mRepeatIv2High;
            iv3 = mRepeatIv3High;
        }

        L.debug(TAG, "updateRepeatView: " + repeat);

        // For example, 125 gives 1, 2 and 5 across the three slots.
        if (repeat >= 100) {
            int first = (repeat / 100) % 10;
            int second = (repeat / 10) % 10;
            int third = repeat % 10;
            iv1.setImageResource(SafeArrays.getInt(GiftTimeAnimation.mNumberList, first, 0));
            iv2.setImageResource(SafeArrays.getInt(GiftTimeAnimation.mNumberList, second, 0));
            iv3.setImageResource(SafeArrays.getInt(GiftTimeAnimation.mNumberList, third, 0));
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.VISIBLE);
        } else if (repeat >= 10) {
            int second = (repeat / 10) % 10;
            int third = repeat % 10;
            iv1.setImageResource(SafeArrays.getInt(GiftTimeAnimation.mNumberList, second, 0));
            iv2.setImageResource(SafeArrays.getInt(GiftTimeAnimation.mNumberList, third, 0));
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.INVISIBLE);
        } else if (repeat >= 1) {
            int third = repeat % 10;
            iv1.setImageResource(SafeArrays.getInt(GiftTimeAnimation.mNumberList, third, 0));
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Applies a combo to a banner on screen; a null mLayout means the banner has begun its exit,
     * and then the new count and level stay on the item without being redrawn.
     */
    private void activateRepeatEffect(GiftAnimationItem tempGiftItem, boolean isUpgrade) {
        if (tempGiftItem.mLayout != null) {
            // The channel with the new combo becomes current, so the next equal gift in the
            // one-busy case is compared against it.
            mIsCurrentLow = tempGiftItem.mIsLow;
            // Only a level increase replays the level effect; the digits and pulse run on every
            // combo.
            if (isUpgrade) {
                GiftTimeAnimation.giftTimeAnim(tempGiftItem.mLayout, tempGiftItem.mGiftLevel);
            }
            addRepeatView(tempGiftItem, tempGiftItem.mLayout);
            giftRepeatSend(tempGiftItem, tempGiftItem.mLayout);
        }
    }

    /**
     * Restarts the pulse on the count container; each pulse posts a merge check when it starts and
     * ends the banner when it finishes.
     */
    private void giftRepeatSend(GiftAnimationItem item, View layout) {
        LinearLayout repeatLayout = layout.findViewById(R.id.ll_gift_time_repeat);
        Animation repeatAnim = AnimationUtils.loadAnimation(mContext, R.anim.gift_time_repeat);
        // fillAfter keeps the pulse's final transform on the count once it stops.
        repeatAnim.setFillAfter(true);
        repeatAnim.setAnimationListener(new RepeatAnimationListener(item, layout));
        repeatLayout.startAnimation(repeatAnim);
    }

    /**
     * Starts a gift banner's exit. The item is marked ended and unlinked from its layout first, so
     * a combo arriving during the exit animation no longer merges into it.
     */
    private void giftTimeAnimEnd(GiftAnimationItem mItem, View layout) {
        mItem.mShowEnd = true;
        mItem.mIsShowing = false;
        mItem.mLayout = null;
        Animation endAnim = AnimationUtils.loadAnimation(mContext, R.anim.gift_time_anim_end);
        endAnim.setFillAfter(true);
        layout.startAnimation(endAnim);
        endAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The next item may reuse this same layout right away. The hide runs 1000 ms later,
                // only when no channel item uses the layout, and only sets visibility; it does not
                // remove the view.
                activateNextGiftTime(mItem);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ((mGiftAnimationItemLow == null || mGiftAnimationItemLow.mLayout != layout)
                                && (mGiftAnimationItemHigh == null || mGiftAnimationItemHigh.mLayout != layout)) {
                            layout.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void isFromRight(boolean isFromRight) {
        this.isFromRight = isFromRight;
    }

    /**
     * Prepares the channel's banner and runs its entrance. Order matters: the banner must already
     * be in the parent before setGiftTimeLayoutParams casts its parameters, and mIsShowing stays
     * false until the slide-in starts.
     */
    private void showGiftTime(GiftAnimationItem giftTime) {
        // 获取外层view
        // 添加头view到外层
        // 设置礼物数据
        // 开始动画

        //1、添加头部view，装载数据
        if (giftTime.mIsLow) {
            // Inflated with no root, so the banner receives default layout parameters from the
            // parent when it is added.
            if (mGiftTimeLayoutLow == null) {
                mGiftTimeLayoutLow = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_gift_time, null);
                if (mParentView != null && mParentView.get() != null) {
                    mParentView.get().addView(mGiftTimeLayoutLow);
                }
            }
        } else {
            if (mGiftTimeLayoutHigh == null) {
                mGiftTimeLayoutHigh = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_gift_time, null);
                if (mParentView != null && mParentView.get() != null) {
                    mParentView.get().addView(mGiftTimeLayoutHigh);
                }
            }
        }

        RelativeLayout layout = null;
        if (giftTime.mIsLow) {
            layout = mGiftTimeLayoutLow;
        } else {
            layout = mGiftTimeLayoutHigh;
        }
        // The item keeps its layout so combos and the exit code can reach the banner.
        giftTime.mLayout = layout;
        layout.setVisibility(View.VISIBLE);
        giftTime.mIsShowing = false;
        //2、添加礼物动画
        GiftTimeAnimation.giftTimeAnim(layout, giftTime.mGiftLevel);
        //3、添加礼物图片
        GiftTimeAnimation.giftAnim(mIsGameRoom, giftTime.mLayout, giftTime);
        //4、大小
        setGiftTimeLayoutParams((RelativeLayout) giftTime.mLayout, giftTime);
        //5、添加礼物区动画，并添加数量动画
        giftViewAnim(giftTime.mLayout, giftTime);
        //6、礼物id动画
        FrameAnimationImageView giftIdIv = giftTime.mLayout.findViewById(R.id.frame_animation_gift_time_fore);
        giftIdIv.startAnimation();
    }

    /**
     * Sizes the banner to 272 x 39 dp at the parent's bottom, fills its text and icons and wires
     * the nickname tap. The cast to RelativeLayout.LayoutParams holds only once the banner has
     * been added to the RelativeLayout parent.
     */
    private void setGiftTimeLayoutParams(RelativeLayout layout, GiftAnimationItem item) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(ArkValue.gContext, 272);
        layoutParams.height = DensityUtil.dip2px(ArkValue.gContext, 39);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The high channel sits 50 dp above the low one: 20 and 70 dp with a navigation bar, 10
        // and 60 dp without.
        if (item.mIsLow) {
            if (GiftTimeAnimation.hasNavBar(mContext)) {
                layoutParams.bottomMargin = DensityUtil.dip2px(ArkValue.gContext, 20);
            } else {
                layoutParams.bottomMargin = DensityUtil.dip2px(ArkValue.gContext, 10);
            }
        } else {
            if (GiftTimeAnimation.hasNavBar(mContext)) {
                layoutParams.bottomMargin = DensityUtil.dip2px(ArkValue.gContext, 70);
            } else {
                layoutParams.bottomMargin = DensityUtil.dip2px(ArkValue.gContext, 60);
            }
        }

        layout.setLayoutParams(layoutParams);

        // A level carried on the item wins; a level of 0 or below falls back to a lookup by sender
        // uid.
        int nobleLevel = item.mNobleLevel > 0 ? item.mNobleLevel : NobleProperties.nobleLevelByUid(item.mSenderUid);
        // Game rooms show the per-group count and center the noble background; other rooms show
        // the noble icon and the plain count.
        if (mIsGameRoom) {
            TextView giftCountTv = layout.findViewById(R.id.tv_gift_time_count);
            giftCountTv.setText(String.valueOf(item.mGiftCountByGroup));

            ImageView noble = layout.findViewById(R.id.imv_noble_enter_bg);
            RelativeLayout.LayoutParams layoutNobleBg = (RelativeLayout.LayoutParams) noble.getLayoutParams();
            layoutNobleBg.addRule(RelativeLayout.CENTER_HORIZONTAL);
            noble.setLayoutParams(layoutNobleBg);

        } else {
            ImageView nobleLevelIv = layout.findViewById(R.id.iv_gift_time_view_noble_level);
            int nobleLevelDrawable = NobleResources.getNobleIconResId(nobleLevel);
            // A resource id of 0 or less means no icon for this level, so the view is removed from
            // layout.
            if (nobleLevelDrawable > 0) {
                nobleLevelIv.setImageResource(nobleLevelDrawable);
                nobleLevelIv.setVisibility(View.VISIBLE);
            } else {
                nobleLevelIv.setVisibility(View.GONE);
            }
            StrokeTextView giftCountTv = layout.findViewById(R.id.tv_gift_time_stroke_count);
            giftCountTv.setText(String.valueOf(item.mGiftCount));
        }

        TextView giftNickNameTv = layout.findViewById(R.id.tv_gift_time_view_nick_name);
        giftNickNameTv.setText(item.mSenderNick);
        // The listener captures this item's values and is replaced on each show, so tapping a
        // reused banner opens the user currently on it.
        giftNickNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserInfoDialog(item.mSenderUid, item.mSenderNick, item.mSenderAvatar, nobleLevel);
            }
        });
    }

    /**
     * Does nothing without an activity; otherwise mActivity must be a FragmentActivity for the
     * cast to hold.
     */
    public void showUserInfoDialog(long mUid, String mNickName, String mAvatar, int nobleLevel) {
        if (mActivity == null) {
            return;
        }
        UserApi.getUserCallback()
                .showUserInfoDialog(((FragmentActivity) mActivity).getSupportFragmentManager(), mUid, mNickName, mAvatar, nobleLevel);
    }

    /**
     * Game rooms and right-origin mode share the leftin slide, others use rightin; fillAfter keeps
     * the banner where the slide ends.
     */
    private void giftViewAnim(View view, GiftAnimationItem gift) {
        Animation giftViewAnim = null;
        if (mIsGameRoom || isFromRight) {
            giftViewAnim = AnimationUtils.loadAnimation(mContext, R.anim.gift_view_leftin); //从右向左
        } else {
            giftViewAnim = AnimationUtils.loadAnimation(mContext, R.anim.gift_view_rightin); //从左向右
        }
        giftViewAnim.setFillAfter(true);
        view.startAnimation(giftViewAnim);
        // Attaching the listener after startAnimation still catches the start, because a view
        // animation only begins on its next drawn frame.
        giftViewAnim.setAnimationListener(new TimeViewAnimationListener(gift, view));
    }

    /**
     * Handles this manager's two message codes on the main looper.
     */
    public class GiftHandler extends Handler {

        public GiftHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows a gift or VIP item directly, without touching the slots or the busy count.
                case MSG_SHOW_GIFT_TIME:
                    if (msg.obj instanceof GiftAnimationItem) {
                        GiftAnimationItem mHeadItem = (GiftAnimationItem) msg.obj;
                        showGiftTime(mHeadItem);
                    } else if (msg.obj instanceof VipBannerAnimation) {
                        VipBannerAnimation vipBannerAnimation = (VipBannerAnimation) msg.obj;
                        showVipTime(vipBannerAnimation);
                    }
                    break;

                case MSG_SHOW_GIFT_REPEATE:
                    // 连击需要找到同一类型的礼物进行
                    BannerAnimationInter mHeadItem = (BannerAnimationInter) msg.obj;
                    // Takes the first queued item equal to the one whose pulse just started.
                    BannerAnimationInter temp = null;
                    for (BannerAnimationInter item : mGiftAnimationItemList) {
                        if (item.equals(mHeadItem)) {
                            temp = item;
                            break;
                        }
                    }
                    if (temp != null) {
                        BannerAnimationInter target = getCurrentItemInSameGroup(temp);
                        // A merge needs the matching banner on screen with its layout; if that
                        // banner has started leaving, the queued item stays and later gets its own
                        // banner.
                        if (target != null && target.mIsShowing && target.mLayout != null) {
                            if (target instanceof GiftAnimationItem && temp instanceof GiftAnimationItem) {
                                GiftAnimationItem tempGiftItem = (GiftAnimationItem) target;
                                GiftAnimationItem giftGiftItem = (GiftAnimationItem) temp;
                                tempGiftItem.mRepeatTimes = giftGiftItem.mRepeatTimes;
                                boolean isUpgrade = (tempGiftItem.mGiftLevel >= giftGiftItem.mGiftLevel) ? false : true;
                                tempGiftItem.mGiftLevel = giftGiftItem.mGiftLevel;
                                activateRepeatEffect(tempGiftItem, isUpgrade);
                            }
                            // The queued item is consumed once a showing match exists, even when
                            // the types do not allow copying the count.
                            CrashSafeListUtil.remove(mGiftAnimationItemList, temp);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds a fresh entrance-tip banner for each VIP item, slides it in for 400 ms, holds it 2000
     * ms, then moves it out. Unlike gift banners these layouts are not cached: each is added here
     * and removed after its exit.
     */
    private void showVipTime(VipBannerAnimation vipBannerAnimation) {
        VipBannerAnimation item = vipBannerAnimation;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RelativeLayout layout;
        // New-noble items use the noble entry layout; its text and images are filled only when
        // isNoble() is true, otherwise it shows as inflated.
        if (item.mIsNewNoble) {
            layout = (RelativeLayout) inflater.inflate(R.layout.noble_enter_tips_layout, null);
            if (item.isNoble()) {
                ImageView imv_noble_enter_bg = layout.findViewById(R.id.imv_noble_enter_bg);
                imv_noble_enter_bg.setImageResource(NobleResources.getNobleEnterBackground(item.mNobleLevel));
                ImageView imv_noble_level = layout.findViewById(R.id.imv_noble_level);
                imv_noble_level.setImageResource(NobleResources.getNobleIconResId(item.mNobleLevel));
                TextView tvNickName = layout.findViewById(R.id.tv_gift_time_view_nick_name);
                tvNickName.setTextColor(EffectTextUtils.getNobleNameColor(item.mNobleLevel, 0));
                tvNickName.setText(item.mNickName);
                TextView tvEnterRoom = layout.findViewById(R.id.tv_noble_entry_tips);
                tvEnterRoom.setText((item.isOpenFlag() ? ArkValue.gContext.getResources().getString(R.string.noble_enter_tips_vans)
                        : ArkValue.gContext.getResources().getString(R.string.noble_enter_tips_welcome))
                        + " " + ArkValue.gContext.getResources().getString(NobleResources.getNobleNameRes(item.mNobleLevel)));
            }
        } else {
            layout = (RelativeLayout) inflater.inflate(R.layout.noble_vip_tips_layout, null);
            NobleAvatarView avatarView = layout.findViewById(R.id.avatar_teenagers_role);
            if (FP.empty(item.mAvatar)) {
                avatarView.getAvatarImageView().setImageResource(R.drawable.default_avatar);
            } else {
                ImageLoader2.displayImage(avatarView.getAvatarImageView(), item.mAvatar);
            }
            avatarView.setNobleLevel(item.mNobleLevel);
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUserInfoDialog(item.mUid, item.mNickName, item.mAvatar, item.mNobleLevel);
                }
            });
            // A high noble takes precedence over the weekly top-3 rank for the first content; a
            // user with both gets the rank content later, in onAnimationEnd.
            if (item.isHighNoble()) {
                ImageView imv_noble_enter_bg = layout.findViewById(R.id.imv_noble_enter_bg);
                Bitmap nobleEnterBg = AssetBitmapLoader2.decodeAsset(ArkValue.gContext,
                        "noble/" + "enter_noble_bg_" + item.mNobleLevel + ".png", null);
                imv_noble_enter_bg.setImageBitmap(nobleEnterBg);
                TextView tvNickName = layout.findViewById(R.id.tv_gift_time_view_nick_name);
                tvNickName.setTextColor(EffectTextUtils.getNobleNameColor(item.mNobleLevel, 0));
                tvNickName.setText(item.mNickName);
                TextView tvEnterRoom = layout.findViewById(R.id.tv_noble_purview_tips);
                tvEnterRoom.setText(R.string.noble_tips);
                ImageView nobleLevelIv = layout.findViewById(R.id.nobel_level);
                nobleLevelIv.setImageResource(NobleResources.getNobleIconResId(item.mNobleLevel));
            } else if (item.isTop3WeekRanker()) {
                ImageView imv_anchor_level_bg = layout.findViewById(R.id.imv_noble_enter_bg);
                String imagePath = "hyzs/props" + "/" + "hyzs_enter_week_bg.png";
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Declares the asset as 320 dpi, twice DENSITY_MEDIUM, in the options passed to
                // the asset decoder.
                options.inDensity = DisplayMetrics.DENSITY_MEDIUM * 2;
                imv_anchor_level_bg.setImageBitmap(AssetBitmapLoader2.decodeAsset(mContext, imagePath, options));

                TextView tvNickName = layout.findViewById(R.id.tv_gift_time_view_nick_name);
                tvNickName.setTextColor(ArkValue.gContext.getResources().getColor(R.color.white_text_color));
                tvNickName.setText(item.mNickName);
                TextView tvEnterRoom = layout.findViewById(R.id.tv_noble_purview_tips);
                tvEnterRoom.setText(R.string.anchor_enter_tips_rank);
                ImageView imv_anchor_level = layout.findViewById(R.id.nobel_level);
                imv_anchor_level.setImageResource(RankHelper.getRankIconResId(item.mWeekRank, 0, 0));
            }
        }


        // mIsShowing turns true only when the slide-in starts.
        item.mLayout = layout;
        item.mIsShowing = false;

        // The layout is added before setVipTimeLayoutParams because the parent supplies the
        // RelativeLayout.LayoutParams that method casts and edits.
        if (mParentView != null && mParentView.get() != null) {
            mParentView.get().addView(layout);
        }
        // 设置大小
        setVipTimeLayoutParams(layout, item);
        // 从左向右出来
        ObjectAnimator objectAnimatorIn = ObjectAnimator.ofFloat(layout, "x", -DensityUtil5.dp2px(296), 0);
        objectAnimatorIn.setDuration(400);
        // 停留两秒
        ObjectAnimator objectAnimatorStay = ObjectAnimator.ofFloat(layout, "x", 0);
        objectAnimatorStay.setDuration(2000);
        // 执行完以上两个动画
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(objectAnimatorIn, objectAnimatorStay);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                item.mIsShowing = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束，判断是否是高贵vip周星榜
                // 非贵族 或 非前三 直接消失
                if (item.mIsNewNoble || !item.isHighNoble() || !item.isTop3WeekRanker()) {
                    startMoveOutVipTime(layout, item);
                    return;
                }
                // Swaps the tip to the rank text and icon, then plays vip_pub_down on the
                // ll_gift_time_repeat view and leaves when that finishes.
                TextView tvEnterRoom = layout.findViewById(R.id.tv_noble_purview_tips);
                tvEnterRoom.setText(R.string.anchor_enter_tips_rank);
                ImageView imv_anchor_level = layout.findViewById(R.id.nobel_level);
                imv_anchor_level.setImageResource(RankHelper.getRankIconResId(item.mWeekRank, 0, 0));

                LinearLayout lltRepeat = layout.findViewById(R.id.ll_gift_time_repeat);

                Animation coverAnim = AnimationUtils.loadAnimation(ArkValue.gContext, R.anim.vip_pub_down);
                coverAnim.setFillAfter(true);
                coverAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        startMoveOutVipTime(layout, item);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                lltRepeat.startAnimation(coverAnim);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();
    }

    /*贵族退场*/
    private void startMoveOutVipTime(final RelativeLayout layout, final VipBannerAnimation item) {
        // 向右移出屏幕
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(layout, "x", 0, DensityUtil5.dp2px(320));
        // The exit slides x from 0 to 320 dp over 200 ms.
        animatorOut.setDuration(200);
        animatorOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On finish the banner is hidden and unlinked from its item, the channel is handed
                // on through activateNextGiftTime, and the view is removed from the parent 1000 ms
                // later if the parent still exists.
                layout.setVisibility(View.GONE);
                item.mIsShowing = false;
                item.mLayout = null;
                activateNextGiftTime(item);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mParentView != null && mParentView.get() != null) {
                            mParentView.get().removeView(layout);
                        }
                    }
                }, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorOut.start();
    }

    /**
     * Full-width banner; landscape pins it to the top with a 10 dp (low) or 65 dp (high) top
     * margin, portrait to the bottom with 20 or 75 dp margins when a navigation bar is present and
     * 10 or 65 dp without.
     */
    private void setVipTimeLayoutParams(RelativeLayout layout, VipBannerAnimation vipBannerAnimation) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        //vip （width:match_parent）
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (mIsLandscape) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        if (vipBannerAnimation.mIsLow) {
            if (mIsLandscape) {
                layoutParams.topMargin = DensityUtil.dip2px(ArkValue.gContext, 10);
            } else {
                if (GiftTimeAnimation.hasNavBar(mContext)) {
                    layoutParams.bottomMargin = DensityUtil.dip2px(ArkValue.gContext, 20);
                } else {
                    layoutParams.bottomMargin = DensityUtil.dip2px(ArkValue.gContext, 10);
                }
            }
        } else {
            if (mIsLandscape) {
                layoutParams.topMargin = DensityUtil.dip2px(ArkValue.gContext, 65);
            } else {
                if (GiftTimeAnimation.hasNavBar(mContext)) {
                    layoutParams.bottomMargin = DensityUtil.dip2px(ArkValue.gContext, 75);
                } else {
                    layoutParams.bottomMargin = DensityUtil.dip2px(ArkValue.gContext, 65);
                }
            }
        }
        layout.setLayoutParams(layoutParams);
    }

    /**
     * Hands the item to a new RedBagStream on the parent, passes the right-origin flag and starts
     * it with 0.
     */
    private void showRedBagTime(RedBagItem redBagItem) {
        RedBagStream redBagStream = new RedBagStream(mContext, mParentView.get(),redBagItem);
        redBagStream.setIsFromRight(isFromRight);
        redBagStream.start(0);
    }

    /**
     * Clean drops pending handler messages and queued items, resets the busy count, and removes
     * every child of the parent. Cached banner and digit layout fields are cleared so they are
     * inflated again.
     */
    @Override
    public void clean() {
        mHandler.removeMessages(MSG_SHOW_GIFT_TIME);
        mHandler.removeMessages(MSG_SHOW_GIFT_REPEATE);
        CrashSafeListUtil.clear(mGiftAnimationItemList);
        // A zero count makes the next addAnimationItem start over in the low channel.
        mAnimatingCount.set(0);
        if (mParentView != null && mParentView.get() != null) {
            mParentView.get().removeAllViews();
        }
        // Clearing these makes the next gift in each channel inflate a fresh banner and digit
        // views, since removeAllViews detached the old ones.
        mGiftTimeLayoutLow = null;
        mGiftTimeLayoutHigh = null;
        mRepeatLayoutLow = null;
        mRepeatLayoutHigh = null;
        mGiftAnimationItemHigh = null;
        mGiftAnimationItemLow = null;
    }
}
