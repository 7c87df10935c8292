/*
 * Shows a Fresco drawee image clipped either to a circle or to rounded corners, and each corner
 * can be switched off on its own. The two-argument constructor reads the radius, shape and corner
 * flags from XML attributes, then calls applyRoundingParams. That method copies these fields into
 * the hierarchy's RoundingParams. The setters change one field, then reapply and invalidate only
 * when the value actually differs. Shape and radius are saved into a Bundle with the superclass
 * state and, on restore, are read back before another applyRoundingParams.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class RoundImageView extends SimpleDraweeView {
    public static final String TAG = "RoundImageView";

    public static final String STATE_INSTANCE = "state_instance";
    public static final String STATE_TYPE = "state_type";
    public static final String STATE_BORDER_RADIUS = "state_border_radius";

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    public static final int BODER_RADIUS_DEFAULT = 0;
    /**
     * Radius in pixels. setBorderRadius converts its dp argument before storing it here.
     */
    public int mBorderRadius;
    public int type;

    public boolean leftTop;
    public boolean rightTop;
    public boolean leftBottom;
    public boolean rightBottom = true;

    /**
     * Reads no attributes and applies no rounding, so the fields keep their initial values until a
     * setter or a state restore calls applyRoundingParams.
     */
    public RoundImageView(Context context) {
       super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);


        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] { 2130969825, 2130969857, 2130970283, 2130970292, 2130970333, 2130970338});
        // Attributes are read by their position in the array above: index 4 is the radius, 5 the
        // shape, and 0 to 3 the corner flags. A missing radius gives 0 px.
        mBorderRadius = a.getDimensionPixelSize(4, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                BODER_RADIUS_DEFAULT, getResources().getDisplayMetrics()));
        type = a.getInt(5, TYPE_ROUND);
        leftTop = a.getBoolean(1, true);
        leftBottom = a.getBoolean(0, true);
        rightTop = a.getBoolean(2, true);
        rightBottom = a.getBoolean(3, true);
        a.recycle();


        applyRoundingParams();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reuses the hierarchy's existing RoundingParams when there is one, so its other settings
     * carry over.
     */
    public final void applyRoundingParams() {
        RoundingParams roundingParams = getHierarchy().getRoundingParams();
        if(roundingParams == null) {
            roundingParams = new RoundingParams();
        }
        if (type == TYPE_CIRCLE) {
            // In circle mode the stored radius is passed as the border width, and the corner flags
            // are not used.
            roundingParams.setBorderWidth(mBorderRadius);
            roundingParams.setRoundAsCircle(true);
        }else {
            roundingParams.setRoundAsCircle(false);
            // The radii go in the order top-left, top-right, bottom-right, bottom-left. For
            // example, leftTop false with a 16 px radius gives (0, 16, 16, 16).
            roundingParams.setCornersRadii(leftTop ? mBorderRadius : 0, rightTop ? mBorderRadius : 0, rightBottom ? mBorderRadius : 0, leftBottom ? mBorderRadius : 0);
        }
        getHierarchy().setRoundingParams(roundingParams);
    }

    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
    public void setBorderRadius(int mBorderRadius) {
        // The comparison is in pixels: setBorderRadius(8) at density 2 stores 16, and a later call
        // with 8 changes nothing.
        int orderRadiusPx = dp2px(mBorderRadius);
        if(this.mBorderRadius != orderRadiusPx) {
            this.mBorderRadius = orderRadiusPx;

            applyRoundingParams();
            invalidate();
        }
    }

    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            // Any value other than the two constants becomes TYPE_CIRCLE, so setType(5) yields a
            // circle.
            if (type != TYPE_ROUND && type != TYPE_CIRCLE) {
                this.type = TYPE_CIRCLE;
            }
            applyRoundingParams();
            invalidate();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_INSTANCE));
            // The corner flags are not in the bundle, so they keep their current values.
            type = bundle.getInt(STATE_TYPE);
            mBorderRadius = bundle.getInt(STATE_BORDER_RADIUS);
            applyRoundingParams();
        }else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        bundle.putInt(STATE_TYPE, type);
        bundle.putInt(STATE_BORDER_RADIUS, mBorderRadius);
        return bundle;
    }

}
