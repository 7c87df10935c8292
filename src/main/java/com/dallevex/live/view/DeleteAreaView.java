/*
 * Draws a delete-target bar onto a host-supplied canvas: a filled rectangle with an icon and
 * caption, centred together, that switch between a normal and a selected style. It is not an
 * Android View, so the host calls setSize and onDraw itself. updateText keeps the background
 * colour, text size, measured text width and font metrics in step with the selected flag.
 * setVisible and setSelected ask the host to redraw through the InvalidateImpl listener.
 */
package com.dallevex.live.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.core.DisplayUtil;

public class DeleteAreaView {

    public boolean visible;
    public boolean selected;
    public int width;
    public int height;

    public Paint bgPaint;
    public Paint textPaint;

    public int normalColor;
    public int selectedColor;

    public int normalTextSize;
    public int selectedTextSize;

    public String normalText;
    public String selectedText;

    public Bitmap normalIcon;
    public Bitmap selectedIcon;

    public int padding;

    public float textWidth;
    public Paint.FontMetrics fontMetrics;

    public InvalidateImpl invalidateListener;

    public DeleteAreaView(Context context){
        Resources resources = context.getResources();
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setFilterBitmap(true);
        normalColor = resources.getColor(R.color.liveDeleteNormalRegionColor);
        selectedColor = resources.getColor(R.color.liveDeleteSelectedRegionColor);
        textPaint = new Paint(Paint.LINEAR_TEXT_FLAG
            | Paint.SUBPIXEL_TEXT_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setColor(resources.getColor(R.color.live_white));
        selectedTextSize = DisplayUtil.sp2px(context,16);
        normalTextSize = DisplayUtil.sp2px(context, 14);

        selectedText = context.getString(R.string.live_delete_area_selected_tips_text);
        normalText = context.getString(R.string.live_delete_area_normal_tips_text);

        selectedIcon = BitmapFactory.decodeResource(resources, R.drawable.live_delete_selected_icon);
        normalIcon = BitmapFactory.decodeResource(resources, R.drawable.live_delete_normal_icon);
        padding = DisplayUtil.dip2px(context, 4);
        // Runs before any draw so that textWidth and fontMetrics are already filled. Without it
        // onDraw would dereference a null fontMetrics.
        updateText();
    }

    public int getHeight() {
        return this.height;
    }

    public void onDraw(Canvas canvas){
        if(false == visible){
            return;
        }
        // Width and height stay 0 until setSize is called, so nothing is drawn before the host
        // sizes the area.
        if(width <= 0 || height <= 0){
            return;
        }
        canvas.drawRect(0, 0, this.width, this.height, bgPaint);

        Bitmap icon;
        String text;
        if(selected){
            icon = this.selectedIcon;
            text = this.selectedText;
        }else{
            icon = this.normalIcon;
            text = this.normalText;
        }
        // Icon, padding and text are centred as one block. For example, width 400, icon 40,
        // padding 8 and textWidth 112 give a block of 160, so x = (400 - 160) / 2 = 120.
        float contentWidth = icon.getWidth() + padding + textWidth;
        float x = (width - contentWidth)/2;

        canvas.drawBitmap(icon, x, (height - icon.getHeight())/2.0F, bgPaint);
        // The text starts right after the icon and the padding gap, which gives 168 in the example
        // above.
        float textX = x + icon.getWidth() + padding;
        // vertically center the text around the view's middle using the font metrics
        float textY =  ((height - (fontMetrics.descent + fontMetrics.ascent))/2);


        canvas.drawText(text, textX, textY, textPaint);
    }

    public void setInvalidateListener(InvalidateImpl invalidateImpl){
        this.invalidateListener = invalidateImpl;
    }

    public final void notifyInvalidate(){
        // Without a listener, state changes appear only when the host next draws on its own.
        if(null != invalidateListener){
            invalidateListener.onInvalidate();
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyInvalidate();
    }

    public void setSelected(boolean selected) {
        // An unchanged value returns early, which skips re-measuring the text and a redundant
        // invalidate.
        if(this.selected == selected){
            return;
        }
        this.selected = selected;
        updateText();
        notifyInvalidate();
    }

    /**
     * Unlike the setters above, this does not call notifyInvalidate, so the host must redraw
     * itself after resizing.
     */
    public void setSize(int width, int height){
        this.width = width;
        this.height = height;
    }


    /**
     * Must run after every change to selected, because onDraw relies on textWidth and fontMetrics
     * matching the current text size.
     */
    public final void updateText(){
        if(selected){
            bgPaint.setColor(selectedColor);
            textPaint.setTextSize(selectedTextSize);
            textWidth = textPaint.measureText(selectedText);
        }else{
            bgPaint.setColor(normalColor);
            textPaint.setTextSize(normalTextSize);
            textWidth = textPaint.measureText(normalText);
        }
        fontMetrics = textPaint.getFontMetrics();
    }

    public interface InvalidateImpl{
        void onInvalidate();
    }
}
