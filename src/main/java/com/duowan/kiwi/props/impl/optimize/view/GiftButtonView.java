/*
 * A gift-send button showing a prop icon and a label, switching between two preset icon and text
 * sizes by level and shrinking while pressed. The child views are bound in onFinishInflate, so
 * setLevel and reset depend on inflation having happened first. init forwards clicks, long presses
 * and press/release touches to one listener. The icon is reloaded only when the item type changes,
 * and reset stores Integer.MIN_VALUE so that the next real type always reloads it.
 */
package com.duowan.kiwi.props.impl.optimize.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.impl.optimize.view.listener.IGiftButtonActionListener;

import app.core.ServiceCenter2;

public class GiftButtonView extends LinearLayout {

    public GiftButtonView(Context context) {
        this(context, null);
    }

    public GiftButtonView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public GiftButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSizes(context);
    }

    public ImageView mImageView;
    public TextView mTextView;

    /**
     * Item type whose icon is shown; it starts at 0 until reset sets Integer.MIN_VALUE.
     */
    public int mItemType;

    /**
     * Icon sizes are whole pixels for layout params; text sizes are float pixels for setTextSize
     * with COMPLEX_UNIT_PX.
     */
    public int mIvSizeLevel1;
    public int mIvSizeLevel2;
    public float mTvSizeLevel1;
    public float mTvSizeLevel2;

    public final void initSizes(Context context) {
        mIvSizeLevel1 = context.getResources().getDimensionPixelSize(R.dimen.kiwi_gift_btn_iv_size_level1);
        mIvSizeLevel2 = context.getResources().getDimensionPixelSize(R.dimen.kiwi_gift_btn_iv_size_level2);
        mTvSizeLevel1 = context.getResources().getDimension(R.dimen.kiwi_gift_btn_tv_size_level1);
        mTvSizeLevel2 = context.getResources().getDimension(R.dimen.kiwi_gift_btn_tv_size_level2);
    }

    /**
     * lv 0 selects the level-1 sizes and any other value selects the level-2 sizes; the size is
     * applied even when the type is unchanged.
     */
    public void setLevel(int lv, int itemType) {
        //Integer.MIN_VALUE means no item
        if (itemType == Integer.MIN_VALUE) {
            return;
        }

        if (mItemType != itemType) {
            mItemType = itemType;
            Bitmap iconBitmap = ServiceCenter2.getService(IPropsComponent.class).getPropsModule()
                    .getPropIcon(itemType);
            mImageView.setImageBitmap(iconBitmap);
        }

        setPropSize(lv);
    }

    /**
     * Returns to the level-1 size; the icon bitmap itself is left in place until the next
     * setLevel.
     */
    public void reset() {
        mItemType = Integer.MIN_VALUE;
        setPropSize(0);
    }

    private void setPropSize(int level) {
        int size;
        float tvSize;
        if (level == 0) {
            size = mIvSizeLevel1;
            tvSize = mTvSizeLevel1;
        } else {
            size = mIvSizeLevel2;
            tvSize = mTvSizeLevel2;
        }

        // Compares the laid-out width to the target, so before the first layout (width 0) the
        // params are always applied. The text size changes only in this same branch, so it updates
        // only when the icon width differs.
        if (mImageView.getWidth() != size) {
            // This cast assumes the image view's params are LinearLayout.LayoutParams.
            LayoutParams params = (LayoutParams) mImageView.getLayoutParams();
            params.width = size;
            params.height = size;
            mImageView.setLayoutParams(params);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mImageView = (ImageView) findViewById(R.id.iv_gift);
        mTextView = (TextView) findViewById(R.id.btn_send_gift);
    }

    /**
     * The scale used while the button is held down; DEFAULT restores it on release or cancel.
     */
    public static final float SCALE = 0.8f;
    public static final float DEFAULT = 1.0f;

    public final void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public static void scaleView(GiftButtonView view, float scale) {
        view.setScale(scale);
    }

    public void init(@NonNull IGiftButtonActionListener listener) {
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onLongPress();
                // Returning true consumes the long press, so no click follows when the finger
                // lifts.
                return true;
            }
        });
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scaleView(GiftButtonView.this, SCALE);
                    listener.onPressed(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    listener.onPressed(false);
                    scaleView(GiftButtonView.this, DEFAULT);
                }
                // Returning false leaves the event to the view's own handling, so the click and
                // long-click listeners above still fire.
                return false;
            }
        });
    }
}
