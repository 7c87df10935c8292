/*
 * Shows one gift combo banner and plays its repeat counts one after another. startImpl inflates
 * the layout, adds it to the parent view and slides it in. When the slide-in ends, giftRepeat
 * takes counts from mRepeatItems and plays a repeat animation for each, looping through
 * giftRepeatSend. When the queue is empty, endRunnable is posted on the main handler for two
 * seconds later; it plays the exit animation, hides the view and, after 100 ms, removes it and
 * calls stop(). While the banner is running, addRepeatItem adds counts and can cancel a pending
 * exit.
 */
package com.duowan.live.webp.time;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.SendItemPresenterNotify;
import com.duowan.ark.ArkValue;
import com.duowan.live.common.widget.StrokeTextView;
import com.duowan.live.data.NobleProperties;
import com.dallevex.mtp.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

import app.core.DownloadTask3;
import app.core.NobleResources;
import app.core.SafeQueues;

public class GameGiftStream extends StreamBase {
    public static final int STREAM_HEIGHT = 50;
    public static final int STREAM_TOOL_HEIGHT = 23;
    /**
     * Exit animation, loaded once and reused on each later exit.
     */
    public Animation mAnimEnd;
    /**
     * Slide-in animation, loaded again each time giftViewAnim runs.
     */
    public Animation mAnimMoveIn;
    /**
     * Repeat animation on the image container, loaded once and reused for every count in the
     * queue.
     */
    public Animation mAnimRepeat;
    public Context mContext;
    /**
     * Reads mLayout when it fires, not when it is built, so it works on whatever layout is current
     * at that moment.
     */
    public Runnable endRunnable;
    public int mGiftCount;
    public int mGiftCountByGroup;
    public int mGiftId;
    public int mGiftLevel;
    /**
     * True while the two-second exit delay is pending; addRepeatItem checks it to decide whether
     * to restart the repeat loop at once.
     */
    public boolean mIsMovingOut;
    public boolean mIsRoom;
    /**
     * Set true when the slide-in starts and false again in startImpl and giftTimeAnimEnd; while
     * false, addRepeatItem refuses new counts.
     */
    public boolean mIsRunning;
    public RelativeLayout mLayout;
    public String mPresenterIcon;
    public String mPresenterName;
    /**
     * FIFO of repeat counts; filled by startImpl and addRepeatItem, emptied one item at a time by
     * giftRepeat.
     */
    public Queue<Integer> mRepeatItems;
    public int mRepeatTimes;
    public long mSenderUid;
    /**
     * Set only by the DownloadTask3 constructor; it is passed to GiftTimeAnimation.giftAnim when
     * the stream starts.
     */
    public int mStreamId;
    /**
     * Slot index of this banner; each slot is raised 50 dip in setGiftTimeLayoutParams so that
     * banners stack.
     */
    public int mStreamNum;

    /**
     * The initial count is queued only when it is above 1. With mRepeatTimes = 1 nothing is
     * queued, so the first poll after the slide-in finds the queue empty and the exit is scheduled
     * straight away. If the parent is gone, the layout is inflated but never added or animated.
     * mIsRunning then stays false, and addRepeatItem keeps returning false.
     */
    @Override
    public void startImpl(int i) {
        this.mIsRunning = false;
        this.mIsMovingOut = false;
        this.mStreamNum = i;
        if (this.mRepeatTimes > 1) {
            SafeQueues.offer(this.mRepeatItems, Integer.valueOf(this.mRepeatTimes));
        }
        this.mLayout = (RelativeLayout) LayoutInflater.from(this.mContext).inflate(this.mIsRoom ? 2131494130 : 2131494133, null);
        GiftTimeAnimation.giftTimeAnim(this.mLayout, this.mGiftLevel, this.mIsRoom);
        GiftTimeAnimation.giftAnim(this.mLayout, this.mGiftId, this.mStreamId, true);
        WeakReference<RelativeLayout> weakReference = this.mParentView;
        if (weakReference != null && weakReference.get() != null) {
            this.mParentView.get().addView(this.mLayout);
            // Must follow addView: the cast in setGiftTimeLayoutParams needs the
            // RelativeLayout.LayoutParams that the parent sets.
            setGiftTimeLayoutParams(this.mLayout);
            giftViewAnim(this.mLayout);
        }
    }

