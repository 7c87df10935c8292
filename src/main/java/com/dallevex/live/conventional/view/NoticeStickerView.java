/*
 * A draggable notice sticker that inflates a layout holding a background image, a title and
 * content text, and delete, zoom and select icons, and places itself in a FrameLayout parent
 * through margins. setPluginStickerInfo loads text, colors, background bitmap and start position
 * from a PluginStickerInfo, clamps the text size, and computes the MAX_LEFT/MAX_TOP bounds.
 * onTouchEvent sorts each gesture into click, move or zoom. A move repositions the view with
 * layout() on every event. On release the sticker either stays put or springs back inside the
 * bounds, and notifyMoveStop then writes the final left/top into the margins and into the info
 * object. PluginEvent is called at each stage, and getPluginStickerInfo copies the current fields
 * back out.
 */
package com.dallevex.live.conventional.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.duowan.auk.util.L;
import com.dallevex.live.conventional.utils.StickerSpringAnimUtils;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.utils.helper.StickerUtils;
import com.dallevex.live.textwidget.view.plugin.PluginView;

import java.lang.ref.WeakReference;

import app.core.DensityUtil;

public class NoticeStickerView extends RelativeLayout implements StickerView {
    public static final String TAG = "NoticeStickerView";

    /**
     * Text size range in pixels (12dp to 30dp); setPluginStickerInfo clamps the incoming size into
     * it.
     */
    public final float MIN_TEXT_SIZE = DensityUtil.dp2px(12.0F);
    public final float MAX_TEXT_SIZE = DensityUtil.dp2px(30.0F);
    /**
     * Offset reserved above the content, 20dp when focusable and set to 0 by setPluginStickerInfo
     * otherwise; it is added to y on each touch move and sets the select frame's top margin.
     */
    public int POS = DensityUtil.dp2px(20.0F);
    /**
     * Minimum finger travel on either axis before a touch that began as a click becomes a move.
     */
    public final int MOVE_STEP = DensityUtil.dp2px(3.0F);

    /**
     * Largest left and top positions, computed in setPluginStickerInfo as window size minus
     * background size minus the offset; animateBackToBounds springs the view back into 0..MAX.
     */
    public int MAX_LEFT;
    public int MAX_TOP;

    /**
     * Gesture state, set on ACTION_DOWN and read by the later move, up and cancel events of the
     * same gesture.
     */
    public static final int TOUCH_TYPE_NONE = 0;
    public static final int TOUCH_TYPE_CLICK = 1;
    public static final int TOUCH_TYPE_MOVE = 3;
    public static final int TOUCH_TYPE_ZOOM = 4;

    public int mTouchType = TOUCH_TYPE_NONE;

    /**
     * Read only in initView, to obtain the inflater.
     */
    public WeakReference<Context> mContext = null;

    public View mView = null;
    public ImageView mPluginBg;
    public ImageView mDelete;
    public ImageView mZoom;
    public ImageView mPluginSelect;
    public PluginTextView mTitleText;
    public PluginTextView mContentText;

    /**
     * An ACTION_DOWN inside this rectangle, in view coordinates, starts a zoom gesture instead of
     * a click.
     */
    public RectF mZoomRect;
    public boolean mSelect;

    /**
     * Color strings copied into PluginStickerInfo by getPluginStickerInfo and replaced from it by
     * setPluginStickerInfo.
     */
    public String mTextColor = "0xFF000000";
    public String mStrokeColor = "0xFFFFFFFF";

    public String mText = "";
    public String mTitle;
    public float mTextSize = MIN_TEXT_SIZE;
    public float mTitleTextSize;
    public PluginView.PluginEvent mPluginEvent;
    public PluginStickerInfo plugStickerInfo;
    public boolean mIsAnimating;
    public SpringAnimation mSpringAnimation;
    public RelativeLayout mRlContent;
    /**
     * Background size in pixels taken from dimension resources; it sets the bounds, the selection
     * frame size and the width/height reported in the info.
     */
    public int mBgWidth;
    public int mBgHeight;

    public boolean mIsPreviewMode = false;

    /**
     * Available window size, used for first placement and for MAX_LEFT/MAX_TOP; bounds change only
     * when setPluginStickerInfo runs again.
     */
    public int WINDOW_X, WINDOW_Y;

    /**
     * When false, updateSelectionLayout does nothing and POS becomes 0 on the next
     * setPluginStickerInfo.
     */
    public boolean mIsFocusable = false;
    /**
     * Set on first focus, so only the first selection layout is posted with a delay.
     */
    public boolean mIsInit;

