/*
 * A movable sticker that shows up to three gift-count progress rows over an optional background
 * image, built from an inflated layout. setPluginStickerInfo copies a PluginStickerInfo into the
 * fields, binds the rows, measures the content to size the background and the view, and places the
 * view inside WINDOW_X by WINDOW_Y through FrameLayout margins; getPluginStickerInfo writes the
 * fields back into that info. onTouchEvent turns each down, move and up sequence into a click,
 * drag or zoom and reports it to the PluginEvent listener. When a drag is released, the view
 * either keeps its position or springs back inside the window. mIsFocusable is read by
 * setPluginStickerInfo and updateControlLayout, so it has to be set before the info is applied for
 * room to be left around the sticker for the delete button and selection frame.
 */
package com.dallevex.live.giftcount.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.duowan.auk.util.L;
import com.dallevex.live.conventional.utils.StickerSpringAnimUtils;
import com.dallevex.live.conventional.view.StickerView;
import com.dallevex.live.giftcount.model.GiftCountInfo;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.utils.helper.ColorUtils;
import com.dallevex.live.textwidget.utils.helper.StickerUtils;
import com.dallevex.live.textwidget.view.plugin.PluginView;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.DensityUtil;
import core.GiftCountItem;
import app.core.GiftCountUtils;

public class GiftCountStickerView extends RelativeLayout implements StickerView {

    public static final String TAG = GiftCountStickerView.class.getSimpleName();

    public static final int TOUCH_TYPE_NONE = 0;
    public static final int TOUCH_TYPE_CLICK = 1;
    public static final int TOUCH_TYPE_MOVE = 3;
    public static final int TOUCH_TYPE_ZOOM = 4;
    /**
     * Bounds that setPluginStickerInfo clamps the text size into.
     */
    public final float MIN_TEXT_SIZE = DensityUtil.dipToPx(12.0F);
    public final float MAX_TEXT_SIZE = DensityUtil.dipToPx(30.0F);
    /**
     * Vertical pixel offset used for the selection frame's top margin, for the drag position and
     * for the default landscape placement.
     */
    public final int POS = DensityUtil.dipToPx(20.0F);
    /**
     * Distance a finger must travel on either axis before a click turns into a drag.
     */
    public final int MOVE_STEP = DensityUtil.dipToPx(3.0F);

    public PluginView.PluginEvent mPluginEvent;
    public PluginStickerInfo plugStickerInfo;

    /**
     * Container size used to clamp placement and to limit spring-back. Only the five-argument
     * constructor and updateMaxSize set it, so it stays 0 after the other constructors.
     */
    public int WINDOW_X, WINDOW_Y;
    public int mTouchType = TOUCH_TYPE_NONE;
    public int lastX;
    public int lastY;
    public String mTitle;
    public float mTitleTextSize;
    public WeakReference<Context> mContext = null;
    public View mView = null;
    public int mTextColor = Color.BLACK;
    public int mStrokeColor = Color.WHITE;
    public String mText = "";
    public float mTextSize = MIN_TEXT_SIZE;
    public int mBgWidth;
    public int mBgHeight;
    public int id;
    public RelativeLayout mRlPluginBg;
    public LinearLayout mLlCountContainer;

    public GiftCountItem mGiftCountItem1;
    public GiftCountItem mGiftCountItem2;
    public GiftCountItem mGiftCountItem3;

    public ImageView mDelete;
    /**
     * Created empty in initView. An ACTION_DOWN inside it starts a zoom gesture instead of a
     * click.
     */
    public RectF mZoomRect;
    public ImageView mZoom;
    public ImageView mPluginSelect;

    public boolean mSelect;
    public boolean mIsPreviewMode = false;
    public boolean mIsInit;
    public boolean mIsFocusable = false;

    //回弹动画
    public SpringAnimation mSpringAnimation;
    /**
     * True while the spring-back animation runs. onTouchEvent refuses touches during that time.
     */
    public boolean mIsAnimating;

    /**
     * The only constructor that sets the info, the listener and the window size. The others leave
     * the info and listener null and the window size 0.
     */
    public GiftCountStickerView(Context context, PluginStickerInfo plugStickerInfo, PluginView.PluginEvent listener, int windowx, int windowy) {
        super(context);
        this.plugStickerInfo = plugStickerInfo;
        this.mPluginEvent = listener;
        this.WINDOW_X = windowx;
        this.WINDOW_Y = windowy;
        initView(context);
    }

    public GiftCountStickerView(Context context) {
        super(context);
        initView(context);
    }

