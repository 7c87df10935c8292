/*
 * A movable, resizable sticker shown in a FrameLayout overlay. setPluginStickerInfo sizes the
 * background image and the line list from a PluginStickerInfo, picks a start position and clamps
 * it into the window, then calls updateLayoutForFocus to place the delete, select and zoom icons.
 * onTouchEvent runs a small state machine in view-local coordinates, so a press becomes a click, a
 * drag (via layout() in moveViewTo) or a zoom of the background. On release, a drag either springs
 * back inside [0, MAX_LEFT] x [0, MAX_TOP] or is committed to the LayoutParams and the info.
 * WINDOW_X/WINDOW_Y, mIsFocusable and POS must be set before setPluginStickerInfo derives the
 * bounds, and progress is reported through PluginView.PluginEvent when one is set.
 */
package com.dallevex.live.conventional.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.duowan.auk.util.L;
import com.dallevex.live.conventional.R;
import com.dallevex.live.conventional.adapter.PluginStickerAdapter;
import com.dallevex.live.conventional.utils.StickerSpringAnimUtils;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.utils.helper.StickerUtils;
import com.dallevex.live.textwidget.view.plugin.PluginView;
import com.dallevex.live.textwidget.view.widget.CustomLinearLayoutManager;
import com.dallevex.live.textwidget.view.widget.PluginTextRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.DensityUtil5;

/**
 * <p>插件弹幕的贴纸</p>
 */

public class PluginStickerView extends RelativeLayout implements StickerView {
    public static final String TAG = "PluginStickerView";

    /**
     * Text size range in pixels; setPluginStickerInfo clamps to both ends, setTextSize only to the
     * upper one.
     */
    public final float MIN_TEXT_SIZE = DensityUtil5.dip2px(12);
    public final float MAX_TEXT_SIZE = DensityUtil5.dip2px(30);
    /**
     * Vertical room reserved above the content for the corner icons; not final because
     * setPluginStickerInfo resets it to 20dp when focusable and 0 otherwise.
     */
    public int POS = DensityUtil5.dip2px(20);
    /**
     * Drag threshold: a press only turns into a move once the finger has travelled at least this
     * far on one axis.
     */
    public final int MOVE_STEP = DensityUtil5.dip2px(3);

    public static final int TOUCH_TYPE_NONE = 0; //未选中
    public static final int TOUCH_TYPE_CLICK = 1; //点击选中
    public static final int TOUCH_TYPE_MOVE = 3; //滑动
    public static final int TOUCH_TYPE_ZOOM = 4;

    public static final int MAX_TEXT_COUNT = 20;

    /**
     * Current gesture state, assigned on ACTION_DOWN and read on MOVE, UP and CANCEL; it is not
     * reset after UP, so the next DOWN always overwrites it.
     */
    public int mTouchType = TOUCH_TYPE_NONE;
    public WeakReference<Context> mContext = null;
    public View mView = null;
    public RelativeLayout stickerLayout;
    public RelativeLayout rlContent;
    public ImageView mPluginBg; //插件背景
    public ImageView mDelete;//删除按钮
    public ImageView mPluginSelect;//选中状态
    public ImageView mZoom;//缩放按钮
    public PluginTextRecyclerView mPluginStickerTextLists;//文字
    public PluginStickerAdapter mPluginStickerAdapter;
    public PluginStickerInfo plugStickerInfo;
    public PluginView.PluginEvent mPluginEvent;
    public TextView mTitleText;//标题文字
    public int mTextColor = Color.BLACK;
    public int mStrokeColor = Color.WHITE;
    public String mText = "";
    public float mTextSize = MIN_TEXT_SIZE;
    public int mIconH = DensityUtil5.dip2px(23);
    public int mIconW = DensityUtil5.dip2px(23);
    public boolean mIsPreviewMode = false;
    public boolean mIsFocusable = false;
    public boolean mIsInit;
    public boolean mSelect;

    /**
     * Size of the area the sticker may occupy, from the constructor or updateMaxSize; MAX_LEFT and
     * MAX_TOP are derived from it only in setPluginStickerInfo and zoomByTouch.
     */
    public int WINDOW_X; //view的最大宽度
    public int WINDOW_Y; //view的最大高度

