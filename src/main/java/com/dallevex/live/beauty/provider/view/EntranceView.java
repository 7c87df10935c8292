/*
 * Builds a clickable menu tile in code: a vertical stack of a 50 dp icon over a 12 sp caption,
 * centred in the frame, with a RedDotView pinned to the top end corner. The owning layout sets the
 * image and text fields directly and consumes the dot through the forwarding methods. The dot is
 * added after the container, so it is drawn above the icon.
 */
package com.dallevex.live.beauty.provider.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.ciku.reddot.RedDotView;

import app.core.DensityUtil5;

public class EntranceView extends FrameLayout {

    @NonNull
    public final Context mContext;
    public RedDotView point;
    public ImageView image;
    public TextView text;

    public EntranceView(@NonNull Context context) {
        this(context, null);
    }

    public EntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setupChildViews();
    }

    public final void setupChildViews() {
        setClickable(true);
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        LayoutParams flp = new LayoutParams(-2, -2);
        flp.gravity = Gravity.CENTER;

        addView(container, flp);
        // The icon is a fixed 50 dp square, so every tile has the same width, which
        // BeautifyMenuLayout's grid maths depends on.
        int imageSize = DensityUtil5.dip2px(50.0F);
        image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(imageSize, imageSize);
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        llp.topMargin = 0;
        container.addView(image, llp);

        text = new TextView(mContext);
        text.setTextSize(12);
        // Default caption colour; the menu's face-only style switches between this and 0xFF999999.
        text.setTextColor(0xFF666666);
        text.setIncludeFontPadding(false);
        llp = new LinearLayout.LayoutParams(-2, -2);
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        llp.topMargin = DensityUtil5.dip2px(13.0F);
        container.addView(text, llp);

        point = new RedDotView(mContext);
        flp = new LayoutParams(-2, -2);
        // Negative margins move the dot 3 dp up and 5 dp toward the end, past the tile's corner.
        flp.topMargin = DensityUtil5.dip2px(-3F);
        flp.rightMargin = DensityUtil5.dip2px(-5F);
        flp.gravity = Gravity.END;
        addView(point, flp);
    }

    public void consumeRedDot() {
        // Both red-dot methods forward to the dot only when it exists.
        if (point != null) {
            point.consumeByClick();
        }
    }

    public void setRedDotId(int notifyId) {
        if (point != null) {
            point.setRedDotId(notifyId);
        }
    }
}
