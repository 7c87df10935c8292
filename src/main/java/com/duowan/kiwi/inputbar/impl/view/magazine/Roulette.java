/*
 * A circular picker view that places up to four text items in the ring between an outer rim image
 * and a center image, one per side, and highlights the selected one. A RouletteAdapter supplies
 * the items and the current index. setRouletteAdapter registers the inner observer: its reset
 * callback rebuilds the item views, and its change callback only refreshes the selection. show and
 * hide animate the whole view in and out, and chose fades all items except the selected one and
 * returns its position. Other methods run looping hint animations for an edit tip and for right,
 * down and left send guides, gated by ConfigStore2 flags.
 */
package com.duowan.kiwi.inputbar.impl.view.magazine;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.inputbar.impl.R;

import java.util.ArrayList;
import java.util.List;

import app.core.AnimatorListenerBase;
import app.core.ArrayUtils2;
import app.core.ConfigStore2;
import app.core.ListUtils;

public class Roulette extends FrameLayout {
    public static final String TAG = Roulette.class.getSimpleName();
    /**
     * Outer ring image; rebuildRoulette uses half its width as the layout radius, and
     * selectRoulette sets its picture.
     */
    public ImageView mRim;
    public ImageView mCenter;
    public FrameLayout mRouletteView;
    public AdapterObserver mAdapterObserver;
    /**
     * Item views in adapter order, so a list index equals the adapter index and decides the side
     * the item is drawn on.
     */
    public List<TextView> mItems;

    /**
     * Must be set through setRouletteAdapter before chose, rebuildRoulette or the observer
     * callbacks run, since they dereference it.
     */
    public RouletteAdapter mAdapter;

    public ImageView mTipImage;
    /**
     * Hand-gesture loop for the edit tip, kept so a repeated call can cancel the previous loop.
     */
    public AnimatorSet mAnimatorSet;
    public ImageView mHansGestureImage;


    public ImageView mRightGuideImage;
    /**
     * Each direction guide keeps its running set so hideNextGuides can tell which guide is active
     * and cancel the others.
     */
    public AnimatorSet mRightAnimatorSet;

    public ImageView mLeftGuideImage;
    public AnimatorSet mLeftAnimatorSet;

    public ImageView mDownGuideImage;
    public AnimatorSet mDownAnimatorSet;


    public Roulette(Context context) {
        super(context);
        initView(context);
    }

    public Roulette(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public Roulette(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public void hideSpeechRippleView() {
    }

    /**
     * Dims the item ring to 40% opacity; change2Roulette and the end of hide restore full opacity.
     */
    public void setRouletteViewAlpha() {
        mRouletteView.setAlpha(0.4f);
    }

    public void change2Roulette() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "change2Roulette");
        }
        mRouletteView.setAlpha(1f);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public float[] chose() {
        hide();

        float[] pos = null;

        int current = mAdapter.getCurrentIndex();

        if (-1 == current) {
            return pos;
        }

        int count = mItems.size();
        for (int index = 0; index < count; index++) {
            final TextView view = ListUtils.get(mItems, index, null);
            if (current != index) {
                if (view != null) {
                    view.animate().alpha(0f).setDuration(100).start();
                }
            } else {
                // Only the matching index allocates the array, so the result stays null when
                // current is not below the item count.
                pos = new float[2];
                ArrayUtils2.setFloat(pos, 0, view.getX());
                ArrayUtils2.setFloat(pos, 1, view.getY());
            }
        }

        return pos;
    }

    public RouletteAdapter getRouletteAdapter() {
        return mAdapter;
    }

    public void setRouletteAdapter(RouletteAdapter adapter) {
        this.mAdapter = adapter;
        this.mAdapter.setDataObserver(mAdapterObserver);
    }

    public int getRadius() {
        // Half the measured width of the ring container, which is 0 before layout; rebuildRoulette
        // measures the rim image instead.
        return (mRouletteView.getMeasuredWidth() / 2);
    }

    public int getCenterRadius() {
        return (mCenter.getMeasuredWidth() / 2);
    }

