/*
 * Scrolls a text view sideways step by step until the end of its widest line meets the right edge.
 * startScroll undoes the previous offset, cancels any pending step and posts the task; each run
 * scrolls by speed pixels, adds that to x and reposts itself after 50 ms.
 */
package com.dallevex.giftlist.widget.textbanner;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import app.core.SafeArrays;

public class TextViewScroll extends TextView {
   //位移距离
   public int x = 0;
   //文本高度
   public int y;
   //每次滚动的位移量
   public int speed = 2;

   /**
    * A Handler built with no looper argument uses the constructing thread's looper, so every
    * scroll step runs on that thread.
    */
   public Handler mHandler = new Handler();
   //横向滚动任务
   public Runnable mScrollRunnable = new Runnable() {
      @Override
      public void run() {
         //已经超出textview  则不再循环
         if (x >= getTextWidth() - getWidth()) {
            // With text 500 pixels wide in a 200-pixel view, scrolling stops once x reaches 300;
            // text narrower than the view never scrolls.
            return;
         }
         scrollBy(speed, 0);
         x += speed;
         //递归调用
         mHandler.postDelayed(this, 50);
      }
   };

   public TextViewScroll(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Only this constructor sets y; a view built with the one-argument constructor keeps y at 0.
      y = getTextHeight();
   }

   public TextViewScroll(Context context) {
      super(context);
   }

   private int getTextHeight() {
      return getLineHeight() * getLineCount();
   }

   private int getTextWidth() {
      float w = 0;
      Paint paint = this.getPaint();
      // For several lines, the line with the most characters is measured, which need not be the
      // widest in pixels.
      if (this.getLineCount() > 1) {
         String[] arr = this.getText().toString().split("\n");
         int idx = 0;
         int max = 0;
         for (int i = 0; i < arr.length; i++) {
            if (SafeArrays.getString(arr, i, "").length() > max) {
               max = SafeArrays.getString(arr, i, "").length();
               idx = i;
            }
         }
         w = paint.measureText(SafeArrays.getString(arr, idx, ""));
      } else {
         w = paint.measureText(this.getText().toString());
      }
      return (int) w;
   }

   public int getSpeed() {
      return speed;
   }

   public void setSpeed(int speed) {
      this.speed = speed;
   }

   public void startScroll(long delay) {
      // 回到初始位置
      scrollBy(-x, 0);
      // 重置位移距离
      x = 0;
      // 停止滚动
      mHandler.removeCallbacks(mScrollRunnable);
      // 开始滚动
      mHandler.postDelayed(mScrollRunnable, delay);
   }
}