    public NoticeStickerView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Stores the info and listener but does not apply them; setPluginStickerInfo must still run to
     * load text, colors and position.
     */
    public NoticeStickerView(Context context, PluginStickerInfo plugStickerInfo, PluginView.PluginEvent pluginEvent, int widthPixels, int heightPixels) {
        super(context);
        this.plugStickerInfo = plugStickerInfo;
        this.mPluginEvent = pluginEvent;
        WINDOW_X = widthPixels;
        WINDOW_Y = heightPixels;
        initView(context);
    }

    public NoticeStickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoticeStickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        mContext = new WeakReference<>(context);

        LayoutInflater inflater = LayoutInflater.from(mContext.get());
        // Inflated unattached and then added, so this RelativeLayout becomes its parent.
        mView = inflater.inflate(R.layout.layout_huya_plugin_notice, this, false);

        mView.setDrawingCacheEnabled(true);
        addView(mView);

        mPluginBg = mView.findViewById(R.id.plugin_bg_imageview);
        mDelete = mView.findViewById(R.id.plugin_delete_imageview);
        mZoom = mView.findViewById(R.id.plugin_zoom_imageview);
        mPluginSelect = mView.findViewById(R.id.plugin_select_imageview);
        mPluginSelect.setVisibility(View.GONE);

        mTitleText = mView.findViewById(R.id.edit_notice_title);
        mContentText = mView.findViewById(R.id.edit_notice_content);
        mRlContent = mView.findViewById(R.id.rl_content);

        mZoomRect = new RectF();

        // The icons start INVISIBLE so they still take space in the first layout pass; the posted
        // runnable below then makes them GONE.
        mDelete.setVisibility(INVISIBLE);
        mZoom.setVisibility(INVISIBLE);

