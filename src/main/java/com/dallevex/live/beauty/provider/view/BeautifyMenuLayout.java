/*
 * Builds the beauty menu panel entirely in code: a content FrameLayout holding six EntranceView
 * buttons, arranged by hand and routing clicks to an IBeautyMenuClick. The bf_display_mode
 * attribute picks the shape. In portrait the panel is full width, sits at the bottom and switches
 * between 173 dp and 242 dp high depending on how many entrances are visible; in landscape it is
 * 204.5 dp wide at the end side with two columns. The content layout's onLayout hands placement to
 * layoutEntrances instead of normal FrameLayout positioning. The visibility setters show or hide
 * entrances and bind their red-dot ids, and face-only mode greys out three entrances and ignores
 * their clicks.
 */
package com.dallevex.live.beauty.provider.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.live.beauty.provider.iinterface.IBeautyMenuClick;

import app.core.DensityUtil5;

public class BeautifyMenuLayout extends FrameLayout implements View.OnClickListener {
    public static String TAG = "BeautifyMenuLayout";

    /**
     * Match the integer read from bf_display_mode; any value other than LAND is treated as
     * portrait.
     */
    public static final int PORT = 0;
    public static final int LAND = 1;

    /**
     * 纵向（行）列表
     */
    public static final float PORT_HEIGHT = 173F;
    /**
     * Portrait height used when more than four entrances are visible, which needs a second row.
     */
    public static final float PORT_TWO_HEIGHT = 242F;

    /**
     * 横向（列）列表
     */
    public static final float LAND_WIDTH = 204.5F;

    /**
     * Red-dot ids given to each entrance when it is shown; hiding an entrance resets its id to 0.
     */
    public static final int BEAUTY_ID = 11;
    public static final int GESTURE_ID = 12;
    public static final int EFFECT_ID = 13;
    public static final int VIRTUAL_ID = 14;
    public static final int GAME_TMP_ID = 15;
    public static final int STICKER_ID = 16;
    public static final int SMART_ASSIST_ID = 17;


    public final @NonNull Context mContext;

    public IBeautyMenuClick mListener;

    //display views
    public FrameLayout mContentLayout;
    public EntranceView mBeautyEntrance;
    public EntranceView mSmartAssistEntrance;
    public EntranceView mGestureMagicEntrance;
    public EntranceView mEffectEntrance;
    public EntranceView mVirtualEntrance;
    public EntranceView mMaterialEntrance;
    public boolean isOnlyFaceEnable;
    public boolean isLandscape;

    public BeautifyMenuLayout(@NonNull Context context) {
        this(context, null);
    }