    public void show() {
        // init pre alpha show
        setScaleX(0.2f);
        setScaleY(0.2f);
        setAlpha(0.2f);
        setVisibility(View.VISIBLE);

        // Clears any listener left on this view's property animator so an earlier callback cannot
        // fire during this show.
        animate().setListener(null);

        // Scale overshoots to 1.2 and settles at 1.0 within the same 200 ms as the alpha ramp.
        ObjectAnimator scaleX = ObjectAnimator//
                .ofFloat(this, "scaleX",
                        new float[]{0.2f, 1.2f, 1.0f});
        ObjectAnimator scaleY = ObjectAnimator//
                .ofFloat(this, "scaleY",
                        new float[]{0.2f, 1.2f, 1.0f});

        ObjectAnimator alpha = ObjectAnimator//
                .ofFloat(this, "alpha",
                        new float[]{0.2f, 1f});
        // set
        AnimatorSet set = new AnimatorSet();
        set.setDuration(200);
        set.setInterpolator(new AccelerateInterpolator());
        set.playTogether(scaleX, scaleY, alpha);
        set.start();

    }

    public void hide() {
        // Waits 110 ms, then fades from 1 to 0.2 over 100 ms, so the view turns invisible about
        // 210 ms after the call.
        ObjectAnimator alpha = ObjectAnimator//
                .ofFloat(this, "alpha",
                        new float[]{1f, 0.2f});
        alpha.setDuration(100);
        alpha.addListener(new AnimatorListenerBase() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the ring alpha, the view alpha and every item alpha once the view is
                // invisible, so the next show starts clean and items faded by chose reappear.
                change2Roulette();
                setVisibility(View.INVISIBLE);
                setAlpha(1f);
                for (TextView tv : mItems) {
                    tv.setAlpha(1f);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

        });
        alpha.setStartDelay(110);
        alpha.start();
    }

    /**
     * Inflates the roulette layout into this view and caches its children; mItems and the observer
     * are created here so setRouletteAdapter and rebuildRoulette can use them right after
     * construction.
     */
    public final void initView(Context context) {
        KLog.info(TAG, "initRoulette voice false");
        LayoutInflater.from(context).inflate(R.layout.layout_span_bar_roulette, this, true);

        mItems = new ArrayList<>(4);

        mAdapterObserver = new AdapterObserver();

        mRouletteView = findViewById(R.id.circular_sector);
        mCenter = findViewById(R.id.circular_content);
        mRim = findViewById(R.id.circular_background);

        mTipImage = findViewById(R.id.tips_img);
        mHansGestureImage = findViewById(R.id.hand_gesture_img);
        mLeftGuideImage = findViewById(R.id.left_guide_img);
        mDownGuideImage = findViewById(R.id.down_guide_img);
        mRightGuideImage = findViewById(R.id.right_guide_img);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void selectRoulette() {
        // The center is always reset to the normal icon. The rim shows the adapter's selected icon
        // when nothing is chosen; otherwise the current item's getIndex value is passed as the
        // rim's image resource.
        int current = mAdapter.getCurrentIndex();

        mCenter.setImageResource(mAdapter.getNormalIconRes());

        if (-1 == current) {
            mRim.setImageResource(mAdapter.getSelectedIconRes());
        } else {
            RouletteAdapter.RouletteItem item = mAdapter//
                    .getItem(current);
            mRim.setImageResource(item.getIndex());
        }

        int count = mItems.size();
        for (int index = 0; index < count; index++) {
            final TextView view = ListUtils.get(mItems, index, null);
            if (view != null) {
                // Selection state drives the color state lists assigned in createItemView, so only
                // the current item changes text color.
                view.setSelected(current == index);
            }
        }
    }

    public final void rebuildRoulette() {
        KLog.info(TAG, "reloadRoulette");
        // Old item views are removed first so a reset never leaves duplicates in the ring.
        for (TextView view : mItems) {
            mRouletteView.removeView(view);
        }
        ListUtils.clear(mItems);

        int radius = mRim.getMeasuredWidth() / 2;
        int centeradius = mCenter.getMeasuredWidth() / 2;
        // Before the first layout the measured widths are 0, so the images are measured with
        // UNSPECIFIED to get their own sizes. Example: a 300 px rim and a 100 px center give
        // radius 150 and centeradius 50.
        if (0 >= radius || 0 >= centeradius) {
            final int measureSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);

            mRim.measure(measureSpec, measureSpec);
            mCenter.measure(measureSpec, measureSpec);
            radius = mRim.getMeasuredWidth() / 2;
            centeradius = mCenter.getMeasuredWidth() / 2;

        }

        int count = mAdapter.getCount();
        KLog.info(TAG, "mAdapter count :%d", count);
        for (int index = 0; index < count; index++) {
            final RouletteAdapter.RouletteItem item = mAdapter//
                    .getItem(index);
            KLog.info(TAG, "param index :%d,param Title :%s", index, item.getTitle());
            // Each item is as wide as the ring band, radius minus centeradius, which is 100 px in
            // the example above.
            final TextView view = createItemView(item.getTitle(),
                    radius - centeradius, index);
            mRouletteView.addView(view);

            ListUtils.add(mItems, view);
            layoutItem(view, index, radius, centeradius);
        }

    }

