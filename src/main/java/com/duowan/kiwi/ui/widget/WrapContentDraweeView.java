/*
 * Makes a Fresco SimpleDraweeView change its aspect ratio to match each image it loads.
 * setImageURI builds a new controller with the shared listener attached. Both intermediate and
 * final images call updateViewSize, so the view's shape can change as a progressive image loads. A
 * missing ImageInfo leaves the aspect ratio as it was.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import app.core.MathUtils2;

public class WrapContentDraweeView extends SimpleDraweeView
{
    public WrapContentDraweeView(Context context)
    {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext)
    {
        // Passing the old controller to the builder lets it reuse that controller instead of
        // always creating a new one.
        DraweeController oldController = getController();
        PipelineDraweeControllerBuilder mNewDraweeControllerBuilder = (PipelineDraweeControllerBuilder) getControllerBuilder();
        // Every URI load goes through here so the size listener is always attached, whatever
        // caller context is given.
        setController(mNewDraweeControllerBuilder.setControllerListener(listener).setCallerContext(callerContext).setUri(uri).setOldController(oldController).build());
    }

    public final ControllerListener listener = new BaseControllerListener<ImageInfo>()
    {
        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo)
        {
            updateViewSize(imageInfo);
        }

        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable)
        {
            updateViewSize(imageInfo);
        }
    };

    public void updateViewSize(@Nullable ImageInfo imageInfo)
    {
        if (imageInfo != null)
        {
            // The height is clamped to at least 1 to avoid dividing by zero. For example, 400×200
            // gives 2.0, and a height of 0 gives 400.
            setAspectRatio((float) imageInfo.getWidth() / MathUtils2.max(imageInfo.getHeight(), 1));
        }
    }
}
