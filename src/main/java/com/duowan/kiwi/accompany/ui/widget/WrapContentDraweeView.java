/*
 * A Fresco SimpleDraweeView that resizes itself to the proportions of the loaded image.
 * setImageURI builds a controller that carries a shared listener. Whenever an intermediate or
 * final image is set, the listener reads the image's width and height and sets the view's aspect
 * ratio from them. A view with one fixed dimension therefore sizes the other to match the image.
 */
package com.duowan.kiwi.accompany.ui.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class WrapContentDraweeView extends SimpleDraweeView {
  /**
   * There is one listener per view. Both onSizeInfo overloads ignore the id and the animatable and
   * use only the image size.
   */
  private final ControllerListener listener =
      new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(
            String id,
            @Nullable ImageInfo imageInfo,
            @Nullable Animatable animatable) {
          onSizeInfo(id, imageInfo, animatable);
        }

        @Override
        public void onIntermediateImageSet(
            String id,
            @Nullable ImageInfo imageInfo) {
          onSizeInfo(id, imageInfo);
        }

        public void onSizeInfo(String id, @Nullable ImageInfo imageInfo) {
          updateAspectRatio(imageInfo);
        }

        public void onSizeInfo(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
          updateAspectRatio(imageInfo);
        }

      };

  public WrapContentDraweeView(Context context) {
    super(context);
  }

  public WrapContentDraweeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void setImageURI(Uri uri, Object callerContext) {
    // Passing the current controller as the old controller lets the builder reuse it rather than
    // starting from nothing for each URI.
    PipelineDraweeControllerBuilder controllerBuilder = (PipelineDraweeControllerBuilder) getControllerBuilder();
    DraweeController controller = controllerBuilder
            .setControllerListener(listener)
            .setCallerContext(callerContext)
            .setUri(uri)
            .setOldController(getController())
            .build();
    setController(controller);
  }

  void updateAspectRatio(@Nullable ImageInfo imageInfo) {
    if (imageInfo != null) {
        // Float division keeps the fraction: for example, 1080 by 720 gives 1.5. A zero height
        // yields Infinity, or NaN if the width is also zero, rather than throwing.
        float aspectRatio = imageInfo.getWidth() / (float)imageInfo.getHeight();
        setAspectRatio(aspectRatio);
    }
  }
}
