/*
 * Renders one swatch in a barrage color picker: a rounded color square with overlays for
 * selection, lock, level badge, noble icon, a default label and a new-item flag. matchFirstView
 * sets up the first swatch from the current barrage color plus the noble and fans-bar state.
 * setViewStyleByPosition sets up any later swatch, and the selection and flag setters toggle
 * single overlays afterwards.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.impl.R;

import app.core.ChatBarStyle;
import app.core.FansBarStyle;
import app.core.ServiceCenter2;

public class BarrageColorChooseView extends FrameLayout {

    public final String TAG = "MessageStyleView";
    public ImageView mIvColor;
    public ImageView mSelectedView;
    public ImageView mIvLock;
    public ImageView mNobel;
    public TextView mTvLevel;
    public TextView mTvDefault;
    public View mNewFlag;

    public BarrageColorChooseView(Context context) {
        super(context);
        initView(context);
    }

    public BarrageColorChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public BarrageColorChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Corner radius is the size_4dp dimension in pixels; a new drawable is returned on each call,
     * so matchFirstView can add a stroke without changing any other swatch.
     */
    public final GradientDrawable createRoundDrawable(int color) {
        Resources resources = getResources();
        int cornerRadiusSize = resources.getDimensionPixelSize(R.dimen.size_4dp);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(cornerRadiusSize);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        return gradientDrawable;
    }

    /**
     * Level badge background: white fill, size_6dp corners and a size_1dp outline in the level
     * color, which setLockLevel also uses for the badge text.
     */
    public final GradientDrawable createLockLevelDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.size_6dp));
        gradientDrawable.setStroke(getContext().getResources().getDimensionPixelSize(R.dimen.size_1dp),
            color);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        return gradientDrawable;
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.kg_message_board_style_item, this);
        mNobel = findViewById(R.id.iv_noble_icon);
        mIvLock = findViewById(R.id.iv_lock);
        mSelectedView = findViewById(R.id.iv_desktop_message_style_big);
        mNewFlag = findViewById(R.id.iv_new_flag);
        mIvColor = findViewById(R.id.iv_message_style_small);
        mTvLevel = findViewById(R.id.tv_medal_level);
        mTvDefault = findViewById(R.id.tv_ideal);
    }

    public final void updateColorView(int color) {
        GradientDrawable drawable = createRoundDrawable(color);
        mIvColor.setImageDrawable(drawable);
    }

    /**
     * Nothing is cached: the color comes from the input-bar module service and the noble level
     * from ChatBarStyle on each call, so calling again picks up changes.
     */
    public void matchFirstView() {
        int barrageColor = ServiceCenter2.getService(IInputBarModule.class).getBarrageColor();
        int nobleLevel = ChatBarStyle.getNobleLevel();

        // The first swatch never shows the new flag, and the end of this method also hides its
        // lock icon and level badge.
        setNewFlagShow(false);

        GradientDrawable drawable = createRoundDrawable(barrageColor);
        boolean useFansBar = FansBarStyle.useFansBar();
        // Any positive noble level shows the noble icon, skips the gray outline and leaves the
        // default label untouched, whatever the color.
        if (nobleLevel > 0) {
            mNobel.setVisibility(View.VISIBLE);
            mNobel.setImageDrawable(ChatBarStyle.getNobleIcon(nobleLevel));
        } else {
            mNobel.setVisibility(View.GONE);
            // Without nobility, the default color gets a gray 1.5dp outline, and its label shows
            // only while the fans bar is off; any other color hides the label.
            if (barrageColor == ChatBarStyle.DEFAULT_COLOR) {
                drawable.setStroke(
                    getResources().getDimensionPixelSize(R.dimen.size_1_point_5dp),
                    getResources().getColor(R.color.gray));
                mTvDefault.setVisibility(useFansBar ? GONE : VISIBLE);
            } else {
                mTvDefault.setVisibility(View.GONE);
            }
        }

        mIvColor.setImageDrawable(drawable);
        mSelectedView.setVisibility(useFansBar ? VISIBLE : GONE);

        mIvLock.setVisibility(GONE);
        mTvLevel.setVisibility(GONE);
    }

    public void setBgColor(int color) {
        updateColorView(color);
    }

    /**
     * Both selection setters also hide the noble icon and default label, so a first swatch loses
     * them until matchFirstView runs again.
     */
    public void setItemSelected() {
        mNobel.setVisibility(View.GONE);
        mTvDefault.setVisibility(View.GONE);
        mSelectedView.setVisibility(VISIBLE);
    }

    public void setItemUnselected() {
        mNobel.setVisibility(View.GONE);
        mTvDefault.setVisibility(View.GONE);
        mSelectedView.setVisibility(GONE);
    }

    /**
     * The badge shows for a positive level or for any fans-club item, and fans club wins:
     * lockLevel 5 with isFansClub prints the fixed fans-club label, lockLevel 5 alone prints LV5,
     * and 0 without fans club hides the badge.
     */
    public void setLockLevel(int lockLevel, int color, boolean isFansClub) {
        if (lockLevel > 0 || isFansClub) {
            mTvLevel.setVisibility(VISIBLE);
            mTvLevel.setTextColor(color);
            if (isFansClub) {
                mTvLevel.setText("超粉");
            } else {
                mTvLevel.setText("LV" + lockLevel);
            }
            mTvLevel.setBackground(createLockLevelDrawable(color));
        } else {
            mTvLevel.setVisibility(GONE);
        }
    }

    public void setNewFlagShow(boolean isShow){
        mNewFlag.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Positions 0 and below return at once, leaving the first swatch to matchFirstView; later
     * swatches get their color, lock icon and badge here.
     */
    public void setViewStyleByPosition(int position, int lockLevel, int color, boolean showNewFlag,
                                       boolean isFansClub) {
        if (position <= 0) {
            return;
        }

        mIvLock.setVisibility(showNewFlag ? VISIBLE : GONE);
        mIvColor.setImageDrawable(createRoundDrawable(color));
        setLockLevel(lockLevel, color, isFansClub);
    }
}