    /**
     * Builds an empty in-room stream with no gift data. All count and id fields stay 0 and the
     * name stays null.
     */
    public GameGiftStream(Context context, RelativeLayout relativeLayout) {
        this.mIsRoom = true;
        this.mIsRunning = false;
        this.mIsMovingOut = false;
        this.mRepeatTimes = 0;
        this.mGiftLevel = 0;
        this.mGiftId = 0;
        this.mGiftCountByGroup = 0;
        this.mGiftCount = 0;
        this.mPresenterName = null;
        this.mPresenterIcon = null;
        this.mStreamNum = 0;
        this.mStreamId = 0;
        this.mRepeatItems = new LinkedList();
        this.mLayout = null;
        this.endRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                GameGiftStream gameGiftStream = GameGiftStream.this;
                gameGiftStream.giftTimeAnimEnd(gameGiftStream.mLayout);
            }
        };
        this.mContext = context;
        this.mParentView = new WeakReference<>(relativeLayout);
    }

    /**
     * Marks the stream running as soon as the slide-in starts. When the slide-in ends, it hands
     * over to giftRepeat, which begins draining the queue. Fill-after keeps the banner at its
     * final slide-in position.
     */
    private void giftViewAnim(final View view) {
        this.mAnimMoveIn = AnimationUtils.loadAnimation(this.mContext, 2130772084);
        this.mAnimMoveIn.setFillAfter(true);
        this.mAnimMoveIn.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationRepeat(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationStart(Animation animation) {
                GameGiftStream.this.mIsRunning = true;
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationEnd(Animation animation) {
                GameGiftStream.this.giftRepeat(view);
            }
        });
        view.startAnimation(this.mAnimMoveIn);
    }

    /**
     * Precondition: view is already a child of a RelativeLayout. In a room, the banner is 39 dip
     * tall and sits above the bottom. For example, with mStreamNum = 1 its bottom margin is
     * 1*50+20 = 70 dip when a nav bar is present, and 60 dip when there is none. Outside a room it
     * fills the parent with no margin.
     */
    private void setGiftTimeLayoutParams(RelativeLayout view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Outside a room the width is -1 (match parent), not converted through dip2px.
        layoutParams.width = this.mIsRoom ? DensityUtil.dip2px(ArkValue.gContext, 272.0f) : -1;
        // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, so the margins count up from the parent's
        // bottom edge.
        layoutParams.addRule(12);
        if (this.mIsRoom) {
            layoutParams.height = DensityUtil.dip2px(ArkValue.gContext, 39.0f);
            if (GiftTimeAnimation.hasNavBar(this.mContext)) {
                layoutParams.bottomMargin = DensityUtil.dip2px(ArkValue.gContext, (this.mStreamNum * 50) + 20);
            } else {
                layoutParams.bottomMargin = DensityUtil.dip2px(ArkValue.gContext, (this.mStreamNum * 50) + 10);
            }
        } else {
            layoutParams.height = -1;
            layoutParams.bottomMargin = 0;
        }
        view.setLayoutParams(layoutParams);
        ((ImageView) view.findViewById(R.id.iv_noble)).setImageResource(NobleResources.getIconRes(NobleProperties.nobleLevelByUid(this.mSenderUid)));
        ((StrokeTextView) view.findViewById(R.id.text_gift_num)).setText(String.valueOf(this.mGiftCount));
        ((TextView) view.findViewById(R.id.tv_nick_name)).setText(this.mPresenterName);
    }

    @Override
    public boolean isRunning() {
        return this.mIsRunning;
    }

    /**
     * Here i is a repeat count and i2 a gift level. It refuses the count (returns false) until a
     * layout exists and the slide-in has started. After giftTimeAnimEnd clears mLayout, it refuses
     * during the exit as well, so the caller must handle false.
     */
    @Override
    public boolean addRepeatItem(int i, int i2) {
        if (this.mLayout == null || !this.mIsRunning) {
            return false;
        }
        // The level badge is only redrawn when the level rises, and the stored level never
        // drops.
        boolean z = this.mGiftLevel < i2;
        this.mGiftLevel = Math.max(this.mGiftLevel, i2);
        SafeQueues.offer(this.mRepeatItems, Integer.valueOf(i));
        if (z) {
            GiftTimeAnimation.giftTimeAnim(this.mLayout, i2, this.mIsRoom);
        }
        // If the banner is waiting to leave, the pending exit is cancelled and the count just
        // queued is played at once. Otherwise it waits until the current repeat animation ends and
        // giftRepeat polls it.
        if (this.mIsMovingOut) {
            ArkValue.gMainHandler.removeCallbacks(this.endRunnable);
            giftRepeat(this.mLayout);
        }
        return true;
    }

    /**
     * Removes the banner early. It does nothing once giftTimeAnimEnd has cleared mLayout, and
     * onEnd runs only when the view was actually removed.
     */
    @Override
    public void clean() {
        RelativeLayout relativeLayout = this.mLayout;
        if (relativeLayout != null) {
            WeakReference<RelativeLayout> weakReference = this.mParentView;
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            this.mParentView.get().removeView(this.mLayout);
            onEnd();
        }
    }

    /**
     * Listeners are detached before each cancel so that cancelling does not fire onAnimationEnd
     * and restart giftRepeat or the exit chain. Afterwards mContext and mParentView are null, so
     * methods that read them see null.
     */
    @Override
    public void onEnd() {
        super.onEnd();
        Animation animation = this.mAnimMoveIn;
        if (animation != null) {
            animation.setAnimationListener(null);
            this.mAnimMoveIn.cancel();
        }
        Animation animation2 = this.mAnimRepeat;
        if (animation2 != null) {
            animation2.setAnimationListener(null);
            this.mAnimRepeat.cancel();
        }
        Animation animation3 = this.mAnimEnd;
        if (animation3 != null) {
            animation3.setAnimationListener(null);
            this.mAnimEnd.cancel();
        }
        ArkValue.gMainHandler.removeCallbacks(this.endRunnable);
        this.mContext = null;
        this.mParentView.clear();
        this.mParentView = null;
    }

    /**
     * The listener is attached only when the animation is first created. It keeps the view from
     * that first call and calls giftRepeat on every end, which makes the loop that drains the
     * queue.
     */
    private void giftRepeatSend(final View view) {
        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.img_container);
        if (this.mAnimRepeat == null) {
            this.mAnimRepeat = AnimationUtils.loadAnimation(this.mContext, 2130772087);
            this.mAnimRepeat.setFillAfter(true);
            this.mAnimRepeat.setAnimationListener(new Animation.AnimationListener() {
                @Override // android.view.animation.Animation.AnimationListener
                public void onAnimationStart(Animation animation) {
                }

                @Override // android.view.animation.Animation.AnimationListener
                public void onAnimationRepeat(Animation animation) {
                }

                @Override // android.view.animation.Animation.AnimationListener
                public void onAnimationEnd(Animation animation) {
                    GameGiftStream.this.giftRepeat(view);
                }
            });
        }
        linearLayout.startAnimation(this.mAnimRepeat);
    }

    /**
     * Draws the count now stored in the given stream's mRepeatTimes into its image container.
     */
    private void addRepeatView(GameGiftStream gameGiftStream, View view) {
        GiftTimeAnimation.addRepeatView((LinearLayout) view.findViewById(R.id.img_container), gameGiftStream.mRepeatTimes);
    }

    /**
     * Needed for streams built with no parent, such as the two-argument and DownloadTask3
     * constructors. Without it, startImpl never shows the view.
     */
    public void setParentView(RelativeLayout relativeLayout) {
        this.mParentView = new WeakReference<>(relativeLayout);
    }

    /**
     * Example: with the queue [3, 5], it shows 3, plays the repeat animation, then shows 5, then
     * finds the queue empty and schedules the exit. Each poll clears mIsMovingOut, so an exit that
     * was scheduled earlier no longer counts as pending.
     */
    private void giftRepeat(View view) {
        Integer poll = (Integer) SafeQueues.poll(this.mRepeatItems);
        if (poll == null) {
            // nothing left to repeat: schedule the exit animation
            this.mIsMovingOut = true;
            // Removing before posting keeps at most one exit pending, even if the queue drains
            // more than once.
            ArkValue.gMainHandler.removeCallbacks(this.endRunnable);
            ArkValue.gMainHandler.postDelayed(this.endRunnable, 2000L);
            return;
        }
        restartRepeatTimeout();
        this.mIsMovingOut = false;
        this.mRepeatTimes = poll.intValue();
        addRepeatView(this, view);
        giftRepeatSend(view);
    }

    /**
     * In-room stream built from a notify.
     */
    public GameGiftStream(SendItemPresenterNotify sendItemPresenterNotify, Context context, RelativeLayout relativeLayout) {
        this(sendItemPresenterNotify, context, relativeLayout, true);
    }

    /**
     * Copies the sender fields from the notify. iItemGroup becomes the repeat count and
     * iGameColorType the level. z selects the in-room or the full-size layout, and mStreamId stays
     * 0.
     */
    public GameGiftStream(SendItemPresenterNotify sendItemPresenterNotify, Context context, RelativeLayout relativeLayout, boolean z) {
        this.mIsRoom = true;
        this.mIsRunning = false;
        this.mIsMovingOut = false;
        this.mRepeatTimes = 0;
        this.mGiftLevel = 0;
        this.mGiftId = 0;
        this.mGiftCountByGroup = 0;
        this.mGiftCount = 0;
        this.mPresenterName = null;
        this.mPresenterIcon = null;
        this.mStreamNum = 0;
        this.mStreamId = 0;
        this.mRepeatItems = new LinkedList();
        this.mLayout = null;
        this.endRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                GameGiftStream gameGiftStream = GameGiftStream.this;
                gameGiftStream.giftTimeAnimEnd(gameGiftStream.mLayout);
            }
        };
        this.mContext = context;
        this.mParentView = new WeakReference<>(relativeLayout);
        this.mSenderUid = sendItemPresenterNotify.lSenderUid;
        this.mGiftCount = sendItemPresenterNotify.iItemCount;
        this.mGiftCountByGroup = sendItemPresenterNotify.iItemCountByGroup;
        this.mGiftId = sendItemPresenterNotify.iItemType;
        this.mPresenterName = sendItemPresenterNotify.sSenderNick;
        this.mRepeatTimes = sendItemPresenterNotify.iItemGroup;
        this.mGiftLevel = sendItemPresenterNotify.iGameColorType;
        this.mIsRoom = z;
    }

    /**
     * Clears mIsRunning and mLayout before the exit starts, so new counts are refused and clean
     * does nothing from this point. When the exit animation ends, the view is set to GONE (8) and
     * removed 100 ms later through onAnimEnd. The listener keeps the view from the first call.
     */
    private void giftTimeAnimEnd(final View view) {
        this.mIsRunning = false;
        this.mLayout = null;
        if (this.mAnimEnd == null) {
            this.mAnimEnd = AnimationUtils.loadAnimation(this.mContext, 2130772083);
            this.mAnimEnd.setFillAfter(true);
            this.mAnimEnd.setAnimationListener(new Animation.AnimationListener() {
                @Override // android.view.animation.Animation.AnimationListener
                public void onAnimationRepeat(Animation animation) {
                }

                @Override // android.view.animation.Animation.AnimationListener
                public void onAnimationStart(Animation animation) {
                }

                @Override // android.view.animation.Animation.AnimationListener
                public void onAnimationEnd(Animation animation) {
                    View view2 = view;
                    if (view2 != null) {
                        view2.setVisibility(8);
                        ArkValue.gMainHandler.postDelayed(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                GameGiftStream.this.onAnimEnd(view);
                            }
                        }, 100L);
                    }
                }
            });
        }
        // If mLayout was already null when endRunnable fired, no exit animation plays, so
        // onAnimEnd and stop() are never reached from here.
        if (view != null) {
            view.startAnimation(this.mAnimEnd);
        }
    }

    /**
     * Removes the view only if the parent is still alive, but calls stop() in every case.
     */
    private void onAnimEnd(View view) {
        WeakReference<RelativeLayout> weakReference = this.mParentView;
        if (weakReference != null && weakReference.get() != null) {
            this.mParentView.get().removeView(view);
        }
        stop();
    }

    /**
     * Non-room stream with no parent; setParentView must come before startImpl.
     */
    public GameGiftStream(SendItemPresenterNotify sendItemPresenterNotify, Context context) {
        this(sendItemPresenterNotify, context, null, false);
    }

    /**
     * Uses equals(Object), so two streams count as the same when they share presenter name, gift
     * id and group count.
     */
    @Override
    public boolean isSame(StreamBase streamBase) {
        return equals(streamBase);
    }

    public String toString() {
        return "GiftStream{mRepeatTimes=" + this.mRepeatTimes + ", mGiftId=" + this.mGiftId + ", mGiftCountByGroup=" + this.mGiftCountByGroup + '}';
    }

    /**
     * Ignores sender uid, level and count, so a new notify from the same nick for the same gift
     * and group matches a running stream.
     */
    public boolean equals(Object obj) {
        if (obj instanceof GameGiftStream) {
            GameGiftStream gameGiftStream = (GameGiftStream) obj;
            return TextUtils.equals(this.mPresenterName, gameGiftStream.mPresenterName) && this.mGiftId == gameGiftStream.mGiftId && this.mGiftCountByGroup == gameGiftStream.mGiftCountByGroup;
        }
        return false;
    }

    /**
     * Agrees with equals. For example, gift id 10 and group 2 give 312, plus 312*31 plus the name
     * hash when a name is set. A null or empty name adds nothing.
     */
    public int hashCode() {
        int i = (this.mGiftId * 31) + this.mGiftCountByGroup;
        if (!TextUtils.isEmpty(this.mPresenterName)) {
            return (i * 31) + this.mPresenterName.hashCode();
        }
        return i;
    }

    /**
     * Built from a download task: non-room, with an empty parent reference and the task's stream
     * id. It needs setParentView before it is started.
     */
    public GameGiftStream(DownloadTask3 downloadTask3, Context context) {
        this.mIsRoom = true;
        this.mIsRunning = false;
        this.mIsMovingOut = false;
        this.mRepeatTimes = 0;
        this.mGiftLevel = 0;
        this.mGiftId = 0;
        this.mGiftCountByGroup = 0;
        this.mGiftCount = 0;
        this.mPresenterName = null;
        this.mPresenterIcon = null;
        this.mStreamNum = 0;
        this.mStreamId = 0;
        this.mRepeatItems = new LinkedList();
        this.mLayout = null;
        this.endRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                GameGiftStream gameGiftStream = GameGiftStream.this;
                gameGiftStream.giftTimeAnimEnd(gameGiftStream.mLayout);
            }
        };
        this.mContext = context;
        this.mParentView = new WeakReference<>(null);
        this.mSenderUid = downloadTask3.senderUid;
        this.mGiftCount = downloadTask3.giftCount;
        this.mGiftCountByGroup = downloadTask3.giftCountByGroup;
        this.mGiftId = downloadTask3.giftId;
        this.mPresenterName = downloadTask3.senderNick;
        this.mRepeatTimes = downloadTask3.repeatTimes;
        this.mGiftLevel = downloadTask3.giftLevel;
        this.mStreamId = downloadTask3.streamId;
        this.mIsRoom = false;
    }
}
