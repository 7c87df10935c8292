/*
 * Shows a recommendation card's top-left corner stamp from the descriptor's image URL through
 * Fresco, and hides the view when the URL is null or blank.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.core.ViewInflateHelper
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendLabelDescriptor

/**
 *  @description 角标item视图
 */
fun ViewInflateHelper.bindLabelDescriptorToView(item : RecommendLabelDescriptor){
    val topCornerStampView: SimpleDraweeView? = getView(R.id.iv_cover_corner_stamp)
    topCornerStampView?.apply{
        item.ltImageLabel.let {
            if(it.isNullOrBlank()){
                visibility = View.GONE
            }else{
                visibility = View.VISIBLE

                // Passing the view's current controller lets Fresco reuse it when the view is
                // rebound. RGB_565 drops the alpha channel and uses half the memory of ARGB_8888.
                // forceStaticImage makes an animated stamp show a single still frame. With
                // progressive rendering off, the stamp appears only once it is fully loaded.
                val controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setOldController(controller)
                    .setImageRequest(
                        ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.ltImageLabel))
                            .setProgressiveRenderingEnabled(false)
                            .setRotationOptions(RotationOptions.autoRotate())
                            .setImageDecodeOptions(
                                ImageDecodeOptions.newBuilder()
                                    .setBitmapConfig(Bitmap.Config.RGB_565)
                                    .setForceStaticImage(true)
                                    .build()
                            )
                            .build()
                    )

                // Assigning the new controller makes the view load the stamp for this URL.
                controller =  controllerBuilder.build()
            }

        }
    }

}
