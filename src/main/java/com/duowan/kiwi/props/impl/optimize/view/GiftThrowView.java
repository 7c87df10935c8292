/*
 * Plays a gift "throw" animation in which each startAnimation call claims a free group of child
 * views, puts the prop icon on the first view and random local images on the others, and animates
 * them out from a shared start point through GiftThrowAnimator. The views share several pieces of
 * state: per-group busy flags, lazily created view rows, cached decoded bitmaps, display metrics
 * and the start point. onFinishInflate must have found the space view before initIfNeed or
 * changeThrowPosition run, because both read its position. reset parks and hides every group and
 * marks it idle. release recycles only the cached local bitmaps.
 */
package com.duowan.kiwi.props.impl.optimize.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.props.api.component.IPropsComponent;

import ryxq.ActivityUtils;
import app.core.ArrayUtils2;
import ryxq.GiftThrowAnimator;
import ryxq.GiftThrowAnimatorListener;
import ryxq.GiftViewUtils;
import ryxq.ScreenConfig;
import app.core.ServiceCenter2;

/**
 * 对同时飞入预览框且会同时飞回的礼物进行分组，
 * 每一组对应一个View 数组
 */
public class GiftThrowView extends FrameLayout {
    public static final String TAG = "GiftThrowView";

    /**
     * Image resource ids; mBitmaps has the same length and caches the decoded bitmap for each
     * index.
     */
    public static final int[] LOCAL_IMAGES = {
            2131233212,
            2131233213,
            2131233209
    };

    /**
     * One row per group, allocated with five slots by initIfNeed; slot 0 is the prop icon view and
     * its tag holds the group index.
     */
    public View[][] mImageViews;

    /**
     * True while a group's views are in flight; set in obtainViews, cleared in onAnimationEnd or
     * reset.
     */
    public boolean[] mGroupStatus;

    public Bitmap[] mBitmaps = null;

    public Space mPositionView;

    /**
     * Point where every view is parked and where each animation begins, read from mPositionView.
     */
    public PointF mPointFStart;

    public DisplayMetrics mMetrics;

    /**
     * 是否处于分屏模式
     */
    public boolean mIsInMultiWindowMode = false;

    public GiftThrowView(Context context) {
        this(context, null);
    }

    public GiftThrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftThrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the first group whose flag is false; if every group is busy, groupIndex stays 0 and
     * group 0 is handed out again. Views are created only when the row or its slot 0 is empty.
     * Each view is tagged with the group index so the end listener and reset can find the flag to
     * clear.
     */
    public final View[] obtainViews() {
        int groupIndex = 0;
        for (int i = 0; i < GiftThrowAnimator.getGroupCount(); i++) {
            if (!ArrayUtils2.getBoolean(mGroupStatus, i, false)) {
                groupIndex = i;
                break;
            }
        }
        KLog.debug(TAG, "=====checkUseGroup:%d======", groupIndex);

        View[] views = ArrayUtils2.get(mImageViews, groupIndex, null);
        if (views == null || ArrayUtils2.get(views, 0, null) == null) {
            views = GiftThrowAnimator.createGroupViews(getContext(), this);
            ArrayUtils2.set(mImageViews, groupIndex, views);
        }
        for (View view : views) {
            view.setTag(groupIndex);
        }
        ArrayUtils2.setBoolean(mGroupStatus, groupIndex, true);
        return views;
    }

