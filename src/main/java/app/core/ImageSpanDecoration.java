/*
 * Supplies public-screen spans that keep fixed left and right margins, and reports those margins
 * through the ISpanDecoration getters.
 */
package app.core;

import android.content.Context;
import android.text.style.ImageSpan;

import com.duowan.pubscreen.api.ISpanDecoration;

public class ImageSpanDecoration implements ISpanDecoration {


    public int leftMargin;
    public int rightMargin;

    public ImageSpanDecoration(int leftMargin, int rightMargin) {
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public ImageSpan createSpan(Context context) {
       // Each call builds a new span from the fixed integer id and copies the current margin
       // fields onto it.
       BitmapMarginSpan imageSpan =  new BitmapMarginSpan(context,2131235625);
        imageSpan.setLeftMargin(leftMargin);
        imageSpan.setRightMargin(rightMargin);
        return imageSpan;
    }

    @Override
    public int getLeftMargin() {
        return leftMargin;
    }

    @Override
    public int getRightMargin() {
        return rightMargin;
    }


}