    public BeautifyMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        final int[] attribute = {R.attr.bf_display_mode};
        int orientation = PORT;
        // Without the attribute the default PORT is kept.
        TypedArray a = context.obtainStyledAttributes(attrs, attribute);
        orientation = a.getInt(0, orientation);
        a.recycle();
        isLandscape = orientation == LAND;
        setupViews();
    }

    /**
     * Static bridge that lets the anonymous content layout reach layoutEntrances on its owner,
     * passing its own width.
     */
    public static void onContentLaidOut(BeautifyMenuLayout beautifyMenuLayout, int width) {
        beautifyMenuLayout.layoutEntrances(width);
    }

    /**
     * Entrances use wrap_content and are added to the content layout in creation order. That child
     * order is the order layoutEntrances fills the grid.
     */
    public final EntranceView createEntrance(int imageId, int textId) {
        EntranceView entranceView = new EntranceView(mContext);
        entranceView.setOnClickListener(this);
        entranceView.image.setImageResource(imageId);
        entranceView.text.setText(textId);
        FrameLayout.LayoutParams flp = new LayoutParams(-2, -2);
        mContentLayout.addView(entranceView, flp);
        return entranceView;
    }

    public final void setupViews() {
        setOnClickListener(this);

        // FrameLayout still measures the children, but this override replaces its placement:
        // children are positioned only by layoutEntrances, using the width r - l.
        mContentLayout = new FrameLayout(mContext) {
            @Override
            public void onLayout(boolean changed, int l, int t, int r, int b) {
                onContentLaidOut(BeautifyMenuLayout.this, r - l);
            }
        };
        Drawable bg = getResources().getDrawable(isLandscape ? R.drawable.beautify_menu_background_shadow : R.drawable.beautify_menu_background_port);
        mContentLayout.setBackground(bg);
        // A clickable content area takes taps on the panel background, so they do not reach the
        // outer layout's own click listener. Turning off clipping lets red dots with negative
        // margins draw past their entrance's bounds.
        mContentLayout.setClickable(true);
        mContentLayout.setClipChildren(false);
        mContentLayout.setClipToPadding(false);
        FrameLayout.LayoutParams flp;
        if (isLandscape) {
            flp = new LayoutParams(DensityUtil5.dip2px(LAND_WIDTH), -1);
            flp.gravity = Gravity.END;
        } else {
            flp = new LayoutParams(-1, DensityUtil5.dip2px(PORT_HEIGHT));
            flp.gravity = Gravity.BOTTOM;
        }
        addView(mContentLayout, flp);

        mBeautyEntrance = createEntrance(R.drawable.beautify_icon_entance_beauty, R.string.bf_text_beauty);
        mEffectEntrance = createEntrance(R.drawable.beautify_icon_entance_make_up, R.string.bf_text_effect);
        mGestureMagicEntrance = createEntrance(R.drawable.beautify_icon_entance_hand_magic, R.string.bf_text_gesture_magic);
        mVirtualEntrance = createEntrance(R.drawable.beautify_icon_entance_entertainment, R.string.bf_text_virtual);
        // The virtual entrance starts at half alpha and only becomes opaque through
        // setVirtualEntranceDisable(false).
        mVirtualEntrance.setAlpha(0.5f);
        mMaterialEntrance = createEntrance(R.drawable.beautify_icon_entance_sticker, R.string.bf_text_material);
        mSmartAssistEntrance = createEntrance(R.drawable.beautify_icon_entance_smart_assist, R.string.bf_text_smart_assist);
        if (isOnlyFaceEnable) {
            applyFaceOnlyStyle(true);
        }
        // All six entrances start visible, so the initial portrait height is PORT_TWO_HEIGHT.
        if (!isLandscape) {
            updateContentHeight();
        }
    }

    /**
     * Width and height come from the last visible entrance measured, which assumes every entrance
     * has the same size. Hidden (GONE) entrances are skipped and leave no gap.
     */
    public final void layoutEntrances(int parentWidth) {
        int entranceWidth = 0;
        int entranceHeight = 0;
        int entranceCount = 0;
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            View view = mContentLayout.getChildAt(i);
            if (view instanceof EntranceView && view.getVisibility() == View.VISIBLE) {
                entranceCount++;
                entranceWidth = view.getMeasuredWidth();
                entranceHeight = view.getMeasuredHeight();
            }
        }
        if (!isLandscape) {
            // Columns are held between 3 and 4. Example: width 1080, entrance 150, six visible: 4
            // columns, gap (1080-600)/4 = 120, startLeft 60, lefts 60, 330, 600, 870, and the
            // fifth wraps to left 60. With two visible: 3 columns, startLeft 105, lefts 105 and
            // 360, so the row is left-aligned.
            int columnCount = Math.max(3, Math.min(entranceCount, 4));
            int widthGap = (parentWidth - entranceWidth * columnCount) / columnCount;
            int startLeft = widthGap / 2;
            int startTop = DensityUtil5.dip2px(entranceCount <= 4 ? 32F : 48F);
            int top = startTop;
            int left = startLeft;
            int index = 0;
            for (int i = 0; i < mContentLayout.getChildCount(); i++) {
                View view = mContentLayout.getChildAt(i);
                if (view instanceof EntranceView && view.getVisibility() == View.VISIBLE) {
                    // A new row starts after every four entrances, moved down by 24 dp plus the
                    // entrance height.
                    if (index != 0 && index % 4 == 0) {
                        top += DensityUtil5.dip2px(24F) + entranceHeight;
                        left = startLeft;
                    }
                    view.layout(left, top, left + entranceWidth, top + entranceHeight);
                    left += (entranceWidth + startLeft * 2);
                    index++;
                }
            }
        } else {
            // Two columns, each entrance centred in one half. Example: width 600, entrance 150:
            // gap 75, lefts 75 and 375, centres 150 and 450. A new row starts every two entrances,
            // with a 33 dp spacing.
            int gap = parentWidth / 4 - entranceWidth / 2;
            int top = DensityUtil5.dip2px(33F);
            int startLeft = gap;
            int left = startLeft;
            int index = 0;
            for (int i = 0; i < mContentLayout.getChildCount(); i++) {
                View view = mContentLayout.getChildAt(i);
                if (view instanceof EntranceView && view.getVisibility() == View.VISIBLE) {
                    if (index != 0 && index % 2 == 0) {
                        top += DensityUtil5.dip2px(33F) + entranceHeight;
                        left = startLeft;
                    }
                    view.layout(left, top, left + entranceWidth, top + entranceHeight);
                    left += (entranceWidth + startLeft * 2);
                    index++;
                }
            }
        }
    }

    /**
     * Showing an entrance that was GONE requests a layout so the grid is rebuilt. Its red-dot id
     * is bound each time it is shown. Hiding acts only if the entrance is not already GONE: it
     * clears the id and relays out the content. The portrait height is recalculated in every case.
     */
    public final void setEntranceVisible(EntranceView entranceView, int notifyId, boolean visible) {
        if (visible) {
            if (entranceView.getVisibility() == GONE) {
                entranceView.setVisibility(VISIBLE);
                entranceView.requestLayout();
            } else {
                entranceView.setVisibility(VISIBLE);
            }
            entranceView.setRedDotId(notifyId);
        } else {
            if (entranceView.getVisibility() != GONE) {
                entranceView.setVisibility(GONE);
                entranceView.setRedDotId(0);
                mContentLayout.requestLayout();
            }
        }
        if (!isLandscape) {
            updateContentHeight();
        }
    }

    /**
     * Changes only icons and text colours; clicks are blocked separately in onClick. 0xFF666666
     * matches EntranceView's default text colour.
     */
    public final void applyFaceOnlyStyle(boolean faceOnly) {
        if (faceOnly) {
            mBeautyEntrance.image.setImageResource(R.drawable.beautify_icon_entance_beauty_unable);
            mBeautyEntrance.text.setTextColor(0xFF999999);
            mEffectEntrance.image.setImageResource(R.drawable.beautify_icon_entance_make_up_unable);
            mEffectEntrance.text.setTextColor(0xFF999999);
            mMaterialEntrance.image.setImageResource(R.drawable.beautify_icon_entance_sticker_unable);
            mMaterialEntrance.text.setTextColor(0xFF999999);
        } else {
            mBeautyEntrance.image.setImageResource(R.drawable.beautify_icon_entance_beauty);
            mBeautyEntrance.text.setTextColor(0xFF666666);
            mEffectEntrance.image.setImageResource(R.drawable.beautify_icon_entance_make_up);
            mEffectEntrance.text.setTextColor(0xFF666666);
            mMaterialEntrance.image.setImageResource(R.drawable.beautify_icon_entance_sticker);
            mMaterialEntrance.text.setTextColor(0xFF666666);
        }
    }

    /**
     * More than four visible entrances gives 242 dp, otherwise 173 dp. The cast works because the
     * content layout was added with FrameLayout.LayoutParams.
     */
    public final void updateContentHeight() {
        int entranceCount = 0;
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            View view = mContentLayout.getChildAt(i);
            if (view instanceof EntranceView && view.getVisibility() == View.VISIBLE) {
                entranceCount++;
            }
        }
        LayoutParams lp = (LayoutParams) mContentLayout.getLayoutParams();
        lp.height = DensityUtil5.dip2px(entranceCount > 4 ? PORT_TWO_HEIGHT : PORT_HEIGHT);
        mContentLayout.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        // Without a listener every click is ignored, and red dots are not consumed either.
        if (mListener == null) {
            return;
        }
        if (v == mBeautyEntrance) {
            // In face-only mode, beauty, effect and material do nothing on click and their red
            // dots stay.
            if (!isOnlyFaceEnable) {
                mListener.onClickBeauty();
                mBeautyEntrance.consumeRedDot();
            }
        } else if (v == mEffectEntrance) {
            if (!isOnlyFaceEnable) {
                mListener.onClickEffect();
                mEffectEntrance.consumeRedDot();
            }
        } else if (v == mMaterialEntrance) {
            if (!isOnlyFaceEnable) {
                mListener.onClickMaterial();
                mMaterialEntrance.consumeRedDot();
            }
        } else if (v == mGestureMagicEntrance) {
            // These three hide the dot view before notifying, and they are not blocked by
            // face-only mode.
            mGestureMagicEntrance.point.setVisibility(INVISIBLE);
            mListener.onClickGestureMagic();
            mGestureMagicEntrance.consumeRedDot();
        } else if (v == mVirtualEntrance) {
            mVirtualEntrance.point.setVisibility(View.INVISIBLE);
            mListener.onClickVirtual();
            mVirtualEntrance.consumeRedDot();
        } else if (v == mSmartAssistEntrance) {
            mSmartAssistEntrance.point.setVisibility(View.INVISIBLE);
            mListener.onClickSmartAssist();
            mSmartAssistEntrance.consumeRedDot();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public void setListener(IBeautyMenuClick listener) {
        mListener = listener;
    }

    /**
     * 只使用美颜
     *
     * @param onlyFaceEnable
     */
    public void setOnlyFaceEnable(boolean onlyFaceEnable) {
        // Restyles only when the value changes. The field starts as false, so an early call with
        // false does nothing.
        if (isOnlyFaceEnable != onlyFaceEnable) {
            isOnlyFaceEnable = onlyFaceEnable;
            applyFaceOnlyStyle(onlyFaceEnable);
        }
    }

    /**
     * 手势
     *
     * @param showGestureMagic
     */
    public void setShowGestureMagic(boolean showGestureMagic) {
        setEntranceVisible(mGestureMagicEntrance, GESTURE_ID, showGestureMagic);
    }

    /**
     * 贴纸功能
     *
     * @param showMaterialEntrance
     */
    public void setShowMaterialEntrance(boolean showMaterialEntrance) {
        setEntranceVisible(mMaterialEntrance, STICKER_ID, showMaterialEntrance);
    }

    /**
     * 虚拟
     *
     * @param showVirtualEntrance
     */
    public void setShowVirtualEntrance(boolean showVirtualEntrance) {
        setEntranceVisible(mVirtualEntrance, VIRTUAL_ID, showVirtualEntrance);
    }

    /**
     * 虚拟是否使用
     *
     * @param virtualEntranceDisable
     */
    public void setVirtualEntranceDisable(boolean virtualEntranceDisable) {
        // Changes only the alpha; clicks still reach onClickVirtual.
        mVirtualEntrance.setAlpha(virtualEntranceDisable ? 0.5f : 1.0f);
    }

    /**
     * 美容
     *
     * @param showBeautyEntrance
     */
    public void setShowBeautyEntrance(boolean showBeautyEntrance) {
        setEntranceVisible(mBeautyEntrance, BEAUTY_ID, showBeautyEntrance);
    }

    /**
     * 风格妆
     *
     * @param showEffectEntrance
     */
    public void setShowEffectEntrance(boolean showEffectEntrance) {
        setEntranceVisible(mEffectEntrance, EFFECT_ID, showEffectEntrance);
    }

    public void setShowSmartAssistEntrance(boolean showSmartAssist) {
        setEntranceVisible(mSmartAssistEntrance, SMART_ASSIST_ID, showSmartAssist);
    }

}
