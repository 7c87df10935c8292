/*
 * Shows one animated gift banner inside a parent RelativeLayout and plays its combo counter.
 * startImpl attaches a ViewHolder reused or inflated for the gift level, then slides it in. When
 * the slide ends, giftRepeatAnim takes one queued combo count at a time, plays a fold animation
 * for each, and fades the banner out once the queue is empty. addRepeatItem feeds that queue while
 * the banner runs. Removed holders go into a static LRU pool keyed by gift level, and digit
 * drawables and digit ImageViews are pooled in static caches; initCache creates these caches and
 * clearCache discards them.
 */
package com.duowan.live.webp.time;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.Gravity;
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
import com.duowan.live.common.viphead.NobleAvatarView;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.duowan.live.webp.GiftImageHelper;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.common.ui.FrameAnimationImageView;
import com.dallevex.liveconfig.api.LiveProperties;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import app.core.CrashSafeListUtil;
import app.core.DisplayUtil;
import app.core.ImageLoader2;
import app.core.ImageUtils2;
import app.core.SafeArrays;
import app.core.SafeQueues;
import app.core.TextUtil;

public class GiftStream extends StreamBase {
    public static final String TAG = "GiftStream";
    /**
     * Gift data for this banner. addRepeatItem raises its mGiftLevel when a combo arrives at a
     * higher level.
     */
    public GiftAnimationItem mItem;
    /**
     * Holder currently attached to the parent. addView sets it, and removeView returns it to
     * streamCache under mItem.mGiftLevel.
     */
    public ViewHolder mViewHolder;
    /**
     * Parent and context are held weakly so the banner does not keep them alive. Callers check
     * get() for null before several steps.
     */
    public WeakReference<RelativeLayout> mParentView;
    public WeakReference<Context> mContext;
    public ObjectAnimator mAnimMoveIn;
    public Animation mAnimEnd;
    public Animation mAnimRepeat;
    public java.lang.Runnable mEndRunnable;
    /**
     * True from startImpl until the end runnable runs. While false, addRepeatItem refuses new
     * counts.
     */
    public boolean mIsRunning = false;
    /**
     * Set when the repeat queue ran dry and the fade-out began. addRepeatItem uses it to restart
     * the chain, and the fade-out listener uses it to skip cleanup if a combo came back.
     */
    public boolean mIsMovingOut = false;
    /**
     * Pending combo counts. Each fold animation step consumes one.
     */
    public Queue<Integer> mRepeatItems = new LinkedList<>();
    /**
     * Slot index. 0 puts the banner at the top, and any other value puts it 60dp down.
     */
    public int mPos;
    public boolean isFromRight = false;
    /**
     * Highest combo count accepted so far. Smaller later counts are dropped, and onEnd resets it
     * to 0.
     */
    public Integer mLastRepeatTimes = 0;
    /**
     * Static pools shared by every banner. Each is null until initCache runs and again after
     * clearCache.
     */
    public static LruCache<Integer, Queue<ViewHolder>> streamCache;
    public static LruCache<Integer, Drawable> numberCache;
    /**
     * Recycled digit ImageViews. This pool has no size limit.
     */
    public static Queue<ImageView> numberViewCache;

    public GiftStream(Context context, RelativeLayout rl, GiftAnimationItem item) {
        mContext = new WeakReference<>(context);
        mParentView = new WeakReference<>(rl);
        mItem = item;
    }