    public final TextView createItemView(String text, int radius, int index) {
        // Builds an unselected label of the given width. Index 0 gets a leading icon, and its
        // length filter keeps at most two characters of the text.
        final TextView view = new TextView(getContext());
        if (index == 0) {
            view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            Drawable hotDrawable = getResources().getDrawable(R.drawable.ic_input_attention);
            view.setCompoundDrawablesWithIntrinsicBounds(hotDrawable, null, null, null);
            view.setCompoundDrawablePadding(0);
        }

        // The "<空>" title uses its own color list; every other title uses the normal one.
        if (text.equals("<空>")) {
            KLog.info(TAG, "text equals  null");
            view.setTextColor(getResources().getColorStateList(R.color.inputbar_roulette_item_text_bg));
        } else {
            view.setTextColor(getResources().getColorStateList(R.color.inputbar_item_text_bg));
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setText(text);
        view.setMaxWidth(radius);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER);

        LayoutParams lp = new LayoutParams(radius, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);

        // Horizontal padding is a tenth of the width, so a 100 px item gets 10 px on each side.
        int padding = radius / 10;
        view.setPadding(padding, 0, padding, 0);

        return view;
    }

    /**
     * Places the item in the middle of the ring band on one side: index 0 at the top, 1 on the
     * left, 2 at the bottom and 3 on the right; any other index stays at (0, 0). Coordinates are
     * relative to the ring container.
     */
    public final void layoutItem(TextView view, int index, int radius, int centeradius) {
        KLog.info(TAG, "layout Item index :%d,text :%s", index, view.getText().toString());
        float x = 0;
        float y = 0;

        float width = view.getLayoutParams().width;
        // A freshly created view has no measured height yet, so it is measured with UNSPECIFIED;
        // the width comes from the layout params set in createItemView.
        float height = view.getMeasuredHeight();
        if (0 >= height) {
            final int measureSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);

            view.measure(measureSpec, measureSpec);
            height = view.getMeasuredHeight();
        }

        // centers the item in the ring between rim and center, one side per index
        switch (index) {
            // With radius 150, centeradius 50, width 100 and height 40, index 0 lands at (100,
            // 30), index 1 at (0, 130), index 2 at (100, 230) and index 3 at (200, 130).
            case 0:
                x = radius - width / 2;
                y = (radius - centeradius) / 2f - height / 2;
                break;
            case 1:
                x = (radius - centeradius) / 2f - width / 2;
                y = radius - height / 2;
                break;
            case 2:
                x = radius - width / 2;
                y = radius * 2 - (radius - centeradius) / 2f - height / 2;
                break;
            case 3:
                x = radius * 2 - (radius - centeradius) / 2f - width / 2;
                y = radius - height / 2;
                break;
            default:
                break;
        }