    /**
     * Largest allowed left and top in the parent; snapBackIntoBounds treats [0, MAX_LEFT] x [0,
     * MAX_TOP] as the valid area.
     */
    public int MAX_LEFT; //贴纸View横向可用大小最大值
    public int MAX_TOP; //贴纸View纵向可用大小最大值
    public int MAX_BOTTOM_POINT;
    public int MAX_RIGHT_POINT;
    public int mType;
    /**
     * Background size in pixels; it is written back into the info by getPluginStickerInfo, which
     * is why setPluginStickerInfo reuses a saved width/height for image stickers without a dp
     * conversion.
     */
    public int mBgWidth;// 背景图宽度
    public int mBgheight;// 背景图高度
    /**
     * Bounds of the zoom icon in this view's own coordinates, matched against ev.getX()/getY() on
     * ACTION_DOWN; while it stays empty no press can start a zoom.
     */
    public RectF mZoomRect;// 缩放区域

    /**
     * Touch point recorded on ACTION_DOWN; moveByTouch does not update it, while zoomByTouch
     * advances it on every move.
     */
    public int lastX;
    public int lastY;

    /**
     * True while a spring-back runs; onTouchEvent then returns false so the gesture is not handled
     * until the animation ends.
     */
    public boolean mIsAnimating;
    public SpringAnimation mSpringAnimation;

    public PluginStickerView(Context context) {
        super(context);
        initViews(context);
    }

    public PluginStickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PluginStickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Constructor used when the window size and callback are known up front; both are stored
     * before initViews, although initViews itself does not read them.
     */
    public PluginStickerView(Context context, PluginStickerInfo plugStickerInfo, PluginView.PluginEvent pe, int windowW, int windowH) {
        super(context);
        this.plugStickerInfo = plugStickerInfo;
        this.mPluginEvent = pe;
        this.WINDOW_X = windowW;
        this.WINDOW_Y = windowH;
        initViews(context);
    }