        // hide the buttons once the view has been laid out
        post(new Runnable() {
            @Override
            public void run() {
                mDelete.setVisibility(GONE);
                mZoom.setVisibility(GONE);
            }
        });
    }

    /**
     * Empties each text field whose trimmed text equals its hint string, so the placeholder shown
     * by setPluginStickerInfo is not kept as real content.
     */
    public void clearHint() {
        String titleText = mTitleText.getText().toString().trim();
        String contentText = mContentText.getText().toString().trim();

        String titleHint = getContext().getResources().getString(R.string.notice_hint_title);
        String contentHint = getContext().getResources().getString(R.string.notice_hint_content);

        if (titleHint.equals(titleText)) {
            mTitleText.clearText();
        }

        if (contentHint.equals(contentText)) {
            mContentText.clearText();
        }
    }

    public void setIsFocusable(boolean isFocusable) {
        this.mIsFocusable = isFocusable;
    }

    public void setPreviewMode(boolean mIsPreviewMode) {
        this.mIsPreviewMode = mIsPreviewMode;
    }

    @Override
    public void drawSticker(Canvas canvas) {
        // Renders the whole view hierarchy onto the caller's canvas.
        draw(canvas);
    }

    /**
     * Creates the info if missing, then overwrites text, colors, sizes and title from the current
     * fields; x and y are left as the move code set them.
     */
    @Override
    public PluginStickerInfo getPluginStickerInfo() {
        if (plugStickerInfo == null) {
            plugStickerInfo = new PluginStickerInfo();
        }
        plugStickerInfo.text = mText;
        plugStickerInfo.setTextColor(mTextColor);
        plugStickerInfo.textSize = mTextSize;
        plugStickerInfo.setTextStrokeColor(mStrokeColor);
        plugStickerInfo.width = mBgWidth;
        plugStickerInfo.height = mBgHeight;
        plugStickerInfo.titleTextSize = mTitleTextSize;
        plugStickerInfo.title = mTitle;

        return plugStickerInfo;
    }

    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * layout() moves the view without touching its layout params, so the position holds only until
     * notifyMoveStop copies it into the margins; the listener path reads plugStickerInfo.type.
     */
    public final void moveTo(int destX, int destY) {
        int width = getWidth();
        int height = getHeight();
        layout(destX, destY, destX + width, destY + height);
        if (mPluginEvent != null) {
            mPluginEvent.onMoving(plugStickerInfo.type, destX, destY, this);
        }

    }

    /**
     * Offsets are measured from the ACTION_DOWN point in view coordinates, which keeps the grab
     * point under the finger as the view moves; e.g. grab (10,10), finger now (15,12), left 100,
     * top 200 gives dest (105, 202 + POS).
     */
    public final void moveByTouch(int xCurrent, int yCurrent) {
        int offsetX = xCurrent - lastX;
        int offsetY = yCurrent - lastY;

        // A position set by dragging replaces any clamp shift recorded by setPluginStickerInfo.
        plugStickerInfo.adjustX = 0;
        plugStickerInfo.adjustY = 0;

        int destX = offsetX + getLeft();
        int destY = offsetY + getTop() + POS;

        plugStickerInfo.x = destX;
        plugStickerInfo.y = destY;

        moveTo(destX, destY);
    }

    /**
     * Commits the position made by layout() into the FrameLayout margins so the next layout pass
     * keeps it, then into the info, then tells the listener.
     */
    public final void notifyMoveStop() {
        //update the view.

        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) params;
            p.leftMargin = getLeft();
            p.topMargin = getTop();
        }

        //update bizs
        if (plugStickerInfo != null) {
            plugStickerInfo.x = getLeft();
            plugStickerInfo.y = getTop();
        }

        if (mPluginEvent != null) {
            mPluginEvent.onMoveStop(plugStickerInfo.type, this);
        }
    }

    /**
     * Ends a drag. If the view is in the delete area or inside the bounds, the position is
     * committed at once. Otherwise a spring toward [0, MAX_LEFT] x [0, MAX_TOP] is started; it
     * moves the view through moveTo on each update and commits when it ends. E.g. MAX_LEFT 600 and
     * left -30 give exceedX true, so the spring starts.
     */
    public final void animateBackToBounds() {
        boolean exceedX = (getLeft() < 0) || (getLeft() > MAX_LEFT);
        boolean exceedY = (getTop() < 0) || (getTop() > MAX_TOP);

        boolean isDeleteArea = false;

        if (mPluginEvent != null) {
            // Only the top edge is checked; a view dropped in the delete area is left where it is
            // and no spring runs.
            isDeleteArea = mPluginEvent.isInDeleteArea(getTop());
        }

        if (isDeleteArea) {
            notifyMoveStop();
            return;
        }

        if (!exceedX && !exceedY) {
            notifyMoveStop();
            return;
        }

        mSpringAnimation = StickerSpringAnimUtils.createSpringAnimationFromView(
                this,
                0, MAX_LEFT,
                0, MAX_TOP,
                new DynamicAnimation.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value,
                                               float velocity) {
                        // The listener removes itself, and clearing mIsAnimating lets onTouchEvent
                        // accept touches again.
                        NoticeStickerView.this.mSpringAnimation.removeEndListener(this);
                        NoticeStickerView.this.mIsAnimating = false;
                        notifyMoveStop();
                    }
                },
                new StickerSpringAnimUtils.AnimUpdateListener() {
                    @Override
                    public void onPositionUpdate(int destX, int destY) {
                        moveTo(destX, destY);
                    }
                });

        // While true, onTouchEvent returns false.
        mIsAnimating = true;
    }

    /**
     * Runs only when focusable. Delete and frame are shown only if selected but are sized every
     * time. The frame is 12dp wider than the background and as tall, and starts POS - 10 px from
     * the top. The delete icon is placed so its centre sits near the right edge: e.g. bgWidth 300,
     * icon width 40, 6dp = 18 gives leftMargin 298.
     */
    public final void updateSelectionLayout() {
        if (!mIsFocusable) {
            return;
        }
        if (mSelect) {
            mDelete.setVisibility(View.VISIBLE);
            mPluginSelect.setVisibility(View.VISIBLE);
        }

        RelativeLayout.LayoutParams selectLp = (RelativeLayout.LayoutParams) mPluginSelect.getLayoutParams();
        RelativeLayout.LayoutParams deleteLp = (RelativeLayout.LayoutParams) mDelete.getLayoutParams();
        selectLp.width = mBgWidth + DensityUtil.dp2px(12.0F);
        selectLp.height = mBgHeight;

        deleteLp.leftMargin = mBgWidth - mDelete.getWidth() / 2 + DensityUtil.dp2px(6.0F);
        selectLp.topMargin = POS - 10;

        mPluginSelect.setLayoutParams(selectLp);
        deleteLp.topMargin = DensityUtil.dp2px(3.0F);
        mDelete.setLayoutParams(deleteLp);

        requestLayout();
    }

    /**
     * Touch-down position in view coordinates; moveByTouch measures from it for the whole gesture.
     */
    public int lastX, lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //if we first touch the view,
        //we should realize what the current state is.
        //distinguish the zoom button and move pos.

        if (mIsPreviewMode) {
            // Preview mode consumes every touch without acting on it.
            return true;
        }

        if (mIsAnimating) {
            // Returning false during the spring leaves ACTION_DOWN unconsumed, so the rest of that
            // gesture is not delivered here.
            return false;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mPluginEvent != null) {
                // Any touch-down first asks the listener for focus, before the gesture type is
                // known.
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
                int offsetX = x - lastX;
                int offsetY = y - lastY;

                // E.g. with MOVE_STEP 9 px, offset (5, -10) counts as a move because |-10| >= 9.
                boolean isMove = Math.abs(offsetX) >= MOVE_STEP || Math.abs(offsetY) >= MOVE_STEP;
                if (!isMove) {
                    return true;
                }

                // The event that crosses the threshold only switches state and fires onMoveStart;
                // the view first moves on the next ACTION_MOVE.
                mTouchType = TOUCH_TYPE_MOVE;
                updateSelectionLayout();

                if (mPluginEvent != null) {
                    mPluginEvent.onMoveStart(plugStickerInfo.type, this);
                }

            } else if (mTouchType == TOUCH_TYPE_MOVE) {
                moveByTouch(x, y);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The state chosen on down or move decides the release action: click notifies, move
            // settles into bounds, zoom notifies.
            if (mTouchType == TOUCH_TYPE_CLICK) {
                if (mPluginEvent != null) {
                    mPluginEvent.onClickPlugin(this);
                }
            } else if (mTouchType == TOUCH_TYPE_MOVE) {
                animateBackToBounds();
            } else if (mTouchType == TOUCH_TYPE_ZOOM) {
                if (mPluginEvent != null) {
                    mPluginEvent.onZoomPlugin(this);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled click or zoom fires nothing; only a move is settled.
            if (mTouchType == TOUCH_TYPE_MOVE) {
                animateBackToBounds();
            }
        }

        return true;
    }

    @Override
    public void setOnFocus(boolean focusable) {
        // Selecting brings the sticker in front of its siblings; the first selection lays out
        // after 50 ms and later ones lay out at once. Deselecting hides all three icons.
        mSelect = focusable;
        if (mSelect) {
            bringToFront();

            if (!mIsInit) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateSelectionLayout();
                    }
                }, 50);
                mIsInit = true;
            } else {
                updateSelectionLayout();
            }
        } else {
            mDelete.setVisibility(View.GONE);
            mZoom.setVisibility(View.GONE);
            mPluginSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateMaxSize(int maxWidth, int maxHeight) {
        // Only stores the size; bounds and default placement use it the next time
        // setPluginStickerInfo runs.
        WINDOW_X = maxWidth;
        WINDOW_Y = maxHeight;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewLayoutParams(ViewGroup.LayoutParams params) {
        setLayoutParams(params);
    }

    @Override
    public void setPluginStickerInfo(PluginStickerInfo pluginInfo) {
        // Read from mIsFocusable, so setIsFocusable has to come before this call for the offset to
        // apply.
        POS = mIsFocusable ? DensityUtil.dp2px(20.0F) : 0;
        // Any exception, such as Color.parseColor rejecting a color string or a null text, is
        // logged and ends the rest of the setup.
        try {
            plugStickerInfo = pluginInfo;
            // mTextSize is kept within MIN_TEXT_SIZE..MAX_TEXT_SIZE.
            if (plugStickerInfo.textSize < MIN_TEXT_SIZE) {
                mTextSize = MIN_TEXT_SIZE;
            } else if (plugStickerInfo.textSize > MAX_TEXT_SIZE) {
                mTextSize = MAX_TEXT_SIZE;
            } else {
                mTextSize = plugStickerInfo.textSize;
            }
            // Drops every '#' and trims: "#Hello# " becomes "Hello".
            mText = plugStickerInfo.text.replace("#", "").trim();

            mTitle = plugStickerInfo.title;
            mTitleTextSize = plugStickerInfo.titleTextSize;

            mTextColor = plugStickerInfo.getTextColor();
            mStrokeColor = plugStickerInfo.getTextStrokeColor();
            mTitleText.setVisibility(VISIBLE);

            // Empty title or content shows the hint resource instead; clearHint removes it later.
            if (!TextUtils.isEmpty(pluginInfo.title)) {
                mTitleText.setText(pluginInfo.title);
            } else {
                mTitleText.setText(R.string.notice_hint_title);
            }

            if (!TextUtils.isEmpty(mText)) {
                mContentText.setText(mText);
            } else {
                mContentText.setText(R.string.notice_hint_content);
            }

            // Each color is applied only when non-empty; otherwise the view keeps its current
            // color.
            if (!TextUtils.isEmpty(pluginInfo.titleTextColor)) {
                mTitleText.setTextColor(Color.parseColor(pluginInfo.titleTextColor));
            }

            if (!TextUtils.isEmpty(pluginInfo.titleTextStrokeColor)) {
                mTitleText.setStrokeColor(Color.parseColor(pluginInfo.titleTextStrokeColor));
            }

            if (!TextUtils.isEmpty(pluginInfo.titleTextFlashColor)) {
                mTitleText.setFlashColor(Color.parseColor(pluginInfo.titleTextFlashColor));
            }

            if (!TextUtils.isEmpty(pluginInfo.getTextStrokeColor())) {
                mContentText.setStrokeColor(Color.parseColor(pluginInfo.getTextStrokeColor()));
            }

            if (!TextUtils.isEmpty(pluginInfo.getTextColor())) {
                mContentText.setTextColor(Color.parseColor(pluginInfo.getTextColor()));
            }

            if (!TextUtils.isEmpty(pluginInfo.getTextFlashColor())) {
                mContentText.setFlashColor(Color.parseColor(pluginInfo.getTextFlashColor()));
            }

            Bitmap bitmap = null;

            // Load failures, OutOfMemoryError included, are caught here so setup goes on without a
            // background.
            try {
                bitmap = StickerUtils.getBitmapByPath(pluginInfo.imageFilePath);
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (bitmap != null) {
                mPluginBg.setImageBitmap(bitmap);
            } else {
                L.info(TAG, "background is null");
            }

            // The sticker size comes from dimension resources, not from the info's width and
            // height.
            final int bgWidth = getResources().getDimensionPixelSize(R.dimen.plugin_notice_width);
            final int bgHeight = getResources().getDimensionPixelSize(R.dimen.plugin_notice_height);

            mBgWidth = bgWidth;
            mBgHeight = bgHeight;

            // Default placement happens only when x and y are both 0 and first is 1. Landscape
            // puts it 80dp from the left and vertically centred less POS; portrait centres it
            // horizontally at 210dp from the top. E.g. WINDOW_X 1080 and bgWidth 600 give x 240.
            if (plugStickerInfo.x == 0 && plugStickerInfo.y == 0) {
                if (plugStickerInfo.first == 1) {
                    if (isLandscape()) {
                        plugStickerInfo.x = DensityUtil.dp2px(80.0F);
                        plugStickerInfo.y = (WINDOW_Y - bgHeight) / 2 - POS;
                    } else {
                        plugStickerInfo.x = (WINDOW_X - bgWidth) / 2;
                        plugStickerInfo.y = DensityUtil.dp2px(210.0F);
                    }
                }
            }

            //reset the view layout
            final int x = plugStickerInfo.x;
            final int y = plugStickerInfo.y;

            // Same value as POS at this point; the view height below adds it so the offset area
            // fits inside the view.
            final int pos = mIsFocusable ? DensityUtil.dp2px(20.0F) : 0;

            MAX_LEFT = WINDOW_X - bgWidth - POS;
            MAX_TOP = WINDOW_Y - bgHeight - pos;

            android.view.ViewGroup.LayoutParams params = getLayoutParams();
            // Only FrameLayout params are resized and placed. Overflow past the right or bottom is
            // pulled back and the shift is stored in adjustX/adjustY: WINDOW_X 1080, width 600, x
            // 700 give leftMargin 480 and adjustX 220.
            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).height = bgHeight + pos;
                ((FrameLayout.LayoutParams) params).width = bgWidth;

                if (params.width + x > WINDOW_X) {
                    ((FrameLayout.LayoutParams) params).leftMargin = WINDOW_X - params.width;
                    int adjustX = x - ((FrameLayout.LayoutParams) params).leftMargin;
                    plugStickerInfo.adjustX = adjustX;
                } else {
                    ((FrameLayout.LayoutParams) params).leftMargin = x;
                }

                if (params.height + y > WINDOW_Y) {
                    ((FrameLayout.LayoutParams) params).topMargin = WINDOW_Y - params.height;
                    int adjustY = y - ((FrameLayout.LayoutParams) params).topMargin;
                    plugStickerInfo.adjustY = adjustY;
                } else {
                    ((FrameLayout.LayoutParams) params).topMargin = y;
                }

                setLayoutParams(params);
            }

            // Without focus there is no offset area, so the content is pinned to the view's
            // top-left.
            if (!mIsFocusable) {
                RelativeLayout.LayoutParams contentParams = (LayoutParams) mRlContent.getLayoutParams();
                contentParams.topMargin = 0;
                contentParams.leftMargin = 0;
                mRlContent.setLayoutParams(contentParams);
            }
            updateSelectionLayout();
        } catch (Exception ex) {
            ex.printStackTrace();
            L.info(TAG, ex.toString());
        }
    }
}
