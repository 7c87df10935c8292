// Stand-in for the Phoenix media picker's DraggableImageView (library not served): shows the image full size; a
// tap closes it (drag-to-exit is not rebuilt) and a long press asks to save it.
package com.guoxiaoxing.phoenix.picker.widget.draggable.core;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.guoxiaoxing.phoenix.picker.listener.OnDragActionListener;
import com.guoxiaoxing.phoenix.picker.listener.OnSavePicListener;

public class DraggableImageView extends FrameLayout {

    private final SimpleDraweeView mImageView;
    private OnDragActionListener mOnDragActionListener;
    private OnSavePicListener mOnSavePicListener;

    public DraggableImageView(Context context) {
        super(context);
        mImageView = new SimpleDraweeView(context);
        mImageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mImageView.setOnClickListener(v -> {
            if (mOnDragActionListener != null) {
                mOnDragActionListener.onExit();
            }
        });
        mImageView.setOnLongClickListener(v -> {
            if (mOnSavePicListener != null) {
                mOnSavePicListener.onSavePic();
            }
            return true;
        });
    }

    public void setOnDragActionListener(OnDragActionListener listener) {
        mOnDragActionListener = listener;
    }

    public void setOnSavePicListener(OnSavePicListener listener) {
        mOnSavePicListener = listener;
    }

    public void showImage(DraggableParamsInfo params) {
        mImageView.setImageURI(Uri.parse(params.url));
    }

    /** The enter animation from the thumbnail is not rebuilt: the image shows at once. */
    public void showImageWithAnimator(DraggableParamsInfo params) {
        showImage(params);
    }
}
