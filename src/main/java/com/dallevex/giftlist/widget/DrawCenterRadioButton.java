/*
 * Draws a radio button whose compound drawable and label sit together in the middle instead of
 * against one edge. Each draw pass reads the left and right drawables, measures the label, aligns
 * the content toward the drawable's side, then shifts the canvas by half the spare width before
 * the superclass paints.
 */
package com.dallevex.giftlist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import app.core.SafeArrays;

public class DrawCenterRadioButton extends RadioButton {

   public DrawCenterRadioButton(Context context) {
      super(context);
   }

   public DrawCenterRadioButton(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public DrawCenterRadioButton(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   public DrawCenterRadioButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
      super(context, attrs, defStyle, defStyleRes);
   }

   @Override
   public void onDraw(Canvas canvas) {
      Drawable[] drawables = getCompoundDrawables();
      if (drawables != null) {
         Drawable leftDrawable = SafeArrays.get(drawables, 0, null);
         Drawable rightDrawable = SafeArrays.get(drawables, 2, null);
         float textWidth = getPaint().measureText(getText().toString());
         if (leftDrawable != null) {
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // Content width is drawable plus gap plus text, e.g. 40 + 10 + 100 = 150 pixels.
            float bodyWidth = textWidth + leftDrawable.getIntrinsicWidth() + getCompoundDrawablePadding();
            if (bodyWidth < getWidth()) {
               // In a 300-pixel view that leaves 150 spare, so the content moves right by 75;
               // content as wide as the view or wider is not shifted.
               canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
         }
         if (rightDrawable != null) {
            // With both drawables set this branch also runs, so the final gravity is END and its
            // shift pulls against the left one.
            setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            float bodyWidth = textWidth + rightDrawable.getIntrinsicWidth() + getCompoundDrawablePadding();
            if (bodyWidth < getWidth()) {
               canvas.translate(-(getWidth() - bodyWidth) / 2, 0);
            }
         }
      }
      super.onDraw(canvas);
   }

}