    // showNumber 是否显示x
    // number <= 1 clears the container
    public static void addNumberView(LinearLayout container, int[] numbers, int number, boolean showNumber) {
        // Splits number into decimal digits, least significant first, and maps each digit d to the
        // resource numbers[d], defaulting to 0. It then lays the digits out most significant
        // first. Existing children are reused in order, missing ones come from getNumberView, and
        // leftover children are recycled. Example: number 25 gives drawables [numbers[5],
        // numbers[2]], and the reversed loop shows 2 then 5. A count of 1 shows nothing.
        int childCount = container.getChildCount();
        if (number <= 1) { // empty
            if (childCount <= 0) {
                return;
            }
            int index = 0;
            // The first child is the sign view and carries a 6px right margin. The margin is reset
            // so the view can be reused as a plain digit view from the pool.
            if (showNumber) {
                index++;
                ImageView child = (ImageView) container.getChildAt(0);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                layoutParams.rightMargin = 0;
                recycleNumberView(child);
            }
            for (int i = index, cc = container.getChildCount(); i < cc; ++i) {
                recycleNumberView((ImageView) container.getChildAt(i));
            }
            container.removeAllViews();
            return;
        }
        List<Drawable> drawables = new ArrayList<>();
        while (number > 0) {
            Drawable drawable = getNumberDrawable(container.getContext(), SafeArrays.getInt(numbers, number % 10, 0));
            // getNumberDrawable returns null when the caches are not initialized. In that case the
            // container is left unchanged.
            if (drawable == null) {
                return;
            }
            CrashSafeListUtil.add(drawables, drawable);
            number = number / 10;
        }
        ImageView view;
        int index = 0;
        // With the sign enabled, child 0 holds the sign drawable and digits start at child 1.
        if (showNumber) {
            Drawable drawable = getNumberDrawable(container.getContext(), R.drawable.gift_times_kx);
            if (drawable == null) {
                return;
            }
            if (childCount > 0) {
                view = (ImageView) container.getChildAt(0);
                index++;
            } else {
                view = getNumberView(container.getContext());
                container.addView(view);
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.rightMargin = 6;

            view.setImageDrawable(drawable);
        }
        for (int i = drawables.size() - 1; i >= 0; --i) {
            if (childCount > index) {
                view = (ImageView) container.getChildAt(index);
                ++index;
            } else {
                view = getNumberView(container.getContext());
                container.addView(view);
            }
            view.setImageDrawable(CrashSafeListUtil.get(drawables, i, null));
        }
        // Removes the surplus children. It always reads position index because each removal shifts
        // the next child down. Example: 4 old children and index 3 means one removal.
        for (int i = childCount - index; i > 0; --i) {
            View child = container.getChildAt(index);
            recycleNumberView((ImageView) child);
            container.removeView(child);
        }
    }

    /**
     * After this, getNumberDrawable returns null, addNumberView leaves containers as they are, and
     * removeView stops pooling holders until initCache runs again.
     */
    public static void clearCache() {
        if (streamCache == null) {
            return;
        }
        numberCache.evictAll();
        streamCache.evictAll();
        SafeQueues.clear(numberViewCache);
        streamCache = null;
        numberCache = null;
        numberViewCache = null;
    }

    /**
     * Reuses a holder pooled for this level. A pooled holder already has the right background,
     * because holders are pooled under the level used to create them. The level's queue is dropped
     * from the cache when it holds only one entry, so the cache never keeps an empty queue. The
     * view is attached and filled only while the parent is alive.
     */
    private void addView(int giftLevel, int groupCount) {
        RelativeLayout last = mParentView != null ? mParentView.get() : null;
        initCache();
        ViewHolder viewHolder = null;
        Queue<ViewHolder> holders = streamCache.get(giftLevel);
        if (holders != null) {
            if (holders.size() == 1) {
                streamCache.remove(giftLevel);
            }
            viewHolder = SafeQueues.poll(holders);
        }
        if (viewHolder == null) {
            // Inflated without a root, so the RelativeLayout.LayoutParams cast in
            // setGiftTimeLayoutParams relies on the params that last.addView assigns.
            ViewGroup view = (ViewGroup) LayoutInflater.from(mContext.get()).inflate(R.layout.layout_animation_gift_stream, null);
            viewHolder = new ViewHolder(view);
            // 大背景
            viewHolder.ivBackground.setImageResource(backgroundResId(giftLevel));
        }

        mViewHolder = viewHolder;
        if (last != null) {
            ViewGroup self = mViewHolder.layout;
            last.addView(self);
            setGiftTimeLayoutParams(self, mPos);
            initView(mViewHolder, groupCount);
        }
    }


    private void initView(ViewHolder viewHolder, int group) {
        // Without a sender avatar URL, the default image depends on the configured main module
        // name.
        if (!TextUtils.isEmpty(mItem.mSenderAvatar)) {
            ImageLoader2.loadImage(mViewHolder.navAvatar.getAvatarImageView(), mItem.mSenderAvatar);
        }else {
            if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                mViewHolder.navAvatar.getAvatarImageView().setImageResource(R.drawable.design_default_avatar);
            } else
                mViewHolder.navAvatar.getAvatarImageView().setImageResource(R.drawable.default_gushi);
        }
        mViewHolder.navAvatar.setNobleLevel(mItem.mNobleLevel);
        mViewHolder.navAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserInfoDialog(mItem.mSenderUid, mItem.mSenderNick, mItem.mSenderNick, mItem.mNobleLevel);
            }
        });
        int strokeColor = strokeColor(mItem.mGiftLevel);
        viewHolder.tvSenderNick.setShadowLayer(2, 2, 2, strokeColor);
        viewHolder.tvSenderNick.setText(TextUtil.ellipsize(mItem.mSenderNick, 9));
        viewHolder.tvReceiverNick.setShadowLayer(2, 2, 2, strokeColor);
        PropItem propItem = PropsMgr.getInstance().getPropItemQuietly(mItem.mGiftId);
        // Receiver line is "送 " plus the receiver nick cut by TextUtil.ellipsize with 9, then the
        // gift name when the prop is known.
        viewHolder.tvReceiverNick.setText("送 " + TextUtil.ellipsize(mItem.mReceiverNick, 9) + " " + ((propItem != null) ? propItem.getName() : ""));

        String[] animationPaths = ImageUtils2.listIconPaths(mItem.mGiftId, mItem.iStreamId);
        // Type-three gifts with icon paths play frames at 9 fps; other gifts show the static prop
        // bitmap when one exists.
        if (PropsMgr.getInstance().isUseTypeThree(mItem.mGiftId) && animationPaths.length > 0) {
            viewHolder.ivGiftIcon.setAnimationPath(animationPaths);
            viewHolder.ivGiftIcon.setFps(9);
        } else {
            Bitmap icon = PropsMgr.getInstance().getPropIcon(mItem.mGiftId);
            if (icon != null) {
                viewHolder.ivGiftIcon.setImageBitmap(icon);
            }
        }
        // The total count is drawn without the sign, and the group count with it. startImpl passes
        // 0 for the group, which clears it.
        GiftStream.addNumberView(viewHolder.llGiftCount, GiftImageHelper.GIFT_COUNT_NUMBERS, mItem.mGiftCount, false);
        GiftStream.addNumberView(viewHolder.llGiftGroup, GiftImageHelper.GIFT_GROUP_NUMBERS, group, true);
    }

    /**
     * 动画节点: 连击数字 重复刷新连击数字
     */
    private void giftRepeatAnim() {
        // Each fold animation posts the repeat runnable 300 ms after it starts, and that runnable
        // calls back here. So queued counts appear about every 300 ms until the queue empties.
        Integer count = SafeQueues.poll(mRepeatItems);
        if (count == null) { // 没有连击
            mIsMovingOut = true;
            giftTimeAnimEnd();
            return;
        }
        // A count that arrives during fade-out cancels the fade and the pending end runnable,
        // which keeps the banner on screen.
        if (mIsMovingOut) {
            mIsMovingOut = false;
            mViewHolder.layout.clearAnimation();
            if (mEndRunnable != null) {
                ArkValue.gMainHandler.removeCallbacks(mEndRunnable);
            }
        }
        mIsMovingOut = false;
        GiftStream.addNumberView(mViewHolder.llGiftGroup, GiftImageHelper.GIFT_GROUP_NUMBERS, count, true);
        // 当前结点动画
        mViewHolder.llGiftGroup.startAnimation(getRepeatAnim());
    }

    /**
     * Loaded once and reused for every combo step. fillAfter keeps the final transform on the
     * group view.
     */
    private Animation getRepeatAnim() {
        if (mAnimRepeat != null) {
            return mAnimRepeat;
        }
        mAnimRepeat = AnimationUtils.loadAnimation(mContext.get(), R.anim.gift_fold_animation);
        mAnimRepeat.setFillAfter(true);
        mAnimRepeat.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The next step is scheduled from the start callback, not the end one. Its timing
                // is therefore a fixed 300 ms no matter how long the animation runs.
                ArkValue.gMainHandler.postDelayed(getRepeatRunnable(), 300);
            }

            @Override
            public void onAnimationEnd(Animation animation) { }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        return mAnimRepeat;
    }

    public java.lang.Runnable mRepeatRunnable;

    /**
     * Cached so that onEnd can remove the same instance from the main handler.
     */
    private java.lang.Runnable getRepeatRunnable() {
        if (mRepeatRunnable != null) {
            return mRepeatRunnable;
        }
        mRepeatRunnable = new java.lang.Runnable() {
            @Override
            public void run() {
                // Calls restartRepeatTimeout before advancing to the next count.
                restartRepeatTimeout();
                giftRepeatAnim();
            }
        };
        return mRepeatRunnable;
    }

    /**
     * Fade-out for the whole banner, loaded once. Its end listener decides whether the banner is
     * torn down.
     */
    private Animation getEndAnim() {
        if (mAnimEnd != null) {
            return mAnimEnd;
        }
        mAnimEnd = AnimationUtils.loadAnimation(mContext.get(), R.anim.gift_fadeout_animation);
        mAnimEnd.setFillAfter(true);
        mAnimEnd.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // mIsMovingOut is cleared when a new combo resumed during the fade. In that case
                // teardown is skipped.
                if (!mIsMovingOut) {
                    return;
                }
                if (PropsMgr.getInstance().isUseTypeThree(mItem.mGiftId)) { // 奢华礼物的隐藏都停止当前动画视图。
                    mViewHolder.ivGiftIcon.stopAnimation();
                }
                // only schedule the cleanup while the hosting activity is still alive
                if (mContext.get() != null && mContext.get() instanceof Activity
                        && !((Activity) mContext.get()).isDestroyed()) {
                    // Teardown runs 200 ms later, and only when the context is an Activity that is
                    // not destroyed.
                    ArkValue.gMainHandler.postDelayed(getEndRunnable(), 200);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        return mAnimEnd;
    }

    /**
     * Cached so that giftRepeatAnim and onEnd can cancel the pending teardown.
     */
    private java.lang.Runnable getEndRunnable() {
        if (mEndRunnable != null) {
            return mEndRunnable;
        }
        mEndRunnable = new java.lang.Runnable() {
            @Override
            public void run() {
                // Order matters. The holder is pooled first, then the running flag clears, then
                // onEnd cancels animations and callbacks.
                removeView();
                mIsRunning = false;
                onEnd();
            }
        };
        return mEndRunnable;
    }

    private void giftTimeAnimEnd() {
        mViewHolder.layout.startAnimation(getEndAnim());
    }

    /**
     * Animations are cleared first so that a pooled holder does not carry fillAfter transforms. If
     * the parent is gone or the caches were cleared, the holder is neither detached nor pooled. It
     * is pooled under mItem.mGiftLevel, matching the background chosen in addView.
     */
    private void removeView() {
        RelativeLayout last = mParentView != null ? mParentView.get() : null;
        clearAnimation();
        if (last == null || streamCache == null) {
            return;
        }
        ViewGroup self = mViewHolder.layout;
        last.removeView(self);
        Queue<ViewHolder> viewHolders = streamCache.get(mItem.mGiftLevel);
        if (viewHolders == null) {
            viewHolders = new LinkedList<>();
            SafeQueues.offer(viewHolders, mViewHolder);
            streamCache.put(mItem.mGiftLevel, viewHolders);
        } else {
            SafeQueues.add(viewHolders, mViewHolder);
        }
    }

    /**
     * Keyed by drawable resource id and shared across all banners. Returns null until initCache
     * has run.
     */
    public static Drawable getNumberDrawable(Context context, int drawable) {
        if (numberCache == null) {
            return null;
        }
        Drawable cache = numberCache.get(drawable);
        if (cache == null) {
            cache = context.getResources().getDrawable(drawable);
            numberCache.put(drawable, cache);
        }
        return cache;
    }

    public static void initCache() {
        if (streamCache != null) {
            return;
        }
        // Budgets are 1% of max heap for holders and 0.5% for digits, measured in bytes. Example:
        // a 268,435,456-byte heap gives 2,684,354 and 1,342,177 bytes.
        streamCache = new LruCache<Integer, Queue<ViewHolder>>((int) (Runtime.getRuntime().maxMemory() / 100)) {
            @Override
            protected int sizeOf(Integer key, Queue<ViewHolder> value) {
                // Only the first holder's background bitmap (rowBytes × height) is counted, so a
                // queue of several holders costs the same as one. An empty queue counts as 1.
                if (SafeQueues.peek(value) == null) {
                    return 1;
                }
                Bitmap bitmap = ((BitmapDrawable) SafeQueues.peek(value).ivBackground.getDrawable()).getBitmap();
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
        numberCache = new LruCache<Integer, Drawable>((int) (Runtime.getRuntime().maxMemory() / 200)) {
            @Override
            protected int sizeOf(Integer key, Drawable value) {
                // Assumes every digit resource decodes to a BitmapDrawable.
                Bitmap bitmap = ((BitmapDrawable) value).getBitmap();
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
        numberViewCache = new LinkedList<>();
    }

    /**
     * New views get LinearLayout params, wrap-content and vertically centered. addNumberView's
     * cast on getLayoutParams depends on this.
     */
    public static ImageView getNumberView(Context context) {
        ImageView view = SafeQueues.poll(numberViewCache);
        if (view == null) {
            view = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(layoutParams);
        }
        return view;
    }

    /**
     * Views are offered while still attached. addNumberView detaches them right after.
     */
    public static void recycleNumberView(ImageView view) {
        SafeQueues.offer(numberViewCache, view);
    }

    /**
     * 背景图: 依赖不同的礼物档位
     * @param giftLevel 礼物档位
     * @return 大背景图id
     */
    private int backgroundResId(int giftLevel) {
        // Any level other than 1–3, including 0 and negatives, falls back to the last background.
        switch (giftLevel) {
            case 1:
                return R.drawable.gift_stream_bg_b;
            case 2:
                return R.drawable.gift_stream_bg_p;
            case 3:
                return R.drawable.gift_stream_bg_g;
        }
        return R.drawable.gift_stream_bg_y;
    }

    /**
     * 描边颜色: 依赖于不同的礼物档位
     * @param giftLevel 礼物档位
     * @return 描边色值
     */
    private int strokeColor(int giftLevel) {
        // Uses the same level mapping as backgroundResId. Unknown levels get the fallback color.
        switch (giftLevel) {
            case 1:
                return 0xFF38A0DB;
            case 2:
                return 0xFFFF5357;
            case 3:
                return 0xFFE69C0B;
        }
        return 0xFF999999;
    }

    /**
     * Width -1 is MATCH_PARENT, and the height is 60dp. A nonzero slot gets a 60dp top margin,
     * equal to the height, so a second banner sits directly under the first.
     */
    private void setGiftTimeLayoutParams(ViewGroup view, int pos) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = DisplayUtil.dpToPx(ArkValue.gContext, 60);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        if (pos == 0) {
            layoutParams.topMargin = DisplayUtil.dpToPx(ArkValue.gContext, 0);
        } else {
            layoutParams.topMargin = DisplayUtil.dpToPx(ArkValue.gContext, 60);
        }
        view.setLayoutParams(layoutParams);
    }

    @Override
    public boolean isSame(StreamBase base) {
        // Two banners count as the same combo only when sender uid, combo sequence id and gift id
        // all match.
        if (base instanceof GiftStream) {
            GiftAnimationItem item = ((GiftStream) base).mItem;
            return item.mSenderUid == mItem.mSenderUid && item.lComboSeqId == mItem.lComboSeqId
                    && item.mGiftId == mItem.mGiftId;
        }
        return false;
    }

    @Override
    public boolean addRepeatItem(int repeatCount, int mGiftLevel) {
        if (!mIsRunning) {
            return false;
        }
        // 直接丢弃小数字的连击刷新
        if (mLastRepeatTimes != null && mLastRepeatTimes > repeatCount) {
            return true;
        }
        mLastRepeatTimes = repeatCount;
        boolean isEmpty = mRepeatItems.isEmpty();
        // 丢进去等待拉出
        SafeQueues.offer(mRepeatItems, repeatCount);
        // 当前档位高于上一个重新创建
        if (mGiftLevel > mItem.mGiftLevel) {
            // removeView runs before the level is updated, so the old holder is pooled under its
            // old level. The rebuilt view shows mItem.mRepeatTimes as the group.
            removeView();
            mItem.mGiftLevel = mGiftLevel;
            addView(mGiftLevel, mItem.mRepeatTimes);
        }
        // 如果已经移出Left需要接着做动画
        if (mIsMovingOut && isEmpty) {
            giftRepeatAnim();
        }
        return true;
    }

    @Override
    public void startImpl(int position) {
        mPos = position;
        mIsRunning = true;
        mIsMovingOut = false;
        // Group 0 clears any combo digits left on a pooled holder.
        addView(mItem.mGiftLevel, 0);
        // 首个消息
        if (mItem.mRepeatTimes > 1) {
            mLastRepeatTimes = mItem.mRepeatTimes;
            SafeQueues.offer(mRepeatItems, mItem.mRepeatTimes);
        }
        float startX;
        int durationMoveIn = 400;
        // The direction must be set through isFromRight before this call. From the right, the
        // banner starts 1000dp away for 600 ms; otherwise it starts at -272dp for 400 ms. Either
        // way it ends at x = 8dp.
        if (isFromRight) {
            startX = DisplayUtil.dpToPx(mViewHolder.layout.getContext(), 1000);
            durationMoveIn = 600;
        } else {
            startX = -DisplayUtil.dpToPx(mViewHolder.layout.getContext(), 272);
        }

        ViewGroup animationView = mViewHolder.layout;
        mAnimMoveIn = ObjectAnimator.ofFloat(animationView, "x", startX,
                DisplayUtil.dpToPx(animationView.getContext(), 8))
                .setDuration(durationMoveIn);
        mAnimMoveIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 单个多个都会进入连击效果
                giftRepeatAnim();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mAnimMoveIn.start();
        if (PropsMgr.getInstance().isUseTypeThree(mItem.mGiftId)) { // 奢华礼物开始开始播放
            mViewHolder.ivGiftIcon.reset();
            // The type-three frame animation is reset and started with loop time -1.
            mViewHolder.ivGiftIcon.setLoopTime(-1);
            mViewHolder.ivGiftIcon.startAnimation();
        }
    }

    @Override
    public void onEnd() {
        // Listeners are detached before cancel. Otherwise cancelling would fire end callbacks that
        // restart the repeat chain or post teardown again.
        if (null != mAnimMoveIn) {
            mAnimMoveIn.removeAllListeners();
            mAnimMoveIn.setTarget(null);
            mAnimMoveIn.cancel();
        }
        if (null != mAnimRepeat) {
            mAnimRepeat.setAnimationListener(null);
            mAnimRepeat.cancel();
        }
        if (null != mAnimEnd) {
            mAnimEnd.setAnimationListener(null);
            mAnimEnd.cancel();
        }
        if (mRepeatRunnable != null) {
            ArkValue.gMainHandler.removeCallbacks(mRepeatRunnable);
        }
        if (mEndRunnable != null) {
            ArkValue.gMainHandler.removeCallbacks(mEndRunnable);
        }
        // Lets a later run of this stream accept any count again.
        mLastRepeatTimes = 0;
        super.onEnd();
    }

    @Override
    public void clean() {
        // Forced teardown. It stops the frame animation, returns the holder to the pool and
        // cancels everything through onEnd.
        if (mViewHolder.layout != null && mParentView != null) {
            if (PropsMgr.getInstance().isUseTypeThree(mItem.mGiftId)) {
                mViewHolder.ivGiftIcon.stopAnimation();
            }
            removeView();
            onEnd();
        }
    }

    /**
     * Clears the fillAfter animations on both the banner and the group digits.
     */
    private void clearAnimation() {
        mViewHolder.layout.clearAnimation();
        mViewHolder.llGiftGroup.clearAnimation();
    }

    public GiftAnimationItem getData() {
        return mItem;
    }

    /**
     * Binds the child views of layout_animation_gift_stream. layout is the root that gets
     * attached, removed and pooled.
     */
    public static class ViewHolder {
        public ImageView ivBackground;
        public TextView tvSenderNick;
        public TextView tvReceiverNick;
        public FrameAnimationImageView ivGiftIcon;
        public LinearLayout llGiftCount;
        public LinearLayout llGiftGroup;
        public NobleAvatarView navAvatar;
        public ViewGroup layout;

        private ViewHolder(ViewGroup parent) {
            layout = parent;
            ivBackground = (ImageView) parent.findViewById(R.id.iv_background);
            tvSenderNick = (TextView) parent.findViewById(R.id.tv_nick);
            tvReceiverNick = (TextView) parent.findViewById(R.id.tv_received_nick);
            ivGiftIcon = (FrameAnimationImageView) parent.findViewById(R.id.iv_gift_icon);
            llGiftCount = (LinearLayout) parent.findViewById(R.id.ll_gift_count);
            llGiftGroup = (LinearLayout) parent.findViewById(R.id.ll_opt_gift_combo);
            navAvatar = (NobleAvatarView) parent.findViewById(R.id.sender_avatar);
        }
    }

    /**
     * Setter for the slide-in direction. It takes effect only if called before startImpl.
     */
    public void isFromRight(boolean fromRight) {
        isFromRight = fromRight;
    }

    @Override
    public boolean isRunning() {
        return mIsRunning;
    }

    /**
     * Replaces the weak parent reference used by later addView and removeView calls.
     */
    public void setParentView(RelativeLayout parent) {
        mParentView = new WeakReference<>(parent);
    }

    private void showUserInfoDialog(long uid, String nick, String pid, int nobleLevel) {
        if (mContext == null) return;
        // The dialog opens only when the context is a FragmentActivity; otherwise the click does
        // nothing.
        if (mContext.get() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) mContext.get();
            UserApi.getUserCallback().showUserInfoDialog(activity.getSupportFragmentManager(), uid, nick, pid, nobleLevel);
        }
    }

}