    public final void initViews(Context context) {
        mContext = new WeakReference<>(context);
        // Inflated with attachToRoot false and then added explicitly, so mView is the single child
        // of this RelativeLayout.
        mView = LayoutInflater.from(mContext.get()).inflate(R.layout.laivv_plugin_sticker, this, false);
        mView.setDrawingCacheEnabled(true);
        addView(mView);
        stickerLayout = mView.findViewById(R.id.fl_movable_view_container);
        mPluginBg = mView.findViewById(R.id.plugin_bg_sticker);
        mDelete = mView.findViewById(R.id.ic_move_sticker);
        mZoom = mView.findViewById(R.id.ic_resize_sticker);
        mPluginSelect = mView.findViewById(R.id.ic_select_sticker);

        mPluginStickerAdapter = new PluginStickerAdapter(mContext.get());
        mPluginStickerTextLists = mView.findViewById(R.id.rv_plugin_sticker_text_lists);
        rlContent = mView.findViewById(R.id.rl_plugin_sticker_framelayout_content);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext.get(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setScrollEnabled(false);
        mPluginStickerTextLists.setLayoutManager(linearLayoutManager);
        mPluginStickerTextLists.setAdapter(mPluginStickerAdapter);

        mPluginSelect.setVisibility(GONE);

        mTitleText = mView.findViewById(R.id.tv_plugin_title);
        mTitleText.setVisibility(GONE);

        mZoomRect = new RectF();
        // The icons start INVISIBLE, which still takes part in layout and so gives them a size,
        // and a posted runnable later switches them to GONE; updateLayoutForFocus and zoomByTouch
        // read getWidth() of these icons to centre them on a corner.
        mDelete.setVisibility(INVISIBLE);
        mZoom.setVisibility(INVISIBLE);
        post(() -> {
            mDelete.setVisibility(GONE);
            mZoom.setVisibility(GONE);
        });
    }

    @Override
    public PluginStickerInfo getPluginStickerInfo() {
        // Lazily creates the info and overwrites its type, text, colours, size and background
        // dimensions with the live values; the same instance is returned and mutated each time.
        if (plugStickerInfo == null) {
            plugStickerInfo = new PluginStickerInfo();
        }
        plugStickerInfo.type = mType;
        plugStickerInfo.text = mText;
        plugStickerInfo.color = mTextColor;
        plugStickerInfo.textSize = mTextSize;
        plugStickerInfo.strokeColor = mStrokeColor;
        plugStickerInfo.width = mBgWidth;
        plugStickerInfo.height = mBgheight;
        return plugStickerInfo;
    }

    @Override
    public void setViewLayoutParams(ViewGroup.LayoutParams layoutParams) {
        setLayoutParams(layoutParams);
    }

    @Override
    public View getView() {
        return this;
    }

    public void setIsFocusable(boolean focusable) {
        mIsFocusable = focusable;
    }

    @Override
    public void setOnFocus(boolean isFocus) {
        // mIsInit is set right away, so only the first focus waits 50 ms before the icon layout
        // runs, presumably to give the views a layout pass first; later focus changes update
        // immediately.
        mSelect = isFocus;
        if (isFocus) {
            bringToFront();
            if (!mIsInit) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateLayoutForFocus();
                    }
                }, 50);
                mIsInit = true;
            } else {
                updateLayoutForFocus();
            }
        } else {
            // Losing focus only hides the three icons; the content margin set by
            // updateLayoutForFocus stays as it is.
            mDelete.setVisibility(GONE);
            mZoom.setVisibility(GONE);
            mPluginSelect.setVisibility(GONE);
        }
    }

    public final boolean isLandscape() { //是否是横屏
        return this.getResources().getConfiguration().orientation == this.getResources().getConfiguration().ORIENTATION_LANDSCAPE;
    }

    public final boolean isImageSticker() { //是否是图片贴纸
        // Types 3 and 7 are image stickers; plugStickerInfo must be non-null here, which callers
        // either check or guarantee by having just assigned it.
        return (plugStickerInfo.type == 3) || (plugStickerInfo.type == 7);
    }

    /**
     * Positions the view directly with layout(), keeping its current size; this bypasses
     * LayoutParams, so the position only survives the next layout pass after saveStickerPosition
     * copies it into the margins.
     */
    public final void moveViewTo(int l, int t) {
        int r = l + getWidth();
        int b = t + getHeight();
        layout(l, t, r, b);
        if (mPluginEvent != null) {
            mPluginEvent.onMoving(plugStickerInfo.type, l, t, this);
        }
    }

    /**
     * Offsets are measured from the press point, and since the coordinates are view-local and the
     * view follows the finger, the finger's local position returns to lastX/lastY after each step;
     * the adjust values are zeroed because a manual drag replaces any earlier clamping offset.
     */
    public final void moveByTouch(int eventX, int eventY) {
        int offsetX = eventX - lastX;
        int offsetY = eventY - lastY;
        plugStickerInfo.adjustX = 0;
        plugStickerInfo.adjustY = 0;
        int eventLeft = getLeft() + offsetX;
        int eventTop = getTop() + offsetY + POS;
        plugStickerInfo.x = eventLeft;
        plugStickerInfo.y = eventTop;
        moveViewTo(eventLeft, eventTop);
    }

    public final void zoomByTouch(int eventX, int eventY) { //never called if is text sticker
        int offsetX = eventX - lastX;
        int offsetY = eventY - lastY;
        lastX = eventX;
        lastY = eventY;
        // Picks one step for both sides: offsetY when both offsets go the same way and Y
        // dominates, else offsetX. E.g. (2, 5) gives 5, (-3, -6) gives -6, (4, 1) gives 4, (-2, 3)
        // gives -2, and (0, -4) gives 0, so no resize.
        int relZoomStep = ((offsetX >= 0) && (offsetY > 0) && (offsetY > offsetX))
                || ((offsetX < 0) && (offsetY < 0) && (offsetY < offsetX))
            ? offsetY : offsetX;
        mBgWidth += relZoomStep;
        mBgheight += relZoomStep;

        int MAX_RES_SIZE = DensityUtil5.dip2px(130);
        int MIN_RES_SIZE = DensityUtil5.dip2px(100);
        // Width and height each stay within 100dp to 130dp; since both get the same step, only
        // hitting a limit changes their ratio.
        if (mBgWidth > MAX_RES_SIZE) {
            mBgWidth = MAX_RES_SIZE;
        }
        if (mBgWidth < MIN_RES_SIZE) {
            mBgWidth = MIN_RES_SIZE;
        }
        if (mBgheight > MAX_RES_SIZE) {
            mBgheight = MAX_RES_SIZE;
        }
        if (mBgheight < MIN_RES_SIZE) {
            mBgheight = MIN_RES_SIZE;
        }
        // Bounds are refreshed because the sticker is now a different size.
        MAX_LEFT = WINDOW_X - mBgWidth - POS;
        MAX_TOP = WINDOW_Y - mBgheight - 2 * POS;

        //底图放大逻辑
        int bgMargin = DensityUtil5.dip2px(2);
        int iconBgMargin = DensityUtil5.dip2px(4);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mPluginBg.getLayoutParams();
        params.topMargin = bgMargin;
        params.leftMargin = bgMargin;
        params.width = mBgWidth;
        params.height = mBgheight;
        mPluginBg.setLayoutParams(params);

        //选中框放大逻辑，需要在底下放大移动的基础上执行
        params = (RelativeLayout.LayoutParams)mPluginSelect.getLayoutParams();
        params.width = mBgWidth + iconBgMargin;
        params.height = mBgheight + iconBgMargin;
        params.topMargin = POS;
        mPluginSelect.setLayoutParams(params);

        //删除角标移动逻辑
        params = (RelativeLayout.LayoutParams) mDelete.getLayoutParams();
        params.topMargin = DensityUtil5.dip2px(5);
        params.leftMargin = mBgWidth - (mDelete.getWidth() / 2) + DensityUtil5.dip2px(3);
        mDelete.setLayoutParams(params);

        //缩放角标移动逻辑
        params = (RelativeLayout.LayoutParams) mZoom.getLayoutParams();
        params.topMargin =  mBgheight + DensityUtil5.dip2px(7);
        params.leftMargin = mBgWidth - (mZoom.getWidth() / 2) + bgMargin;
        mZoom.setLayoutParams(params);
        // The icon's getLeft()/getTop() still hold the last laid-out position, because the new
        // margins only take effect after requestLayout.
        mZoomRect.set(mZoom.getLeft(), mZoom.getTop(), mZoom.getRight(), mZoom.getBottom()); //缩放区域更新

        //容器撑大逻辑
        ViewGroup.LayoutParams parentParams = getLayoutParams();
        if (parentParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) parentParams;
            // Keeps the enlarged sticker inside the window by pulling the margins back, and grows
            // the container to the background height plus 40dp so the zoom icon below it fits.
            if ((frameLayoutParams.leftMargin + mBgWidth + POS) > WINDOW_X) {
                frameLayoutParams.leftMargin = WINDOW_X - mBgWidth - POS;
            }
            if (frameLayoutParams.topMargin + mBgheight + POS > WINDOW_Y) {
                frameLayoutParams.topMargin = WINDOW_Y - mBgheight - 2 * POS;
            }
            frameLayoutParams.height = mBgheight + DensityUtil5.dip2px(40);
            setLayoutParams(parentParams);
        }
        requestLayout();
    }

    /**
     * Commits the position set by layout() into the FrameLayout margins and the info, so a later
     * layout pass or a save keeps it; then reports the end of the move.
     */
    public final void saveStickerPosition() {
        ViewGroup.LayoutParams parentParams = getLayoutParams();
        if (parentParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) parentParams;
            frameLayoutParams.leftMargin = getLeft();
            frameLayoutParams.topMargin = getTop();
        }
        if (plugStickerInfo != null) {
            plugStickerInfo.x = getLeft();
            plugStickerInfo.y = getTop();
        }
        if (mPluginEvent != null) {
            mPluginEvent.onMoveStop(plugStickerInfo.type, this);
        }
    }

    public final void snapBackIntoBounds() {
        // Out of bounds means left outside [0, MAX_LEFT] or top outside [0, MAX_TOP]; a sticker
        // over the delete area is saved where it is, even if it lies outside.
        boolean tryMoveBack = getLeft() < 0 || getLeft() > MAX_LEFT;
        tryMoveBack |= (getTop() < 0 || getTop() > MAX_TOP);
        boolean delete = mPluginEvent != null && mPluginEvent.isInDeleteArea(getTop());
        if (delete || !tryMoveBack) {
            saveStickerPosition();
            return;
        }
        // Springs the view back into the valid area, moving it frame by frame through moveViewTo;
        // the end listener detaches itself, clears mIsAnimating and only then saves the final
        // position.
        mSpringAnimation =  StickerSpringAnimUtils.createSpringAnimationFromView(this, 0, MAX_LEFT, 0, MAX_TOP, new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                mSpringAnimation.removeEndListener(this);
                mIsAnimating = false;
                saveStickerPosition();
            }
        }, new StickerSpringAnimUtils.AnimUpdateListener() {
            @Override
            public void onPositionUpdate(int x, int y) {
                moveViewTo(x, y);
            }
        });
        mIsAnimating = true;
    }

    @Override
    public void updateMaxSize(int w, int h) {
        // Only stores the new size; the bounds derived from it are recomputed the next time
        // setPluginStickerInfo or zoomByTouch runs.
        WINDOW_X = w;
        WINDOW_Y = h;
    }

    public final void updateLayoutForFocus() {
        // Icon placement only happens for focusable stickers; the delete and select icons become
        // visible only while selected, but their layout is refreshed either way.
        if (mIsFocusable) {
            if (mSelect) {
                mDelete.setVisibility(VISIBLE);
                mPluginSelect.setVisibility(VISIBLE);
            }

            int iconBgMargin = DensityUtil5.dip2px(4);
            RelativeLayout.LayoutParams pluginSelectParams = (RelativeLayout.LayoutParams) mPluginSelect.getLayoutParams();
            RelativeLayout.LayoutParams deleteParams = (RelativeLayout.LayoutParams) mDelete.getLayoutParams();
            // The selection frame of an image sticker is 4dp larger than the background, matching
            // the 2dp inset given to the background below.
            if (plugStickerInfo != null && isImageSticker()) {
                pluginSelectParams.width = mBgWidth + iconBgMargin;
                pluginSelectParams.height = mBgheight + iconBgMargin;
            } else {
                pluginSelectParams.width = mBgWidth;
                pluginSelectParams.height = mBgheight;
            }
            // Centres the delete icon horizontally on the background's right edge; it relies on
            // the icon already having a measured width.
            deleteParams.leftMargin = mBgWidth - (mDelete.getWidth() / 2);
            pluginSelectParams.topMargin = POS;
            mPluginSelect.setLayoutParams(pluginSelectParams);
            deleteParams.topMargin = DensityUtil5.dip2px(3);
            mDelete.setLayoutParams(deleteParams);
        }

        ViewGroup.LayoutParams contentParams = rlContent.getLayoutParams();
        ((RelativeLayout.LayoutParams) contentParams).topMargin = DensityUtil5.dip2px(mIsFocusable ? 20 : 0);
        rlContent.setLayoutParams(contentParams);

        if (plugStickerInfo != null && isImageSticker()) {
            //底图放大逻辑
            int bgMargin = DensityUtil5.dip2px(2);
            ViewGroup.LayoutParams params = mPluginBg.getLayoutParams();
            ((RelativeLayout.LayoutParams) params).topMargin = bgMargin;
            ((RelativeLayout.LayoutParams) params).leftMargin = bgMargin;
            ((RelativeLayout.LayoutParams) params).width = mBgWidth;
            ((RelativeLayout.LayoutParams) params).height = mBgheight;
            mPluginBg.setLayoutParams(params);
            // The zoom icon is only shown for focusable image stickers; for every other sticker it
            // is hidden, so mZoomRect is not refreshed here and keeps whatever it last held.
            if (mIsFocusable) {
                mZoom.setVisibility(VISIBLE);
                RelativeLayout.LayoutParams zoomParams = (RelativeLayout.LayoutParams) mZoom.getLayoutParams();
                zoomParams.topMargin =  mBgheight + DensityUtil5.dip2px(7);
                zoomParams.leftMargin = mBgWidth - (mZoom.getWidth() / 2);
                mZoom.setLayoutParams(zoomParams);
                mZoomRect.set(mZoom.getLeft(), mZoom.getTop(), mZoom.getRight(), mZoom.getBottom()); //缩放区域更新
            }
        } else {
            mZoom.setVisibility(GONE);
        }
        requestLayout();
    }

    @Override
    public void setPluginStickerInfo(final PluginStickerInfo stickerInfo) {
        // POS depends on mIsFocusable, so setIsFocusable must be called before this for the bounds
        // and start position to use the right margin.
        POS = mIsFocusable ? DensityUtil5.dip2px(20) : 0;
        try {
            mTitleText.setVisibility(GONE);
            plugStickerInfo = stickerInfo;
            if (stickerInfo.textSize < MIN_TEXT_SIZE) {
                mTextSize = MIN_TEXT_SIZE;
            } else if (stickerInfo.textSize > MAX_TEXT_SIZE) {
                mTextSize = MAX_TEXT_SIZE;
            } else {
                mTextSize = stickerInfo.textSize;
            }
            mText = stickerInfo.text;
            List<String> itemList = new ArrayList<>();
            // Lines are separated by '#', e.g. "a#b#c" gives three items; String.split drops
            // trailing empty pieces, so "a##" gives one, while an empty text still gives one empty
            // item, so get(0) below is always valid. A null text throws and is caught by the outer
            // catch.
            String[] adapterMsgs = stickerInfo.text.split("#");
            Collections.addAll(itemList, adapterMsgs);

            Drawable drawable = null;
            try {
                drawable = StickerUtils.getImageFromFile(mContext.get(), stickerInfo.imageFilePath);
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            int defaultW, width = 0, height = 0;
            //不同type的贴纸的默认宽高设置
            if (stickerInfo.type == 1 || stickerInfo.type == 5) {
                width = drawable == null ? DensityUtil5.dip2px(50) : DensityUtil5.dip2px(stickerInfo.imageWidth);
                height = drawable == null ? DensityUtil5.dip2px(50) : DensityUtil5.dip2px(stickerInfo.imageHeight);
            } else if (stickerInfo.type == 6) {
                defaultW = DensityUtil5.dip2px(168);
                width = drawable == null ? defaultW : DensityUtil5.dip2px(stickerInfo.imageWidth);

                int defaultH = DensityUtil5.dip2px(80);
                height = drawable == null ? defaultH : DensityUtil5.dip2px(stickerInfo.imageHeight);
            } else {
                defaultW = DensityUtil5.dip2px(50);
                width = drawable == null ? defaultW : drawable.getMinimumWidth();

                int defaultH = DensityUtil5.dip2px(50);
                height = drawable == null ? defaultH : drawable.getMinimumHeight();
            }
            if (drawable != null) {
                mPluginBg.setBackground(drawable);
            } else {
                L.info(TAG, "drawable is null");
            }
            boolean showHint = false;
            if (stickerInfo.type == 1) {
                String text = itemList.get(0).trim();
                if (!TextUtils.isEmpty(text)) {
                    int textCount = text.length();
                    // Type 1 widens for text longer than 10 characters, capped at MAX_TEXT_COUNT:
                    // with textPadding 10, 15 characters add 50dp and 30 characters add (20 - 10)
                    // * 10 = 100dp. A negative padding is replaced by 10 and written back into the
                    // info.
                    if (textCount > 10) {
                        int step = (textCount <= MAX_TEXT_COUNT) ? textCount : MAX_TEXT_COUNT;
                        if (stickerInfo.textPadding < 0) {
                            stickerInfo.textPadding = 10;
                        }
                        width += DensityUtil5.dip2px((step - 10) * stickerInfo.textPadding);
                    }
                } else {
                    showHint = true;
                    itemList.set(0, getContext().getResources().getString(R.string.live_sticker_default_text));
                }
                ViewGroup.LayoutParams layoutParams = mPluginBg.getLayoutParams();
                layoutParams.width = width;
                mPluginBg.setLayoutParams(layoutParams);
            } else if (isImageSticker()) {
                // Image stickers ignore the drawable size: 100x100dp unless the info carries a
                // positive saved width and height in pixels.
                width = DensityUtil5.dip2px(100);
                height = DensityUtil5.dip2px(100);
                if (stickerInfo.height > 0 && stickerInfo.width > 0) {
                    width = stickerInfo.width;
                    height = stickerInfo.height;
                }
            } else if (stickerInfo.type == 5) { //单行广播
                String text = itemList.get(0).trim();
                if (TextUtils.isEmpty(text)) {
                    //默认文字
                    showHint = true;
                    itemList.set(0, getContext().getResources().getString(R.string.live_sticker_default_text));
                }
                ViewGroup.LayoutParams layoutParams = mPluginBg.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                mPluginBg.setLayoutParams(layoutParams);
            } else if (stickerInfo.type == 6) { //多行广播
                // Height grows 15dp per line beyond two, so 4 lines add 30dp and a single line
                // takes 15dp off.
                height += DensityUtil5.dip2px((itemList.size() - 2) * 15);
                ViewGroup.LayoutParams layoutParams = mPluginBg.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                mPluginBg.setLayoutParams(layoutParams);

                // Empty lines get numbered placeholders in a copy, which is used only when every
                // line is empty; if any line has text, the empty ones stay blank.
                List<String> newList = new ArrayList<>(itemList);
                boolean hasText = false;
                for (int i = 0; i < itemList.size(); i++) {
                    String text = itemList.get(i).trim();
                    if (!TextUtils.isEmpty(text)) {
                        hasText = true;
                    } else {
                        newList.set(i, "请输入文字" + (i + 1));
                    }
                }
                if (!hasText) {//所有行都没有文字时使用提示文字
                    showHint = true;
                    itemList = newList;
                }
            }

            // From here on mBgWidth/mBgheight hold the final background size used by the bounds
            // and the container sizing.
            mBgWidth = width;
            mBgheight = height;

            //设置字符串最大行数，结尾省略号
            if (stickerInfo.type == 5 || stickerInfo.type == 6) {
                mPluginStickerAdapter.setTexttEllipsize(TextUtils.TruncateAt.END);
            }
            //设置描边颜色
            if (!TextUtils.isEmpty(stickerInfo.getTextStrokeColor())) {
                mStrokeColor = Color.parseColor(stickerInfo.getTextStrokeColor());
                mPluginStickerAdapter.setTextStrokeColor(mStrokeColor);
            }
            //设置 默认文字颜色
            if (!TextUtils.isEmpty(stickerInfo.getTextColor())) {
                mTextColor = Color.parseColor(stickerInfo.getTextColor());
                mPluginStickerAdapter.setTextColor(mTextColor);
            }
            //设置闪烁颜色
            if (!TextUtils.isEmpty(stickerInfo.getTextFlashColor())) {
                mPluginStickerAdapter.setFlashColor(Color.parseColor(stickerInfo.getTextFlashColor()));
            }

            mPluginStickerAdapter.setData(itemList);
            mPluginStickerAdapter.setHasHint(showHint);
            // A first-time sticker at (0, 0) gets a default spot: landscape puts it 80dp from the
            // left and vertically centred, portrait centres it horizontally 210dp down, e.g.
            // WINDOW_X 1080 and width 300 give x = 390.
            if (stickerInfo.x == 0 && stickerInfo.y == 0 && stickerInfo.first == 1) {
                if (isLandscape()) {
                    stickerInfo.x = DensityUtil5.dip2px(80);
                    stickerInfo.y = (WINDOW_Y - height) / 2 - POS;
                } else {
                    stickerInfo.x = (WINDOW_X - width) / 2;
                    stickerInfo.y = DensityUtil5.dip2px(210);
                }
            }
            int x = stickerInfo.x;
            int y = stickerInfo.y;

            // Extra height for the icon strip: 20dp when focusable, 40dp for focusable image
            // stickers so the zoom icon below fits, 0 otherwise.
            int stickerFrameLayoutHeight = mIsFocusable ? DensityUtil5.dip2px(20) : 0;

            //对真正显示的部分进行尺寸设置
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mPluginStickerTextLists.getLayoutParams();
            lp.width = width;
            if (isImageSticker()) {
                // Image stickers keep their line list hidden; negative margins fall back to 24dp
                // and 22dp.
                lp.leftMargin = stickerInfo.leftMargin >= 0 ? DensityUtil5.dip2px(stickerInfo.leftMargin) : DensityUtil5.dip2px(24);
                lp.topMargin = stickerInfo.topMargin >= 0 ? DensityUtil5.dip2px(stickerInfo.topMargin) : DensityUtil5.dip2px(22);
                stickerFrameLayoutHeight = mIsFocusable ? DensityUtil5.dip2px(40) : 0;
                mPluginStickerTextLists.setVisibility(GONE);
            } else if (stickerInfo.type == 1) {
                lp.rightMargin = DensityUtil5.dip2px(stickerInfo.rightMargin);
                lp.leftMargin = DensityUtil5.dip2px(stickerInfo.leftMargin);
                lp.topMargin = DensityUtil5.dip2px(stickerInfo.topMargin);
                // The text width is the background width minus its margins; the non-V2 layout
                // subtracts leftMarginCoefficient times the left margin instead of both margins.
                if (stickerInfo.isVersionV2()) {
                    lp.width = width - lp.leftMargin - lp.rightMargin;
                } else {
                    lp.width = width - stickerInfo.leftMarginCoefficient * lp.leftMargin;
                }
            } else if (stickerInfo.type == 5 || stickerInfo.type == 6) {
                lp.topMargin = DensityUtil5.dip2px(stickerInfo.topMargin);
                lp.leftMargin = DensityUtil5.dip2px(stickerInfo.leftMargin);
                lp.rightMargin = DensityUtil5.dip2px(stickerInfo.rightMargin);
                lp.width = width - lp.leftMargin - lp.rightMargin;
            }

            // The vertical bound uses the icon strip height, unlike zoomByTouch, which reserves 2
            // * POS.
            MAX_LEFT = WINDOW_X - width - POS;
            MAX_TOP = WINDOW_Y - height - stickerFrameLayoutHeight;
            mPluginStickerTextLists.setLayoutParams(lp);

            //容器的安全处理与关联联动
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).leftMargin = x;
                // Clamps the start position into the window and records how far it was pushed in
                // adjustX/adjustY, e.g. WINDOW_X 1080, width 400, POS 60 and x 700 give 1160 >
                // 1080, so leftMargin becomes 620 and adjustX 80. When no clamp applies, the
                // adjust values are left as they were.
                if (((FrameLayout.LayoutParams) params).leftMargin + mBgWidth + POS > WINDOW_X) {
                    ((FrameLayout.LayoutParams) params).leftMargin = WINDOW_X - mBgWidth - POS;
                    stickerInfo.adjustX = x - ((FrameLayout.LayoutParams) params).leftMargin;
                }
                if (y + mBgheight + stickerFrameLayoutHeight > WINDOW_Y) {
                    ((FrameLayout.LayoutParams) params).topMargin = WINDOW_Y - mBgheight - stickerFrameLayoutHeight;
                    stickerInfo.adjustY = y - ((FrameLayout.LayoutParams) params).topMargin;
                } else {
                    ((FrameLayout.LayoutParams) params).topMargin = y;
                }
                ((FrameLayout.LayoutParams) params).height = mBgheight + stickerFrameLayoutHeight;
                setLayoutParams(params);
            }
            updateLayoutForFocus();
            // mType is only set once everything above succeeded, so after an exception
            // getPluginStickerInfo still reports the previous type.
            mType = stickerInfo.type;
        } catch (Exception e) {
            e.printStackTrace();
            L.info(TAG, e.toString());
        }
    }

    @Override
    public void drawSticker(Canvas canvas) {
        // Renders the whole sticker, icons included, onto the given canvas.
        draw(canvas);
    }

    public void clearHint() {
        if (mPluginStickerAdapter.isHasHint()) {
            mPluginStickerAdapter.clearHint();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Preview mode consumes every event without reacting, which keeps the gesture away from
        // the parent.
        if (mIsPreviewMode) {
            return true;
        }
        if (mIsAnimating) {
            return false;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mPluginEvent != null) {
                // Any press first asks the owner to focus this sticker; a press inside the zoom
                // icon's bounds starts a zoom, anything else starts as a click.
                mPluginEvent.onGetFocusable(this);
            }
            //是否点中缩放图标
            if (mZoomRect != null && mZoomRect.contains(x, y)) {
                mTouchType = TOUCH_TYPE_ZOOM;
            } else {
                mTouchType = TOUCH_TYPE_CLICK;
            }
            lastX = x;
            lastY = y;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (mTouchType == TOUCH_TYPE_CLICK) {
                int xOffset = x - lastX;
                int yOffset = y - lastY;
                // Moves smaller than MOVE_STEP on both axes keep the gesture a click; the first
                // larger one turns it into a drag and reports onMoveStart once.
                if ((Math.abs(xOffset) < MOVE_STEP) && (Math.abs(yOffset) < MOVE_STEP)) {
                    return true;
                }
                mTouchType = TOUCH_TYPE_MOVE;
                updateLayoutForFocus();
                //触发滑动监听事件
                if (mPluginEvent != null) {
                    mPluginEvent.onMoveStart(plugStickerInfo.type, this);
                }
            } else if (mTouchType == TOUCH_TYPE_MOVE) {
                moveByTouch(x, y);
            } else if (mTouchType == TOUCH_TYPE_ZOOM) {
                zoomByTouch(x, y);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // On release a click reports onClickPlugin, a drag is snapped back or saved, and a
            // zoom reports onZoomPlugin; a cancelled drag is also snapped, while a cancelled click
            // or zoom reports nothing.
            if (mTouchType == TOUCH_TYPE_CLICK) {
                //单击事件
                if (mPluginEvent != null) {
                    mPluginEvent.onClickPlugin(this);
                }
            } else if (mTouchType == TOUCH_TYPE_MOVE) {
                snapBackIntoBounds();
            } else if (mTouchType == TOUCH_TYPE_ZOOM) {
                if (mPluginEvent != null) {
                    mPluginEvent.onZoomPlugin(this);
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mTouchType == TOUCH_TYPE_MOVE) {
                snapBackIntoBounds();
            }
        }
        return true;
    }

    public void setText(String text) {
        // Only stores the text for getPluginStickerInfo; the displayed lines change only through
        // setPluginStickerInfo.
        mText = text;

    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(float textSize) {
        if (textSize > MAX_TEXT_SIZE) {
            textSize = MAX_TEXT_SIZE;
        }
        mTextSize = textSize;
    }

    public void setPreviewMode(boolean previewMode) {
        mIsPreviewMode = previewMode;
    }

}
