/*
 * A floating preview card for one emoticon: a FrameLayout with the preview_bg background and a 2
 * dp elevation, which inflates view_preview_emotion into itself and keeps its image and name views
 * in public fields for callers to fill.
 */
package com.duowan.kiwi.emoticon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.mtp.utils.DensityUtil;

public class EmotionPreviewView extends FrameLayout {


    public Context mContext;
    public KiwiImageView mImageView;
    public TextView mEmotionName;

    public EmotionPreviewView(Context context) {
        super(context);
        // mContext has to be set before initView runs, because the layout is inflated through it;
        // each of the four constructors keeps this order.
        mContext = context;
        initView();
    }

    public EmotionPreviewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public EmotionPreviewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public EmotionPreviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    public final void initView() {
        setBackgroundResource(R.drawable.preview_bg);
        // The 2 dp elevation is converted to pixels with the application context's metrics, not
        // this view's.
        setZ(DensityUtil.dip2px(BaseApp.gContext, 2.0f));
        // With attachToRoot set to true, the inflated children are added to this FrameLayout and
        // the returned view is this view, so the lookups below search its own children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_preview_emotion, this, true);
        mImageView = (KiwiImageView) view.findViewById(R.id.image_view);
        mEmotionName = (TextView) view.findViewById(R.id.emotion_key);
    }



}