    public void reset() {
        if (mImageViews == null) {
            return;
        }

        // Relies on mPointFStart being set, which holds because mImageViews and mPointFStart are
        // both first assigned in initIfNeed.
        for (View[] views : mImageViews) {
            if (views != null) {
                View item = ArrayUtils2.get(views, 0, null);
                if (item != null && item.getTag() instanceof Integer) {
                    ArrayUtils2.setBoolean(mGroupStatus, (Integer) item.getTag(), false);
                }

                for (View view : views) {
                    if (view != null) {
                        view.clearAnimation();
                        view.setX(mPointFStart.x);
                        view.setY(mPointFStart.y);
                        view.setVisibility(GONE);
                        view.setVisibility(GONE);
                    }
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageBitmap(null);
                    } else if (view instanceof GiftThrowPropView) {
                        ((GiftThrowPropView) view).setImageBitmap(null);
                    }
                }
            }
        }
    }

    /**
     * Nulls each slot after recycling, so the next startAnimation decodes that image again; prop
     * icons from the props module are not touched.
     */
    public void release() {
        if (mBitmaps != null) {
            for (int i = 0; i < mBitmaps.length; i++) {
                Bitmap bitmap = ArrayUtils2.get(mBitmaps, i, null);
                if (bitmap != null) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    ArrayUtils2.set(mBitmaps, i, null);
                }
            }
        }
    }

    public final void checkWindowMode() {
        // isInMultiWindowMode exists only from API 24, and in multi-window mode the metrics are
        // refilled from the activity's display. mMetrics must already exist, which initIfNeed
        // guarantees by allocating it just before this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Activity activity = ActivityUtils.getActivity(getContext());
            if (activity != null) {
                mIsInMultiWindowMode = activity.isInMultiWindowMode();
                if (mIsInMultiWindowMode) {
                    activity.getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
                }
                KLog.info(TAG, "==checkWindowMode:%d===%d=======", mMetrics.widthPixels, mMetrics.heightPixels);
            }
        }
    }

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        // Only records the flag; metrics are refreshed on the next changeThrowPosition.
        mIsInMultiWindowMode = isInMultiWindowMode;
    }

    /**
     * 处理预览区域布局浮动
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape counts only when ScreenConfig supports it; otherwise updateThrowPosition gets
        // the portrait layout.
        final boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                && ScreenConfig.getInstance().isLandscapeSupported();
        changeThrowPosition(isLandscape, newConfig);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        mPositionView = (Space) findViewById(R.id.gift_fly_space);
    }

    /**
     * 设置图片，开始动画
     *
     * @param propId 道具 id
     * @param count  数量
     */
    public void startAnimation(int propId, final int count) {
        // Must run first, since it allocates the arrays that obtainViews writes into.
        initIfNeed();
        final View[] views = obtainViews();

        View propIconView = ArrayUtils2.get(views, 0, null);
        //只设置第一个的道具图片
        loadPropIcon(propIconView, propId);
        //其他 View 复用图片
        for (int i = 1; i <= 4; i++) {
            View view = ArrayUtils2.get(views, i, null);
            if (view != null) {
                int index = GiftThrowAnimator.randomInt(0, LOCAL_IMAGES.length - 1);

                Bitmap bitmap = ArrayUtils2.get(mBitmaps, index, null);
                if (bitmap == null) {
                    bitmap = GiftViewUtils.decodeBitmap(getContext(), ArrayUtils2.getInt(LOCAL_IMAGES, index, 0), null);
                    ArrayUtils2.set(mBitmaps, index, bitmap);
                }
                ((ImageView) view).setImageBitmap(bitmap);
            }
        }
        GiftThrowAnimator.animateGroup(views, mPointFStart, mMetrics);
        // The listener shows count on the prop view once it is ready, reveals the whole group when
        // the animation starts, and at the end parks the views at the start point, hides them and
        // frees the group.
        GiftThrowAnimator.animateProp(propIconView, mPointFStart, mMetrics, new GiftThrowAnimatorListener() {
            @Override
            public void onViewReady(View view) {
                if (view instanceof GiftThrowPropView) {
                    ((GiftThrowPropView) view).showNumber(count);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                for (View view : views) {
                    view.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                for (View view : views) {
                    view.setX(mPointFStart.x);
                    view.setY(mPointFStart.y);
                    view.setVisibility(GONE);
                }

                //标记该组为空闲
                View view = ArrayUtils2.get(views, 0, null);
                if (view != null) {
                    // The tag was set to the group index in obtainViews.
                    ArrayUtils2.setBoolean(mGroupStatus, (Integer) view.getTag(), false);
                }
            }
        });
    }

    /**
     * An ImageView gets the small icon and a GiftThrowPropView the full icon; any other view type
     * is left unchanged.
     */
    public final void loadPropIcon(View view, int propId) {
        if (view instanceof ImageView) {
            Bitmap propIcon = ServiceCenter2.getService(IPropsComponent.class).getPropsModule()
                    .getSmallPropIcon(propId);
            ((ImageView) view).setImageBitmap(propIcon);
        } else if (view instanceof GiftThrowPropView) {
            Bitmap propIcon = ServiceCenter2.getService(IPropsComponent.class).getPropsModule()
                    .getPropIcon(propId);
            ((GiftThrowPropView) view).setImageBitmap(propIcon);
        }
    }

    public final void initIfNeed() {
        if (mImageViews == null) {
            mImageViews = new View[GiftThrowAnimator.getGroupCount()][5];

            mBitmaps = new Bitmap[LOCAL_IMAGES.length];

            mGroupStatus = new boolean[GiftThrowAnimator.getGroupCount()];

            mMetrics = new DisplayMetrics();
            mMetrics.setTo(getResources().getDisplayMetrics());

            checkWindowMode();
        }

        // A zero x or y is treated as unset, so the start point is re-read from the space view on
        // every call until both coordinates are non-zero.
        if (mPointFStart == null || mPointFStart.x == 0 || mPointFStart.y == 0) {
            mPointFStart = new PointF(mPositionView.getX(), mPositionView.getY());
            KLog.info(TAG, "==initIfNeed:mPointFStart===%s, %s=======", mPointFStart.x, mPointFStart.y);
        }
    }

    /**
     * 配置切换，动态计算位置信息
     *
     * @param isLandscape 是否横屏
     * @param newConfig   新的配置
     */
    public void changeThrowPosition(final boolean isLandscape, @NonNull final Configuration newConfig) {
        // Starts from the resource metrics each time; only in multi-window mode are they replaced
        // by the activity display's metrics.
        mMetrics = new DisplayMetrics();
        mMetrics.setTo(getResources().getDisplayMetrics());

        if (mIsInMultiWindowMode) {
            Activity activity = ActivityUtils.getActivity(getContext());
            if (activity != null) {
                //更新 activity 指定的 DisplayMetrics
                activity.getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
            }
            KLog.info(TAG, "==changeThrowPosition:%d===%d=======", mMetrics.widthPixels,
                    mMetrics.heightPixels);
        }
        GiftViewUtils.updateThrowPosition(this, isLandscape);

        // The position is read 50 ms after updateThrowPosition instead of immediately.
        mPositionView.postDelayed(new Runnable() {
            @Override
            public void run() {
                float offset = mPositionView.getX();
                float offsetY = mPositionView.getY();
                // This uses newConfig.orientation, not isLandscape, so the swap follows the raw
                // orientation. For example, landscape with x=200 and y=600 becomes the point (600,
                // 200).
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏 x 一定是大于 offsetY, 否则对换
                    if (offset <= offsetY) {
                        float temp = offset;
                        offset = offsetY;
                        offsetY = temp;
                    }
                } else {
                    //竖屏 x 一定是小于 offsetY, 否则对换
                    if (offsetY <= offset) {
                        float temp = offset;
                        offset = offsetY;
                        offsetY = temp;
                    }
                }

                mPointFStart = new PointF(offset, offsetY);
                KLog.info(TAG, "==onConfigurationChanged:%b, %d===%s, %s=======",
                        isLandscape, newConfig.orientation, mPointFStart.x, mPointFStart.y);
            }
        }, 50);
    }
}