        view.setX(x);
        view.setY(y);
    }

    /**
     * While the edit flag in ConfigStore2 is unset, shows the tip image and a hand image that
     * loops 160 px upward while fading to 0.2 every 2 s. Returns whether the tip is shown.
     */
    public boolean showEditGuideIfNeed() {
        KLog.info(TAG, "isEditMagazine :" + ConfigStore2.isEditMagazine());
        if (!ConfigStore2.isEditMagazine()) {
            mTipImage.setVisibility(VISIBLE);
            mHansGestureImage.setVisibility(VISIBLE);
            if (null != mAnimatorSet) {
                // Cancels the previous loop so repeated calls do not stack two sets on the same
                // image.
                mAnimatorSet.cancel();
            }
            mAnimatorSet = new AnimatorSet();
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mHansGestureImage, "alpha", new float[]{1f, 0.2f});
            ObjectAnimator translationY = ObjectAnimator.ofFloat(mHansGestureImage, "translationY", new float[]{0, -160});

            translationY.setRepeatCount(ValueAnimator.INFINITE);
            translationY.setRepeatMode(ValueAnimator.RESTART);

            alpha.setRepeatCount(ValueAnimator.INFINITE);
            alpha.setRepeatMode(ValueAnimator.RESTART);

            mAnimatorSet.play(translationY).with(alpha);
            mAnimatorSet.setDuration(2000);
            mAnimatorSet.start();
            return true;
        } else {
            // Only a running set is cancelled and dropped; both images are hidden either way.
            if (null != mAnimatorSet && mAnimatorSet.isRunning()) {
                mAnimatorSet.cancel();
                mAnimatorSet = null;
            }
            mHansGestureImage.setVisibility(GONE);
            mTipImage.setVisibility(GONE);
            return false;
        }
    }

    /**
     * If the right guide is requested and the send guide is not yet done, loops the right guide
     * 100 px to the right while it fades. Otherwise it stops the guide and hides it along with the
     * shared tip image.
     */
    public boolean showRightContentSendGuideIfNeed() {
        if (ConfigStore2.needShowRightSendGuide() && !ConfigStore2.isSendGuideDone()) {
            mRightGuideImage.setVisibility(VISIBLE);
            mRightAnimatorSet = new AnimatorSet();
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mRightGuideImage, "alpha", new float[]{1f, 0.2f});
            ObjectAnimator translationX = ObjectAnimator.ofFloat(mRightGuideImage, "translationX", new float[]{0, 100});


            translationX.setRepeatCount(ValueAnimator.INFINITE);
            translationX.setRepeatMode(ValueAnimator.RESTART);

            alpha.setRepeatCount(ValueAnimator.INFINITE);
            alpha.setRepeatMode(ValueAnimator.RESTART);

            mRightAnimatorSet.play(translationX).with(alpha);
            mRightAnimatorSet.setDuration(2000);
            mRightAnimatorSet.start();
            return true;
        } else {
            if (null != mRightAnimatorSet && mRightAnimatorSet.isRunning()) {
                mRightAnimatorSet.cancel();
                mRightAnimatorSet = null;
            }
            mRightGuideImage.setVisibility(GONE);
            mTipImage.setVisibility(GONE);
            return false;
        }
    }

    /**
     * Same as the right guide, but moves 100 px to the left and is gated by the left-guide flag.
     */
    public boolean showLeftContentSendGuideIfNeed() {
        if (ConfigStore2.needShowLeftSendGuide() && !ConfigStore2.isSendGuideDone()) {
            mLeftGuideImage.setVisibility(VISIBLE);
            mLeftAnimatorSet = new AnimatorSet();
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mLeftGuideImage, "alpha", new float[]{1f, 0.2f});
            ObjectAnimator translationX = ObjectAnimator.ofFloat(mLeftGuideImage, "translationX", new float[]{0, -100});

            translationX.setRepeatCount(ValueAnimator.INFINITE);
            translationX.setRepeatMode(ValueAnimator.RESTART);

            alpha.setRepeatCount(ValueAnimator.INFINITE);
            alpha.setRepeatMode(ValueAnimator.RESTART);

            mLeftAnimatorSet.play(translationX).with(alpha);
            mLeftAnimatorSet.setDuration(2000);
            mLeftAnimatorSet.start();
            return true;
        } else {
            if (null != mLeftAnimatorSet && mLeftAnimatorSet.isRunning()) {
                mLeftAnimatorSet.cancel();
                mLeftAnimatorSet = null;
            }
            mLeftGuideImage.setVisibility(GONE);
            mTipImage.setVisibility(GONE);
            return false;
        }
    }

    /**
     * Same as the right guide, but moves 100 px down and is gated by the down-guide flag.
     */
    public boolean showDownContentSendGuideIfNeed() {
        if (ConfigStore2.needShowDownSendGuide() && !ConfigStore2.isSendGuideDone()) {
            mDownGuideImage.setVisibility(VISIBLE);
            mDownAnimatorSet = new AnimatorSet();
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mDownGuideImage, "alpha", new float[]{1f, 0.2f});
            ObjectAnimator translationY = ObjectAnimator.ofFloat(mDownGuideImage, "translationY", new float[]{0, 100});

            translationY.setRepeatCount(ValueAnimator.INFINITE);
            translationY.setRepeatMode(ValueAnimator.RESTART);

            alpha.setRepeatCount(ValueAnimator.INFINITE);
            alpha.setRepeatMode(ValueAnimator.RESTART);

            mDownAnimatorSet.play(translationY).with(alpha);
            mDownAnimatorSet.setDuration(2000);
            mDownAnimatorSet.start();
            return true;
        } else {
            if (null != mDownAnimatorSet && mDownAnimatorSet.isRunning()) {
                mDownAnimatorSet.cancel();
                mDownAnimatorSet = null;
            }
            mDownGuideImage.setVisibility(GONE);
            mTipImage.setVisibility(GONE);
            return false;
        }
    }

    /**
     * Keeps only one direction guide. Running sets are checked right, then left, then down, and
     * the first one found stays. The other two are cancelled and hidden if visible. When no set is
     * running, nothing changes.
     */
    public final void hideNextGuides() {
        KLog.info(TAG, "removeNextGuideView");
        if (null != mRightAnimatorSet && mRightAnimatorSet.isRunning()) {
            if (VISIBLE == mLeftGuideImage.getVisibility()) {
                KLog.info(TAG, "removeNextGuideView  mLeftGuideImage");
                if (null != mLeftAnimatorSet && mLeftAnimatorSet.isRunning()) {
                    mLeftAnimatorSet.cancel();
                    mLeftAnimatorSet = null;
                }
                mLeftGuideImage.setVisibility(GONE);
            }
            if (VISIBLE == mDownGuideImage.getVisibility()) {
                KLog.info(TAG, "removeNextGuideView  mDownGuideImage");
                if (null != mDownAnimatorSet && mDownAnimatorSet.isRunning()) {
                    mDownAnimatorSet.cancel();
                    mDownAnimatorSet = null;
                }
                mDownGuideImage.setVisibility(GONE);
            }
        } else if (null != mLeftAnimatorSet && mLeftAnimatorSet.isRunning()) {
            if (VISIBLE == mRightGuideImage.getVisibility()) {
                KLog.info(TAG, "removeNextGuideView  mRightGuideImage");
                if (null != mRightAnimatorSet && mRightAnimatorSet.isRunning()) {
                    mRightAnimatorSet.cancel();
                    mRightAnimatorSet = null;
                }
                mRightGuideImage.setVisibility(GONE);
            }
            if (VISIBLE == mDownGuideImage.getVisibility()) {
                KLog.info(TAG, "removeNextGuideView  mDownGuideImage");
                if (null != mDownAnimatorSet && mDownAnimatorSet.isRunning()) {
                    mDownAnimatorSet.cancel();
                    mDownAnimatorSet = null;
                }
                // This branch checks and cancels the down guide and hides mDownGuideImage.
                mDownGuideImage.setVisibility(GONE);
            }
        } else if (null != mDownAnimatorSet && mDownAnimatorSet.isRunning()) {
            if (VISIBLE == mRightGuideImage.getVisibility()) {
                KLog.info(TAG, "removeNextGuideView  mRightGuideImage");
                if (null != mRightAnimatorSet && mRightAnimatorSet.isRunning()) {
                    mRightAnimatorSet.cancel();
                    mRightAnimatorSet = null;
                }
                mRightGuideImage.setVisibility(GONE);
            }
            if (VISIBLE == mLeftGuideImage.getVisibility()) {
                KLog.info(TAG, "removeNextGuideView  mDownGuideImage");
                if (null != mLeftAnimatorSet && mLeftAnimatorSet.isRunning()) {
                    mLeftAnimatorSet.cancel();
                    mLeftAnimatorSet = null;
                }
                mLeftGuideImage.setVisibility(GONE);
            }
        }
    }

    /**
     * Tries right, then down, then left, and stops at the first guide that shows. The guides after
     * it are not called, so any of them still visible is left for hideNextGuides to clear.
     */
    public void showSendGuideIfNeed() {
        KLog.info(TAG, "showSendGuideIfNeed");
        if (showRightContentSendGuideIfNeed()) {
            hideNextGuides();
        } else if (showDownContentSendGuideIfNeed()) {
            hideNextGuides();
        } else if (showLeftContentSendGuideIfNeed()) {
            hideNextGuides();
        }
    }

    /**
     * Forwards adapter callbacks. A reset rebuilds the item views before refreshing the selection,
     * because the selection walks mItems; a plain change only refreshes the selection.
     */
    public class AdapterObserver implements RouletteAdapter.DataObserver {

        public AdapterObserver() {
        }

        @Override
        public void onDataReset() {
            rebuildRoulette();
            selectRoulette();
        }

        @Override
        public void onDataChanged() {
            selectRoulette();
        }

    }
}