    public GiftCountStickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftCountStickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Read by setPluginStickerInfo to decide sizes and margins, and by updateControlLayout, which
     * does nothing while this is false.
     */
    public void setIsFocusable(boolean isFocusable) {
        mIsFocusable = isFocusable;
    }

    @Override
    public void updateMaxSize(int windowX, int windowY) {
        this.WINDOW_X = windowX;
        this.WINDOW_Y = windowY;
    }

    @Override
    public void drawSticker(Canvas canvas) {
        // Delegates to View.draw so a host can render the sticker into a canvas of its own.
        draw(canvas);
    }

    public void clearHint() {

    }

    /**
     * Used by setPluginStickerInfo to pick the default placement the first time a sticker is
     * shown.
     */
    public final boolean isLandscape() {
        Configuration configuration = getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public PluginStickerInfo getPluginStickerInfo() {
        // Created lazily so callers never get null. The current field state is then copied over
        // whatever the info held.
        if (plugStickerInfo == null) {
            plugStickerInfo = new PluginStickerInfo();
        }
        plugStickerInfo.text = mText;
        plugStickerInfo.setTextColor(ColorUtils.colorToString(mTextColor));
        plugStickerInfo.textSize = mTextSize;
        plugStickerInfo.setTextStrokeColor(ColorUtils.colorToString(mStrokeColor));
        plugStickerInfo.width = mBgWidth;
        plugStickerInfo.height = mBgHeight;
        plugStickerInfo.titleTextSize = mTitleTextSize;
        plugStickerInfo.title = mTitle;
        plugStickerInfo.id = id;
        return plugStickerInfo;
    }

    /**
     * Moves the view with layout() at its current size and leaves the layout params as they are.
     * The new position therefore lasts only until the next layout pass, unless finishMove copies
     * it into the margins.
     */
    public final void layoutAt(int x, int y) {
        int w = getWidth();
        int h = getHeight();
        layout(x, y, x + w, y + h);
        if (mPluginEvent != null) {
            mPluginEvent.onMoving(TOUCH_TYPE_ZOOM, x, y, this);
        }
    }

    /**
     * Event coordinates are local to the view, and the view follows the finger, so x - lastX is
     * the step since the view last moved. For that reason lastX and lastY are kept from
     * ACTION_DOWN and never reset.
     */
    public final void dragTo(int x, int y) {
        int dx = x - lastX;
        int dy = y - lastY;
        // The user chose this position, so the clamping offsets recorded by setPluginStickerInfo
        // no longer apply.
        plugStickerInfo.adjustX = 0;
        plugStickerInfo.adjustY = 0;
        x = getLeft() + dx;
        y = getTop() + dy + POS;
        plugStickerInfo.x = x;
        plugStickerInfo.y = y;
        layoutAt(x, y);
    }

    /**
     * Copies the current left and top into the FrameLayout margins and the info so the position
     * survives later layout passes, then tells the listener that the move has ended.
     */
    public final void finishMove() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.leftMargin = getLeft();
            params.topMargin = getTop();
        }
        if (plugStickerInfo != null) {
            plugStickerInfo.x = getLeft();
            plugStickerInfo.y = getTop();
        }
        if (mPluginEvent != null) {
            mPluginEvent.onMoveStop(TOUCH_TYPE_ZOOM, this);
        }
    }

    /**
     * Sizes the selection frame to the background plus 12dp of width, with a top margin of POS -
     * 10 px. The delete button is then centred on the frame's top-right corner, less 1dp. Example
     * at density 2: mBgWidth 200 gives a frame width of 224 and POS gives a top margin of 30; a 40
     * px delete button then gets leftMargin 224 - 20 - 2 = 202 and topMargin 30 - 20 - 2 = 8. The
     * controls are shown only when mSelect is set and are never hidden here.
     */
    public final void updateControlLayout() {
        if (!mIsFocusable) {
            return;
        }
        if (mSelect) {
            mDelete.setVisibility(View.VISIBLE);
            mPluginSelect.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mPluginSelect.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams1 = (LayoutParams) mDelete.getLayoutParams();

        layoutParams.topMargin = POS - 10;
        layoutParams.width = mBgWidth + DensityUtil.dipToPx(12.0F);
        layoutParams.height = mBgHeight;
        mPluginSelect.setLayoutParams(layoutParams);
        // With an UNSPECIFIED spec the button reports its natural size even before a layout pass
        // has run.
        final int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mDelete.measure(spec, spec);
        int deleteW = mDelete.getMeasuredWidth();
        int deleteH = mDelete.getMeasuredHeight();

        layoutParams1.leftMargin = layoutParams.width - deleteW / 2 - DensityUtil.dipToPx(1.0F);
        layoutParams1.topMargin = layoutParams.topMargin - deleteH / 2 - DensityUtil.dipToPx(1.0F);
        mDelete.setLayoutParams(layoutParams1);
        requestLayout();
    }

    public final void initView(Context context) {
        mContext = new WeakReference<>(context);
        // Inflated without attaching, then added, so this view hosts the layout's root and keeps
        // the references found below.
        mView = LayoutInflater.from(mContext.get()).inflate(R.layout.sticker_gift_count, this, false);
        mView.setDrawingCacheEnabled(true);
        addView(mView);

        mRlPluginBg = mView.findViewById(R.id.rl_plugin_bg);
        mLlCountContainer = mView.findViewById(R.id.ll_count_wrap);
        mDelete = mView.findViewById(R.id.plugin_delete);
        mZoom = mView.findViewById(R.id.plugin_zoom);
        mPluginSelect = mView.findViewById(R.id.plugin_select);

        // Each holder wraps one fixed row of the layout. setPluginStickerInfo binds them in list
        // order.
        mGiftCountItem1 = new GiftCountItem(mView.findViewById(R.id.item_count1));
        mGiftCountItem2 = new GiftCountItem(mView.findViewById(R.id.item_count2));
        mGiftCountItem3 = new GiftCountItem(mView.findViewById(R.id.item_count3));

        // The delete and zoom buttons start invisible and are switched to GONE on the first posted
        // frame, so they are never seen before a focus change.
        mPluginSelect.setVisibility(GONE);
        mZoomRect = new RectF();
        mDelete.setVisibility(View.INVISIBLE);
        mZoom.setVisibility(View.INVISIBLE);

        post(new Runnable() {
            @Override
            public void run() {
                mDelete.setVisibility(GONE);
                mZoom.setVisibility(GONE);
            }
        });
    }

    /**
     * ACTION_DOWN picks zoom or click. A click becomes a drag once the move threshold is passed,
     * and ACTION_UP reports the gesture or ends the drag. Every event is consumed unless an
     * animation is running.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsPreviewMode) {
            //当处于预览模式的时候,所有事件拦截，禁止编辑
            return true;
        }

        // Returning false on ACTION_DOWN here means the rest of that gesture is not delivered to
        // this view.
        if (mIsAnimating) {
            return false;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (null != mPluginEvent) {
                // Focus is requested on every down, before the gesture type is known.
                mPluginEvent.onGetFocusable(this);
            }
            if (mZoomRect != null && mZoomRect.contains(x, y)) {
                mTouchType = TOUCH_TYPE_ZOOM;
            } else {
                mTouchType = TOUCH_TYPE_CLICK;
            }

            lastX = x;
            lastY = y;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mTouchType == TOUCH_TYPE_CLICK) {
                int dx = x - lastX;
                int dy = y - lastY;
                // Example: MOVE_STEP of 3dp at density 3 is 9 px, so a move with dx 5 and dy 10
                // starts a drag, while dx 5 and dy 4 stays a click.
                if ((Math.abs(dx) >= MOVE_STEP || Math.abs(dy) >= MOVE_STEP)) {
                    mTouchType = TOUCH_TYPE_MOVE;
                    //开始drag
                    updateControlLayout();
                    if (mPluginEvent != null) {
                        mPluginEvent.onMoveStart(TOUCH_TYPE_ZOOM, this);
                    }
                }
            } else if (mTouchType == TOUCH_TYPE_MOVE) {
                dragTo(x, y);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mTouchType == TOUCH_TYPE_CLICK) {
                if (mPluginEvent != null) {
                    mPluginEvent.onClickPlugin(this);
                }
            } else if (mTouchType == TOUCH_TYPE_MOVE) {
                //当插件松手的松手，首先判断超出边界则回弹
                //然后判断位置是否在删除区域
                snapBackToBounds();
            } else if (mTouchType == TOUCH_TYPE_ZOOM) {
                if (mPluginEvent != null) {
                    mPluginEvent.onZoomPlugin(this);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled click or zoom does nothing. Only a cancelled drag is committed or sprung
            // back.
            if (mTouchType == TOUCH_TYPE_MOVE) {
                snapBackToBounds();
            }
        }
        return true;
    }

    /**
     * Legal left values are 0 to WINDOW_X - width. For example, with WINDOW_X 1080 and width 300,
     * a left of -50 is out of bounds and springs toward the range 0 to 780. If the listener
     * reports the top as lying in its delete area, the position is kept even when it is out of
     * bounds, so the listener can handle the deletion.
     */
    public final void snapBackToBounds() {
        final int xMax = WINDOW_X - getWidth();
        final int yMax = WINDOW_Y - getHeight();
        //当左右边界越界或者上下边界越界
        final boolean isOutOfBounds = (getLeft() < 0 || getLeft() > xMax) || (getTop() < 0 || getTop() > yMax);
        final boolean isDelete = null != mPluginEvent && mPluginEvent.isInDeleteArea(getTop());
        if (isDelete || !isOutOfBounds) {
            finishMove();
        } else {
            mSpringAnimation = StickerSpringAnimUtils.createSpringAnimationFromView(this, 0, xMax, 0, yMax, new DynamicAnimation.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                    // The listener is detached first so a reused animation cannot run finishMove a
                    // second time.
                    mSpringAnimation.removeEndListener(this);
                    mIsAnimating = false;
                    finishMove();
                }
            }, new StickerSpringAnimUtils.AnimUpdateListener() {
                @Override
                public void onPositionUpdate(int x, int y) {
                    // Each animation frame moves the view through layoutAt, which also reports the
                    // position to the listener.
                    layoutAt(x, y);
                }
            });
            // Touches are blocked from here until the end listener clears the flag and commits the
            // final position.
            mIsAnimating = true;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The first focus defers updateControlLayout by 50 ms, and later focuses run it at once.
     * Losing focus hides all three controls.
     */
    @Override
    public void setOnFocus(boolean isFocus) {
        mSelect = isFocus;
        if (isFocus) {
            bringToFront();//将当前的插件放置到最上层
            if (!mIsInit) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateControlLayout();
                    }
                }, 50);
                mIsInit = true;
            } else {
                updateControlLayout();
            }
        } else {
            mDelete.setVisibility(View.GONE);
            mZoom.setVisibility(View.GONE);
            mPluginSelect.setVisibility(GONE);
        }
    }

    @Override
    public void setPluginStickerInfo(PluginStickerInfo info) {
        try {
            plugStickerInfo = info;
            // Example: an info size below MIN_TEXT_SIZE is stored as MIN_TEXT_SIZE, and one above
            // MAX_TEXT_SIZE as MAX_TEXT_SIZE.
            if (info.textSize < MIN_TEXT_SIZE) {
                mTextSize = MIN_TEXT_SIZE;
            } else if (info.textSize > MAX_TEXT_SIZE) {
                mTextSize = MAX_TEXT_SIZE;
            } else {
                mTextSize = info.textSize;
            }
            id = info.id;
            mText = info.text.replace("#", "").trim();//去除贴纸名字中的#号
            mTitle = info.title;
            mTitleTextSize = info.titleTextSize;
            mTextColor = ColorUtils.parseColor(info.getTextColor());
            mStrokeColor = ColorUtils.parseColor(info.getTextStrokeColor());
            mTextSize = Math.max(MIN_TEXT_SIZE, Math.min(MAX_TEXT_SIZE, info.textSize));

            // The first row is always bound, with an empty GiftCountInfo when no valid entries
            // exist. The second and third rows get null when their entries are missing.
            List<GiftCountInfo> giftCountInfoList = GiftCountUtils.getValidGiftCountInfoList(info.giftCountInfos);

            int giftCountSize = giftCountInfoList.size();
            mGiftCountItem1.bind(giftCountSize > 0 ? giftCountInfoList.get(0) : new GiftCountInfo(), mTextColor,
                    info.finishImageFilePath, ColorUtils.parseColor(info.progressBgColor));
            mGiftCountItem2.bind(giftCountSize > 1 ? giftCountInfoList.get(1) : null, mTextColor,
                    info.finishImageFilePath, ColorUtils.parseColor(info.progressBgColor));
            mGiftCountItem3.bind(giftCountSize > 2 ? giftCountInfoList.get(2) : null, mTextColor,
                    info.finishImageFilePath, ColorUtils.parseColor(info.progressBgColor));

            Drawable drawable = null;
            // OutOfMemoryError is caught as well as exceptions, so a failed or oversized image
            // only clears the background.
            try {
                drawable = StickerUtils.getImageFromFile(getContext(), info.imageFilePath);
            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
            }
            if (drawable != null) {
                mRlPluginBg.setBackground(drawable);
            } else {
                mRlPluginBg.setBackground(null);
            }
            // The info's margins are dp values and are applied as padding around the rows.
            mLlCountContainer.setPadding(DensityUtil.dipToPx(info.leftMargin), DensityUtil.dipToPx(info.topMargin),
                    DensityUtil.dipToPx(info.rightMargin), DensityUtil.dipToPx(info.bottomMargin));

            // The rows' natural size becomes the background size and mBgWidth and mBgHeight, which
            // updateControlLayout and the placement below depend on.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mLlCountContainer.measure(spec, spec);
            int contentWidth = mLlCountContainer.getMeasuredWidth();
            int contentHeight = mLlCountContainer.getMeasuredHeight();

            RelativeLayout.LayoutParams bgLayoutParams = (LayoutParams) mRlPluginBg.getLayoutParams();
            bgLayoutParams.width = contentWidth;
            bgLayoutParams.height = contentHeight;

            // A non-focusable sticker has no controls, so its background sits flush with the
            // view's edges.
            if (!mIsFocusable) {
                bgLayoutParams.leftMargin = 0;
                bgLayoutParams.topMargin = 0;
                bgLayoutParams.rightMargin = 0;
                bgLayoutParams.bottomMargin = 0;
            }

            mRlPluginBg.setLayoutParams(bgLayoutParams);
            mRlPluginBg.measure(spec, spec);
            mBgWidth = contentWidth;
            mBgHeight = contentHeight;

            int pos_x = info.x;
            int pos_y = info.y;
            // Default placement applies only when both coordinates are 0 and first is 1. Example
            // in portrait: WINDOW_X 1080 and mBgWidth 400 give x = 340 and y = 210dp. In
            // landscape, x is 80dp and the sticker is centred vertically, then raised by POS.
            if (pos_x == 0 && pos_y == 0 && info.first == 1) {
                if (isLandscape()) {
                    info.x = DensityUtil.dipToPx(80.0F);
                    info.y = (WINDOW_Y - mBgHeight) / 2 - POS;
                } else {
                    info.x = (WINDOW_X - mBgWidth) / 2;
                    info.y = DensityUtil.dipToPx(210.0F);
                }
            }
            pos_x = info.x;
            pos_y = info.y;

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                // A focusable sticker reserves 30dp of extra width and 20dp of extra height for
                // the selection frame and delete button.
                if (mIsFocusable) {
                    int spaceHeight = DensityUtil.dipToPx(20.0F);
                    int spaceWidth = DensityUtil.dipToPx(10.0F);
                    layoutParams.width = mBgWidth + spaceHeight + spaceWidth;
                    layoutParams.height = mBgHeight + spaceHeight;
                } else {
                    //如果不是焦点和选中态,不需要预留空间
                    layoutParams.width = mBgWidth;
                    layoutParams.height = mBgHeight;
                }

                // Only the right and bottom edges are clamped, and the shift is stored in adjustX.
                // Example: WINDOW_X 1080, width 460 and pos_x 700 give 1160, so leftMargin becomes
                // 620 and adjustX becomes 80.
                if (layoutParams.width + pos_x > WINDOW_X) {
                    ((FrameLayout.LayoutParams) layoutParams).leftMargin = (WINDOW_X - layoutParams.width);
                    info.adjustX = pos_x - ((FrameLayout.LayoutParams) layoutParams).leftMargin;
                } else {
                    ((FrameLayout.LayoutParams) layoutParams).leftMargin = pos_x;
                }
                if (layoutParams.height + pos_y > WINDOW_Y) {
                    ((FrameLayout.LayoutParams) layoutParams).topMargin = (WINDOW_Y - layoutParams.height);
                    info.adjustY = pos_y - ((FrameLayout.LayoutParams) layoutParams).topMargin;
                } else {
                    ((FrameLayout.LayoutParams) layoutParams).topMargin = pos_y;
                }

                setLayoutParams(layoutParams);
            }
            //保证加入布局一定要在控制预览控件之后
            updateControlLayout();
        } catch (Exception e) {
            e.printStackTrace();
            L.info(TAG, e.toString());
        }
    }

    /**
     * 暂停编辑,不可以删除、缩放、拖动、选中
     *
     * @param previewMode 是否为预览模式
     */
    public void setPreviewMode(boolean previewMode) {
        // Read only by onTouchEvent, which then consumes every event. Control visibility is not
        // changed here.
        this.mIsPreviewMode = previewMode;
    }

    @Override
    public void setViewLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Applies the host's params directly, without the sizing and clamping done in
        // setPluginStickerInfo.
        setLayoutParams(layoutParams);
    }
}
