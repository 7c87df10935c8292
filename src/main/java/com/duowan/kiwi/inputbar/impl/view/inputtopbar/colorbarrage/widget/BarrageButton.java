/*
 * Compound button that inflates its own layout and shows either a centered icon or centered text
 * over a background drawable given by the caller. updatePicView and updateTextView switch between
 * the two modes by making one child visible and hiding the other. matchToolsView tunes the text's
 * weight and size without changing the mode.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.inputbar.impl.R;
import com.dallevex.mtp.utils.DensityUtil;

public class BarrageButton extends RelativeLayout {

    public final String TAG = BarrageButton.class.getSimpleName();

    public ImageView mIvCenterPic;
    public TextView mTvCenterText;

    public BarrageButton(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BarrageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BarrageButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Run from every constructor, so both child fields are assigned before any update method
     * dereferences them.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.kg_inputbar_barrage_button, this);
        mIvCenterPic = findViewById(R.id.iv_center_pic);
        mTvCenterText = findViewById(R.id.tv_center_text);
    }

    public void matchActivityColor(){

    }

    public void matchToolsView(boolean isChanneFont, int fontSize){
        TextPaint tp = mTvCenterText.getPaint();
        // isChanneFont only toggles fake bold on the paint; the typeface itself is left unchanged.
        tp.setFakeBoldText(isChanneFont);
        // The dip value is converted to pixels and then passed to setTextSize as a pixel size.
        int size = DensityUtil.dip2px(BaseApp.gContext, fontSize);
        // COMPLEX_UNIT_PX keeps setTextSize from applying density scaling a second time to the
        // already-converted size.
        mTvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void updatePicView(Drawable drawable,boolean isDefaultColor){
        mTvCenterText.setVisibility(View.GONE);
        mIvCenterPic.setVisibility(View.VISIBLE);
        // The icon comes from one of two fixed drawables chosen by isDefaultColor; the drawable
        // argument only becomes the button background.
        mIvCenterPic.setImageResource(isDefaultColor ? R.drawable.barrage_pic_voice : R.drawable.barrage_pic_gift);
        setBackgroundDrawable(drawable);
    }

    public void updateTextView(String text, int my_color, Drawable drawable){
        mTvCenterText.setVisibility(View.VISIBLE);
        mIvCenterPic.setVisibility(View.GONE);
        mTvCenterText.setText(text);
        mTvCenterText.setTextColor(my_color);
        setBackgroundDrawable(drawable);
    }
}
